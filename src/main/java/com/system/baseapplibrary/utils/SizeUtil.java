package com.system.baseapplibrary.utils;

import android.content.res.Resources;

/**
 * Converts sizes for the screen's density.
 */
public class SizeUtil {

    public static int dp2px(float dp) {
        // Adding 0.5 rounds to the nearest pixel, e.g. 3dp at density 1.5 gives 4.5 + 0.5 = 5. It
        // uses the system display metrics.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
