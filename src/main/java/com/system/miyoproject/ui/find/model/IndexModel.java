/*
 * Each method turns its parameter map into a JSON request body through body(), calls the
 * MainService method of the same name, and returns that Observable. The Observable subscribes on
 * Schedulers.io and delivers on the Android main thread. Nothing is sent until a subscriber
 * arrives, and every subscription sends a fresh request. The methods share no state: each call
 * fetches MainService.getService() again and body() creates a new Gson.
 */
package com.system.miyoproject.ui.find.model;

import com.google.gson.Gson;
import com.system.miyoproject.bean.BaseResoultEntity;
import com.system.miyoproject.ui.find.api.MainService;
import com.system.miyoproject.ui.find.contract.IndexContact;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Model of the find screens (mounts, head wear, week stars, activities): each call posts its
 * parameter map as a JSON body to the ApiService endpoint of the same name, sends it on the io
 * thread and answers on the main thread.
 */
public class IndexModel implements IndexContact.Model {

    /**
     * Nearby-people search. When FuJinPeopleFragment is the caller, the map holds token, lat and
     * lng, with both coordinates possibly "".
     */
    @Override
    public Observable<BaseResoultEntity> latSearch(HashMap<String, Object> giftHashMap) {
        // subscribeOn puts the network call on the io pool; observeOn moves results and errors to
        // the main thread so subscribers can update views.
        return MainService.getService().latSearch(body(giftHashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResoultEntity> carDetail(HashMap<String, Object> giftHashMap) {
        return MainService.getService().carDetail(body(giftHashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResoultEntity> buyCar(HashMap<String, Object> giftHashMap) {
        return MainService.getService().buyCar(body(giftHashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResoultEntity> myCars(HashMap<String, Object> giftHashMap) {
        return MainService.getService().myCars(body(giftHashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResoultEntity> carList(HashMap<String, Object> giftHashMap) {
        return MainService.getService().carList(body(giftHashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Hot-questions list; HotProblemFragment sends only the token.
     */
    @Override
    public Observable<BaseResoultEntity> hotQuestions(HashMap<String, Object> giftHashMap) {
        return MainService.getService().hotQuestions(body(giftHashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResoultEntity> weekGiftsList(HashMap<String, Object> giftHashMap) {
        return MainService.getService().weekGiftsList(body(giftHashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResoultEntity> weekList(HashMap<String, Object> giftHashMap) {
        return MainService.getService().weekList(body(giftHashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResoultEntity> indexActivity(HashMap<String, Object> giftHashMap) {
        return MainService.getService().indexActivity(body(giftHashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResoultEntity> userCar(HashMap<String, Object> giftHashMap) {
        return MainService.getService().userCar(body(giftHashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResoultEntity> HeadWear(HashMap<String, Object> giftHashMap) {
        return MainService.getService().HeadWear(body(giftHashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResoultEntity> carUpload(HashMap<String, Object> giftHashMap) {
        return MainService.getService().carUpload(body(giftHashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Serialises the map as one JSON object. For example, {"token":"t","lat":""} is sent as that
     * text. A null value is dropped under Gson's default settings, so a null token yields {}
     * rather than {"token":null}.
     */
    private static RequestBody body(HashMap<String, Object> params) {
        // HashMap has no fixed order, so key order in the JSON may differ between calls.
        String json = new Gson().toJson(params);
        // The charset in the media type sets the encoding OkHttp uses for the string.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }
}
