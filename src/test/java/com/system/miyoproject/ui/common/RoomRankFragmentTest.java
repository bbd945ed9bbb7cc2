package com.system.miyoproject.ui.common;

import android.support.v4.view.ViewPager;
import me.yokeyword.fragmentation.SupportFragment;
import com.google.gson.*;
import com.system.miyoproject.*;
import org.junit.Test;
import java.util.*;

import static org.junit.Assert.*;

/** The room's rankings (this week and all time: stars, rich, popularity), and today's board. */
public class RoomRankFragmentTest extends RoomScreens {

    @Test
    public void ranksTheRoomsReceiversGiversAndPopularityAndTheDaysBoard() throws Exception {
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
        // 本周 and 总榜, each with 明星榜 (value received), 富豪榜 (value sent) and 人气帮 (gifts received).
        String[][] firsts = {{nick(star), "10"}, {nick(fan), "15"}, {nick(star), "2"}};
        for (int o = 0; o < 2; o++) {
            ((ViewPager) rank.getView().findViewById(R.id.view_pager)).setCurrentItem(o);
            SupportFragment when = page(rank, R.id.view_pager, o);
            for (int i = 0; i < 3; i++) {
                ((ViewPager) when.getView().findViewById(R.id.view_pager)).setCurrentItem(i);
                // Each list page fetches its ranking when shown; idling lets that request finish.
                AppFlow.idle();
                SupportFragment list = page(when, R.id.view_pager, i);
                assertEquals(o + "/" + i, Arrays.asList(firsts[i]), Arrays.asList(text(list, R.id.one_tv), text(list, R.id.one_tv_number)));
            }
        }
        rank.pop();
        AppFlow.idle();
        click(f, R.id.iv_jd);
        // Today's board is the first tab of page 4 of the room's bottom pager.
        SupportFragment today = page(page(f, R.id.viewpager, 4), R.id.view_pager, 0);
        AppFlow.idle();
        // The day's board is the whole app's: other people's gifts may be on it too.
        assertTrue(new Gson().toJson(adapter(today.getView(), R.id.mlist).getData()).contains("\"nick_name\":\"" + nick(star) + "\",\"header_img\":\"\",\"total\":\"10\""));
    }
}
