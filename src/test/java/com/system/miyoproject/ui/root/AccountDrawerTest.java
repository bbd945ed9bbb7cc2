/*
 * Robolectric tests of the main screen's side drawer against a live server account. openMain()
 * signs in a new account and opens the main activity with reset static state, recharge() pays and
 * confirms a 300-diamond order on the server, and openDrawer() taps the home page's avatar. The
 * panel() and text() helpers then read the drawer's views. One test checks the balance, name and
 * verification label and that each shortcut opens its screen. The other checks that a later
 * opening shows a balance and verification that changed after the first.
 */
package com.system.miyoproject.ui.root;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.system.miyoproject.AppFlow;
import com.system.miyoproject.R;
import com.system.miyoproject.service.ServiceUtils;
import com.system.miyoproject.ui.user.ChongZFragment;
import com.system.miyoproject.ui.user.EarinFragment;
import com.system.miyoproject.ui.user.GiftFragment;
import com.system.miyoproject.ui.user.MyOrderFragment;
import com.system.miyoproject.ui.user.RoomHisFragment;
import com.system.miyoproject.ui.user.SetFragment;
import com.system.miyoproject.ui.user.TrueNameRzFragment;
import com.system.miyoproject.ui.user.UserInfoFragment;
import com.system.miyoproject.ui.user.YqRegistFragment;
import com.system.miyoproject.ui.user.ZzApplyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The account drawer of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountDrawerTest {

    /**
     * Set by openMain(), so each test must call it before token(), recharge() or the drawer
     * helpers.
     */
    private JsonObject me;
    private MainActivity main;
    private AppRootFragment root;

    private void openMain() throws Exception {
        me = AppFlow.newAccount("secret1");
        AppFlow.signIn(me);
        // Resets the leftover root fragment and click gate before the main screen opens, as a new
        // process would.
        MainActivityTest.newProcess();
        main = AppFlow.openMain();
        root = main.findFragment(AppRootFragment.class);
    }

    /** A paid 300-diamond recharge. */
    private void recharge() throws Exception {
        // Package id 2 is the 300-diamond recharge from the method comment, and the response's
        // data field is the signed order string.
        String order = AppFlow.post("pays/paySign", AppFlow.map("token", token(), "id", "2")).get("data").getAsString();
        // The order number is the text after out_trade_no= (13 characters, hence +13) up to the
        // first &. This requires out_trade_no to come before any & in the string:
        // "out_trade_no=X9&total=3" yields X9. Posting that number to pays/notify marks the order
        // paid.
        AppFlow.post("pays/notify", AppFlow.map("order_no", order.substring(order.indexOf("out_trade_no=") + 13, order.indexOf('&'))));
    }

    private String token() {
        return me.get("token").getAsString();
    }

    /** The drawer's panel: a page of 首页 may hold views of the same ids (a room card's "iv"). */
    private View panel() {
        // Child 1 of the drawer layout is the sliding panel, so searching only it avoids same-id
        // views on the home page.
        return ((ViewGroup) root.getView().findViewById(R.id.drawer)).getChildAt(1);
    }

    private String text(int id) {
        return ((TextView) panel().findViewById(id)).getText().toString();
    }

    /** Taps the avatar on 首页 (the first page added). */
    private void openDrawer() {
        // Fragment 0 of the root's child manager is 首页, and tapping its iv_head opens the drawer.
        root.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.iv_head).performClick();
        // Idling runs the work the click posted, including the drawer's loads.
        AppFlow.idle();
    }

    @Test
    public void drawerShowsBalanceAndItsShortcutsOpenTheirScreens() throws Exception {
        openMain();
        recharge();
        openDrawer();
        // The balance comes from the server, so the test waits for it, and 300 matches the single
        // recharge.
        AppFlow.until("balance shown", () -> "300".equals(text(R.id.tv_zuanshi)));
        assertEquals("0", text(R.id.tv_sy));
        assertEquals(me.get("nick_name").getAsString(), text(R.id.tv_name));
        // A new account has not passed identity checks, so the label reads 未认证.
        assertEquals("未认证", text(R.id.tv_name_rz));
        // ids[i] must open screens[i], so the two arrays keep the same order and length.
        int[] ids = {R.id.iv, R.id.ll_account, R.id.ll_earn, R.id.re_bb, R.id.re_order, R.id.re_truename, R.id.re_yqzc,
                R.id.re_zz, R.id.re_roomhis, R.id.re_set};
        Class<?>[] screens = {UserInfoFragment.class, ChongZFragment.class, EarinFragment.class, GiftFragment.class,
                MyOrderFragment.class, TrueNameRzFragment.class, YqRegistFragment.class, ZzApplyFragment.class,
                RoomHisFragment.class, SetFragment.class};
        for (int i = 0; i < ids.length; i++) {
            panel().findViewById(ids[i]).performClick();
            AppFlow.idle();
            assertEquals(screens[i], main.getTopFragment().getClass());
            // Popping the opened screen returns to the root, so the drawer panel is reachable for
            // the next id.
            main.pop();
        }
    }

    /** Each opening rereads the stored user (kept fresh by the app's sync) and the balance. */
    @Test
    public void drawerRereadsUserAndBalanceEachTimeItOpens() throws Exception {
        openMain();
        openDrawer();
        AppFlow.until("balance shown", () -> "0".equals(text(R.id.tv_zuanshi)));
        // Submitting identity images through api/check is what should turn the label to 已认证 on a
        // later opening.
        AppFlow.post("api/check", AppFlow.map("token", token(), "face", "f.png", "back", "b.png", "img", "i.png"));
        recharge();
        boolean[] synced = {false};
        // The drawer reads the stored user, so the test runs the app's user sync and waits for its
        // callback before reopening.
        ServiceUtils.getInstance().upldateUserInfo(token(), result -> synced[0] = true);
        AppFlow.until("user synced", () -> synced[0]);
        openDrawer();
        AppFlow.until("new balance shown", () -> "300".equals(text(R.id.tv_zuanshi)));
        // Both the new balance and the new label must appear, which shows the second opening
        // reread the user and the balance.
        assertEquals("已认证", text(R.id.tv_name_rz));
    }
}
