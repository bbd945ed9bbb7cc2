/*
 * Connects a screen to its data model. Each public method passes a parameter map to the matching
 * IndexModel request and subscribes a listener that reports back to the attached view. A reply
 * with code 1 is wrapped in a new EventCallBackBean with event number 2 and a key naming the
 * request, then sent through getView().callBack. Other codes, transport failures and upload errors
 * mostly appear as text through showMessage. Every view call is guarded by isViewAttached, so
 * replies that arrive after the view detaches are dropped. The two upload methods drive RxJava
 * directly: work runs on the io scheduler and results are observed on the Android main thread.
 */
package com.system.miyoproject.ui.user.presenter;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.system.baseapplibrary.base.MVPBasePresenter;
import com.system.baseapplibrary.bean.EventCallBackBean;
import com.system.baseapplibrary.requestlistener.OnRequestCallback;
import com.system.baseapplibrary.requestlistener.ResultListener;
import com.system.baseapplibrary.utils.ToastUtil;
import com.system.miyoproject.bean.BaseResoultEntity;
import com.system.miyoproject.ui.user.contract.IndexContact;
import com.system.miyoproject.ui.user.model.IndexModel;
import com.system.uilibrary.views.attachment.bean.AttachmentEntity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no per-request state; the model is the only field. Several requests can be in flight at
 * once, and their replies reach the view in whatever order they finish. The event number is 2 in
 * every bean built here, so the view can tell replies apart only by the key in the event data.
 */
public class IndexPresenter extends MVPBasePresenter implements IndexContact.Presenter {

    /**
     * Assigned once in the constructor and never reassigned. Every request method, the two upload
     * methods included, goes through this one instance, so changing what is created here changes
     * the data source for the whole presenter.
     */
    private IndexContact.Model mModel;

    /**
     * Creates its own IndexModel instead of receiving one. Giving the presenter a different model
     * therefore means editing this constructor.
     */
    public IndexPresenter() {
        mModel = new IndexModel();
    }

    //获取他人的数据
    @Override
    public void userOtherInfo(HashMap<String, Object> params) {
        // Passes the map to the model unchanged and posts the reply's data under the fixed key
        // userOtherInfo. The overload below sends the same request but lets the caller name the
        // key. Two lookups for different users can then be told apart, which they cannot be when
        // both use this fixed key.
        mModel.userOtherInfo(params).subscribe(new OnRequestCallback<>(new ResultListener<BaseResoultEntity>() {
            // The start and end hooks are empty. This presenter shows and clears no loading state,
            // so any progress indicator has to be driven from outside this listener.
            @Override
            public void onStart() {

            }

            // The listener supplies the failure text. If the view has already detached, the text
            // is dropped and nothing else records that the request failed.
            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().showMessage(msg);
                }
            }

            @Override
            public void onEnd() {

            }

            // A null entity ends handling silently, with no callback and no message. Code 1 is the
            // only value treated as success. A reply with code 0 or -1, for example, takes the
            // else branch and only shows its msg.
            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                // The null check runs before getCode so that a null entity is never dereferenced.
                // The attach check comes next so a detached view is never touched.
                if (baseResoultEntity != null) {
                    if (isViewAttached()) {
                        if (baseResoultEntity.getCode() == 1) {
                            EventCallBackBean eventCallBackBean = new EventCallBackBean();
                            eventCallBackBean.setEventNumber(2);
                            // getData() is stored as an untyped object. The view must cast it to
                            // whatever type this reply carries.
                            eventCallBackBean.getEventData().put("userOtherInfo",baseResoultEntity.getData());

                            getView().callBack(eventCallBackBean);
                        } else {
                            getView().showMessage(baseResoultEntity.getMsg());
                        }
                    }
                }
            }
        }));
    }


    /**
     * Sends the same request as the method above; only the event key differs, and it is taken from
     * s. Nothing checks s. Two calls in flight with the same s produce events the view cannot tell
     * apart.
     */
    @Override
    public void userOtherInfo(HashMap<String, Object> params, final String s) {
        // The params map goes to the same model method as the fixed-key overload. Only the
        // listener built here differs.
        mModel.userOtherInfo(params).subscribe(new OnRequestCallback<>(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().showMessage(msg);
                }
            }

            @Override
            public void onEnd() {

            }

            // Success handling matches the fixed-key overload: nothing happens on a null entity,
            // and the msg is shown on any code other than 1. Only the key in the event data
            // changes.
            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null) {
                    if (isViewAttached()) {
                        if (baseResoultEntity.getCode() == 1) {
                            EventCallBackBean eventCallBackBean = new EventCallBackBean();
                            eventCallBackBean.setEventNumber(2);
                            // s is read inside the anonymous listener, which is why the parameter
                            // is declared final.
                            eventCallBackBean.getEventData().put(s,baseResoultEntity.getData());

                            getView().callBack(eventCallBackBean);
                        } else {
                            getView().showMessage(baseResoultEntity.getMsg());
                        }
                    }
                }
            }
        }));
    }

    /**
     * Fetches data under the key rechargeConfig. It shows no text on success, so the view learns
     * of the result only through callBack.
     */
    @Override
    public void rechargeConfig(HashMap<String, Object> params) {
        // Whatever the model needs must already be in params; the presenter adds nothing to the
        // map.
        mModel.rechargeConfig(params).subscribe(new OnRequestCallback<>(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            // On transport failure the view gets text but no callback. A screen that waits for the
            // rechargeConfig event keeps waiting.
            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().showMessage(msg);
                }
            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null) {
                    if (isViewAttached()) {
                        if (baseResoultEntity.getCode() == 1) {
                            EventCallBackBean eventCallBackBean = new EventCallBackBean();
                            eventCallBackBean.setEventNumber(2);
                            eventCallBackBean.getEventData().put("rechargeConfig",baseResoultEntity.getData());

                            getView().callBack(eventCallBackBean);
                        } else {
                            getView().showMessage(baseResoultEntity.getMsg());
                        }
                    }
                }
            }
        }));
    }

    /**
     * Requests data and returns it under the key myGiftList. A code other than 1 shows the
     * server's msg and leaves the view's current content untouched, because no callback is made.
     */
    @Override
    public void myGiftList(HashMap<String, Object> params) {
        mModel.myGiftList(params).subscribe(new OnRequestCallback<>(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().showMessage(msg);
                }
            }

            @Override
            public void onEnd() {

            }

            // The event is built only after the null, attach and code checks have all passed. A
            // failed or detached reply never produces a myGiftList event.
            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null) {
                    if (isViewAttached()) {
                        if (baseResoultEntity.getCode() == 1) {
                            EventCallBackBean eventCallBackBean = new EventCallBackBean();
                            eventCallBackBean.setEventNumber(2);
                            eventCallBackBean.getEventData().put("myGiftList",baseResoultEntity.getData());

                            getView().callBack(eventCallBackBean);
                        } else {
                            getView().showMessage(baseResoultEntity.getMsg());
                        }
                    }
                }
            }
        }));
    }

    /**
     * Loads data under the key selfInfo. The key strings in this class match their method names
     * exactly, so a view can switch on the name of the request it made.
     */
    @Override
    public void selfInfo(HashMap<String, Object> params) {
        mModel.selfInfo(params).subscribe(new OnRequestCallback<>(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().showMessage(msg);
                }
            }

            @Override
            public void onEnd() {

            }

            // A detached view at reply time means the selfInfo result is discarded. Nothing
            // retries the request or caches the data for later.
            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null) {
                    if (isViewAttached()) {
                        if (baseResoultEntity.getCode() == 1) {
                            EventCallBackBean eventCallBackBean = new EventCallBackBean();
                            eventCallBackBean.setEventNumber(2);
                            eventCallBackBean.getEventData().put("selfInfo",baseResoultEntity.getData());

                            getView().callBack(eventCallBackBean);
                        } else {
                            getView().showMessage(baseResoultEntity.getMsg());
                        }
                    }
                }
            }
        }));
    }

    /**
     * Returns data under the key moneyDetail. Each call subscribes anew, so calling it twice sends
     * two requests and may deliver two moneyDetail events.
     */
    @Override
    public void moneyDetail(HashMap<String, Object> params) {
        mModel.moneyDetail(params).subscribe(new OnRequestCallback<>(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().showMessage(msg);
                }
            }

            @Override
            public void onEnd() {

            }

            // Only code 1 reaches the callback. For other codes getMsg is passed to showMessage as
            // it arrives, with no check for null or empty text.
            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null) {
                    if (isViewAttached()) {
                        if (baseResoultEntity.getCode() == 1) {
                            EventCallBackBean eventCallBackBean = new EventCallBackBean();
                            eventCallBackBean.setEventNumber(2);
                            eventCallBackBean.getEventData().put("moneyDetail",baseResoultEntity.getData());

                            getView().callBack(eventCallBackBean);
                        } else {
                            getView().showMessage(baseResoultEntity.getMsg());
                        }
                    }
                }
            }
        }));
    }

    /**
     * Fetches data under the key userBalance, with no message on success. This keeps background
     * reads quiet and lets the view decide what to display.
     */
    @Override
    public void userBalance(HashMap<String, Object> params) {
        mModel.userBalance(params).subscribe(new OnRequestCallback<>(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().showMessage(msg);
                }
            }

            @Override
            public void onEnd() {

            }

            // The same three-level guard as the other lookups. A null entity produces neither a
            // message nor a callback, so the view cannot tell it from a reply that never came.
            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null) {
                    if (isViewAttached()) {
                        if (baseResoultEntity.getCode() == 1) {
                            EventCallBackBean eventCallBackBean = new EventCallBackBean();
                            eventCallBackBean.setEventNumber(2);
                            eventCallBackBean.getEventData().put("userBalance",baseResoultEntity.getData());

                            getView().callBack(eventCallBackBean);
                        } else {
                            getView().showMessage(baseResoultEntity.getMsg());
                        }
                    }
                }
            }
        }));
    }

    /**
     * Unlike the plain lookups, a successful reply here also shows the server's msg. It does so
     * before the data callback, so the view receives the text first and the apiBug event second.
     */
    @Override
    public void apiBug(HashMap<String, Object> params) {
        mModel.apiBug(params).subscribe(new OnRequestCallback<>(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().showMessage(msg);
                }
            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null) {
                    if (isViewAttached()) {
                        if (baseResoultEntity.getCode() == 1) {
                            EventCallBackBean eventCallBackBean = new EventCallBackBean();
                            eventCallBackBean.setEventNumber(2);
                            eventCallBackBean.getEventData().put("apiBug",baseResoultEntity.getData());
                            // The msg is shown on success as well as on failure. The same text
                            // call therefore appears in both branches, and only the callback tells
                            // the view which path ran.
                            getView().showMessage(baseResoultEntity.getMsg());
                            getView().callBack(eventCallBackBean);
                        } else {
                            getView().showMessage(baseResoultEntity.getMsg());
                        }
                    }
                }
            }
        }));
    }

    /**
     * Same ordering as apiBug. On code 1 the server msg is shown and then the data is posted under
     * feedBack; on any other code only the msg is shown.
     */
    @Override
    public void feedBack(HashMap<String, Object> params) {
        mModel.feedBack(params).subscribe(new OnRequestCallback<>(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().showMessage(msg);
                }
            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null) {
                    if (isViewAttached()) {
                        if (baseResoultEntity.getCode() == 1) {
                            EventCallBackBean eventCallBackBean = new EventCallBackBean();
                            eventCallBackBean.setEventNumber(2);
                            eventCallBackBean.getEventData().put("feedBack",baseResoultEntity.getData());
                            // The text is shown before the callback. A view that closes itself
                            // inside callBack has still received the message first.
                            getView().showMessage(baseResoultEntity.getMsg());
                            getView().callBack(eventCallBackBean);
                        } else {
                            getView().showMessage(baseResoultEntity.getMsg());
                        }
                    }
                }
            }
        }));
    }

    /**
     * Loads data under the key apiSysInfo and shows no text on success. The reply's data is passed
     * through whole, without inspection.
     */
    @Override
    public void apiSysInfo(HashMap<String, Object> params) {
        mModel.apiSysInfo(params).subscribe(new OnRequestCallback<>(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().showMessage(msg);
                }
            }

            @Override
            public void onEnd() {

            }

            // A reply reaches this point only when the model's observable emits through
            // OnRequestCallback. The failure path above handles everything else.
            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null) {
                    if (isViewAttached()) {
                        if (baseResoultEntity.getCode() == 1) {
                            EventCallBackBean eventCallBackBean = new EventCallBackBean();
                            eventCallBackBean.setEventNumber(2);
                            eventCallBackBean.getEventData().put("apiSysInfo",baseResoultEntity.getData());

                            getView().callBack(eventCallBackBean);
                        } else {
                            getView().showMessage(baseResoultEntity.getMsg());
                        }
                    }
                }
            }
        }));
    }

    /**
     * Requests data under the key indexHelper, following the plain lookup pattern: callback on
     * code 1, msg on other codes, and silence on a null entity.
     */
    @Override
    public void indexHelper(HashMap<String, Object> params) {
        mModel.indexHelper(params).subscribe(new OnRequestCallback<>(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().showMessage(msg);
                }
            }

            @Override
            public void onEnd() {

            }

            // A detached view at reply time discards the indexHelper data, because the attach
            // check sits above the code check.
            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null) {
                    if (isViewAttached()) {
                        if (baseResoultEntity.getCode() == 1) {
                            EventCallBackBean eventCallBackBean = new EventCallBackBean();
                            eventCallBackBean.setEventNumber(2);
                            eventCallBackBean.getEventData().put("indexHelper",baseResoultEntity.getData());

                            getView().callBack(eventCallBackBean);
                        } else {
                            getView().showMessage(baseResoultEntity.getMsg());
                        }
                    }
                }
            }
        }));
    }

    /**
     * Fetches data under the key paysSign, using the plain pattern with no success text. Whatever
     * the model requires must already be in params.
     */
    @Override
    public void paysSign(HashMap<String, Object> params) {
        mModel.paysSign(params).subscribe(new OnRequestCallback<>(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().showMessage(msg);
                }
            }

            @Override
            public void onEnd() {

            }

            // Only code 1 counts as success. Any other code, whether 0 or negative, shows the
            // server msg and produces no paysSign event.
            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null) {
                    if (isViewAttached()) {
                        if (baseResoultEntity.getCode() == 1) {
                            EventCallBackBean eventCallBackBean = new EventCallBackBean();
                            eventCallBackBean.setEventNumber(2);
                            eventCallBackBean.getEventData().put("paysSign",baseResoultEntity.getData());

                            getView().callBack(eventCallBackBean);
                        } else {
                            getView().showMessage(baseResoultEntity.getMsg());
                        }
                    }
                }
            }
        }));
    }

    /**
     * Posts the reply under followUser. Unlike the message-first methods, it makes the callback
     * first and then shows the server msg, so the view handles the data before the text appears.
     */
    @Override
    public void followUser(HashMap<String, Object> params) {
        mModel.followUser(params).subscribe(new OnRequestCallback<>(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().showMessage(msg);
                }
            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null) {
                    if (isViewAttached()) {
                        if (baseResoultEntity.getCode() == 1) {
                            EventCallBackBean eventCallBackBean = new EventCallBackBean();
                            eventCallBackBean.setEventNumber(2);
                            eventCallBackBean.getEventData().put("followUser",baseResoultEntity.getData());
                            // Order matters here: callBack runs before showMessage, the reverse of
                            // apiBug or skillApply. A view reacting to both sees the event first.
                            getView().callBack(eventCallBackBean);
                            getView().showMessage(baseResoultEntity.getMsg());
                        } else {
                            getView().showMessage(baseResoultEntity.getMsg());
                        }
                    }
                }
            }
        }));
    }

    /**
     * Loads data under the key checkView, with no success text. The data object is handed on
     * untyped for the view to cast.
     */
    @Override
    public void checkView(HashMap<String, Object> params) {
        mModel.checkView(params).subscribe(new OnRequestCallback<>(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().showMessage(msg);
                }
            }

            @Override
            public void onEnd() {

            }

            // The null entity, detached view and non-1 code cases are all handled here. Only the
            // third produces any visible output.
            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null) {
                    if (isViewAttached()) {
                        if (baseResoultEntity.getCode() == 1) {
                            EventCallBackBean eventCallBackBean = new EventCallBackBean();
                            eventCallBackBean.setEventNumber(2);
                            eventCallBackBean.getEventData().put("checkView",baseResoultEntity.getData());

                            getView().callBack(eventCallBackBean);
                        } else {
                            getView().showMessage(baseResoultEntity.getMsg());
                        }
                    }
                }
            }
        }));
    }

    /**
     * On success this shows a fixed snack-bar text through ToastUtil and ignores the server msg.
     * On any code other than 1 it shows the server msg through the view as usual.
     */
    @Override
    public void pullBlack(HashMap<String, Object> params) {
        mModel.pullBlack(params).subscribe(new OnRequestCallback<>(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().showMessage(msg);
                }
            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null) {
                    if (isViewAttached()) {
                        if (baseResoultEntity.getCode() == 1) {
                            EventCallBackBean eventCallBackBean = new EventCallBackBean();
                            eventCallBackBean.setEventNumber(2);
                            eventCallBackBean.getEventData().put("pullBlack",baseResoultEntity.getData());
                            // ToastUtil.showSnack is static, so it does not go through getView().
                            // It sits inside the attach check and runs only while the view is
                            // attached, just before the pullBlack event.
                            ToastUtil.showSnack("拉黑成功");
                            getView().callBack(eventCallBackBean);
                        } else {
                            getView().showMessage(baseResoultEntity.getMsg());
                        }
                    }
                }
            }
        }));
    }

    /**
     * Fetches data under the key apiService, using the plain pattern. The only interaction with
     * the view is callBack on code 1 or showMessage otherwise.
     */
    @Override
    public void apiService(HashMap<String, Object> params) {
        mModel.apiService(params).subscribe(new OnRequestCallback<>(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().showMessage(msg);
                }
            }

            @Override
            public void onEnd() {

            }

            // Each reply gets its own new EventCallBackBean. Event number 2 is set on it just as
            // on every other bean here.
            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null) {
                    if (isViewAttached()) {
                        if (baseResoultEntity.getCode() == 1) {
                            EventCallBackBean eventCallBackBean = new EventCallBackBean();
                            eventCallBackBean.setEventNumber(2);
                            eventCallBackBean.getEventData().put("apiService",baseResoultEntity.getData());

                            getView().callBack(eventCallBackBean);
                        } else {
                            getView().showMessage(baseResoultEntity.getMsg());
                        }
                    }
                }
            }
        }));
    }

    /**
     * Posts the reply under removeBlack. Unlike pullBlack it shows no fixed confirmation text on
     * success, so any confirmation is left to the view.
     */
    @Override
    public void removeBlack(HashMap<String, Object> params) {
        mModel.removeBlack(params).subscribe(new OnRequestCallback<>(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().showMessage(msg);
                }
            }

            @Override
            public void onEnd() {

            }

            // The null, detached and non-1 cases end here without a callback, so a view waiting
            // for removeBlack hears nothing in those cases.
            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null) {
                    if (isViewAttached()) {
                        if (baseResoultEntity.getCode() == 1) {
                            EventCallBackBean eventCallBackBean = new EventCallBackBean();
                            eventCallBackBean.setEventNumber(2);
                            eventCallBackBean.getEventData().put("removeBlack",baseResoultEntity.getData());

                            getView().callBack(eventCallBackBean);
                        } else {
                            getView().showMessage(baseResoultEntity.getMsg());
                        }
                    }
                }
            }
        }));
    }

    /**
     * Loads data under the key blackList, with no success text. The payload is whatever getData
     * returns, passed through untouched.
     */
    @Override
    public void blackList(HashMap<String, Object> params) {
        mModel.blackList(params).subscribe(new OnRequestCallback<>(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().showMessage(msg);
                }
            }

            @Override
            public void onEnd() {

            }

            // Success means code 1 only. The message branch passes getMsg through as it arrives.
            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null) {
                    if (isViewAttached()) {
                        if (baseResoultEntity.getCode() == 1) {
                            EventCallBackBean eventCallBackBean = new EventCallBackBean();
                            eventCallBackBean.setEventNumber(2);
                            eventCallBackBean.getEventData().put("blackList",baseResoultEntity.getData());

                            getView().callBack(eventCallBackBean);
                        } else {
                            getView().showMessage(baseResoultEntity.getMsg());
                        }
                    }
                }
            }
        }));
    }

    /**
     * Posts the reply under followCancel. Unlike followUser it shows no server text on success,
     * only the callback.
     */
    @Override
    public void followCancel(HashMap<String, Object> params) {
        mModel.followCancel(params).subscribe(new OnRequestCallback<>(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().showMessage(msg);
                }
            }

            @Override
            public void onEnd() {

            }

            // A detached view at reply time discards the result, so the unfollow event is lost
            // while the request itself has still completed at the model.
            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null) {
                    if (isViewAttached()) {
                        if (baseResoultEntity.getCode() == 1) {
                            EventCallBackBean eventCallBackBean = new EventCallBackBean();
                            eventCallBackBean.setEventNumber(2);
                            eventCallBackBean.getEventData().put("followCancel",baseResoultEntity.getData());

                            getView().callBack(eventCallBackBean);
                        } else {
                            getView().showMessage(baseResoultEntity.getMsg());
                        }
                    }
                }
            }
        }));
    }

    /**
     * Shows the server msg and then posts data under skillApply on success. Other codes show the
     * msg only.
     */
    @Override
    public void skillApply(HashMap<String, Object> params) {
        mModel.skillApply(params).subscribe(new OnRequestCallback<>(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().showMessage(msg);
                }
            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null) {
                    if (isViewAttached()) {
                        if (baseResoultEntity.getCode() == 1) {
                            EventCallBackBean eventCallBackBean = new EventCallBackBean();
                            eventCallBackBean.setEventNumber(2);
                            eventCallBackBean.getEventData().put("skillApply",baseResoultEntity.getData());
                            // The text comes before the callback, matching the other message-first
                            // methods.
                            getView().showMessage(baseResoultEntity.getMsg());
                            getView().callBack(eventCallBackBean);
                        } else {
                            getView().showMessage(baseResoultEntity.getMsg());
                        }
                    }
                }
            }
        }));
    }

    /**
     * Loads data under the key skillList, using the plain pattern. allskillList further down uses
     * a separate model call and its own key, so the two results do not collide.
     */
    @Override
    public void skillList(HashMap<String, Object> params) {
        mModel.skillList(params).subscribe(new OnRequestCallback<>(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().showMessage(msg);
                }
            }

            @Override
            public void onEnd() {

            }

            // Nothing is posted on a null entity or on any code other than 1. The view gets the
            // skillList event only for a well-formed success reply.
            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null) {
                    if (isViewAttached()) {
                        if (baseResoultEntity.getCode() == 1) {
                            EventCallBackBean eventCallBackBean = new EventCallBackBean();
                            eventCallBackBean.setEventNumber(2);
                            eventCallBackBean.getEventData().put("skillList",baseResoultEntity.getData());

                            getView().callBack(eventCallBackBean);
                        } else {
                            getView().showMessage(baseResoultEntity.getMsg());
                        }
                    }
                }
            }
        }));
    }

    /**
     * Fetches data under the key skillDetail, with no success text. Which item is requested is
     * decided entirely by params.
     */
    @Override
    public void skillDetail(HashMap<String, Object> params) {
        mModel.skillDetail(params).subscribe(new OnRequestCallback<>(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().showMessage(msg);
                }
            }

            @Override
            public void onEnd() {

            }

            // The data is stored without inspection. An empty or null data object on code 1 is
            // still posted as a skillDetail event.
            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null) {
                    if (isViewAttached()) {
                        if (baseResoultEntity.getCode() == 1) {
                            EventCallBackBean eventCallBackBean = new EventCallBackBean();
                            eventCallBackBean.setEventNumber(2);
                            eventCallBackBean.getEventData().put("skillDetail",baseResoultEntity.getData());

                            getView().callBack(eventCallBackBean);
                        } else {
                            getView().showMessage(baseResoultEntity.getMsg());
                        }
                    }
                }
            }
        }));
    }

    /**
     * Loads data under the key myPackage, following the plain lookup pattern.
     */
    @Override
    public void myPackage(HashMap<String, Object> params) {
        mModel.myPackage(params).subscribe(new OnRequestCallback<>(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().showMessage(msg);
                }
            }

            @Override
            public void onEnd() {

            }

            // A detached view means the myPackage data is discarded. Because nothing is cached, a
            // later screen must call this again.
            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null) {
                    if (isViewAttached()) {
                        if (baseResoultEntity.getCode() == 1) {
                            EventCallBackBean eventCallBackBean = new EventCallBackBean();
                            eventCallBackBean.setEventNumber(2);
                            eventCallBackBean.getEventData().put("myPackage",baseResoultEntity.getData());

                            getView().callBack(eventCallBackBean);
                        } else {
                            getView().showMessage(baseResoultEntity.getMsg());
                        }
                    }
                }
            }
        }));
    }

    /**
     * Posts the reply under buyGift and shows no text on success. Unlike buyNoble, any purchase
     * confirmation is left to the view's handling of the event.
     */
    @Override
    public void buyGift(HashMap<String, Object> params) {
        mModel.buyGift(params).subscribe(new OnRequestCallback<>(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().showMessage(msg);
                }
            }

            @Override
            public void onEnd() {

            }

            // A purchase reply with code other than 1 shows only the server msg. No buyGift event
            // is sent, so the view cannot tell from events alone whether the request reached the
            // server.
            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null) {
                    if (isViewAttached()) {
                        if (baseResoultEntity.getCode() == 1) {
                            EventCallBackBean eventCallBackBean = new EventCallBackBean();
                            eventCallBackBean.setEventNumber(2);
                            eventCallBackBean.getEventData().put("buyGift",baseResoultEntity.getData());

                            getView().callBack(eventCallBackBean);
                        } else {
                            getView().showMessage(baseResoultEntity.getMsg());
                        }
                    }
                }
            }
        }));
    }

    /**
     * Loads data under the key giftList, using the plain pattern. myGiftList above uses a
     * different model call and key.
     */
    @Override
    public void giftList(HashMap<String, Object> params) {
        mModel.giftList(params).subscribe(new OnRequestCallback<>(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().showMessage(msg);
                }
            }

            @Override
            public void onEnd() {

            }

            // Code 1 posts the event. Other codes surface the server msg, and a null entity is
            // ignored.
            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null) {
                    if (isViewAttached()) {
                        if (baseResoultEntity.getCode() == 1) {
                            EventCallBackBean eventCallBackBean = new EventCallBackBean();
                            eventCallBackBean.setEventNumber(2);
                            eventCallBackBean.getEventData().put("giftList",baseResoultEntity.getData());

                            getView().callBack(eventCallBackBean);
                        } else {
                            getView().showMessage(baseResoultEntity.getMsg());
                        }
                    }
                }
            }
        }));
    }

    /**
     * Fetches data under the key funQuestions, with no success text.
     */
    @Override
    public void funQuestions(HashMap<String, Object> params) {
        mModel.funQuestions(params).subscribe(new OnRequestCallback<>(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().showMessage(msg);
                }
            }

            @Override
            public void onEnd() {

            }

            // The guard order is null, then attached, then code. A reply that fails the first two
            // checks produces no output at all.
            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null) {
                    if (isViewAttached()) {
                        if (baseResoultEntity.getCode() == 1) {
                            EventCallBackBean eventCallBackBean = new EventCallBackBean();
                            eventCallBackBean.setEventNumber(2);
                            eventCallBackBean.getEventData().put("funQuestions",baseResoultEntity.getData());

                            getView().callBack(eventCallBackBean);
                        } else {
                            getView().showMessage(baseResoultEntity.getMsg());
                        }
                    }
                }
            }
        }));
    }

    /**
     * Loads data under the key receiptList, following the plain lookup pattern.
     */
    @Override
    public void receiptList(HashMap<String, Object> params) {
        mModel.receiptList(params).subscribe(new OnRequestCallback<>(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().showMessage(msg);
                }
            }

            @Override
            public void onEnd() {

            }

            // The data is passed through unchanged. Any paging or parsing of the list is left to
            // whoever handles receiptList.
            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null) {
                    if (isViewAttached()) {
                        if (baseResoultEntity.getCode() == 1) {
                            EventCallBackBean eventCallBackBean = new EventCallBackBean();
                            eventCallBackBean.setEventNumber(2);
                            eventCallBackBean.getEventData().put("receiptList",baseResoultEntity.getData());

                            getView().callBack(eventCallBackBean);
                        } else {
                            getView().showMessage(baseResoultEntity.getMsg());
                        }
                    }
                }
            }
        }));
    }

    /**
     * Sends edited values from params and posts the reply under editInfo. Unlike editPwd and
     * editAccount, it shows no server text on success.
     */
    @Override
    public void editInfo(HashMap<String, Object> params) {
        mModel.editInfo(params).subscribe(new OnRequestCallback<>(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().showMessage(msg);
                }
            }

            @Override
            public void onEnd() {

            }

            // On a code other than 1 the server msg is shown and no editInfo event is sent. A view
            // waiting for that event to close an edit form stays open.
            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null) {
                    if (isViewAttached()) {
                        if (baseResoultEntity.getCode() == 1) {
                            EventCallBackBean eventCallBackBean = new EventCallBackBean();
                            eventCallBackBean.setEventNumber(2);
                            eventCallBackBean.getEventData().put("editInfo",baseResoultEntity.getData());

                            getView().callBack(eventCallBackBean);
                        } else {
                            getView().showMessage(baseResoultEntity.getMsg());
                        }
                    }
                }
            }
        }));
    }

    /**
     * Fetches data under the key giftDetail, with no success text.
     */
    @Override
    public void giftDetail(HashMap<String, Object> params) {
        mModel.giftDetail(params).subscribe(new OnRequestCallback<>(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().showMessage(msg);
                }
            }

            @Override
            public void onEnd() {

            }

            // A null entity and a detached view both end without output. Only a well-formed code 1
            // reply reaches the giftDetail callback.
            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null) {
                    if (isViewAttached()) {
                        if (baseResoultEntity.getCode() == 1) {
                            EventCallBackBean eventCallBackBean = new EventCallBackBean();
                            eventCallBackBean.setEventNumber(2);
                            eventCallBackBean.getEventData().put("giftDetail",baseResoultEntity.getData());

                            getView().callBack(eventCallBackBean);
                        } else {
                            getView().showMessage(baseResoultEntity.getMsg());
                        }
                    }
                }
            }
        }));
    }

    /**
     * Loads data under the key roomHistory, using the plain pattern.
     */
    @Override
    public void roomHistory(HashMap<String, Object> params) {
        mModel.roomHistory(params).subscribe(new OnRequestCallback<>(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().showMessage(msg);
                }
            }

            @Override
            public void onEnd() {

            }

            // The whole reply payload goes into the event under a single key. The view unpacks it.
            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null) {
                    if (isViewAttached()) {
                        if (baseResoultEntity.getCode() == 1) {
                            EventCallBackBean eventCallBackBean = new EventCallBackBean();
                            eventCallBackBean.setEventNumber(2);
                            eventCallBackBean.getEventData().put("roomHistory",baseResoultEntity.getData());

                            getView().callBack(eventCallBackBean);
                        } else {
                            getView().showMessage(baseResoultEntity.getMsg());
                        }
                    }
                }
            }
        }));
    }

    /**
     * Fetches data under the key inviteDetail, using the plain pattern.
     */
    @Override
    public void inviteDetail(HashMap<String, Object> params) {
        mModel.inviteDetail(params).subscribe(new OnRequestCallback<>(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().showMessage(msg);
                }
            }

            @Override
            public void onEnd() {

            }

            // A code other than 1 shows the server msg and sends no inviteDetail event.
            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null) {
                    if (isViewAttached()) {
                        if (baseResoultEntity.getCode() == 1) {
                            EventCallBackBean eventCallBackBean = new EventCallBackBean();
                            eventCallBackBean.setEventNumber(2);
                            eventCallBackBean.getEventData().put("inviteDetail",baseResoultEntity.getData());

                            getView().callBack(eventCallBackBean);
                        } else {
                            getView().showMessage(baseResoultEntity.getMsg());
                        }
                    }
                }
            }
        }));
    }

    /**
     * Shows the server msg and then posts data under orderStatus on success. Other codes show the
     * msg only.
     */
    @Override
    public void orderStatus(HashMap<String, Object> params) {
        mModel.orderStatus(params).subscribe(new OnRequestCallback<>(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().showMessage(msg);
                }
            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null) {
                    if (isViewAttached()) {
                        if (baseResoultEntity.getCode() == 1) {
                            EventCallBackBean eventCallBackBean = new EventCallBackBean();
                            eventCallBackBean.setEventNumber(2);
                            eventCallBackBean.getEventData().put("orderStatus",baseResoultEntity.getData());
                            // Message first, callback second, as in the other message-first
                            // methods.
                            getView().showMessage(baseResoultEntity.getMsg());
                            getView().callBack(eventCallBackBean);



                        } else {
                            getView().showMessage(baseResoultEntity.getMsg());
                        }
                    }
                }
            }
        }));
    }

    /**
     * Shows the server msg and then posts data under indexProtocol on success, following the
     * message-first pattern.
     */
    @Override
    public void indexProtocol(HashMap<String, Object> params) {
        mModel.indexProtocol(params).subscribe(new OnRequestCallback<>(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().showMessage(msg);
                }
            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null) {
                    if (isViewAttached()) {
                        if (baseResoultEntity.getCode() == 1) {
                            EventCallBackBean eventCallBackBean = new EventCallBackBean();
                            eventCallBackBean.setEventNumber(2);
                            eventCallBackBean.getEventData().put("indexProtocol",baseResoultEntity.getData());
                            // The msg is shown even on success. A blank success msg is still
                            // passed to showMessage.
                            getView().showMessage(baseResoultEntity.getMsg());
                            getView().callBack(eventCallBackBean);



                        } else {
                            getView().showMessage(baseResoultEntity.getMsg());
                        }
                    }
                }
            }
        }));
    }

    /**
     * Posts the reply under the key SignIn, spelled with a capital S to match the method name. A
     * view comparing keys must use that exact spelling.
     */
    @Override
    public void SignIn(HashMap<String, Object> params) {
        mModel.SignIn(params).subscribe(new OnRequestCallback<>(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().showMessage(msg);
                }
            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null) {
                    if (isViewAttached()) {
                        if (baseResoultEntity.getCode() == 1) {
                            EventCallBackBean eventCallBackBean = new EventCallBackBean();
                            eventCallBackBean.setEventNumber(2);
                            eventCallBackBean.getEventData().put("SignIn",baseResoultEntity.getData());
                            // Shows the server text before the SignIn event, as in the other
                            // message-first methods.
                            getView().showMessage(baseResoultEntity.getMsg());
                            getView().callBack(eventCallBackBean);
                        } else {
                            getView().showMessage(baseResoultEntity.getMsg());
                        }
                    }
                }
            }
        }));
    }

    /**
     * Shows the server msg and then posts data under coinInfo on success.
     */
    @Override
    public void coinInfo(HashMap<String, Object> params) {
        mModel.coinInfo(params).subscribe(new OnRequestCallback<>(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().showMessage(msg);
                }
            }

            @Override
            public void onEnd() {

            }

            // A null entity and a detached view end silently. A code other than 1 shows the msg
            // without an event.
            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null) {
                    if (isViewAttached()) {
                        if (baseResoultEntity.getCode() == 1) {
                            EventCallBackBean eventCallBackBean = new EventCallBackBean();
                            eventCallBackBean.setEventNumber(2);
                            eventCallBackBean.getEventData().put("coinInfo",baseResoultEntity.getData());
                            getView().showMessage(baseResoultEntity.getMsg());
                            getView().callBack(eventCallBackBean);
                        } else {
                            getView().showMessage(baseResoultEntity.getMsg());
                        }
                    }
                }
            }
        }));
    }

    /**
     * Shows the server msg and then posts data under vipView on success, following the
     * message-first pattern.
     */
    @Override
    public void vipView(HashMap<String, Object> params) {
        mModel.vipView(params).subscribe(new OnRequestCallback<>(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().showMessage(msg);
                }
            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null) {
                    if (isViewAttached()) {
                        if (baseResoultEntity.getCode() == 1) {
                            EventCallBackBean eventCallBackBean = new EventCallBackBean();
                            eventCallBackBean.setEventNumber(2);
                            eventCallBackBean.getEventData().put("vipView",baseResoultEntity.getData());
                            // Success text precedes the vipView event.
                            getView().showMessage(baseResoultEntity.getMsg());
                            getView().callBack(eventCallBackBean);
                        } else {
                            getView().showMessage(baseResoultEntity.getMsg());
                        }
                    }
                }
            }
        }));
    }

    /**
     * Shows the server msg and then posts data under cashView on success. Other codes show the msg
     * only.
     */
    @Override
    public void cashView(HashMap<String, Object> params) {
        mModel.cashView(params).subscribe(new OnRequestCallback<>(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().showMessage(msg);
                }
            }

            @Override
            public void onEnd() {

            }

            // Code 1 is the only value that produces a cashView event.
            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null) {
                    if (isViewAttached()) {
                        if (baseResoultEntity.getCode() == 1) {
                            EventCallBackBean eventCallBackBean = new EventCallBackBean();
                            eventCallBackBean.setEventNumber(2);
                            eventCallBackBean.getEventData().put("cashView",baseResoultEntity.getData());
                            getView().showMessage(baseResoultEntity.getMsg());
                            getView().callBack(eventCallBackBean);
                        } else {
                            getView().showMessage(baseResoultEntity.getMsg());
                        }
                    }
                }
            }
        }));
    }

    /**
     * Shows the server msg and then posts the reply under moneyCash on success, following the
     * message-first pattern. The amount and any other values travel only in params.
     */
    @Override
    public void moneyCash(HashMap<String, Object> params) {
        mModel.moneyCash(params).subscribe(new OnRequestCallback<>(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().showMessage(msg);
                }
            }

            @Override
            public void onEnd() {

            }

            // On a code other than 1 the server msg is shown and no moneyCash event is sent. A
            // view that leaves a screen only on that event stays put.
            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null) {
                    if (isViewAttached()) {
                        if (baseResoultEntity.getCode() == 1) {
                            EventCallBackBean eventCallBackBean = new EventCallBackBean();
                            eventCallBackBean.setEventNumber(2);
                            eventCallBackBean.getEventData().put("moneyCash",baseResoultEntity.getData());
                            getView().showMessage(baseResoultEntity.getMsg());
                            getView().callBack(eventCallBackBean);
                        } else {
                            getView().showMessage(baseResoultEntity.getMsg());
                        }
                    }
                }
            }
        }));
    }

    /**
     * Loads data under the key userLevel, using the plain pattern with no success text.
     */
    @Override
    public void userLevel(HashMap<String, Object> params) {
        mModel.userLevel(params).subscribe(new OnRequestCallback<>(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().showMessage(msg);
                }
            }

            @Override
            public void onEnd() {

            }

            // A detached view discards the result, with no caching or retry.
            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null) {
                    if (isViewAttached()) {
                        if (baseResoultEntity.getCode() == 1) {
                            EventCallBackBean eventCallBackBean = new EventCallBackBean();
                            eventCallBackBean.setEventNumber(2);
                            eventCallBackBean.getEventData().put("userLevel",baseResoultEntity.getData());

                            getView().callBack(eventCallBackBean);
                        } else {
                            getView().showMessage(baseResoultEntity.getMsg());
                        }
                    }
                }
            }
        }));
    }

    /**
     * Shows the server msg and then posts data under apiCheck on success.
     */
    @Override
    public void apiCheck(HashMap<String, Object> params) {
        mModel.apiCheck(params).subscribe(new OnRequestCallback<>(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().showMessage(msg);
                }
            }

            @Override
            public void onEnd() {

            }

            // Success text precedes the apiCheck event. Other codes show the msg only.
            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null) {
                    if (isViewAttached()) {
                        if (baseResoultEntity.getCode() == 1) {
                            EventCallBackBean eventCallBackBean = new EventCallBackBean();
                            eventCallBackBean.setEventNumber(2);
                            eventCallBackBean.getEventData().put("apiCheck",baseResoultEntity.getData());
                            getView().showMessage(baseResoultEntity.getMsg());
                            getView().callBack(eventCallBackBean);
                        } else {
                            getView().showMessage(baseResoultEntity.getMsg());
                        }
                    }
                }
            }
        }));
    }

    /**
     * Shows the server msg and then posts the reply under editPwd on success. The values sent come
     * only from params.
     */
    @Override
    public void editPwd(HashMap<String, Object> params) {
        mModel.editPwd(params).subscribe(new OnRequestCallback<>(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().showMessage(msg);
                }
            }

            @Override
            public void onEnd() {

            }

            // A code other than 1 shows the server msg and produces no editPwd event.
            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null) {
                    if (isViewAttached()) {
                        if (baseResoultEntity.getCode() == 1) {
                            EventCallBackBean eventCallBackBean = new EventCallBackBean();
                            eventCallBackBean.setEventNumber(2);
                            eventCallBackBean.getEventData().put("editPwd",baseResoultEntity.getData());
                            getView().showMessage(baseResoultEntity.getMsg());
                            getView().callBack(eventCallBackBean);
                        } else {
                            getView().showMessage(baseResoultEntity.getMsg());
                        }
                    }
                }
            }
        }));
    }

    /**
     * Shows the server msg and then posts the reply under buyNoble on success. Unlike buyGift,
     * success text is shown here.
     */
    @Override
    public void buyNoble(HashMap<String, Object> params) {
        mModel.buyNoble(params).subscribe(new OnRequestCallback<>(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().showMessage(msg);
                }
            }

            @Override
            public void onEnd() {

            }

            // A null entity or a detached view ends handling with no output, even after a purchase
            // request.
            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null) {
                    if (isViewAttached()) {
                        if (baseResoultEntity.getCode() == 1) {
                            EventCallBackBean eventCallBackBean = new EventCallBackBean();
                            eventCallBackBean.setEventNumber(2);
                            eventCallBackBean.getEventData().put("buyNoble",baseResoultEntity.getData());
                            getView().showMessage(baseResoultEntity.getMsg());
                            getView().callBack(eventCallBackBean);
                        } else {
                            getView().showMessage(baseResoultEntity.getMsg());
                        }
                    }
                }
            }
        }));
    }

    /**
     * Shows the server msg and then posts data under allskillList on success. This is a separate
     * model call from skillList, and its key does not collide with skillList's.
     */
    @Override
    public void allskillList(HashMap<String, Object> params) {
        mModel.allskillList(params).subscribe(new OnRequestCallback<>(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().showMessage(msg);
                }
            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null) {
                    if (isViewAttached()) {
                        if (baseResoultEntity.getCode() == 1) {
                            EventCallBackBean eventCallBackBean = new EventCallBackBean();
                            eventCallBackBean.setEventNumber(2);
                            eventCallBackBean.getEventData().put("allskillList",baseResoultEntity.getData());
                            // This list load shows success text too, unlike skillList, so the view
                            // gets a message on each successful load.
                            getView().showMessage(baseResoultEntity.getMsg());
                            getView().callBack(eventCallBackBean);
                        } else {
                            getView().showMessage(baseResoultEntity.getMsg());
                        }
                    }
                }
            }
        }));
    }

    /**
     * Shows the server msg and then posts the reply under friendApply on success.
     */
    @Override
    public void friendApply(HashMap<String, Object> params) {
        mModel.friendApply(params).subscribe(new OnRequestCallback<>(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().showMessage(msg);
                }
            }

            @Override
            public void onEnd() {

            }

            // Other codes show the msg without an event. A null entity produces nothing.
            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null) {
                    if (isViewAttached()) {
                        if (baseResoultEntity.getCode() == 1) {
                            EventCallBackBean eventCallBackBean = new EventCallBackBean();
                            eventCallBackBean.setEventNumber(2);
                            eventCallBackBean.getEventData().put("friendApply",baseResoultEntity.getData());
                            getView().showMessage(baseResoultEntity.getMsg());
                            getView().callBack(eventCallBackBean);
                        } else {
                            getView().showMessage(baseResoultEntity.getMsg());
                        }
                    }
                }
            }
        }));
    }

    /**
     * Shows the server msg and then posts the reply under editAccount on success, following the
     * message-first pattern.
     */
    @Override
    public void editAccount(HashMap<String, Object> params) {
        mModel.editAccount(params).subscribe(new OnRequestCallback<>(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().showMessage(msg);
                }
            }

            @Override
            public void onEnd() {

            }

            // The attach check runs before the code check, so a detached view sees neither the
            // text nor the event.
            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null) {
                    if (isViewAttached()) {
                        if (baseResoultEntity.getCode() == 1) {
                            EventCallBackBean eventCallBackBean = new EventCallBackBean();
                            eventCallBackBean.setEventNumber(2);
                            eventCallBackBean.getEventData().put("editAccount",baseResoultEntity.getData());
                            getView().showMessage(baseResoultEntity.getMsg());
                            getView().callBack(eventCallBackBean);
                        } else {
                            getView().showMessage(baseResoultEntity.getMsg());
                        }
                    }
                }
            }
        }));
    }

    /**
     * This is the only request here that posts an event on both branches. Code 1 yields
     * acceptOrder. Any other code yields acceptOrderErr carrying the reply's data, followed by the
     * server msg.
     */
    @Override
    public void acceptOrder(HashMap<String, Object> params) {
        mModel.acceptOrder(params).subscribe(new OnRequestCallback<>(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().showMessage(msg);
                }
            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null) {
                    if (isViewAttached()) {
                        if (baseResoultEntity.getCode() == 1) {
                            EventCallBackBean eventCallBackBean = new EventCallBackBean();
                            eventCallBackBean.setEventNumber(2);
                            eventCallBackBean.getEventData().put("acceptOrder",baseResoultEntity.getData());
                            // On success only the event is sent, with no text.
                            getView().callBack(eventCallBackBean);
                        } else {
                            // The error event is built like a success event, with event number 2
                            // and the reply data. The view can react to a rejected order without
                            // parsing the message.
                            EventCallBackBean eventCallBackBean = new EventCallBackBean();
                            eventCallBackBean.setEventNumber(2);
                            eventCallBackBean.getEventData().put("acceptOrderErr",baseResoultEntity.getData());
                            // The callback runs before showMessage on the error branch. The view
                            // handles acceptOrderErr before the text appears.
                            getView().callBack(eventCallBackBean);
                            getView().showMessage(baseResoultEntity.getMsg());
                        }
                    }
                }
            }
        }));
    }

    /**
     * Posts the reply under orderEvaluate, using the plain pattern. No text is shown on success.
     */
    @Override
    public void orderEvaluate(HashMap<String, Object> params) {
        mModel.orderEvaluate(params).subscribe(new OnRequestCallback<>(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().showMessage(msg);
                }
            }

            @Override
            public void onEnd() {

            }

            // A code other than 1 shows the server msg and no orderEvaluate event is sent.
            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null) {
                    if (isViewAttached()) {
                        if (baseResoultEntity.getCode() == 1) {
                            EventCallBackBean eventCallBackBean = new EventCallBackBean();
                            eventCallBackBean.setEventNumber(2);
                            eventCallBackBean.getEventData().put("orderEvaluate",baseResoultEntity.getData());
                            getView().callBack(eventCallBackBean);
                        } else {
                            getView().showMessage(baseResoultEntity.getMsg());
                        }
                    }
                }
            }
        }));
    }

    /**
     * Loads data under the key spreadView, using the plain pattern.
     */
    @Override
    public void spreadView(HashMap<String, Object> params) {
        mModel.spreadView(params).subscribe(new OnRequestCallback<>(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().showMessage(msg);
                }
            }

            @Override
            public void onEnd() {

            }

            // A null entity or a detached view ends handling without output.
            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null) {
                    if (isViewAttached()) {
                        if (baseResoultEntity.getCode() == 1) {
                            EventCallBackBean eventCallBackBean = new EventCallBackBean();
                            eventCallBackBean.setEventNumber(2);
                            eventCallBackBean.getEventData().put("spreadView",baseResoultEntity.getData());
                            getView().callBack(eventCallBackBean);
                        } else {
                            getView().showMessage(baseResoultEntity.getMsg());
                        }
                    }
                }
            }
        }));
    }

    /**
     * Shows the server msg and then posts data under jewel on success.
     */
    @Override
    public void jewel(HashMap<String, Object> params) {
        mModel.jewel(params).subscribe(new OnRequestCallback<>(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().showMessage(msg);
                }
            }

            @Override
            public void onEnd() {

            }

            // Success text precedes the jewel event. Other codes show the msg only.
            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null) {
                    if (isViewAttached()) {
                        if (baseResoultEntity.getCode() == 1) {
                            EventCallBackBean eventCallBackBean = new EventCallBackBean();
                            eventCallBackBean.setEventNumber(2);
                            eventCallBackBean.getEventData().put("jewel",baseResoultEntity.getData());
                            getView().showMessage(baseResoultEntity.getMsg());
                            getView().callBack(eventCallBackBean);
                        } else {
                            getView().showMessage(baseResoultEntity.getMsg());
                        }
                    }
                }
            }
        }));
    }

    /**
     * Shows the server msg and then posts data under agreement on success. This differs from
     * indexProtocol only in the model call and the key.
     */
    @Override
    public void agreement(HashMap<String, Object> params) {
        mModel.agreement(params).subscribe(new OnRequestCallback<>(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().showMessage(msg);
                }
            }

            @Override
            public void onEnd() {

            }

            // The server msg is passed through on both branches, so only the agreement event
            // signals success to the view.
            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null) {
                    if (isViewAttached()) {
                        if (baseResoultEntity.getCode() == 1) {
                            EventCallBackBean eventCallBackBean = new EventCallBackBean();
                            eventCallBackBean.setEventNumber(2);
                            eventCallBackBean.getEventData().put("agreement",baseResoultEntity.getData());
                            getView().showMessage(baseResoultEntity.getMsg());
                            getView().callBack(eventCallBackBean);
                        } else {
                            getView().showMessage(baseResoultEntity.getMsg());
                        }
                    }
                }
            }
        }));
    }

    /**
     * Loads data under the key getRecharge, using the plain pattern with no success text.
     * rechargeConfig above is a separate model call with its own key.
     */
    @Override
    public void getRecharge(HashMap<String, Object> params) {
        mModel.getRecharge(params).subscribe(new OnRequestCallback<>(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().showMessage(msg);
                }
            }

            @Override
            public void onEnd() {

            }

            // Code 1 posts getRecharge. Other codes show the msg. A null entity is ignored.
            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null) {
                    if (isViewAttached()) {
                        if (baseResoultEntity.getCode() == 1) {
                            EventCallBackBean eventCallBackBean = new EventCallBackBean();
                            eventCallBackBean.setEventNumber(2);
                            eventCallBackBean.getEventData().put("getRecharge",baseResoultEntity.getData());
                            getView().callBack(eventCallBackBean);
                        } else {
                            getView().showMessage(baseResoultEntity.getMsg());
                        }
                    }
                }
            }
        }));
    }

    /**
     * Shows the server msg and then posts data under apiInc on success.
     */
    @Override
    public void apiInc(HashMap<String, Object> params) {
        mModel.apiInc(params).subscribe(new OnRequestCallback<>(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().showMessage(msg);
                }
            }

            @Override
            public void onEnd() {

            }

            // The text comes before the event. A detached view gets neither.
            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null) {
                    if (isViewAttached()) {
                        if (baseResoultEntity.getCode() == 1) {
                            EventCallBackBean eventCallBackBean = new EventCallBackBean();
                            eventCallBackBean.setEventNumber(2);
                            eventCallBackBean.getEventData().put("apiInc",baseResoultEntity.getData());
                            getView().showMessage(baseResoultEntity.getMsg());
                            getView().callBack(eventCallBackBean);
                        } else {
                            getView().showMessage(baseResoultEntity.getMsg());
                        }
                    }
                }
            }
        }));
    }

    /**
     * Uploads the file at url and posts the returned string under UploadImage. Unlike the requests
     * above, this method applies its own schedulers: the upload runs on the io scheduler and
     * results arrive on the Android main thread, where the view can be touched.
     */
    @Override
    public void UploadImage(String url) {
        // subscribeOn moves the upload off the calling thread. observeOn delivers onNext and
        // onError on the main thread, where the view is updated.
        mModel.UploadImage(url).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onNext(@NonNull String result) {
                // TextUtils.isEmpty is true for both null and "", so a blank result is dropped
                // without any message. Emptiness is checked before attachment, and either failure
                // ends the handling.
                if (!TextUtils.isEmpty(result) && isViewAttached()) {
                    EventCallBackBean eventCallBackBean = new EventCallBackBean();
                    eventCallBackBean.setEventNumber(2);
                    eventCallBackBean.getEventData().put("UploadImage",result);

                    getView().callBack(eventCallBackBean);
                }
            }

            // An upload error shows its message on an attached view, with no callback.
            @Override
            public void onError(@NonNull Throwable e) {
                if (isViewAttached()) {
                    getView().showMessage(e.getMessage());
                }
            }

            // The Disposable is not kept. The upload cannot be cancelled from here and continues
            // after the view detaches; only the attach checks stop its result from reaching the
            // view.
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Uploads every attachment's local path in parallel. The returned URLs are collected into one
     * list, which is posted under uploadarrayimage once as many results as attachments have
     * arrived. Each model observable is built before anything subscribes, so all uploads start
     * together when mergeArray is subscribed.
     */
    @Override
    public void uploadArrayImage(final List<AttachmentEntity> data) {
        // The array is sized to the list, giving one slot per attachment. An empty list leaves
        // mergeArray with no sources, so it emits nothing and no callback is made.
        Observable<String>[] observable_array = new Observable[data.size()];

        // The counter starts at 1 because it is compared after each arrival. With 3 attachments
        // the first two results raise it from 1 to 3, and the third meets the equality branch.
        int index = 1;
        // A one-element array acts as a mutable box. The anonymous Observer can change the count
        // without reassigning a captured local, which Java does not allow.
        final int[] index_box = new int[]{index};

        // Calling UploadImage here only builds each request's observable. No work is subscribed
        // until mergeArray below.
        for (int i = 0; i < data.size(); i++) {
            observable_array[i] = mModel.UploadImage(data.get(i).getLocalPath());
        }

        // Shared across all onNext calls. Because results are observed on the main thread,
        // additions never run concurrently.
        final List<String> mdata = new ArrayList<>();

        // mergeArray interleaves results in the order uploads finish, not the order of the list.
        // The URL at mdata index 0 may belong to any attachment. If one upload errors, the merge
        // ends with onError and the collected URLs are never posted.
        Observable.mergeArray(observable_array).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull String string) {
                //每次请求完，将图片url添加到mdata，全部完成后回调
                if (index_box[0] < data.size()) {
                    // Stores the URL and counts it. For 2 attachments the first result moves the
                    // counter from 1 to 2, and the next result takes the equality branch.
                    mdata.add(string);
                    index_box[0] += 1;
                } else if (index_box[0] == data.size()) {
                    // The last expected URL is added before the event is built, so the list holds
                    // one entry per result received. With a single attachment the counter starts
                    // equal to 1 and the first result lands here directly.
                    mdata.add(string);
                    EventCallBackBean eventCallBackBean = new EventCallBackBean();
                    eventCallBackBean.setEventNumber(2);
                    eventCallBackBean.getEventData().put("uploadarrayimage", mdata);

                    // Only the delivery is guarded. The list is filled even while detached, but a
                    // detached view never receives it.
                    if (isViewAttached()) {
                        getView().callBack(eventCallBackBean);
                    }
                } else {
                    EventCallBackBean eventCallBackBean = new EventCallBackBean();
                    eventCallBackBean.setEventNumber(2);
                    eventCallBackBean.getEventData().put("uploadarrayimage", mdata);

                    if (isViewAttached()) {
                        getView().callBack(eventCallBackBean);
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // A failed upload shows its exception text and posts no list. URLs already
                // collected stay in mdata and are never delivered.
                if (isViewAttached()) {
                    getView().showMessage(e.getMessage());
                }
            }

            // Completion adds nothing. The list is posted from onNext when the count reaches the
            // attachment total, not when the merged stream completes.
            @Override
            public void onComplete() {

            }
        });
    }


}
