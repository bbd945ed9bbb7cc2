package com.system.miyoproject.ui.login;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.system.baseapplibrary.BaseConfig;
import com.system.miyoproject.AppConfig;
import com.system.miyoproject.AppFlow;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.root.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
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
        AppFlow.until("signed in", login::isFinishing);
        assertTrue(AppConfig.isAutoLogin(login));
        assertEquals(AppFlow.post("user/getUser", AppFlow.map("token", BaseConfig.getToken(login))).get("user_id").getAsString(), account.get("user_id").getAsString());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        AppFlow.idle();
    }
}
