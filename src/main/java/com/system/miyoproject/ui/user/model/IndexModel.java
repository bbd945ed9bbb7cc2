/*
 * Turns each caller's parameter map into a JSON request body through the private body helper and
 * returns the service's Observable, scheduled so work subscribes on the io scheduler and results
 * arrive on the main thread. No state is kept between calls; each method builds a fresh body and
 * calls MainService.getService() again. UploadImage differs: it wraps a callback-based upload in
 * Observable.create and applies no schedulers, so its thread rules follow the upload utility.
 */
package com.system.miyoproject.ui.user.model;

import com.google.gson.Gson;
import com.system.miyoproject.bean.BaseResoultEntity;
import com.system.miyoproject.ui.user.api.MainService;
import com.system.miyoproject.ui.user.contract.IndexContact;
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
 * Model of the user screens (profile, gifts, skills, orders, wallet, settings): each call posts
 * its parameter map as a JSON body to the ApiService endpoint of the same name, sends it on the
 * io thread and answers on the main thread.
 */
public class IndexModel implements IndexContact.Model {

    /**
     * The map is serialized right away, when this method is called, so changing it afterwards does
     * not alter the request.
     */
    @Override
    public Observable<BaseResoultEntity> coinInfo(HashMap<String, Object> hashMap) {
        // subscribeOn moves the subscription onto the io scheduler, and observeOn hands each
        // emission and error to the Android main thread so subscribers can touch views.
        return MainService.getService().coinInfo(body(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Keys are not checked here; whatever the caller puts into the map goes into the body as is.
     */
    @Override
    public Observable<BaseResoultEntity> agreement(HashMap<String, Object> hashMap) {
        return MainService.getService().agreement(body(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uploads the local file to Qiniu through UploadManagerUtils (token from the "qiniu"
     * preference) and emits the uploaded file's URL. Without a token, or when the upload fails,
     * nothing is emitted (UploadManagerUtils then only shows a message).
     */
    @Override
    public Observable<String> UploadImage(final String localPath) {
        // With no subscribeOn or observeOn, the upload starts on the subscribing thread, and the
        // URL arrives on whichever thread the upload utility calls back on, not necessarily the
        // main thread.
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) {
                // Holds the emitter, so the URL is pushed to whichever subscriber triggered this
                // upload.
                UploadManagerUtils.onStringCallBack done = new UploadManagerUtils.onStringCallBack() {
                    @Override
                    public void onStringListener(String url) {
                        // One URL is emitted and the stream then completes, so a subscriber
                        // receives at most one value.
                        emitter.onNext(url);
                        emitter.onComplete();
                    }
                };
                // Each subscription runs this again, so subscribing twice uploads the file twice.
                UploadManagerUtils.getInstance().uploadImage(localPath, done);
            }
        });
    }

    /**
     * Errors are not handled here; they reach the subscriber's onError on the main thread.
     */
    @Override
    public Observable<BaseResoultEntity> giftList(HashMap<String, Object> hashMap) {
        return MainService.getService().giftList(body(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Two quick calls send two independent requests; nothing here merges or de-duplicates them.
     */
    @Override
    public Observable<BaseResoultEntity> buyGift(HashMap<String, Object> hashMap) {
        return MainService.getService().buyGift(body(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the raw BaseResoultEntity; pulling a typed bean out of it is left to the caller.
     */
    @Override
    public Observable<BaseResoultEntity> giftDetail(HashMap<String, Object> hashMap) {
        return MainService.getService().giftDetail(body(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Subscribing again reuses the same request body built at call time.
     */
    @Override
    public Observable<BaseResoultEntity> myGiftList(HashMap<String, Object> hashMap) {
        return MainService.getService().myGiftList(body(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Disposing the subscription when the screen goes away is left to the caller.
     */
    @Override
    public Observable<BaseResoultEntity> myPackage(HashMap<String, Object> hashMap) {
        return MainService.getService().myPackage(body(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The body is built even if the returned Observable is never subscribed.
     */
    @Override
    public Observable<BaseResoultEntity> indexHelper(HashMap<String, Object> hashMap) {
        return MainService.getService().indexHelper(body(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * As with every call here, a null map is passed to Gson, which serializes it as the text null.
     */
    @Override
    public Observable<BaseResoultEntity> indexProtocol(HashMap<String, Object> hashMap) {
        return MainService.getService().indexProtocol(body(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Any file URLs from UploadImage must already be in the map, since this call does not upload
     * anything.
     */
    @Override
    public Observable<BaseResoultEntity> skillApply(HashMap<String, Object> hashMap) {
        return MainService.getService().skillApply(body(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The response comes back unchanged; the status codes documented on OrderDetailEntity are
     * compared by the caller.
     */
    @Override
    public Observable<BaseResoultEntity> orderStatus(HashMap<String, Object> hashMap) {
        return MainService.getService().orderStatus(body(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Repeated calls are not guarded against here; each one posts again.
     */
    @Override
    public Observable<BaseResoultEntity> acceptOrder(HashMap<String, Object> hashMap) {
        return MainService.getService().acceptOrder(body(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same io-then-main scheduling as the other requests in this model.
     */
    @Override
    public Observable<BaseResoultEntity> skillList(HashMap<String, Object> hashMap) {
        return MainService.getService().skillList(body(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Map values are written as Gson renders them; for example, an Integer 3 becomes 3 and a
     * String "3" becomes "3".
     */
    @Override
    public Observable<BaseResoultEntity> skillDetail(HashMap<String, Object> hashMap) {
        return MainService.getService().skillDetail(body(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Errors reach onError on the main thread without being wrapped or retried.
     */
    @Override
    public Observable<BaseResoultEntity> inviteDetail(HashMap<String, Object> hashMap) {
        return MainService.getService().inviteDetail(body(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Each call sends one request; nothing here checks the order's current status.
     */
    @Override
    public Observable<BaseResoultEntity> orderEvaluate(HashMap<String, Object> hashMap) {
        return MainService.getService().orderEvaluate(body(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The result is the raw response; splitting it into categories happens elsewhere.
     */
    @Override
    public Observable<BaseResoultEntity> allskillList(HashMap<String, Object> hashMap) {
        return MainService.getService().allskillList(body(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uses the same body helper, so the content type is JSON with UTF-8.
     */
    @Override
    public Observable<BaseResoultEntity> receiptList(HashMap<String, Object> hashMap) {
        return MainService.getService().receiptList(body(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Balance figures come back inside the raw response and are not parsed here.
     */
    @Override
    public Observable<BaseResoultEntity> userBalance(HashMap<String, Object> hashMap) {
        return MainService.getService().userBalance(body(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Scheduling matches the other calls: subscribe on io, deliver on main.
     */
    @Override
    public Observable<BaseResoultEntity> userLevel(HashMap<String, Object> hashMap) {
        return MainService.getService().userLevel(body(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the raw response; reading a profile bean from it is the caller's task.
     */
    @Override
    public Observable<BaseResoultEntity> selfInfo(HashMap<String, Object> hashMap) {
        return MainService.getService().selfInfo(body(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The map is copied into JSON text at call time, so reusing the map for another edit does not
     * affect this request.
     */
    @Override
    public Observable<BaseResoultEntity> editInfo(HashMap<String, Object> hashMap) {
        return MainService.getService().editInfo(body(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Nothing here validates the fields; the server response carries any rejection.
     */
    @Override
    public Observable<BaseResoultEntity> editAccount(HashMap<String, Object> hashMap) {
        return MainService.getService().editAccount(body(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Each call builds its own body; nothing is cached between calls.
     */
    @Override
    public Observable<BaseResoultEntity> editPwd(HashMap<String, Object> hashMap) {
        return MainService.getService().editPwd(body(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Any image URLs must already be in the map, from a finished UploadImage.
     */
    @Override
    public Observable<BaseResoultEntity> feedBack(HashMap<String, Object> hashMap) {
        return MainService.getService().feedBack(body(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The raw response is passed on unchanged; turning it into a CashViewEntity happens in the
     * caller.
     */
    @Override
    public Observable<BaseResoultEntity> cashView(HashMap<String, Object> hashMap) {
        return MainService.getService().cashView(body(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * No local balance check is made before posting.
     */
    @Override
    public Observable<BaseResoultEntity> moneyCash(HashMap<String, Object> hashMap) {
        return MainService.getService().moneyCash(body(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Paging keys, if any, come from the caller's map.
     */
    @Override
    public Observable<BaseResoultEntity> moneyDetail(HashMap<String, Object> hashMap) {
        return MainService.getService().moneyDetail(body(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Nothing is added to or removed from the map before sending.
     */
    @Override
    public Observable<BaseResoultEntity> vipView(HashMap<String, Object> hashMap) {
        return MainService.getService().vipView(body(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A second call while one is in flight sends a second request.
     */
    @Override
    public Observable<BaseResoultEntity> buyNoble(HashMap<String, Object> hashMap) {
        return MainService.getService().buyNoble(body(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same scheduling and body building as every other call here.
     */
    @Override
    public Observable<BaseResoultEntity> spreadView(HashMap<String, Object> hashMap) {
        return MainService.getService().spreadView(body(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The response is passed on raw for the caller to read.
     */
    @Override
    public Observable<BaseResoultEntity> jewel(HashMap<String, Object> hashMap) {
        return MainService.getService().jewel(body(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Errors surface on the main thread through onError.
     */
    @Override
    public Observable<BaseResoultEntity> checkView(HashMap<String, Object> hashMap) {
        return MainService.getService().checkView(body(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Only the request is sent here; no payment step runs in this model.
     */
    @Override
    public Observable<BaseResoultEntity> getRecharge(HashMap<String, Object> hashMap) {
        return MainService.getService().getRecharge(body(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the raw response; RowsBean.select flags are set later by the screen.
     */
    @Override
    public Observable<BaseResoultEntity> rechargeConfig(HashMap<String, Object> hashMap) {
        return MainService.getService().rechargeConfig(body(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The target user is identified only by whatever keys the caller includes.
     */
    @Override
    public Observable<BaseResoultEntity> userOtherInfo(HashMap<String, Object> hashMap) {
        return MainService.getService().userOtherInfo(body(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The result is the raw response; any HisBean is built by the caller.
     */
    @Override
    public Observable<BaseResoultEntity> roomHistory(HashMap<String, Object> hashMap) {
        return MainService.getService().roomHistory(body(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Each call posts once; nothing here tracks requests already sent.
     */
    @Override
    public Observable<BaseResoultEntity> friendApply(HashMap<String, Object> hashMap) {
        return MainService.getService().friendApply(body(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * followUser and followCancel are separate requests; if both are in flight, nothing here
     * orders their responses.
     */
    @Override
    public Observable<BaseResoultEntity> followUser(HashMap<String, Object> hashMap) {
        return MainService.getService().followUser(body(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sent as an independent request, with no local state updated here.
     */
    @Override
    public Observable<BaseResoultEntity> followCancel(HashMap<String, Object> hashMap) {
        return MainService.getService().followCancel(body(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the raw response; any BlackUserBean list is read by the caller.
     */
    @Override
    public Observable<BaseResoultEntity> blackList(HashMap<String, Object> hashMap) {
        return MainService.getService().blackList(body(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * pullBlack and removeBlack do not coordinate; the caller decides which one to send.
     */
    @Override
    public Observable<BaseResoultEntity> pullBlack(HashMap<String, Object> hashMap) {
        return MainService.getService().pullBlack(body(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Like the others, the body is fixed when this method is called.
     */
    @Override
    public Observable<BaseResoultEntity> removeBlack(HashMap<String, Object> hashMap) {
        return MainService.getService().removeBlack(body(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Repeated taps each send a request; no local flag blocks them.
     */
    @Override
    public Observable<BaseResoultEntity> SignIn(HashMap<String, Object> hashMap) {
        return MainService.getService().SignIn(body(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same pattern: the map becomes a JSON body and is sent on io, with results delivered on main.
     */
    @Override
    public Observable<BaseResoultEntity> apiService(HashMap<String, Object> hashMap) {
        return MainService.getService().apiService(body(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The raw response is returned unchanged.
     */
    @Override
    public Observable<BaseResoultEntity> apiCheck(HashMap<String, Object> hashMap) {
        return MainService.getService().apiCheck(body(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Nothing is counted locally; the call only forwards the map.
     */
    @Override
    public Observable<BaseResoultEntity> apiInc(HashMap<String, Object> hashMap) {
        return MainService.getService().apiInc(body(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Any screenshot URLs must be uploaded first and placed in the map.
     */
    @Override
    public Observable<BaseResoultEntity> apiBug(HashMap<String, Object> hashMap) {
        return MainService.getService().apiBug(body(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The response is passed on raw for the caller to read.
     */
    @Override
    public Observable<BaseResoultEntity> apiSysInfo(HashMap<String, Object> hashMap) {
        return MainService.getService().apiSysInfo(body(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Only the request is made here; what the caller does with the reply is not part of this
     * model.
     */
    @Override
    public Observable<BaseResoultEntity> paysSign(HashMap<String, Object> hashMap) {
        return MainService.getService().paysSign(body(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The result is raw; FunQuestions content is read from it by the caller.
     */
    @Override
    public Observable<BaseResoultEntity> funQuestions(HashMap<String, Object> hashMap) {
        return MainService.getService().funQuestions(body(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A new Gson is created per call. For example, a map {page=1, type=2} becomes
     * {"page":1,"type":2}, with key order following HashMap iteration, and an empty map becomes
     * {}.
     */
    private static RequestBody body(HashMap<String, Object> params) {
        String json = new Gson().toJson(params);
        // OkHttp encodes the string with the charset named in the media type, UTF-8 here.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }
}
