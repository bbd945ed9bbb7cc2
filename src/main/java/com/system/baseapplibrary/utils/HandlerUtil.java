/*
 * Delivers Runnables to the main looper through one shared Handler; when the caller is already on
 * the main thread, an immediate run goes inline.
 */
package com.system.baseapplibrary.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread.
 */
public class HandlerUtil {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    public static void runOnUiThreadDelay(Runnable runnable, long delayMillis) {
        // A delayed run is always posted, even from the main thread; removeCallbacks can cancel it
        // only until it has run.
        handler.postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }
}
