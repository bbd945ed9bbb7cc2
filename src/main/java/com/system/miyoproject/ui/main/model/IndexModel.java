/*
 * Each call turns the map into a JSON body, takes the matching request Observable from
 * MainService.getService(), subscribes on the io scheduler and observes on the Android main
 * thread. Nothing is cached or shared between calls, so callers may invoke them in any order.
 */
package com.system.miyoproject.ui.main.model;

import com.google.gson.Gson;
import com.system.miyoproject.bean.BaseResoultEntity;
import com.system.miyoproject.ui.main.api.MainService;
import com.system.miyoproject.ui.main.contract.IndexContact;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Model of the main screens (order rooms, upload token, skill orders, chat info): each call posts
 * its parameter map as a JSON body to the ApiService endpoint of the same name, sends it on the
 * io thread and answers on the main thread.
 */
public class IndexModel implements IndexContact.Model {

    @Override
    public Observable<BaseResoultEntity> orderRooms(HashMap<String, Object> params) {
        // subscribeOn(io) keeps the network work off the main thread, and observeOn returns
        // results where views can be updated.
        return MainService.getService().orderRooms(body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResoultEntity> uploadToken(HashMap<String, Object> params) {
        return MainService.getService().uploadToken(body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResoultEntity> skillOrder(HashMap<String, Object> params) {
        return MainService.getService().skillOrder(body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * skillInvite and skillOrder differ only in the endpoint they call.
     */
    @Override
    public Observable<BaseResoultEntity> skillInvite(HashMap<String, Object> params) {
        return MainService.getService().skillInvite(body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResoultEntity> recommendUsers(HashMap<String, Object> params) {
        return MainService.getService().recommendUsers(body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResoultEntity> chatInfo(HashMap<String, Object> params) {
        return MainService.getService().chatInfo(body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Serializes the map with a new Gson each time and wraps it as a UTF-8 JSON request body.
     */
    private static RequestBody body(HashMap<String, Object> params) {
        String json = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }
}
