/*
 * Turns the room screens' parameter maps into server requests and hands back Observables of the
 * generic BaseResoultEntity. Every network method repeats one chain: body() serializes the map,
 * the service from MainService.getService() issues the call, and the schedulers are attached last.
 * UploadImage alone wraps a callback-based upload and adds no schedulers. The class has no fields,
 * so one instance can serve overlapping calls.
 */
package com.system.miyoproject.ui.common.model;

import com.google.gson.Gson;
import com.system.miyoproject.bean.BaseResoultEntity;
import com.system.miyoproject.ui.common.api.MainService;
import com.system.miyoproject.ui.common.contract.IndexContact;
import com.system.miyoproject.utils.UploadManagerUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Model of the chat room and its pages (play, mic seats, gifts, managers, music, reports): each
 * call posts its parameter map as a JSON body to the ApiService endpoint of the same name, sends
 * it on the io thread and answers on the main thread. addBlack, upWheat, downWheat and
 * wheatChange pass their first argument on as the request path (e.g. ApiService.ADDBLACK).
 */
public class IndexModel implements IndexContact.Model {

    /**
     * Uploads the local file to Qiniu through UploadManagerUtils (token from the "qiniu"
     * preference) and emits the uploaded file's URL. Without a token, or when the upload fails,
     * nothing is emitted (UploadManagerUtils then only shows a message).
     */
    @Override
    public Observable<String> UploadImage(final String localPath) {
        // Observable.create runs this subscribe block once per subscriber, so subscribing twice
        // starts two uploads.
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) {
                UploadManagerUtils.onStringCallBack done = new UploadManagerUtils.onStringCallBack() {
                    @Override
                    public void onStringListener(String url) {
                        // One URL, then completion: the stream carries at most one item per
                        // upload.
                        emitter.onNext(url);
                        emitter.onComplete();
                    }
                };
                // No subscribeOn is applied, so the upload starts on the subscribing thread, and
                // the URL is emitted on whatever thread UploadManagerUtils calls back on.
                UploadManagerUtils.getInstance().uploadImage(localPath, done);
            }
        });
    }

    /**
     * Not the same as RankingList further down: the names differ only in letter case and call
     * separate MainService methods.
     */
    @Override
    public Observable<BaseResoultEntity> rankingList(HashMap<String, Object> map) {
        return MainService.getService().rankingList(body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The map is serialized when this method runs, not on subscription, so editing the map
     * afterwards does not change this request.
     */
    @Override
    public Observable<BaseResoultEntity> playDraw(HashMap<String, Object> map) {
        return MainService.getService().playDraw(body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Each call builds a fresh RequestBody, so one map may be reused for several calls.
     */
    @Override
    public Observable<BaseResoultEntity> playChat(HashMap<String, Object> map) {
        return MainService.getService().playChat(body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * No retry, mapping or error handling is added; a failure reaches the subscriber's onError, on
     * the main thread like every other signal.
     */
    @Override
    public Observable<BaseResoultEntity> playPrise(HashMap<String, Object> map) {
        return MainService.getService().playPrise(body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * subscribeOn(io) makes the subscription, and the work MainService's Observable does when
     * subscribed, run on an io worker rather than the caller's thread.
     */
    @Override
    public Observable<BaseResoultEntity> endPair(HashMap<String, Object> map) {
        return MainService.getService().endPair(body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Because observeOn(mainThread) is last in the chain, onNext, onError and onComplete reach the
     * subscriber on the Android main thread, where views may be touched.
     */
    @Override
    public Observable<BaseResoultEntity> clickPair(HashMap<String, Object> map) {
        return MainService.getService().clickPair(body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Map keys become JSON field names unchanged, e.g. a key "id" is sent as "id".
     */
    @Override
    public Observable<BaseResoultEntity> orderEnd(HashMap<String, Object> map) {
        return MainService.getService().orderEnd(body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Values keep their runtime type in the JSON: an Integer 2 is written as 2, and a String "2"
     * as "2".
     */
    @Override
    public Observable<BaseResoultEntity> fastOrder(HashMap<String, Object> map) {
        return MainService.getService().fastOrder(body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * With Gson's default settings, an entry whose value is null is left out of the body rather
     * than sent as null.
     */
    @Override
    public Observable<BaseResoultEntity> cancelManage(HashMap<String, Object> map) {
        return MainService.getService().cancelManage(body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The reply stays the untyped BaseResoultEntity; turning its content into beans is left to the
     * subscriber.
     */
    @Override
    public Observable<BaseResoultEntity> manageList(HashMap<String, Object> map) {
        return MainService.getService().manageList(body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike addBlack, this takes no path argument; the map is the whole input.
     */
    @Override
    public Observable<BaseResoultEntity> blackList(HashMap<String, Object> map) {
        return MainService.getService().blackList(body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * radioBanned, radioCount and radioVoice share this shape and differ only in the MainService
     * method they call.
     */
    @Override
    public Observable<BaseResoultEntity> radioBanned(HashMap<String, Object> map) {
        return MainService.getService().radioBanned(body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResoultEntity> radioCount(HashMap<String, Object> map) {
        return MainService.getService().radioCount(body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResoultEntity> radioVoice(HashMap<String, Object> map) {
        return MainService.getService().radioVoice(body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Distinct from wheatRequest and cancelRequest below, each of which calls its own MainService
     * method.
     */
    @Override
    public Observable<BaseResoultEntity> wheatRequestList(HashMap<String, Object> map) {
        return MainService.getService().wheatRequestList(body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * An empty map is sent as the JSON text {} rather than as an empty body.
     */
    @Override
    public Observable<BaseResoultEntity> giftCount(HashMap<String, Object> map) {
        return MainService.getService().giftCount(body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Nothing is added to the map here, so any user or room keys the endpoint needs must already
     * be in it.
     */
    @Override
    public Observable<BaseResoultEntity> report(HashMap<String, Object> map) {
        return MainService.getService().report(body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * bgList and bgChange call separate MainService methods; both send only their map.
     */
    @Override
    public Observable<BaseResoultEntity> bgList(HashMap<String, Object> map) {
        return MainService.getService().bgList(body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResoultEntity> bgChange(HashMap<String, Object> map) {
        return MainService.getService().bgChange(body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * roomFollow and roomCancel follow the same pattern and call separate MainService methods.
     */
    @Override
    public Observable<BaseResoultEntity> roomFollow(HashMap<String, Object> map) {
        return MainService.getService().roomFollow(body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResoultEntity> roomCancel(HashMap<String, Object> map) {
        return MainService.getService().roomCancel(body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * MainService.getService() is called when the method runs, before any subscription.
     */
    @Override
    public Observable<BaseResoultEntity> createRoom(HashMap<String, Object> map) {
        return MainService.getService().createRoom(body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * account goes to MainService unchanged, next to the body, and is not written into the JSON.
     */
    @Override
    public Observable<BaseResoultEntity> addBlack(String account, HashMap<String, Object> map) {
        return MainService.getService().addBlack(account, body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResoultEntity> wheatRequest(HashMap<String, Object> map) {
        return MainService.getService().wheatRequest(body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * id, like account in addBlack, is passed through untouched; only the map is serialized.
     */
    @Override
    public Observable<BaseResoultEntity> upWheat(String id, HashMap<String, Object> map) {
        return MainService.getService().upWheat(id, body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResoultEntity> downWheat(String id, HashMap<String, Object> map) {
        return MainService.getService().downWheat(id, body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResoultEntity> wheatChange(String id, HashMap<String, Object> map) {
        return MainService.getService().wheatChange(id, body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResoultEntity> cancelRequest(HashMap<String, Object> map) {
        return MainService.getService().cancelRequest(body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns an Observable at once; the result is delivered only to its subscribers.
     */
    @Override
    public Observable<BaseResoultEntity> roomManage(HashMap<String, Object> map) {
        return MainService.getService().roomManage(body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResoultEntity> roomGift(HashMap<String, Object> map) {
        return MainService.getService().roomGift(body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResoultEntity> giftGiving(HashMap<String, Object> map) {
        return MainService.getService().giftGiving(body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Schedulers are attached after the MainService call, so any operators a caller adds after
     * this run on the main thread.
     */
    @Override
    public Observable<BaseResoultEntity> roomLog(HashMap<String, Object> map) {
        return MainService.getService().roomLog(body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResoultEntity> RankingList(HashMap<String, Object> map) {
        return MainService.getService().RankingList(body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * body() creates a new Gson for each call, so nothing is cached between calls.
     */
    @Override
    public Observable<BaseResoultEntity> userBalance(HashMap<String, Object> map) {
        return MainService.getService().userBalance(body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResoultEntity> musicList(HashMap<String, Object> map) {
        return MainService.getService().musicList(body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResoultEntity> drawSsec(HashMap<String, Object> map) {
        return MainService.getService().drawSsec(body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * joinRoom and outRoom are independent calls; this class keeps no record of which room was
     * joined.
     */
    @Override
    public Observable<BaseResoultEntity> joinRoom(HashMap<String, Object> map) {
        return MainService.getService().joinRoom(body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResoultEntity> onlineUser(HashMap<String, Object> map) {
        return MainService.getService().onlineUser(body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResoultEntity> outRoom(HashMap<String, Object> map) {
        return MainService.getService().outRoom(body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Serializes params with Gson and wraps the text as a JSON request body. For example, {page=1,
     * room_id="8"} becomes {"page":1,"room_id":"8"}, with key order following the HashMap, and a
     * null map becomes the text null.
     */
    private static RequestBody body(HashMap<String, Object> params) {
        String json = new Gson().toJson(params);
        // With a charset in the media type, OkHttp encodes the string as UTF-8 bytes, so non-ASCII
        // text reaches the server intact.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }
}
