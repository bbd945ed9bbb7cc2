/*
 * Signs in through the login screen in two ways, by password and by the code recorded for an SMS.
 * Each way is checked on both sides: the screen finishes and starts MainActivity, and the token
 * the app stored resolves on the server to the new account's user_id.
 */
package com.system.miyoproject.ui.login;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.system.baseapplibrary.BaseConfig;
import com.system.miyoproject.AppConfig;
import com.system.miyoproject.AppFlow;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.root.MainActivity;
import com.system.miyoproject.ui.root.MainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void passwordSignInStoresTheSessionAndOpensMain() throws Exception {
        JsonObject account = AppFlow.newAccount("secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ed_phone)).setText(account.get("phone").getAsString());
        ((EditText) login.findViewById(R.id.ed_password)).setText("secret1");
        login.findViewById(R.id.btn_login).performClick();
        // The screen finishing marks a completed sign-in; the token and intent checks below depend
        // on it.
        AppFlow.until("signed in", login::isFinishing);
        assertTrue(AppConfig.isAutoLogin(login));
        // The stored token is sent back to user/getUser, so a session saved for any other user
        // would fail here.
        assertEquals(AppFlow.post("user/getUser", AppFlow.map("token", BaseConfig.getToken(login))).get("user_id").getAsString(), account.get("user_id").getAsString());
        // getNextStartedActivity pops the intent Robolectric recorded when the login screen
        // started its next screen.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Signing in by SMS code: the code the server sent (index/sms through the app's UserService), refused when wrong. */
    @Test
    public void codeSignInTakesTheServersCode() throws Exception {
        JsonObject account = AppFlow.newAccount("secret1");
        String phone = account.get("phone").getAsString();
        MainActivityTest.newProcess();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppFlow.idle();
        ((EditText) login.findViewById(R.id.ed_phone)).setText(phone);
        login.findViewById(R.id.tv_yzm).performClick();
        // Both conditions must hold: the server has recorded a code for the phone, and the button
        // has turned unclickable for its countdown.
        AppFlow.until("code sent", () -> AppFlow.server().smsCode(phone) != null && !login.findViewById(R.id.tv_yzm).isClickable());
        String code = AppFlow.server().smsCode(phone);
        ((EditText) login.findViewById(R.id.ed_yzm)).setText(code.equals("111111") ? "222222" : "111111");
        login.findViewById(R.id.btn_login_code).performClick();
        AppFlow.until("wrong code refused", () -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code leaves the screen open for the retry below.
        assertFalse(login.isFinishing());
        ((EditText) login.findViewById(R.id.ed_yzm)).setText(code);
        login.findViewById(R.id.btn_login_code).performClick();
        AppFlow.until("signed in", login::isFinishing);
        assertEquals(account.get("user_id").getAsString(),
                AppFlow.post("user/getUser", AppFlow.map("token", BaseConfig.getToken(login))).get("user_id").getAsString());
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
