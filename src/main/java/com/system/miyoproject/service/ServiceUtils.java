/*
 * Wraps the refresh-user-info call in a lazily created singleton. upldateUserInfo packs the token
 * into a JSON body and hands it to the binder kept by MainApp, which passes its listener on
 * through the binder's callback.
 */
package com.system.miyoproject.service;

import com.google.gson.Gson;
import com.system.miyoproject.MainApp;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ServiceUtils {

    public static ServiceUtils instance;

    /**
     * The instance is created on the first call and reused after that.
     */
    public static ServiceUtils getInstance() {
        if (instance == null)
            instance = new ServiceUtils();
        return instance;
    }

    public interface onServiceCallBackListener {
        void onBackListener(String object);
    }

    public void upldateUserInfo(String token, final onServiceCallBackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        String str = new Gson().toJson(params);
        // For token "abc" the body is {"token":"abc"}, sent as UTF-8 JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), str);
        ((MainApp) MainApp.getContext()).getBinder().RefreshUserInfo(body, new UserService.onCallBack() {
            @Override
            public void onUserBack(String object) {
                if (listener != null) {
                    listener.onBackListener(object);
                }
            }
        });
    }
}
