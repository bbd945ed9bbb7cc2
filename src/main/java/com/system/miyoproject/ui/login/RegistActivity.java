/*
 * Registration screen that verifies a phone number by SMS code and then sends the sign-up data to
 * the presenter. Tapping tv_yzm asks SMSSDK for a code, and tapping btn_next submits the typed
 * code. The event handler eh receives SMSSDK's results and moves them onto the UI thread: a
 * successful code request starts the countDown runnable, and a successful submission calls
 * onRegister. onRegister validates the inputs and calls the presenter's loginRegister. When the
 * presenter reports "loginRegister" through withData, the screen closes. eh is registered in
 * initDatas and unregistered in onDestroy.
 */
package com.system.miyoproject.ui.login;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.system.baseapplibrary.base.MVPBaseActivity;
import com.system.baseapplibrary.utils.HandlerUtil;
import com.system.baseapplibrary.utils.ToastUtil;
import com.system.miyoproject.MainApp;
import com.system.miyoproject.R;
import com.system.miyoproject.service.UserService;
import com.system.miyoproject.ui.login.presenter.IndexPresenter;
import com.system.uilibrary.views.titlebar.utils.StatusBarUtil;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 包名：com.system.miyoproject.ui.login
 */
@Route(path = "/login/regist")
public class RegistActivity extends MVPBaseActivity<IndexPresenter> {

    /**
     * These view fields are filled by RegistActivity_ViewBinding and set back to null by its
     * unbind, which is why countDown and eh check tv_yzm for null before touching it.
     */
    @BindView(R.id.ed_phone)
    EditText ed_phone;
    @BindView(R.id.ed_yzm)
    EditText ed_yzm;
    @BindView(R.id.tv_yzm)
    TextView tv_yzm;
    @BindView(R.id.ed_password)
    EditText ed_password;
    @BindView(R.id.ed_yqm)
    EditText ed_yqm;
    /**
     * Agreement checkbox; onRegister stops with a snack message unless it is checked.
     */
    @BindView(R.id.tv_check)
    CheckBox tv_check;

    /**
     * Countdown in seconds before the code button resets; countDown decrements it once per second
     * and restores 60 when it reaches zero.
     */
    private int time = 60;



    @Override
    protected int getLayoutResId() {
        return R.layout.activity_regist;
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
        // Only the "loginRegister" action is handled, and it finishes the activity; any other
        // action string falls through and is ignored.
        switch (action) {
            //注册成功
            case "loginRegister":
                finish();
                break;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Window window = getWindow();
        // On API 19 and 20 the status bar is only made translucent. On 21 and above the
        // translucent flag is removed again and replaced with a layout-fullscreen decor flag and a
        // transparent system-drawn bar, so content extends beneath it. The navigation bar is made
        // translucent on 19 and above either way.
        if (Build.VERSION.SDK_INT >= 19) {
            //透明状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            if (Build.VERSION.SDK_INT >= 21) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // Reads the decor view's current flags and ORs in LAYOUT_FULLSCREEN, so any flags
                // already set are kept.
                systemUiVisibility = window.getDecorView().getSystemUiVisibility();
                systemUiVisibility |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

                window.getDecorView().setSystemUiVisibility(systemUiVisibility);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                //设置状态栏颜色透明
                window.setStatusBarColor(Color.TRANSPARENT);
            }
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        StatusBarUtil.setStatusBarDarkMode(this);
    }

    private int systemUiVisibility;

    /**
     * One handler serves both buttons, and both use the fixed country code "86". btn_next does not
     * register directly; it only submits the code, and registration runs later from eh once SMSSDK
     * reports that verification succeeded. tv_yzm needs a non-empty phone number and disables
     * itself before requesting a code. It becomes clickable again when the countdown ends or when
     * eh reports that the request failed.
     */
    @OnClick({
            R.id.btn_next, R.id.tv_yzm
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                SMSSDK.submitVerificationCode("86", ed_phone.getText().toString(), ed_yzm.getText().toString());
                break;
            case R.id.tv_yzm:
                String phone = ed_phone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showSnack("手机号不能为空！");
                    return;
                }
                tv_yzm.setClickable(false);
                SMSSDK.getVerificationCode("86", phone);
                break;
        }
    }

    /**
     * Posts {"phone": phone} as a JSON body through the application's binder. The countdown is
     * scheduled when the callback arrives, whatever its result string says.
     */
    private void onSms() {
        String phone = ed_phone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showSnack("手机号不能为空！");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        String json = new Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , json);

        ((MainApp) (MainApp.getContext())).getBinder().sendSms(requestBody, new UserService.onCallBack() {
            @Override
            public void onUserBack(String result) {
                HandlerUtil.runOnUiThreadDelay(countDown, 1000);
            }
        });
    }


    /**
     * Each run lowers time by one. While time is still above zero, it reschedules itself one
     * second later and shows the seconds left. At zero it resets time to 60, restores the label
     * and re-enables the button. Trace from 60: run 1 shows "59s", run 59 shows "1s", and run 60
     * resets, about 60 seconds after the code request succeeded.
     */
    private Runnable countDown = new Runnable() {
        @Override
        public void run() {
            time--;
            // If the views are already unbound, the run neither updates the label nor reschedules,
            // so the countdown stops and time keeps its current value.
            if (tv_yzm != null) {
                if (time > 0) {
                    HandlerUtil.runOnUiThreadDelay(countDown, 1000);
                    tv_yzm.setText(time + "s");
                } else {
                    time = 60;
                    tv_yzm.setText("获取验证码(60s)");
                    tv_yzm.setClickable(true);
                }
            }
        }
    };


    @Override
    public void onFaild() {

    }

    /**
     * 注册
     */
    private void onRegister() {
        // Checks run in this order: agreement, then code, then password; the first failure shows a
        // snack and returns. The phone number is not checked here. invite_code is put in the map
        // only when it is non-empty, so the presenter receives either three or four keys.
        String phone = ed_phone.getText().toString();
        String code = ed_yzm.getText().toString();
        String password = ed_password.getText().toString();
        String invite_code = ed_yqm.getText().toString();

        if (!tv_check.isChecked()) {
            ToastUtil.showSnack("请勾选用户协议！");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showSnack("验证码不能为空！");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            ToastUtil.showSnack("密码不能为空！");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        map.put("password", password);
        if (!TextUtils.isEmpty(invite_code)) {
            map.put("invite_code", invite_code);
        }
        mPresenter.loginRegister(map);
    }

    /**
     * afterEvent re-posts its handling to the UI thread through HandlerUtil, because the branches
     * touch views and start the countdown. The lambda reads the event and result parameters
     * directly.
     */
    EventHandler eh = new EventHandler() {
        @Override
        public void afterEvent(int event, int result, Object data) {
            Message msg = new Message();
            msg.arg1 = event;
            msg.arg2 = result;
            msg.obj = data;
            HandlerUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // On RESULT_COMPLETE, a code submission leads to registration and a code
                    // request starts the countdown; any other event is ignored. On any other
                    // result, a failed code request re-enables tv_yzm, which onClick had disabled.
                    // Every failure shows the same snack.
                    if (result == SMSSDK.RESULT_COMPLETE) {
                        if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {//提交验证码成功
                            onRegister();
                        } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {//获取验证码成功
                            HandlerUtil.runOnUiThreadDelay(countDown, 1000);
                        } else {
                        }
                    } else {
                        if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE && tv_yzm != null) {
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
        // Unregistering here pairs with the registration in initDatas, so SMSSDK results stop
        // reaching this activity once it is destroyed.
        SMSSDK.unregisterEventHandler(eh);
    }

    @Override
    protected void initDatas() {
        SMSSDK.registerEventHandler(eh);
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showSnack(message);
    }
}
