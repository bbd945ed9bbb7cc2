/*
 * Shows short toasts from any thread once init has stored the application context.
 */
package com.system.baseapplibrary.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages to the user.
 */
public class ToastUtil {

    private static Context context;

    public static void init(Context appContext) {
        // Keeps the application context, so the static field holds no activity.
        context = appContext.getApplicationContext();
    }

    public static void showSnack(final String message) {
        // Before init, or with a null message, it does nothing.
        if (context == null || message == null) {
            return;
        }
        HandlerUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
