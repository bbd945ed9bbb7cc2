package com.system.baseapplibrary;

import android.content.Context;

import com.system.baseapplibrary.utils.SPUtils;

/**
 * Settings the base library shares with the app.
 */
public class BaseConfig {

    /**
     * Preference key under which the signed-in user's token is kept.
     */
    public static final String TOKEN = "token";

    public static String getToken(Context context) {
        if (context == null) {
            return "";
        }
        return (String) SPUtils.get(context, TOKEN, "");
    }
}
