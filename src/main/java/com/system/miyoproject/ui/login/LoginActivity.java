package com.system.miyoproject.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.system.baseapplibrary.BaseConfig;
import com.system.baseapplibrary.base.MVPBaseActivity;
import com.system.baseapplibrary.utils.HandlerUtil;
import com.system.baseapplibrary.utils.SPUtils;
import com.system.baseapplibrary.utils.ToastUtil;
import com.system.miyoproject.AppConfig;
import com.system.miyoproject.MainApp;
import com.system.miyoproject.R;
import com.system.miyoproject.service.UserService;
import com.system.miyoproject.ui.login.presenter.IndexPresenter;
import com.system.uilibrary.views.titlebar.utils.StatusBarUtil;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Sign-in screen: phone + password, or phone + SMS code (sent by the server's index/sms, which is
 * the only code login/login accepts), with links to register and to forgot-password. A successful
 * sign-in stores the session and opens the main screen.
 */
@Route(path = "/login/login")
public class LoginActivity extends MVPBaseActivity<IndexPresenter> {

    @BindView(R.id.ed_phone)
    EditText ed_phone;
    @BindView(R.id.ed_password)
    EditText ed_password;
    @BindView(R.id.ed_yzm)
    EditText ed_yzm;
    @BindView(R.id.tv_yzm)
    TextView tv_yzm;

    /**
     * Countdown in seconds before the code button can be pressed again.
     */
    private int time = 60;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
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
        // Only the two sign-in results are handled; any other action is ignored.
        switch (action) {
            //登录成功
            case "loginPassword":
            case "loginCode":
                onLoginSuccess(data);
                break;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarDarkMode(this);
    }

    @Override
    protected void initDatas() {

    }

    @OnClick({
            R.id.btn_login, R.id.tv_yzm, R.id.btn_login_code, R.id.tv_regist, R.id.tv_forget
    })
    public void onClick(View view) {
        // Read once for every button; the register and forgot-password links ignore it.
        String phone = ed_phone.getText().toString();
        switch (view.getId()) {
            case R.id.btn_login:
                onLoginPassword(phone);
                break;
            case R.id.tv_yzm:
                onSms(phone);
                break;
            case R.id.btn_login_code:
                onLoginCode(phone);
                break;
            case R.id.tv_regist:
                ARouter.getInstance().build("/login/regist").navigation();
                break;
            case R.id.tv_forget:
                ARouter.getInstance().build("/login/forgetpassword").navigation();
                break;
        }
    }

    /**
     * 密码登录
     */
    private void onLoginPassword(String phone) {
        // Both fields must be non-empty before anything is sent.
        String password = ed_password.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showSnack("手机号不能为空！");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showSnack("密码不能为空！");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        mPresenter.loginPassword(map);
    }

    /**
     * 验证码登录: the server checks the code against the one index/sms issued.
     */
    private void onLoginCode(String phone) {
        // Both fields must be non-empty before anything is sent.
        String code = ed_yzm.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showSnack("手机号不能为空！");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showSnack("验证码不能为空！");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        mPresenter.loginCode(map);
    }

    /**
     * Asks the server (index/sms, through the app's bound UserService) to send a code; the
     * countdown starts when it answers. The binder only answers on success, so the button stays
     * usable until then.
     */
    private void onSms(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showSnack("手机号不能为空！");
            return;
        }
        // getContext must return the MainApp instance, or this cast throws. A null binder means no
        // code can be requested yet.
        UserService.UserBinder binder = ((MainApp) MainApp.getContext()).getBinder();
        if (binder == null) {
            ToastUtil.showSnack("服务未就绪，请稍后再试");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        // The map is sent as a UTF-8 JSON body, the same shape IndexModel uses.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        binder.sendSms(requestBody, new UserService.onCallBack() {
            @Override
            public void onUserBack(String result) {
                // The answer may come after the screen closed (tv_yzm null) or after an earlier
                // answer already started the countdown (not clickable). Both cases skip starting a
                // second countdown.
                if (tv_yzm != null && tv_yzm.isClickable()) {
                    tv_yzm.setClickable(false);
                    HandlerUtil.runOnUiThreadDelay(countDown, 1000);
                }
            }
        });
    }

    /**
     * The answer's data is the user plus "token" (API token) and "r_token" (IM token): the tokens
     * go to their own keys, the rest is kept as the UserInfoBean JSON, then the main screen opens.
     */
    private void onLoginSuccess(Object data) {
        // Turns the result, whatever its type, into a JSON tree so the token fields can be split
        // off.
        JsonElement element = new Gson().toJsonTree(data);
        if (element == null || !element.isJsonObject()) {
            ToastUtil.showSnack("登录失败");
            return;
        }
        JsonObject user = element.getAsJsonObject();
        // remove takes the tokens out of user, so the stored user JSON holds neither token.
        String token = text(user.remove("token"));
        String rToken = text(user.remove("r_token"));
        // Without an API token nothing is stored; an empty r_token is still accepted.
        if (TextUtils.isEmpty(token)) {
            ToastUtil.showSnack("登录失败");
            return;
        }
        // The session is written before navigating, so the main screen finds the new token and
        // user.
        SPUtils.put(this, BaseConfig.TOKEN, token);
        SPUtils.put(this, "r_token", rToken);
        SPUtils.put(this, AppConfig.USERINFO, user.toString());
        AppConfig.setAutoLogin(this, true);
        ARouter.getInstance().build("/main/main").navigation();
        // Closing sign-in keeps back from the main screen from returning here.
        finish();
    }

    private static String text(JsonElement element) {
        // A missing key or JSON null gives "", so callers test with isEmpty, not null. A number is
        // returned as its text.
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    /**
     * Each run schedules the next one while time is above zero; the null check stops updates
     * after the views are unbound.
     */
    private Runnable countDown = new Runnable() {
        @Override
        public void run() {
            // Decremented first: starting from 60 the first label is "59s", and the 60th run, at
            // zero, frees the button.
            time--;
            if (tv_yzm != null) {
                if (time > 0) {
                    HandlerUtil.runOnUiThreadDelay(countDown, 1000);
                    tv_yzm.setText(time + "s");
                } else {
                    // Reset to 60 so the next code request starts a full countdown.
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

    @Override
    public void showMessage(String message) {
        ToastUtil.showSnack(message);
    }
}
