/*
 * Wraps five rank-list requests as RxJava Observables for the rank presenters. Every public method
 * hands its map to body(), passes the JSON request to the matching MainService call and adds the
 * same two scheduler steps, so the methods differ only in which call they make. Because of
 * observeOn, a subscriber's callbacks run on the Android main thread and may touch views directly.
 */
package com.system.miyoproject.ui.rank.model;

import com.google.gson.Gson;
import com.system.miyoproject.bean.BaseResoultEntity;
import com.system.miyoproject.ui.rank.api.MainService;
import com.system.miyoproject.ui.rank.contract.IndexContact;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Model of the rank screens: each call posts its parameter map as a JSON body to the ApiService
 * endpoint of the same name, sends it on the io thread and answers on the main thread.
 */
public class IndexModel implements IndexContact.Model {

    @Override
    public Observable<BaseResoultEntity> giftWeekList(HashMap<String, Object> map) {
        // subscribeOn moves the network work off the caller's thread wherever it sits in the
        // chain, while observeOn only affects the steps after it.
        return MainService.getService().giftWeekList(body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResoultEntity> giftRankingList(HashMap<String, Object> map) {
        return MainService.getService().giftRankingList(body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResoultEntity> giftRichList(HashMap<String, Object> map) {
        return MainService.getService().giftRichList(body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResoultEntity> giftPopularityList(HashMap<String, Object> map) {
        return MainService.getService().giftPopularityList(body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResoultEntity> giftStarList(HashMap<String, Object> map) {
        return MainService.getService().giftStarList(body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static RequestBody body(HashMap<String, Object> params) {
        // A new Gson with default settings is made per call. Map entries whose value is null are
        // left out, numbers stay unquoted and strings are quoted, so {token=abc, page=1} becomes
        // an object with page 1 and token "abc". An empty map gives {}.
        String json = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }
}
