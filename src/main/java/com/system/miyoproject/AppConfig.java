package com.system.miyoproject;

import android.content.Context;

import com.system.baseapplibrary.utils.SPUtils;

/**
 * The app's stored settings: the signed-in user and whether the next start signs in by itself.
 */
public class AppConfig {

    /**
     * Preference key of the signed-in user's JSON (a UserInfoBean).
     */
    public static final String USERINFO = "userinfo";
    private static final String AUTO_LOGIN = "isAutoLogin";

    public static boolean isAutoLogin(Context context) {
        // false until setAutoLogin stores a value. The key must hold a boolean, or the cast
        // throws.
        return (Boolean) SPUtils.get(context, AUTO_LOGIN, false);
    }

    public static void setAutoLogin(Context context, boolean autoLogin) {
        SPUtils.put(context, AUTO_LOGIN, autoLogin);
    }
}
