/*
 * Every call builds a fresh JSON body from the map, gets the request Observable from
 * MainService.getService(), subscribes on RxJava's io scheduler and delivers results on the
 * Android main thread. No state is kept between calls, so the methods can be used in any order.
 * The presenter's calls, such as loginPassword, loginCode and loginSignUp from the login screens,
 * each pass through one method here.
 */
package com.system.miyoproject.ui.login.model;

import com.google.gson.Gson;
import com.system.miyoproject.bean.BaseResoultEntity;
import com.system.miyoproject.ui.login.api.MainService;
import com.system.miyoproject.ui.login.contract.IndexContact;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Model of signing in and signing up: each call posts its parameter map as a JSON body to the
 * ApiService endpoint of the same name, sends it on the io thread and answers on the main thread.
 */
public class IndexModel implements IndexContact.Model {

    @Override
    public Observable<BaseResoultEntity> loginPassword(HashMap<String, Object> map) {
        // subscribeOn(io) moves the subscription work off the main thread, and observeOn hands
        // results back to the main thread so callers can touch views.
        return MainService.getService().loginPassword(body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResoultEntity> loginRegister(HashMap<String, Object> map) {
        return MainService.getService().loginRegister(body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResoultEntity> loginSignUp(HashMap<String, Object> map) {
        return MainService.getService().loginSignUp(body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Signing out goes through the same path; the map carries whatever the caller puts in it.
     */
    @Override
    public Observable<BaseResoultEntity> loginOut(HashMap<String, Object> map) {
        return MainService.getService().loginOut(body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResoultEntity> loginCode(HashMap<String, Object> map) {
        return MainService.getService().loginCode(body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResoultEntity> loginThird(HashMap<String, Object> map) {
        return MainService.getService().loginThird(body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A new Gson each call; the body uses the same JSON media type that LoginActivity.onSms uses
     * for its request.
     */
    private static RequestBody body(HashMap<String, Object> params) {
        String json = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }
}
