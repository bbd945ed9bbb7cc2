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

    /**
     * System property naming the server the app talks to; the start and the tests point it at the
     * stand-in server on this machine.
     */
    public static final String SERVER = "miyo.server";

    /**
     * System property naming the upload host (host:port) in place of the storage service's own.
     */
    public static final String UPLOAD_HOST = "miyo.upload.host";

    /**
     * Base URL of the app's server, always ending with "/" as Retrofit requires.
     */
    public static String getBaseUrl() {
        String url = System.getProperty(SERVER, "http://127.0.0.1:8089/");
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * Returns an empty string, never null from here, when there is no context or no stored token.
     */
    public static String getToken(Context context) {
        if (context == null) {
            return "";
        }
        return (String) SPUtils.get(context, TOKEN, "");
    }
}
