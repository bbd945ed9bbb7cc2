/*
 * Runs two search flows. From the home search, a name no room has brings a no-result toast, the
 * created room's name finds it and a tap enters it, and the user tab finds a user by nick and
 * opens their profile. The condition search refuses an empty keyword, fills the box when a hot
 * keyword is tapped and lists the room, then switches to users and opens the user results. search
 * types into a page and taps its search button, and row builds the label a user row shows.
 */
package com.system.miyoproject.ui.home;

import android.view.View;

import com.google.gson.JsonObject;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.chat.OtherUserInfoFragment;
import com.system.miyoproject.ui.main.HomeFragment;
import com.system.miyoproject.ui.root.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.system.miyoproject.AppFlow.*;
import static com.system.miyoproject.ui.main.HomeFragmentTest.*;
import static org.junit.Assert.*;

/** Search rooms and users, from the home screen and from the condition search. */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchFragmentTest {

    private static void search(View page, String text) {
        type(page, text);
        click(page, R.id.tv_search);
    }

    /**
     * For example, nick "Ann" with uuid "1001" gives the label "Ann(ID:1001)".
     */
    private static String row(JsonObject user) {
        return nick(user) + "(ID:" + user.get("uuid").getAsString() + ")";
    }

    @Test
    public void findsRoomsAndUsersAndOpensTheTappedOne() throws Exception {
        String name = "r" + n();
        String roomId = room(account(), name);
        JsonObject user = account();
        JsonObject me = user();
        MainActivity main = signedIn(me);
        click(view(main, HomeFragment.class), R.id.iv_search);
        HomeSearchFragment screen = (HomeSearchFragment) main.getTopFragment();
        View rooms = child(screen, SearchRoomFragment.class).getView();
        // A new "r" + n() name that no room carries, so the search comes back empty.
        search(rooms, "r" + n());
        assertEquals("没有找到相关房间", ShadowToast.getTextOfLatestToast());
        search(rooms, name);
        tap(rooms.findViewById(R.id.mlist), name);
        entered(main, me, roomId);
        // Leaves the room and returns to the search screen.
        main.onBackPressed();

        click(screen.getView(), R.id.tv_select_friend);
        View users = child(screen, SearchFriendFragment.class).getView();
        search(users, nick(user));
        tap(users.findViewById(R.id.mlist), row(user));
        onTop(main, OtherUserInfoFragment.class, nick(user));
    }

    @Test
    public void conditionSearchOpensTheRoomOrTheUserResults() throws Exception {
        String name = "r" + n();
        String roomId = room(account(), name);
        JsonObject user = account();
        JsonObject me = user();
        // Three server searches for the name are made before sign-in so that the hot list tapped
        // below can offer it.
        for (int i = 0; i < 3; i++) {
            as(me, "play/roomSearch", "keyword", name);
        }
        MainActivity main = signedIn(me);
        click(view(main, HomeFragment.class), R.id.iv_search);
        click(child(main.getTopFragment(), SearchRoomFragment.class).getView(), R.id.tv_tiaoj);
        onTop(main, TiaoJSearchFragment.class, null);
        View screen = top(main);
        click(screen, R.id.tv_search);
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        // Tapping a hot keyword fills the search box; the search that follows succeeds without any
        // typing.
        tap(screen.findViewById(R.id.mlist_hot), name);
        click(screen, R.id.tv_search);
        tap(top(main).findViewById(R.id.mlist), name);
        entered(main, me, roomId);
        // Two back presses, first out of the room and then out of the result list, return to the
        // condition screen held in screen.
        main.onBackPressed();
        main.onBackPressed();

        type(screen, nick(user));
        click(screen, R.id.tv_user);
        click(screen, R.id.tv_search);
        onTop(main, UserSearchReasoultFragment.class, null);
        // The user results load from the server after the screen opens, so until polls the list.
        until("the user found", () -> listed(top(main).findViewById(R.id.mlist), row(user)));
    }
}
