/*
 * Turns the chat screens' request maps into RxJava Observables of BaseResoultEntity. Each method
 * serializes its map with body and hands it to the MainService call of the same name. It then
 * applies the same pair of schedulers, so callers always get results on the Android main thread.
 * The class keeps no state between calls; every call builds its own request body.
 */
package com.system.miyoproject.ui.chat.model;

import com.google.gson.Gson;
import com.system.miyoproject.bean.BaseResoultEntity;
import com.system.miyoproject.ui.chat.api.MainService;
import com.system.miyoproject.ui.chat.contract.IndexContact;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Model of the chat screens (skill invites and orders, follows, friends, searches): each call
 * posts its parameter map as a JSON body to the ApiService endpoint of the same name, sends it on
 * the io thread and answers on the main thread.
 */
public class IndexModel implements IndexContact.Model {

    @Override
    public Observable<BaseResoultEntity> skillInvite(HashMap<String, Object> params) {
        // subscribeOn moves the network call onto the io scheduler, and observeOn delivers results
        // and errors on the main looper so presenters can touch views. Every other method repeats
        // this chain around its own endpoint.
        return MainService.getService().skillInvite(body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResoultEntity> skillOrder(HashMap<String, Object> params) {
        return MainService.getService().skillOrder(body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResoultEntity> followList(HashMap<String, Object> params) {
        return MainService.getService().followList(body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResoultEntity> friendsList(HashMap<String, Object> params) {
        return MainService.getService().friendsList(body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResoultEntity> applyList(HashMap<String, Object> params) {
        return MainService.getService().applyList(body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResoultEntity> agreeApply(HashMap<String, Object> params) {
        return MainService.getService().agreeApply(body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResoultEntity> searchFriendAndFans(HashMap<String, Object> params) {
        return MainService.getService().searchFriendAndFans(body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResoultEntity> friendDelete(HashMap<String, Object> params) {
        return MainService.getService().friendDelete(body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResoultEntity> pullBlack(HashMap<String, Object> params) {
        return MainService.getService().pullBlack(body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResoultEntity> apiSearch(HashMap<String, Object> params) {
        return MainService.getService().apiSearch(body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResoultEntity> myRooms(HashMap<String, Object> params) {
        return MainService.getService().myRooms(body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Map keys become JSON keys as they are, and values keep their JSON kind; for example
     * {"token": t, "type": 2} is sent with 2 as a number.
     */
    private static RequestBody body(HashMap<String, Object> params) {
        // A new Gson is built on every call; the key order in the JSON is whatever order the
        // HashMap iterates in.
        String json = new Gson().toJson(params);
        // OkHttp encodes the string with the charset named in this media type, UTF-8, and sends
        // the same type as the Content-Type.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }
}
