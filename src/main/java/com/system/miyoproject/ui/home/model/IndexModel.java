/*
 * Turns the home screens' request maps into calls on MainService and returns each call as an
 * Observable for the presenter to subscribe to. subscribeOn puts the subscription, and with it the
 * call, on an io thread, and observeOn delivers results and errors on the Android main thread,
 * where views may be touched. All thirteen methods share body() and differ only in the service
 * method they call.
 */
package com.system.miyoproject.ui.home.model;

import com.google.gson.Gson;
import com.system.miyoproject.bean.BaseResoultEntity;
import com.system.miyoproject.ui.home.api.MainService;
import com.system.miyoproject.ui.home.contract.IndexContact;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Model of the home screens (banners, notices, room lists, searches): each call posts its
 * parameter map as a JSON body to the ApiService endpoint of the same name, sends it on the io
 * thread and answers on the main thread.
 */
public class IndexModel implements IndexContact.Model {

    /**
     * subscribeOn takes effect wherever it stands in the chain, but observeOn only affects what
     * follows it, so any operator added after observeOn runs on the main thread.
     */
    @Override
    public Observable<BaseResoultEntity> indexUser(HashMap<String, Object> data) {
        return MainService.getService().indexUser(body(data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResoultEntity> getBanner(HashMap<String, Object> data) {
        return MainService.getService().getBanner(body(data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The map TiaoJSearchFragment builds for hotField holds only "token".
     */
    @Override
    public Observable<BaseResoultEntity> hotField(HashMap<String, Object> data) {
        return MainService.getService().hotField(body(data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResoultEntity> indexNotice(HashMap<String, Object> data) {
        return MainService.getService().indexNotice(body(data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResoultEntity> getUser(HashMap<String, Object> data) {
        return MainService.getService().getUser(body(data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResoultEntity> playHot(HashMap<String, Object> data) {
        return MainService.getService().playHot(body(data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResoultEntity> roomList(HashMap<String, Object> data) {
        return MainService.getService().roomList(body(data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResoultEntity> rookieRooms(HashMap<String, Object> data) {
        return MainService.getService().rookieRooms(body(data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResoultEntity> playTopRoom(HashMap<String, Object> data) {
        return MainService.getService().playTopRoom(body(data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResoultEntity> createRoom(HashMap<String, Object> data) {
        return MainService.getService().createRoom(body(data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResoultEntity> userRooms(HashMap<String, Object> data) {
        return MainService.getService().userRooms(body(data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * SearchFriendFragment's map holds "token" and "nick_name", for example {"token": t,
     * "nick_name": "Amy"}.
     */
    @Override
    public Observable<BaseResoultEntity> apiSearch(HashMap<String, Object> data) {
        return MainService.getService().apiSearch(body(data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResoultEntity> roomSearch(HashMap<String, Object> data) {
        return MainService.getService().roomSearch(body(data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A new Gson is made for each call, and default Gson skips null values, so a null mtoken drops
     * the "token" key from the body instead of sending null.
     */
    private static RequestBody body(HashMap<String, Object> params) {
        String json = new Gson().toJson(params);
        // The body is sent as UTF-8 JSON; its key order follows HashMap iteration, not the order
        // of the put calls.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }
}
