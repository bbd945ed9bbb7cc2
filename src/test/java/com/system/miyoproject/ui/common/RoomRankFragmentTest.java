package com.system.miyoproject.ui.common;

import android.support.v4.view.ViewPager;
import me.yokeyword.fragmentation.SupportFragment;
import com.google.gson.*;
import com.system.miyoproject.*;
import org.junit.Test;
import java.util.*;

import static org.junit.Assert.*;

/** J16: the room's charm and wealth rankings, and today's board. */
public class RoomRankFragmentTest extends RoomScreens {

    @Test
    public void ranksTheRoomsReceiversAndGiversAndTheDaysBoard() throws Exception {
        JsonObject owner = account();
        JsonObject room = createRoom(owner);
        JsonObject star = account();
        JsonObject other = account();
        JsonObject fan = account();
        // 掌声 is worth 5 coins: the star gets 10, the other 5, all from the fan.
        server("gift/giftGiving", fan, room, "id", "11", "to_user", id(star), "num", 2);
        server("gift/giftGiving", fan, room, "id", "11", "to_user", id(other), "num", 1);
        ChatRoomFragment f = enter(owner, room);

        click(f, R.id.iv_rank);
        RoomRankFragment rank = (RoomRankFragment) top(f);
        SupportFragment charmToday = page(page(rank, R.id.view_pager, 0), R.id.view_pager, 0);
        AppFlow.idle();
        assertEquals(Arrays.asList(nick(star), "10", nick(other), "5"), Arrays.asList(text(charmToday, R.id.one_tv),
                text(charmToday, R.id.one_tv_number), text(charmToday, R.id.senend_tv), text(charmToday, R.id.senend_tv_number)));
        ((ViewPager) rank.getView().findViewById(R.id.view_pager)).setCurrentItem(1);
        AppFlow.idle();
        SupportFragment wealthToday = page(page(rank, R.id.view_pager, 1), R.id.view_pager, 0);
        assertEquals(Arrays.asList(nick(fan), "15"), Arrays.asList(text(wealthToday, R.id.one_tv), text(wealthToday, R.id.one_tv_number)));
        rank.pop();
        AppFlow.idle();
        click(f, R.id.iv_jd);
        SupportFragment today = page(page(f, R.id.viewpager, 4), R.id.view_pager, 0);
        AppFlow.idle();
        // The day's board is the whole app's: other people's gifts may be on it too.
        assertTrue(new Gson().toJson(adapter(today.getView(), R.id.mlist).getData()).contains("\"nick_name\":\"" + nick(star) + "\",\"header_img\":\"\",\"total\":\"10\""));
    }
}
