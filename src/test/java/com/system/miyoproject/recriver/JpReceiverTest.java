/*
 * Drives JpReceiver end to end for a dispatch push while the app is in front. The arrived callback
 * must store the order once in the GreenDao table, and the opened callback must bring up the order
 * centre. Accepting from its list either opens the chat room or, for an order another companion
 * already took, shows a toast and marks the stored row as ended. Helpers from AppFlow,
 * DiscoverHubTest and PaidanFragmentTest build the accounts and the dispatch body, and read the
 * views.
 */
package com.system.miyoproject.recriver;

import android.app.*;
import android.content.*;
import android.support.v7.widget.*;
import cn.jpush.android.api.*;
import com.google.gson.*;
import com.system.miyoproject.R;
import com.system.miyoproject.db.*;
import com.system.miyoproject.ui.common.*;
import com.system.miyoproject.ui.root.*;
import com.system.miyoproject.ui.user.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

import static com.system.miyoproject.AppFlow.*;
import static com.system.miyoproject.ui.main.DiscoverHubTest.*;
import static com.system.miyoproject.ui.main.PaidanFragmentTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** A dispatched order arrives by push, is kept locally, and is accepted from the order centre. */
@RunWith(RobolectricTestRunner.class)
public class JpReceiverTest {

    private final JpReceiver receiver = new JpReceiver();
    private MainActivity main;

    /** The push of a new dispatch, as the backend sends it (create_time in seconds). */
    private static NotificationMessage push(String remark, long second) throws Exception {
        JsonObject notice = dispatch("派单厅", remark);
        notice.addProperty("create_time", String.valueOf(second));
        NotificationMessage message = new NotificationMessage();
        // Wraps the dispatch as type 1 with the order as data, the shape the receiver parses from
        // notificationExtras.
        message.notificationExtras = "{\"type\":1,\"data\":" + notice + "}";
        return message;
    }

    private static List<PaiDanBean> kept(NotificationMessage push) {
        // Pulls tips_id out of the extras JSON with a regex, which requires the value to be a
        // quoted string with no quote inside it.
        String tips = push.notificationExtras.replaceAll(".*\"tips_id\":\"([^\"]+)\".*", "$1");
        return GreenDaoManager.getInstance().getNewSession().getPaiDanBeanDao().queryBuilder()
                .where(PaiDanBeanDao.Properties.Tips_id.eq(tips)).list();
    }

    /** Opens the notification: the order centre on its dispatch page; answers that page's list. */
    private RecyclerView opened(NotificationMessage push) {
        receiver.onNotifyMessageOpened(main, push);
        idle();
        // Fails unless the order centre is on top; page 1 of its pager holds the dispatch list.
        on(main, MyOrderFragment.class);
        return v(page(top(main), 1), R.id.mlist);
    }

    @Test
    public void keepsTheDispatchAndAcceptsItFromTheOrderList() throws Exception {
        main = signedIn(companion("接单员"));
        // Reports MainActivity as the front task, so the receiver handles the pushes as foreground
        // ones. PushNotificationsTest shows that a background push is not stored.
        ActivityManager.RunningTaskInfo front = new ActivityManager.RunningTaskInfo();
        front.topActivity = new ComponentName(main, MainActivity.class);
        shadowOf((ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(front));
        long now = System.currentTimeMillis() / 1000;

        NotificationMessage first = push("来个会玩的", now);
        receiver.onNotifyMessageArrived(main, first);
        // The same push arriving twice must still leave a single row for its tips_id.
        receiver.onNotifyMessageArrived(main, first);
        assertEquals(1, kept(first).size());
        RecyclerView list = opened(first);
        assertEquals(1, list.getAdapter().getItemCount());
        shows(row(list, 0), "王者荣耀", "备注要求:来个会玩的", "去接单");
        tapRow(list, 0, 0);
        on(main, ChatRoomFragment.class);

        // A later dispatch another companion took first: listed on top, refused, and marked ended.
        NotificationMessage second = push("要声音好听的", now + 1);
        receiver.onNotifyMessageArrived(main, second);
        // A second companion accepts the order on the server first, so it is no longer open when
        // the first companion taps it.
        post("skill/acceptOrder", map("token", token(companion("抢单员")), "id", kept(second).get(0).getTips_id()));
        list = opened(second);
        // Both dispatches are listed, and the later one comes first because its create_time is one
        // second greater.
        assertEquals(2, list.getAdapter().getItemCount());
        shows(row(list, 0), "备注要求:要声音好听的");
        tapRow(list, 0, 0);
        // The refusal shows this toast; then both the row and the stored bean must read as ended.
        assertEquals("订单已被抢或已过期", toast());
        shows(row(list, 0), "已结束");
        assertTrue(kept(second).get(0).getIsTime());
    }
}
