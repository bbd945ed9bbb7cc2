// Stand-in for AndroidPicker 1.5.6 (cn.qqtheme.framework, not served by any registry here); written from the app's calls.
package cn.qqtheme.framework.util;

import android.content.Context;

/** Unit conversions. */
public final class ConvertUtils {

    private ConvertUtils() {
    }

    /** Converts dp to px, rounded. */
    public static int toPx(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
