package com.system.miyoproject.ui.paidan.model;

import com.google.gson.Gson;
import com.system.miyoproject.bean.BaseResoultEntity;
import com.system.miyoproject.ui.paidan.api.MainService;
import com.system.miyoproject.ui.paidan.contract.IndexContact;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Model of the order-dispatch screens: each call posts its parameter map as a JSON body to the
 * ApiService endpoint of the same name, sends it on the io thread and answers on the main thread.
 */
public class IndexModel implements IndexContact.Model {

    @Override
    public Observable<BaseResoultEntity> recommendUsers(HashMap<String, Object> param) {
        // Network on io, answer on the main thread, the same as the other screens' models.
        return MainService.getService().recommendUsers(body(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Null values are dropped and an empty map is sent as "{}".
     */
    private static RequestBody body(HashMap<String, Object> params) {
        String json = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }
}
