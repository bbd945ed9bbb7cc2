/*
 * One scenario walks a chat room's bottom panels in order. It makes a room and a paid lucky draw
 * through backend calls, then enters the room as a second account. It checks the expression pager,
 * the mic-order draw that needs a seat, the expression and roll messages in the chat, the more
 * menu's capsule machine and the lottery record page. Pager pages are addressed by index: 1
 * expressions, 2 the more menu, 3 the prize record, and 0 holds the record button.
 */
package com.system.miyoproject.ui.common;

import android.support.v4.view.ViewPager;
import android.view.View;
import com.system.miyoproject.ui.common.adapter.MessageAdapter;
import com.system.miyoproject.ui.common.bean.*;
import com.google.gson.*;
import com.system.miyoproject.*;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import java.util.*;

import static com.system.miyoproject.AppFlow.map;
import static com.system.miyoproject.AppFlow.post;
import static org.junit.Assert.*;

/** The room's bottom panels: expressions, the mic-order draw, the "more" menu, the lottery record. */
public class RoomBottomPanelsTest extends RoomScreens {

    @Test
    public void expressionMicOrderMoreMenuAndLotteryRecord() throws Exception {
        JsonObject room = createRoom(account());
        JsonObject me = account();
        // A lucky draw of mine, paid with a recharge, for the lottery record.
        String order = post("pays/paySign", map("token", token(me), "id", "1", "payType", "wechat")).get("prepayid").getAsString();
        post("pays/notify", map("order_no", order));
        post("play/draw", map("token", token(me), "num", 1));
        ChatRoomFragment f = enter(me, room);
        View menu = f.getView().findViewById(R.id.re_menu);

        click(f, R.id.iv_bq);
        View faces = page(f, R.id.viewpager, 1).getView();
        assertEquals(View.VISIBLE, menu.getVisibility());
        clickItem(faces, R.id.mlist, 4);
        // This first tap comes before taking a seat, so the mic-order cell is refused with a
        // toast.
        assertEquals("麦序 needs a seat", "请先上麦", toast());
        // tv_sm puts the user on a seat, and then the same cell 4 is tried again.
        click(f, R.id.tv_sm);
        click(f, R.id.iv_bq);
        clickItem(faces, R.id.mlist, 4);
        // The joinRoom answer is read again to see the seats. Index 1 is taken as the user's seat,
        // and its maixu must be a single digit from 0 to 9.
        String digit = server("play/joinRoom", me, room).getAsJsonArray("wheat").get(1).getAsJsonObject().get("maixu").getAsString();
        assertTrue(digit, digit.matches("\\d"));
        assertEquals(View.VISIBLE, f.getView().findViewById(R.id.mlist).findViewById(R.id.iv_maixu).getVisibility());

        click(f, R.id.iv_bq);
        clickItem(faces, R.id.mlist, 0);
        // Sending an expression leaves the menu INVISIBLE rather than GONE. Exactly one type-3
        // chat message must carry bq_1's resource id as its icon text.
        assertEquals(View.INVISIBLE, menu.getVisibility());
        assertEquals(1, adapter(f.getView(), R.id.mlist_chat).getData().stream()
                .filter(o -> ((ChatMessageBean) o).getItemType() == 3 && ((ChatMessageBean) o).getIcon().equals("" + R.mipmap.bq_1)).count());

        // 龙珠 shows in a room of the game type; a roll, from its button or the last expression cell, reaches the chat.
        assertEquals(View.VISIBLE, f.getView().findViewById(R.id.iv_longzhu).getVisibility());
        click(f, R.id.iv_longzhu);
        click(f, R.id.iv_bq);
        clickItem(faces, R.id.mlist, adapter(faces, R.id.mlist).getData().size() - 1);
        // One roll from iv_longzhu plus one from the last expression cell gives the two DATA_TYPE5
        // messages.
        assertEquals(2, adapter(f.getView(), R.id.mlist_chat).getData().stream()
                .filter(o -> ((ChatMessageBean) o).getItemType() == MessageAdapter.DATA_TYPE5).count());

        click(f, R.id.iv_more);
        assertEquals(Collections.singletonList("扭蛋机"), AppFlow.texts(page(f, R.id.viewpager, 2)));
        // 扭蛋机 draws once; the prizes show after the egg's two seconds.
        clickItem(page(f, R.id.viewpager, 2).getView(), R.id.mlist, 0);
        later(2000);
        assertNotNull("the prizes show", ShadowDialog.getLatestDialog());
        shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "恭喜获得");

        // The record page is reached from page 0's tv_cj and sits at page 3. Its text must match
        // the newest record from play/prise: total diamonds first, then detail.
        click(page(f, R.id.viewpager, 0), R.id.tv_cj);
        ChouJFragment prizes = (ChouJFragment) page(f, R.id.viewpager, 3);
        JsonObject prize = post("play/prise", map("token", token(me))).getAsJsonArray("data").get(0).getAsJsonObject();
        shows(prizes.getView(), "抽中价值" + prize.get("total").getAsString() + "钻的", prize.get("detail").getAsString());
        click(prizes, R.id.iv_black);
        // iv_black returns the pager to page 0.
        assertEquals(0, ((ViewPager) f.getView().findViewById(R.id.viewpager)).getCurrentItem());
    }
}
