/*
 * Checks JpReceiver for pushes outside the foreground dispatch case. What the receiver does
 * depends on the task ActivityManager reports in front, which inFront sets through Robolectric's
 * shadow. With MainActivity in front, an opened order push (type 2) must leave the order detail on
 * top. With another app in front, an arriving dispatch push (type 1) must not be stored, and
 * opening it must only start SplashActivity in a new task.
 */
package com.system.miyoproject.recriver;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.system.miyoproject.AppFlow;
import com.system.miyoproject.db.GreenDaoManager;
import com.system.miyoproject.db.PaiDanBeanDao;
import com.system.miyoproject.ui.login.SplashActivity;
import com.system.miyoproject.ui.root.MainActivityTest;
import com.system.miyoproject.ui.root.MainActivity;
import com.system.miyoproject.ui.user.OrderDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import cn.jpush.android.api.NotificationMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pushes handed to the app's JPush receiver (a dispatch push in front is JpReceiverTest's). */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final JpReceiver receiver = new JpReceiver();

    /** What the device reports as the task in front. */
    private void inFront(ComponentName activity) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = activity;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    private static NotificationMessage push(int type, String key, String value) {
        NotificationMessage message = new NotificationMessage();
        // Builds extras of the given type with one string field and a fixed create_time in data.
        // value is inserted without escaping, so it must not contain quotes.
        message.notificationExtras = "{\"type\":" + type + ",\"data\":{\"" + key + "\":\"" + value + "\",\"create_time\":\"1700000000\"}}";
        return message;
    }

    @Test
    public void anOpenedOrderPushInFrontShowsTheOrder() throws Exception {
        AppFlow.signIn(AppFlow.newAccount("secret1"));
        MainActivityTest.newProcess();
        MainActivity main = AppFlow.openMain();
        inFront(new ComponentName(app, MainActivity.class));
        // The test checks only which fragment ends up on top, not the contents of the order shown.
        receiver.onNotifyMessageOpened(app, push(2, "order_id", "1"));
        AppFlow.idle();
        assertTrue(main.getTopFragment() instanceof OrderDetailFragment);
    }

    @Test
    public void pushesInTheBackgroundOnlyStartTheApp() throws Exception {
        inFront(new ComponentName("com.other.app", "com.other.app.Main"));
        // nanoTime makes the tips_id unique to this run, so the count below can only see a row
        // stored by this push.
        String tipsId = "push-" + System.nanoTime();
        receiver.onNotifyMessageArrived(app, push(1, "tips_id", tipsId));
        assertEquals(0, GreenDaoManager.getInstance().getNewSession().getPaiDanBeanDao().queryBuilder()
                .where(PaiDanBeanDao.Properties.Tips_id.eq(tipsId)).count());
        receiver.onNotifyMessageOpened(app, push(1, "tips_id", tipsId));
        // The receiver is given the application context, and starting an activity from a
        // non-activity context needs FLAG_ACTIVITY_NEW_TASK, which the last assertion checks.
        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), start.getComponent().getClassName());
        assertTrue((start.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
