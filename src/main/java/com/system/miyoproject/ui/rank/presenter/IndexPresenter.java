/*
 * Runs each of the five ranking requests through the model and relays the outcome to the attached
 * view. Every method follows one pattern: subscribe to the model's Observable through an
 * OnRequestCallback that wraps a ResultListener. On a response with code 1 it sends an event
 * numbered 2 whose data map holds the payload under a key named after the request. Any other code,
 * or a failure, shows a message instead. Nothing reaches the view while it is detached. All five
 * share event number 2, so the view tells them apart only by the data key.
 */
package com.system.miyoproject.ui.rank.presenter;

import com.system.baseapplibrary.base.MVPBasePresenter;
import com.system.baseapplibrary.bean.EventCallBackBean;
import com.system.baseapplibrary.requestlistener.OnRequestCallback;
import com.system.baseapplibrary.requestlistener.ResultListener;
import com.system.miyoproject.bean.BaseResoultEntity;
import com.system.miyoproject.ui.rank.contract.IndexContact;
import com.system.miyoproject.ui.rank.model.IndexModel;

import io.reactivex.Observable;

import java.util.HashMap;

public class IndexPresenter extends MVPBasePresenter implements IndexContact.Presenter {

    /**
     * Created in the constructor; one instance serves all five requests.
     */
    private IndexContact.Model mModel;

    public IndexPresenter() {
        this.mModel = new IndexModel();
    }

    @Override
    public void giftWeekList(HashMap<String, Object> map) {
        // The parameter map is passed to the model unchanged.
        Observable<BaseResoultEntity> observable = mModel.giftWeekList(map);
        // The listener below receives the outcome through OnRequestCallback.
        observable.subscribe(new OnRequestCallback<BaseResoultEntity>(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                // A null entity ends silently, with no message and no event.
                if (baseResoultEntity == null) {
                    return;
                }
                // Results that arrive after the view detaches are dropped.
                if (isViewAttached()) {
                    // Only code 1 counts as success. For example, code 0 sends getMsg() to
                    // showMessage instead.
                    if (baseResoultEntity.getCode() == 1) {
                        EventCallBackBean eventCallBackBean = new EventCallBackBean();
                        // Number 2 is shared by all five requests, so the key on the next line is
                        // what identifies this result.
                        eventCallBackBean.setEventNumber(2);
                        // The payload is stored as getData() returns it, unconverted, so the
                        // receiving view must interpret it.
                        eventCallBackBean.getEventData().put("giftWeekList",baseResoultEntity.getData());
                        getView().callBack(eventCallBackBean);
                    } else {
                        getView().showMessage(baseResoultEntity.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // Failure text goes to the same showMessage used for non-1 codes.
                if (isViewAttached()) {
                    getView().showMessage(msg);
                }
            }

            // No loading state is shown: onStart and onEnd are empty here and in the other four
            // methods.
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }
        }));

    }

    @Override
    public void giftRankingList(HashMap<String, Object> map) {
        // Same flow as giftWeekList; only the model call and the data key differ.
        Observable<BaseResoultEntity> observable = mModel.giftRankingList(map);
        observable.subscribe(new OnRequestCallback<BaseResoultEntity>(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity == null) {
                    return;
                }
                if (isViewAttached()) {
                    if (baseResoultEntity.getCode() == 1) {
                        EventCallBackBean eventCallBackBean = new EventCallBackBean();
                        eventCallBackBean.setEventNumber(2);
                        // The view reads this result under "giftRankingList".
                        eventCallBackBean.getEventData().put("giftRankingList",baseResoultEntity.getData());
                        getView().callBack(eventCallBackBean);
                    } else {
                        getView().showMessage(baseResoultEntity.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // Shown only while a view is attached, like every other outcome.
                if (isViewAttached()) {
                    getView().showMessage(msg);
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }
        }));

    }

    @Override
    public void giftStarList(HashMap<String, Object> map) {
        // Same pattern; the star-list result is keyed "giftStarList".
        Observable<BaseResoultEntity> observable = mModel.giftStarList(map);
        observable.subscribe(new OnRequestCallback<BaseResoultEntity>(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity == null) {
                    return;
                }
                if (isViewAttached()) {
                    if (baseResoultEntity.getCode() == 1) {
                        EventCallBackBean eventCallBackBean = new EventCallBackBean();
                        eventCallBackBean.setEventNumber(2);
                        // Event number 2 again; the key alone separates this from the other lists.
                        eventCallBackBean.getEventData().put("giftStarList",baseResoultEntity.getData());
                        getView().callBack(eventCallBackBean);
                    } else {
                        getView().showMessage(baseResoultEntity.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().showMessage(msg);
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }
        }));

    }

    @Override
    public void giftRichList(HashMap<String, Object> map) {
        // Same pattern, keyed "giftRichList".
        Observable<BaseResoultEntity> observable = mModel.giftRichList(map);
        observable.subscribe(new OnRequestCallback<BaseResoultEntity>(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity == null) {
                    return;
                }
                if (isViewAttached()) {
                    if (baseResoultEntity.getCode() == 1) {
                        EventCallBackBean eventCallBackBean = new EventCallBackBean();
                        eventCallBackBean.setEventNumber(2);
                        // The payload is passed through as returned, like the other four requests.
                        eventCallBackBean.getEventData().put("giftRichList",baseResoultEntity.getData());
                        getView().callBack(eventCallBackBean);
                    } else {
                        getView().showMessage(baseResoultEntity.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().showMessage(msg);
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }
        }));

    }

    @Override
    public void giftPopularityList(HashMap<String, Object> map) {
        // Same pattern; the popularity result is keyed "giftPopularityList".
        Observable<BaseResoultEntity> observable = mModel.giftPopularityList(map);
        observable.subscribe(new OnRequestCallback<BaseResoultEntity>(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity == null) {
                    return;
                }
                if (isViewAttached()) {
                    if (baseResoultEntity.getCode() == 1) {
                        EventCallBackBean eventCallBackBean = new EventCallBackBean();
                        eventCallBackBean.setEventNumber(2);
                        // A view handling event 2 must check for this key among the five possible
                        // ones.
                        eventCallBackBean.getEventData().put("giftPopularityList",baseResoultEntity.getData());
                        getView().callBack(eventCallBackBean);
                    } else {
                        getView().showMessage(baseResoultEntity.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    // A null entity gives no message, but a transport failure always does while a
                    // view is attached.
                    getView().showMessage(msg);
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }
        }));

    }
}
