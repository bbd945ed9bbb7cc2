/*
 * Buys a first title over the backend, opens the honour screen from the profile drawer and checks
 * its level and title texts. It then buys a higher title through the picker, first failing on
 * balance, and finally opens the membership rules page and waits for its HTML. turnWheel moves the
 * picker the way a user would, so the screen's own change listener runs.
 */
package com.system.miyoproject.ui.user;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.NumberPicker;

import com.google.gson.JsonObject;
import com.system.miyoproject.AppFlow;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.root.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

import static com.system.miyoproject.AppFlow.map;
import static com.system.miyoproject.AppFlow.post;
import static com.system.miyoproject.ui.user.UserInfoFragmentTest.*;
import static org.junit.Assert.*;
import static com.system.miyoproject.ui.main.HomeFragmentTest.find;
import static org.robolectric.Shadows.shadowOf;

/**
 * Honour: VIP level, nobility purchase, membership rules.
 */
@RunWith(RobolectricTestRunner.class)
public class RongYaoMainFragmentTest {

    /** Turns the open picker's wheel to the row, as a finger would. */
    static void turnWheel(int row) throws Exception {
        // The wheel is the first NumberPicker in the latest dialog.
        NumberPicker wheel = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class, null);
        int old = wheel.getValue();
        // setValue does not notify OnValueChangeListener. The private listener is therefore read
        // by reflection and called with the old and new rows.
        wheel.setValue(row);
        Field listener = NumberPicker.class.getDeclaredField("mOnValueChangeListener");
        listener.setAccessible(true);
        ((NumberPicker.OnValueChangeListener) listener.get(wheel)).onValueChange(wheel, old, row);
    }

    @Test
    public void honourShowsLevelsBuysNobilityAndExplainsMembership() throws Exception {
        JsonObject me = account(null);
        recharge(me, 5);
        post("money/buyNoble", map("token", token(me), "noble_id", 1));
        MainActivity main = signedIn(me);
        Fragment info = drawer(main, R.id.iv);
        AppFlow.until("profile loaded", () -> shown(info.getView()).contains("会员等级:5"));
        long now = SystemClock.uptimeMillis();
        // A bare ACTION_UP at (1, 1) on the honour list is what opens the honour screen. idle then
        // lets the navigation finish.
        view(info, R.id.mlist_ry).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        AppFlow.idle();
        Fragment honour = top(main);
        assertTrue(String.valueOf(honour), honour instanceof RongYaoMainFragment);
        List<String> texts = shown(honour.getView());
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList(me.get("nick_name").getAsString(), "VIP5", "子爵", "升级爵位", "专属头像框")));

        click(view(honour, R.id.tv_buy_jw));
        // Row 4 is 国王, dearer than the balance, so confirming gives the balance toast.
        turnWheel(4);
        confirmPicker();
        assertEquals("国王 is on sale, at a price", "钻石余额不足，请先充值", toast());
        recharge(me, 6);
        click(view(honour, R.id.tv_buy_jw));
        // After the second recharge, confirming without turning buys 伯爵, noble 2, leaving 2180
        // diamonds.
        confirmPicker();
        AppFlow.until("伯爵 bought", () -> post("user/selfInfo", map("token", token(me))).get("noble_id").getAsInt() == 2);
        assertEquals("2180", balance(me, "money"));

        clickText(honour.getView(), "说明");
        Fragment rules = top(main);
        assertTrue(rules instanceof MemberSMFragment);
        WebView web = view(rules, R.id.web);
        AppFlow.until("rules shown", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("会员说明"));
    }
}
