/*
 * Drives the forgotten-password screen opened from the login link. A phone is proven with the code
 * the SMS step issued, a new password is set, and the server is then asked to sign in with both
 * the new and the old password. A second test fills one more field per click, so that each toast
 * belongs to the first check still failing.
 */
package com.system.miyoproject.ui.login;

import com.system.miyoproject.AppFlow;
import com.system.miyoproject.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.system.miyoproject.ui.login.RegistActivityTest.openFromLogin;
import static com.system.miyoproject.ui.login.RegistActivityTest.requestCode;
import static com.system.miyoproject.ui.login.RegistActivityTest.toast;
import static com.system.miyoproject.ui.login.RegistActivityTest.type;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** A forgotten password: the phone is checked by SMS code, then the new password replaces the old. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {

    @After
    public void closeScreens() {
        // A new instance is enough because the list of opened controllers is static.
        new RegistActivityTest().closeScreens();
    }

    @Test
    public void aCheckedPhoneGetsTheNewPassword() throws Exception {
        String phone = AppFlow.newAccount("secret1").get("phone").getAsString();
        ForgetPasswordActivity forget = openFromLogin(R.id.tv_forget, ForgetPasswordActivity.class);
        type(forget, R.id.ed_yzm, requestCode(forget, phone));
        type(forget, R.id.ed_password, "secret2");
        forget.findViewById(R.id.btn_next).performClick();
        toast("密码已重置，请登录");
        assertTrue(forget.isFinishing());
        // The new password must sign in; the old one, tried next, must be refused.
        AppFlow.post("login/password", AppFlow.map("phone", phone, "password", "secret2"));
        try {
            // An AssertionError from post counts as the refusal and ends the test; if post returns
            // normally, the code falls through to fail.
            AppFlow.post("login/password", AppFlow.map("phone", phone, "password", "secret1"));
        } catch (AssertionError refused) {
            return;
        }
        fail("the old password still signs in");
    }

    @Test
    public void refusesNoPhoneABadPhoneNoCodeNoPasswordAWrongCodeOrAnUnknownPhone() throws Exception {
        AppFlow.server();
        ForgetPasswordActivity forget = openFromLogin(R.id.tv_forget, ForgetPasswordActivity.class);
        forget.findViewById(R.id.tv_yzm).performClick();
        toast("手机号不能为空！");
        // Five digits is not a phone number, so asking for a code is refused and the button stays
        // clickable, with no countdown started.
        type(forget, R.id.ed_phone, "12345");
        forget.findViewById(R.id.tv_yzm).performClick();
        toast("验证码失败");
        assertTrue(forget.findViewById(R.id.tv_yzm).isClickable());
        // newPhone draws a number that no account was made with, so once the code is right the
        // final toast is about the phone.
        String code = requestCode(forget, RegistActivityTest.newPhone());
        forget.findViewById(R.id.btn_next).performClick();
        toast("验证码不能为空！");
        // From here on, each click fills one more field, so the toast comes from the first check
        // that still fails.
        type(forget, R.id.ed_yzm, RegistActivityTest.wrong(code));
        forget.findViewById(R.id.btn_next).performClick();
        toast("密码不能为空！");
        type(forget, R.id.ed_password, "secret2");
        forget.findViewById(R.id.btn_next).performClick();
        toast("验证码失败");
        type(forget, R.id.ed_yzm, code);
        forget.findViewById(R.id.btn_next).performClick();
        toast("该手机号未注册");
        assertFalse(forget.isFinishing());
    }
}
