/*
 * Runs the forgot-password flow as two SMSSDK round trips followed by one server call. Tapping
 * tv_yzm asks SMSSDK for a code. The handler eh, registered in initDatas and released in
 * onDestroy, receives each result, and when a code is sent it starts the countDown runnable that
 * relabels tv_yzm every second. Tapping btn_next asks SMSSDK to verify the code, and only a
 * verified code makes eh pass phone, code and password to the presenter's loginSignUp. withData
 * then closes the screen when the loginSignUp action arrives.
 */
package com.system.miyoproject.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.system.baseapplibrary.base.MVPBaseActivity;
import com.system.baseapplibrary.utils.HandlerUtil;
import com.system.baseapplibrary.utils.ToastUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.login.presenter.IndexPresenter;
import com.system.uilibrary.views.titlebar.TitleBarView;
import com.system.uilibrary.views.titlebar.utils.StatusBarUtil;

import java.util.HashMap;

/**
 * Forgot password: checks the phone with an SMSSDK code, then sets the new password through
 * login/signUp (phone, code, password) and goes back to sign in.
 */
@Route(path = "/login/forgetpassword")
public class ForgetPasswordActivity extends MVPBaseActivity<IndexPresenter> {

    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.ed_phone)
    EditText ed_phone;
    @BindView(R.id.ed_yzm)
    EditText ed_yzm;
    @BindView(R.id.tv_yzm)
    TextView tv_yzm;
    @BindView(R.id.ed_password)
    EditText ed_password;

    /**
     * Countdown in seconds before the code button can be pressed again.
     */
    private int time = 60;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public int getThemeResId() {
        return R.style.BlueTheme;
    }

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected void refreshData(String action, Object data) {

    }

    @Override
    protected void withData(String action, Object data) {
        // Only the loginSignUp action is handled; every other action is ignored here.
        if ("loginSignUp".equals(action)) {
            ToastUtil.showSnack("密码已重置，请登录");
            finish();
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarDarkMode(this);
        // The back arrow in the title bar just finishes this activity.
        titleBar.setTitleMainText("忘记密码")
                .setLeftTextDrawable(R.mipmap.ic_back)
                .setOnLeftTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    protected void initDatas() {
        // Released in onDestroy, so SMSSDK callbacks arrive only while the activity exists.
        SMSSDK.registerEventHandler(eh);
    }

    @OnClick({
            R.id.btn_next, R.id.tv_yzm
    })
    public void onClick(View view) {
        // The phone is checked before the switch, so neither button does anything without a phone
        // number.
        String phone = ed_phone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showSnack("手机号不能为空！");
            return;
        }
        switch (view.getId()) {
            case R.id.btn_next:
                if (TextUtils.isEmpty(ed_yzm.getText().toString())) {
                    ToastUtil.showSnack("验证码不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(ed_password.getText().toString())) {
                    ToastUtil.showSnack("密码不能为空！");
                    return;
                }
                // This only verifies the code; the password is not sent until eh sees a successful
                // submit. The country code must match the one used in getVerificationCode below.
                SMSSDK.submitVerificationCode("86", phone, ed_yzm.getText().toString());
                break;
            case R.id.tv_yzm:
                // Disabled before the request, so repeated taps cannot ask for several codes. It
                // becomes clickable again only when countDown reaches zero or when eh sees a
                // failed send.
                tv_yzm.setClickable(false);
                // The countdown starts from eh on EVENT_GET_VERIFICATION_CODE.
                SMSSDK.getVerificationCode("86", phone);
                break;
        }
    }

    /**
     * Each run schedules the next one while time is above zero; the null check stops updates
     * after the views are unbound.
     */
    private Runnable countDown = new Runnable() {
        @Override
        public void run() {
            // Example: time starts at 60, and the first run, one second after the code is sent,
            // makes it 59 and shows "59s". The run that brings it to 0 takes the else branch, so
            // the user sees 59 ticks.
            time--;
            if (tv_yzm != null) {
                if (time > 0) {
                    // The next tick is scheduled before the label changes; the chain stops only in
                    // the else branch or when tv_yzm has been cleared.
                    HandlerUtil.runOnUiThreadDelay(countDown, 1000);
                    tv_yzm.setText(time + "s");
                } else {
                    // Reset so the next request counts down from 60 again instead of going
                    // negative.
                    time = 60;
                    tv_yzm.setText("获取验证码(60s)");
                    tv_yzm.setClickable(true);
                }
            }
        }
    };

    /**
     * SMSSDK reports off the UI thread, so handling is posted to the UI thread before any view is
     * touched.
     */
    EventHandler eh = new EventHandler() {
        @Override
        public void afterEvent(final int event, final int result, Object data) {
            HandlerUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The screen may be gone by the time the result arrives.
                    if (tv_yzm == null) {
                        return;
                    }
                    if (result == SMSSDK.RESULT_COMPLETE) {
                        if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {//提交验证码成功
                            // The fields are read when the callback runs, not when btn_next was
                            // tapped, so edits made while verification was pending are what get
                            // sent.
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("phone", ed_phone.getText().toString());
                            map.put("code", ed_yzm.getText().toString());
                            map.put("password", ed_password.getText().toString());
                            mPresenter.loginSignUp(map);
                        } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {//获取验证码成功
                            // The first tick comes one second later, and tv_yzm stays unclickable
                            // until the countdown ends.
                            HandlerUtil.runOnUiThreadDelay(countDown, 1000);
                        }
                    } else {
                        if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                            // Only a failed send re-enables the button; a failed submit leaves it
                            // as it was, which may be mid-countdown.
                            tv_yzm.setClickable(true);
                        }
                        ToastUtil.showSnack("验证码失败");
                    }
                }
            });
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, SMSSDK would keep eh and, through it, this activity after the screen is
        // destroyed.
        SMSSDK.unregisterEventHandler(eh);
    }

    @Override
    public void onFaild() {

    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showSnack(message);
    }
}
