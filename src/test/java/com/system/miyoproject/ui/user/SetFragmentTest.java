/*
 * Drives the settings screen opened from the root screen. It covers each row's target screen, the
 * agreement pages whose HTML loads into a WebView, the gift switch kept in preferences, the
 * customer-service chat through RongIM, the password change and logout. The openSettings helper
 * creates and signs in a new account for each test and keeps the account and activity in fields,
 * so the other helpers need it to run first. click taps a view, lets queued work run, and returns
 * whichever screen is then on top.
 */
package com.system.miyoproject.ui.user;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.system.baseapplibrary.utils.SPUtils;
import com.system.miyoproject.AppConfig;
import com.system.miyoproject.AppFlow;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.main.HomeFragmentTest;
import com.system.miyoproject.db.GreenDaoManager;
import com.system.miyoproject.db.PaiDanBean;
import com.system.miyoproject.db.PaiDanBeanDao;
import com.system.miyoproject.ui.login.LoginActivity;
import com.system.miyoproject.ui.root.AppRootFragment;
import com.system.miyoproject.ui.root.MainActivityTest;
import com.system.miyoproject.ui.root.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import io.rong.imkit.RongIM;

import static com.system.miyoproject.ui.login.RegistActivityTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings, and logging out from them; opened from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class SetFragmentTest {

    /**
     * The Robolectric application, used to read preferences and the activities started from it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private JsonObject me;
    private MainActivity main;

    private SetFragment openSettings() throws Exception {
        me = AppFlow.newAccount("secret1");
        AppFlow.signIn(me);
        MainActivityTest.newProcess();
        main = AppFlow.openMain();
        // The settings row sits on the root screen, and the returned top screen is the settings.
        return (SetFragment) click(main.findFragment(AppRootFragment.class).getView(), R.id.re_set);
    }

    private Object click(View page, int id) {
        page.findViewById(id).performClick();
        // Idles before reading the top screen, so the fragment transaction started by the tap has
        // been carried out.
        AppFlow.idle();
        return main.getTopFragment();
    }

    private static boolean shows(android.support.v4.app.Fragment page, String part) {
        // Reads the last loadDataWithBaseURL call on the web view. It is null until a page loads,
        // so a poll counts as not shown rather than failing.
        ShadowWebView.LoadDataWithBaseURL html = shadowOf((WebView) page.getView().findViewById(R.id.web)).getLastLoadDataWithBaseURL();
        return html != null && html.data.contains(part);
    }

    @Test
    public void rowsOpenTheirScreensAgreementsComeFromTheServerAndTheGiftSwitchIsKept() throws Exception {
        SetFragment set = openSettings();
        // The rows and screens arrays pair up by index, so an added row needs its screen at the
        // same position.
        int[] rows = {R.id.re_version, R.id.re_cash, R.id.re_feedback, R.id.re_playmiyo, R.id.re_blackname, R.id.re_changepassword};
        Class<?>[] screens = {VersionFragment.class, CashFragment.class, HelpAndFeedFragment.class, PlayMiYouFragment.class,
                BlackNameListFragment.class, ChangePasswordFragment.class};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(screens[i], click(set.getView(), rows[i]).getClass());
            // Pops back to the settings before the next row, because the next tap goes to a view
            // of the settings screen.
            main.pop();
        }
        ProtocolFragment protocol = (ProtocolFragment) click(set.getView(), R.id.re_protocol);
        UserProtocolFragment user = (UserProtocolFragment) click(protocol.getView(), R.id.re_userprotocol);
        AppFlow.until("user agreement shown", () -> shows(user, "用户协议"));
        main.pop();
        YszcFragment privacy = (YszcFragment) click(protocol.getView(), R.id.re_yszc);
        AppFlow.until("privacy policy shown", () -> shows(privacy, "隐私政策"));
        // Returns to the settings screen from the agreement pages before the switch check.
        main.popTo(SetFragment.class, false);

        SwitchCompat gift = set.getView().findViewById(R.id.switch_gift);
        // A new account starts with the switch off. One tap must store isGift as true.
        assertFalse(gift.isChecked());
        gift.performClick();
        assertEquals(Boolean.TRUE, SPUtils.get(app, "isGift", false));
        main.pop();
        // A new settings screen reads the stored value, which shows the switch is kept across
        // screens and not only in the view.
        SetFragment again = (SetFragment) click(main.findFragment(AppRootFragment.class).getView(), R.id.re_set);
        assertTrue(((SwitchCompat) again.getView().findViewById(R.id.switch_gift)).isChecked());
    }

    @Test
    public void customerServiceOpensAPrivateChatWithTheChosenStaff() throws Exception {
        SetFragment set = openSettings();
        // Takes the second staff entry, index 1, so the test can tell a chat with the chosen staff
        // from one with the first entry.
        JsonObject staff = AppFlow.post("api/service", AppFlow.map("token", me.get("token").getAsString()))
                .getAsJsonArray("data").get(1).getAsJsonObject();
        String id = staff.get("user_id").getAsString();
        String name = staff.get("nick_name").getAsString();
        click(set.getView(), R.id.re_kf);
        // The staff names appear in the latest dialog; the test taps the one chosen above.
        HomeFragmentTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, name).performClick();
        // The chat opens through an ACTION_VIEW intent whose targetId and title query parameters
        // carry the staff id and name.
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals(id, chat.getData().getQueryParameter("targetId"));
        assertEquals(name, chat.getData().getQueryParameter("title"));
        // RongIM's user info for that id must also carry the staff name.
        assertEquals(name, RongIM.getInstance().getUserInfo(id).getName());
    }

    @Test
    public void changePasswordNeedsMatchingNewOnesAndTheOldOne() throws Exception {
        SetFragment set = openSettings();
        ChangePasswordFragment change = (ChangePasswordFragment) click(set.getView(), R.id.re_changepassword);
        View page = change.getView();
        ((EditText) page.findViewById(R.id.ed_old_password)).setText("wrong1");
        ((EditText) page.findViewById(R.id.ed_new_password)).setText("newpass");
        ((EditText) page.findViewById(R.id.ed_confirm_password)).setText("newpas");
        // The mismatch is caught on the device before the old password is checked.
        click(page, R.id.btn_next);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.ed_confirm_password)).setText("newpass");
        click(page, R.id.btn_next);
        toast("旧密码错误");
        // A wrong old password keeps the change screen on top.
        assertSame(change, main.getTopFragment());
        ((EditText) page.findViewById(R.id.ed_old_password)).setText("secret1");
        click(page, R.id.btn_next);
        AppFlow.until("back on the settings", () -> main.getTopFragment() == set);
        // The new password is then used to sign in through the API.
        AppFlow.post("login/password", AppFlow.map("phone", me.get("phone").getAsString(), "password", "newpass"));
    }

    /** Logging out forgets the stored dispatch orders and the auto-login, and opens the login screen. */
    @Test
    public void logoutOpensLoginAndForgetsTheSession() throws Exception {
        SetFragment set = openSettings();
        PaiDanBeanDao dispatches = GreenDaoManager.getInstance().getNewSession().getPaiDanBeanDao();
        PaiDanBean saved = new PaiDanBean();
        // nanoTime makes the tips id new each run, so the save adds a row and does not reuse one.
        saved.setTips_id("logout-" + System.nanoTime());
        dispatches.save(saved);
        click(set.getView(), R.id.btn_logut);
        // After logout the dispatch table is empty, auto-login is off, the main activity finishes
        // and the login screen is the next activity started.
        assertEquals(0, dispatches.count());
        assertFalse(AppConfig.isAutoLogin(app));
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
