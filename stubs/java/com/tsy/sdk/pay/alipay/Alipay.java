// Stand-in for tsy12321 PayAndroid's Alipay wrapper (com.tsy.sdk.pay.alipay.Alipay), which no
// registry here serves. Written from the app's calls, not from the library's source. There is no
// Alipay here, so no payment is made: every payment answers unpaid (onError(ERROR_PAY)), unless a
// test has called setPaidForTest(true) beforehand. Nothing in the app or its start calls that hook.
package com.tsy.sdk.pay.alipay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * One Alipay payment for an order string from the app's server. The result reaches the callback
 * on the main thread, after doPay returns.
 */
public class Alipay {

    /** The pay result could not be read. */
    public static final int ERROR_RESULT = 1;
    /** The payment failed. */
    public static final int ERROR_PAY = 2;
    /** No network connection. */
    public static final int ERROR_NETWORK = 3;

    private static boolean paidForTest;

    public interface AlipayResultCallBack {
        void onSuccess();

        /** The payment is still being confirmed. */
        void onDealing();

        void onCancel();

        void onError(int error_code);
    }

    private final String params;
    private final AlipayResultCallBack callback;

    /**
     * context goes unused here, unlike the library, which needs it to start Alipay's pay screen.
     */
    public Alipay(Context context, String params, AlipayResultCallBack callback) {
        this.params = params;
        this.callback = callback;
    }

    /** Answers onError(ERROR_PAY); onSuccess only for a non-empty order after setPaidForTest(true). */
    public void doPay() {
        final boolean paid = takePaidForTest() && !TextUtils.isEmpty(params);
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
     * Test hook, for tests only: true makes the next doPay report success, as if the user had paid;
     * false clears it.
     */
    public static synchronized void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    private static synchronized boolean takePaidForTest() {
        boolean paid = paidForTest;
        paidForTest = false;
        return paid;
    }
}
