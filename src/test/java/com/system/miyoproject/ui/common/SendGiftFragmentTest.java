/*
 * Checks sending gifts from a room's gift panel, treating the server's balance as the source of
 * truth for the cost. onSeat makes a user who joins the room and takes a mic seat, so that they
 * can be chosen as a recipient. coin reads a user's coin balance through user/balance.
 * pickCoinGift selects the first gift on the panel's coin tab. Each test reads the sender's
 * balance before entering the room and compares it after sending.
 */
package com.system.miyoproject.ui.common;

import android.view.View;
import android.widget.*;
import com.google.gson.*;
import com.system.miyoproject.*;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;

/** Gifts to the people on the mic, and the room's gift history. */
public class SendGiftFragmentTest extends RoomScreens {

    /**
     * joinRoom comes before upWheat, so the user is inside the room before they take a seat.
     */
    private static JsonObject onSeat(JsonObject room) throws Exception {
        JsonObject user = account();
        server("play/joinRoom", user, room);
        server("radio/upWheat", user, room);
        return user;
    }

    private static long coin(JsonObject user) throws Exception {
        return AppFlow.post("user/balance", AppFlow.map("token", token(user))).get("coin").getAsLong();
    }

    /** Picks the gold-coin tab's first gift, 掌声 at 5 coins, in the room's gift panel. */
    private static SendGiftFragment pickCoinGift(ChatRoomFragment room) {
        // The gift panel is page 0 of the room's viewpager, and page 1 of the panel's own pager
        // holds the coin gifts.
        SendGiftFragment panel = (SendGiftFragment) page(room, R.id.viewpager, 0);
        clickItem(page(panel, R.id.view_pager, 1).getView(), R.id.mlist, 0);
        return panel;
    }

    @Test
    public void tapASeatedUserSendAGiftAndSeeItInTheHistory() throws Exception {
        JsonObject room = createRoom(account());
        JsonObject singer = onSeat(room);
        JsonObject me = account();
        long before = coin(me);
        ChatRoomFragment f = enter(me, room);
        // Tapping a seat row opens the gift panel with that seat's user already filled in as the
        // recipient, as tv_user_name shows.
        clickItem(f.getView(), R.id.mlist, 0);
        assertEquals(View.VISIBLE, f.getView().findViewById(R.id.re_menu).getVisibility());
        SendGiftFragment panel = pickCoinGift(f);
        assertEquals(nick(singer), text(panel, R.id.tv_user_name));
        click(panel, R.id.tv_send);
        // Gives the send time to reach the server before the balance is read.
        later(600);
        // One 掌声 at 5 coins: the balance drops by exactly 5.
        assertEquals(before - 5, coin(me));
        String line = nick(me) + " 送给 " + nick(singer) + " 掌声 x1";
        AppFlow.until("gift shown", () -> chat(f).contains(line));
        assertEquals(View.INVISIBLE, f.getView().findViewById(R.id.re_menu).getVisibility());
        // The room's hot value is expected to rise by the 5 coins just spent.
        assertEquals("the room's hot value", "5", text(f, R.id.tv_hot));

        click(f, R.id.iv_room);
        pick("礼物记录");
        SendGiftHistoryFragment history = (SendGiftHistoryFragment) top(f);
        shows(history.getView(), nick(me), "掌声");
    }

    @Test
    public void needsAGiftAndARecipientAndSendsOncePerSelectedUserWithTheCount() throws Exception {
        JsonObject room = createRoom(account());
        onSeat(room);
        onSeat(room);
        JsonObject me = account();
        long before = coin(me);
        ChatRoomFragment f = enter(me, room);
        click(f, R.id.iv_gift);
        SendGiftFragment panel = (SendGiftFragment) page(f, R.id.viewpager, 0);
        // The panel checks for a gift first and for a recipient second, so both refusals are seen
        // in that order.
        click(panel, R.id.tv_send);
        assertEquals("请选择礼物！", toast());
        pickCoinGift(f);
        click(panel, R.id.tv_send);
        assertEquals("请选择人", toast());

        click(panel, R.id.re_number);
        // Picks the second entry of the count popup. The cost asserted below shows that this entry
        // is 10.
        clickItem(popup().getContentView(), R.id.mlist, 1);
        click(panel, R.id.re_user_list);
        ((CheckBox) popup().getContentView().findViewById(R.id.tv_select)).setChecked(true);
        popup().dismiss();
        click(panel, R.id.tv_send);
        later(600);
        // Worked cost: 2 users × 10 gifts × 5 coins = 100 coins.
        assertEquals("two users, ten claps each", before - 2 * 10 * 5, coin(me));
        // The list shows no one chosen after a send, and no one is.
        ShadowToast.reset();
        // The reset clears the earlier 请选择人 toast, so this assertion passes only if a new toast
        // appears.
        click(panel, R.id.tv_send);
        assertEquals("请选择人", toast());
    }
}
