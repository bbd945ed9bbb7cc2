/*
 * Bound service whose binder issues network requests through Retrofit and RxJava and reports
 * results through onCallBack. Each request subscribes on a new thread and is observed on the main
 * thread, so callbacks run on the UI thread. On creation, the service registers a Rong IM user
 * info provider. That provider fetches a user's nickname and avatar from the server and puts them
 * into the Rong cache. Callers get a result only when the server's code is 1; failures and other
 * codes produce no callback.
 */
package com.system.miyoproject.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.system.baseapplibrary.BaseConfig;
import com.system.baseapplibrary.requestlistener.OnRequestCallback;
import com.system.baseapplibrary.requestlistener.ResultListener;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.baseapplibrary.utils.SPUtils;
import com.system.miyoproject.AppConfig;
import com.system.miyoproject.MainApp;
import com.system.miyoproject.api.base.BaseApi;
import com.system.miyoproject.bean.BaseResoultEntity;
import com.system.miyoproject.service.api.ServiceApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UserService extends Service {
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a fresh UserBinder. The binder has no fields of its own, so instances
        // behave alike.
        return new UserBinder();
    }

    public interface onCallBack {
        void onUserBack(String object);
    }

    public class UserBinder extends Binder {
        /**
         * Posts the body to sendSms. When the response code is 1, it passes the server message to
         * listener; listener is called without a null check.
         */
        public void sendSms(RequestBody body, final onCallBack listener) {
            Gson gson = new Gson();
            BaseApi.retrofit()
                    .create(ServiceApi.class)
                    .sendSms(body)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(BaseResoultEntity entity) {
                            if (entity != null) {
                                if (entity.getCode() == 1) {
                                    listener.onUserBack(entity.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onFailure(String msg) {

                        }

                        @Override
                        public void onEnd() {

                        }
                    }));
        }

        /**
         * Fetches user info. On code 1, the data is serialized back to JSON and stored through
         * SPUtils under AppConfig.USERINFO, and then listener receives null. Callers therefore
         * read the stored JSON, not the callback argument.
         */
        public void RefreshUserInfo(RequestBody body, final onCallBack listener) {
            Gson gson = new Gson();
            BaseApi.retrofit()
                    .create(ServiceApi.class)
                    .infoGet(body)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {

                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(BaseResoultEntity entity) {
                            if (entity != null) {
                                if (entity.getCode() == 1) {
                                    String userJson = gson.toJson(entity.getData());
                                    SPUtils.put(MainApp.getContext(), AppConfig.USERINFO, userJson);
                                    if (listener != null) {
                                        listener.onUserBack(null);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(String msg) {

                        }

                        @Override
                        public void onEnd() {

                        }
                    }));
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The provider returns null at once and starts sysInfo. The user's info shows up later,
        // once sysInfo refreshes the Rong cache.
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String s) {
                sysInfo(s);
                return null;
            }
        }, true);
        Log.i("UserService", "BindService -> onCreate, Thread: " + Thread.currentThread().getName());
    }

    @Override
    public boolean onUnbind(Intent intent) {

        Log.i("UserService", "BindService -> onUnbind, from:" + intent.getStringExtra("from"));
        // Returning false means onRebind is not called when clients bind again.
        return false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("UserService", "BindService -> onStartCommand, startId: " + startId + ", Thread: " + Thread.currentThread().getName());
        // With START_NOT_STICKY, the system does not recreate the service for this start if the
        // process is killed.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        Log.i("UserService", "BindService -> onDestroy, Thread: " + Thread.currentThread().getName());
        super.onDestroy();
    }

    /**
     * Requests the profile of userid using the stored token; the body is
     * {"token":<token>,"id":userid}. On code 1, nick_name and header_img from the data build a
     * UserInfo that replaces the cached entry for userid.
     */
    public void sysInfo(final String userid) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", BaseConfig.getToken(getApplicationContext()));
        params.put("id", userid);
        String str = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), str);
        BaseApi.retrofit()
                .create(ServiceApi.class)
                .sysInfo(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(BaseResoultEntity entity) {
                        if (entity != null) {
                            if (entity.getCode() == 1) {
                                JsonObject jsonObject = GsonUtil.GsonToBean(entity.getData(), JsonObject.class);
                                String nickname = jsonObject.get("nick_name").getAsString();
                                String header_img = jsonObject.get("header_img").getAsString();
                                RongIM.getInstance().refreshUserInfoCache(new UserInfo(userid, nickname, Uri.parse(header_img)));
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }

                    @Override
                    public void onEnd() {

                    }
                }));

    }
}
