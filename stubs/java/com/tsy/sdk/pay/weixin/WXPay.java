// Stand-in for tsy12321 PayAndroid's WeChat Pay wrapper (com.tsy.sdk.pay.weixin.WXPay), which no
// registry here serves. Written from the app's calls, not from the library's source. No WeChat app
// can take a payment here, so every payment answers unpaid: onError(NO_OR_LOW_WX) when WeChat is
// not installed (the case here), onError(ERROR_PAY_PARAM) for bad parameters, else
// onError(ERROR_PAY). Only a test's call to setPaidForTest(true) makes a payment succeed; nothing in
// the app or its start calls that hook.
package com.tsy.sdk.pay.weixin;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WeChat Pay for the pay parameters (JSON) from the app's server. Parameter and install errors are
 * reported from doPay itself; the pay result reaches the callback on the main thread afterwards.
 */
public class WXPay {

    /** WeChat is not installed or too old. */
    public static final int NO_OR_LOW_WX = 1;
    /** The pay parameters are missing a field or are not JSON. */
    public static final int ERROR_PAY_PARAM = 2;
    /** The payment failed. */
    public static final int ERROR_PAY = 3;

    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final String[] PARAM_KEYS = {
            "appid", "partnerid", "prepayid", "package", "noncestr", "timestamp", "sign"
    };

    private static WXPay instance;
    private static boolean paidForTest;

    public interface WXPayResultCallBack {
        void onSuccess();

        void onError(int error_code);

        void onCancel();
    }

    private final Context context;

    private WXPay(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    /** Makes the instance on the first call; later calls keep it. */
    public static synchronized void init(Context context, String wxAppId) {
        // wxAppId is ignored here; the library registers it with WeChat's API when it makes the
        // instance.
        if (instance == null) {
            instance = new WXPay(context);
        }
    }

    /** Null until init is called. */
    public static synchronized WXPay getInstance() {
        return instance;
    }

    public void doPay(String payParam, WXPayResultCallBack callback) {
        boolean paid = takePaidForTest();
        if (!paid && !isWeChatInstalled()) {
            if (callback != null) {
                callback.onError(NO_OR_LOW_WX);
            }
            return;
        }
        if (!hasPayParams(payParam)) {
            if (callback != null) {
                callback.onError(ERROR_PAY_PARAM);
            }
            return;
        }
        // The library opens WeChat and reports what WeChat answers; here the result is fixed at
        // once, success only through the test hook.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) {
                return;
            }
            if (paid) {
                callback.onSuccess();
            } else {
                callback.onError(ERROR_PAY);
            }
        });
    }

    /**
     * Test hook, for tests only: true makes the next doPay report success (after the parameter
     * check), as if the user had paid in WeChat; false clears it.
     */
    public static synchronized void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    private static synchronized boolean takePaidForTest() {
        boolean paid = paidForTest;
        paidForTest = false;
        return paid;
    }

    private boolean isWeChatInstalled() {
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static boolean hasPayParams(String payParam) {
        if (TextUtils.isEmpty(payParam)) {
            return false;
        }
        try {
            JSONObject param = new JSONObject(payParam);
            for (String key : PARAM_KEYS) {
                if (TextUtils.isEmpty(param.optString(key))) {
                    return false;
                }
            }
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
