/*
 * Tests following. A user follows two accounts and one room, then opens the follow popup on the
 * message tab. From it the user lists the followed users, filters them by search, enters a
 * followed user's current room, goes back, and enters a followed room. Accounts, rooms and view
 * lookups come from helpers in AppFlow and HomeFragmentTest.
 */
package com.system.miyoproject.ui.chat;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.main.MainMessageFragment;
import com.system.miyoproject.ui.root.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.system.miyoproject.AppFlow.*;
import static com.system.miyoproject.ui.main.HomeFragmentTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The users and rooms I follow, and going into their rooms. */
@RunWith(RobolectricTestRunner.class)
public class AttentionFragmentTest {

    /** Picks the entry of the title's follow popup; the screen it opens. */
    private static View choose(MainActivity main, String entry) {
        // Taps the title's follow button, then the popup row whose text is entry. The popup is the
        // last one Robolectric recorded, so nothing else may open a popup between the tap and the
        // lookup.
        click(view(main, MainMessageFragment.class), R.id.tv_gz);
        rowOf(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.mlist), entry).performClick();
        idle();
        return top(main);
    }

    @Test
    public void listsFollowedUsersAndRoomsAndEntersTheirRooms() throws Exception {
        JsonObject followed = account();
        JsonObject other = account();
        String hisRoom = room(account(), "r" + n());
        // The followed user joins hisRoom, so tapping the home icon on his row must land in that
        // room.
        as(followed, "play/joinRoom", "room_id", hisRoom);
        String roomName = "r" + n();
        String savedRoom = room(account(), roomName);
        JsonObject me = user();
        as(me, "follow/follow", "id", id(followed));
        as(me, "follow/follow", "id", id(other));
        // Room follows are a separate call from user follows and fill the second popup entry.
        as(me, "follow/roomFollow", "room_id", savedRoom);
        MainActivity main = signedIn(me);
        tab(main, 2);

        View users = choose(main, "关注用户");
        View list = users.findViewById(R.id.mlist);
        assertTrue(listed(list, nick(followed)) && listed(list, nick(other)));
        TextView search = users.findViewById(R.id.re_search);
        search.setText(nick(followed));
        pressKeyboardKey(search);
        // After the search key press the list must drop users whose nick does not match.
        assertFalse("only matching users stay", listed(list, nick(other)));
        click(rowOf(list, nick(followed)), R.id.ic_home);
        entered(main, me, hisRoom);
        // Two back presses return to the message tab, so the popup can be opened again.
        main.onBackPressed();
        main.onBackPressed();
        idle();

        rowOf(choose(main, "关注房间").findViewById(R.id.mlist), roomName).performClick();
        entered(main, me, savedRoom);
    }
}
