/*
 * Drives registration from the login link and holds steps the forgotten-password test shares.
 * openFromLogin opens a linked screen and records its controller, requestCode asks for a code and
 * reads it from SMSSDK once the countdown shows, and closeScreens runs every recorded screen down
 * after each test.
 */
package com.system.miyoproject.ui.login;

import android.app.Activity;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.system.miyoproject.AppFlow;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.root.MainActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.smssdk.SMSSDK;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Registering with an SMS code, from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class RegistActivityTest {

    /**
     * Filled by openFromLogin and emptied by closeScreens; it is static so other tests reach the
     * same list.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** Opens the screen a link of the login screen leads to. */
    static <T extends Activity> T openFromLogin(int link, Class<T> screen) throws Exception {
        MainActivityTest.newProcess();
        // The tap only records an intent; the linked screen is then built from that intent, so its
        // extras reach the new screen.
        Robolectric.buildActivity(LoginActivity.class).setup().get().findViewById(link).performClick();
        ActivityController<T> controller = Robolectric.buildActivity(screen,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Screens end, as the system ends them (they hear SMSSDK until then). */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            // Pause, stop and destroy run in the order a real finish goes through.
            controller.pause().stop().destroy();
        }
        // Cleared so that the next test does not tear down these screens again.
        opened.clear();
    }

    static String newPhone() {
        // 137 plus eight digits of nanoTime/1000 modulo 10^8, zero-padded: 123456789012 gives
        // 56789012, hence 13756789012.
        return "137" + String.format("%08d", (System.nanoTime() / 1000) % 100000000);
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    public static void toast(String text) throws Exception {
        // The latest toast goes into the label, so a failure shows which text appeared instead.
        AppFlow.until("toast " + text + " (last: " + ShadowToast.getTextOfLatestToast() + ")",
                () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Asks for a code, waits for the countdown on the button and returns "the SMS". */
    static String requestCode(Activity screen, String phone) throws Exception {
        type(screen, R.id.ed_phone, phone);
        TextView button = screen.findViewById(R.id.tv_yzm);
        button.performClick();
        AppFlow.until("countdown", () -> {
            // Each check moves the main looper on by one second, so the countdown ticks without
            // real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return button.getText().toString().matches("\\d+s");
        });
        // The code is read from SMSSDK for this phone, standing in for the user reading the SMS.
        return SMSSDK.lastIssuedCode(phone);
    }

    static String wrong(String code) {
        // Any code but the real one: 1111 becomes 2222, and everything else becomes 1111.
        return code.equals("1111") ? "2222" : "1111";
    }

    @Test
    public void registersWithTheSmsCode() throws Exception {
        RegistActivity regist = openFromLogin(R.id.tv_regist, RegistActivity.class);
        String phone = newPhone();
        type(regist, R.id.ed_yzm, requestCode(regist, phone));
        type(regist, R.id.ed_password, "secret9");
        ((CheckBox) regist.findViewById(R.id.tv_check)).setChecked(true);
        regist.findViewById(R.id.btn_next).performClick();
        AppFlow.until("registered", regist::isFinishing);
        // Signing in with the new password shows that the account exists on the server.
        AppFlow.post("login/password", AppFlow.map("phone", phone, "password", "secret9"));
    }

    @Test
    public void refusesAWrongCodeNoAgreementNoPasswordOrATakenPhone() throws Exception {
        String taken = AppFlow.newAccount("secret1").get("phone").getAsString();
        RegistActivity regist = openFromLogin(R.id.tv_regist, RegistActivity.class);
        String code = requestCode(regist, taken);
        // Step i types codes[i], ticks the agreement from step 2 on, and types a password only at
        // step 3. Each step therefore passes the checks before it and meets toasts[i]; the last
        // step reaches the server, which already knows the phone.
        String[] codes = {wrong(code), code, code, code};
        String[] toasts = {"验证码失败", "请勾选用户协议！", "密码不能为空！", "该手机号已注册"};
        for (int i = 0; i < codes.length; i++) {
            type(regist, R.id.ed_yzm, codes[i]);
            ((CheckBox) regist.findViewById(R.id.tv_check)).setChecked(i > 1);
            type(regist, R.id.ed_password, i > 2 ? "secret9" : "");
            regist.findViewById(R.id.btn_next).performClick();
            toast(toasts[i]);
        }
        assertFalse(regist.isFinishing());
    }
}
