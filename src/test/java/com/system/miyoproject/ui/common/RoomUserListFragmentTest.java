/*
 * Drives a room's audience list in the emulated screens from RoomScreens, covering what the owner
 * can do from a listed user's card and from an empty seat. tapUser finds a user's row by user id
 * in the list adapter and clicks it. card then looks among the list's child fragments for the
 * UserDialogFragment that click added. Each test first creates its accounts and room and joins
 * users through the server, then enters the room, so the users exist before the screen loads them.
 */
package com.system.miyoproject.ui.common;

import android.support.v4.app.Fragment;
import android.view.View;
import com.system.miyoproject.ui.common.bean.OnLineUserBean;
import com.google.gson.*;
import com.system.miyoproject.*;
import org.junit.Test;
import java.util.*;

import static com.system.miyoproject.ui.main.HomeFragmentTest.tap;
import static org.junit.Assert.*;

/** The audience list, a user's card (gift, kick), picking a user for a seat. */
public class RoomUserListFragmentTest extends RoomScreens {

    /**
     * Matches rows by user_id rather than by position, because the row order comes from the
     * server; if no row carries the id, the test fails with that id in the message.
     */
    private static void tapUser(RoomUserListFragment list, JsonObject user) {
        List<?> rows = adapter(list.getView(), R.id.mlist).getData();
        for (int i = 0; i < rows.size(); i++) {
            if (id(user).equals(((OnLineUserBean.DataBean) rows.get(i)).getUser_id())) {
                clickItem(list.getView(), R.id.mlist, i);
                return;
            }
        }
        fail(id(user) + " not listed");
    }

    private static UserDialogFragment card(RoomUserListFragment list, JsonObject user) {
        tapUser(list, user);
        // Only a fragment that is still added counts, so a card that was opened and then dismissed
        // in the same child manager is passed over.
        for (Fragment child : list.getChildFragmentManager().getFragments()) {
            if (child instanceof UserDialogFragment && child.isAdded()) {
                return (UserDialogFragment) child;
            }
        }
        throw new AssertionError("no user card");
    }

    @Test
    public void theOwnerOpensAVisitorsCardForAGiftAndToKickThemOut() throws Exception {
        JsonObject owner = account();
        JsonObject room = createRoom(owner);
        JsonObject visitor = account();
        // The visitor joins through the server before the owner enters, so the audience list
        // loaded on entry already contains them.
        server("play/joinRoom", visitor, room);
        ChatRoomFragment f = enter(owner, room);

        click(f, R.id.ll_userlist);
        tap(card((RoomUserListFragment) top(f), visitor).getView(), "送礼");
        // Choosing the gift action closes both the list and the card and returns to the room. The
        // gift panel (re_menu) is then shown, with the visitor set as the recipient on the panel's
        // first page.
        assertSame("back to the room's gift panel", f, top(f));
        assertEquals(View.VISIBLE, f.getView().findViewById(R.id.re_menu).getVisibility());
        assertEquals(nick(visitor), text(page(f, R.id.viewpager, 0), R.id.tv_user_name));

        click(f, R.id.ll_userlist);
        RoomUserListFragment list = (RoomUserListFragment) top(f);
        UserDialogFragment card = card(list, visitor);
        shows(card.getView(), nick(visitor));
        // After the kick, the card is gone and the server no longer lists the visitor online. The
        // list refresh and the chat notice arrive later, so until polls for both.
        tap(card.getView(), "踢出房间");
        assertFalse(card.isAdded());
        assertFalse(online(owner, room).contains(id(visitor)));
        AppFlow.until("the list and the room's chat without them", () -> adapter(list.getView(), R.id.mlist).getData().stream()
                .noneMatch(o -> id(visitor).equals(((OnLineUserBean.DataBean) o).getUser_id())) && chat(f).contains(id(visitor) + " 被移出房间"));

        // The kicked visitor tries to reopen the room through the chatroom route, passing the room
        // detail as JSON. The screen refuses with a toast and removes itself, and the visitor
        // stays off the server's online list.
        ChatRoomFragment refused = (ChatRoomFragment) AppFlow.open(main(visitor), "/Mmiyo/chatroom", new Gson().toJson(AppFlow.map("detail", room.toString())));
        assertTrue(toast(), toast().startsWith("你已被移出该房间"));
        assertFalse(refused.isAdded());
        assertFalse(online(owner, room).contains(id(visitor)));
    }

    @Test
    public void aKickedVisitorsScreenLeavesTheRoom() throws Exception {
        JsonObject owner = account();
        JsonObject room = createRoom(owner);
        JsonObject visitor = account();
        ChatRoomFragment f = enter(visitor, room);
        // Here the visitor is already inside the room when the owner blacklists them through
        // radio/addBlack. The visitor's screen has to notice this by itself and close, so until
        // polls isAdded.
        server("radio/addBlack", owner, room, "id", id(visitor));
        AppFlow.until("left the room", () -> !f.isAdded());
        assertEquals("你已被移出房间", toast());
    }

    @Test
    public void theOwnerPicksAVisitorForAnEmptySeat() throws Exception {
        JsonObject owner = account();
        JsonObject room = createRoom(owner);
        JsonObject visitor = account();
        server("play/joinRoom", visitor, room);
        ChatRoomFragment f = enter(owner, room);

        // Row 2 of the seat grid is an empty seat. Its picker offers exactly these three choices,
        // and choosing 抱人上麦 opens the audience list on top of the room.
        clickItem(f.getView(), R.id.mlist, 2);
        assertEquals(Arrays.asList("上麦", "抱人上麦", "锁麦"), pick("抱人上麦"));
        tapUser((RoomUserListFragment) top(f), visitor);
        assertSame(f, top(f));
        // The seat tapped as grid row 2 is checked at index 3 of the server's seat list.
        assertEquals(id(visitor), seats(owner, room).get(3));
        shows(f.getView().findViewById(R.id.mlist), nick(visitor));
    }
}
