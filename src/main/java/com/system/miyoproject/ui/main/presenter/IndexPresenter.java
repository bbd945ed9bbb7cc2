/*
 * Runs the six main-screen requests and reports their outcomes to the attached view. Each public
 * method asks the model for an Observable and subscribes at once through an OnRequestCallback
 * wrapping a ResultListener. A reply with code 1 becomes an EventCallBackBean with event number 2,
 * whose data map holds the reply's data under the method's own name. Other codes and request
 * failures become a showMessage call. Every view call is guarded by isViewAttached, so replies
 * arriving after the view detaches are dropped.
 */
package com.system.miyoproject.ui.main.presenter;

import com.system.baseapplibrary.base.MVPBasePresenter;
import com.system.baseapplibrary.bean.EventCallBackBean;
import com.system.baseapplibrary.requestlistener.OnRequestCallback;
import com.system.baseapplibrary.requestlistener.ResultListener;
import com.system.miyoproject.bean.BaseResoultEntity;
import com.system.miyoproject.ui.main.contract.IndexContact;
import com.system.miyoproject.ui.main.model.IndexModel;

import io.reactivex.Observable;

import java.util.HashMap;

public class IndexPresenter extends MVPBasePresenter implements IndexContact.Presenter {
    /**
     * One model per presenter supplies the Observables; the presenter keeps no other state, so
     * calls may overlap and each reply is handled on its own.
     */
    private IndexContact.Model mModel = new IndexModel();
    @Override
    public void skillInvite(HashMap<String, Object> params) {
        Observable<BaseResoultEntity> observable = mModel.skillInvite(params);
        // Subscribing starts the request; the subscription is not stored, so this class holds no
        // handle to cancel it.
        observable.subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            // onStart and onEnd are empty, so the presenter does nothing when a request begins or
            // finishes.
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(BaseResoultEntity result) {
                // A null reply is ignored, as is any reply that arrives once the view has
                // detached, so no view method runs after detach.
                if(result!=null && isViewAttached()){
                    // Code 1 counts as success; any other code, for example 0, shows the server's
                    // msg text instead.
                    if(result.getCode() == 1){
                        EventCallBackBean eventCallBackBean = new EventCallBackBean();
                        // Every method in this class uses event number 2, so the view can tell
                        // replies apart only by the key in the event data map, here skillInvite.
                        eventCallBackBean.setEventNumber(2);
                        // The raw data object is passed on unparsed; the view decides how to read
                        // it.
                        eventCallBackBean.getEventData().put("skillInvite",result.getData());
                        getView().callBack(eventCallBackBean);

                    }else {
                        getView().showMessage(result.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if(isViewAttached()){
                    getView().showMessage(msg);
                }
            }
        }));
    }

    @Override
    public void skillOrder(HashMap<String, Object> params) {
        Observable<BaseResoultEntity> observable = mModel.skillOrder(params);
        observable.subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(BaseResoultEntity result) {
                if(result!=null && isViewAttached()){
                    if(result.getCode() == 1){
                        EventCallBackBean eventCallBackBean = new EventCallBackBean();
                        eventCallBackBean.setEventNumber(2);
                        // The key skillOrder is the only thing separating this success event from
                        // the other five, since all share event number 2.
                        eventCallBackBean.getEventData().put("skillOrder",result.getData());
                        getView().callBack(eventCallBackBean);

                    }else {
                        getView().showMessage(result.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if(isViewAttached()){
                    getView().showMessage(msg);
                }
            }
        }));
    }

    @Override
    public void uploadToken(HashMap<String, Object> params) {
        Observable<BaseResoultEntity> observable = mModel.uploadToken(params);
        observable.subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(BaseResoultEntity result) {
                if(result!=null && isViewAttached()){
                    if(result.getCode() == 1){
                        EventCallBackBean eventCallBackBean = new EventCallBackBean();
                        eventCallBackBean.setEventNumber(2);
                        // Stored under uploadToken; a view listening for several of these requests
                        // must check which key is present before reading the data.
                        eventCallBackBean.getEventData().put("uploadToken",result.getData());
                        getView().callBack(eventCallBackBean);

                    }else {
                        getView().showMessage(result.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if(isViewAttached()){
                    getView().showMessage(msg);
                }
            }
        }));
    }

    @Override
    public void orderRooms(HashMap<String, Object> params) {
        Observable<BaseResoultEntity> observable = mModel.orderRooms(params);
        observable.subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(BaseResoultEntity result) {
                if(result!=null && isViewAttached()){
                    if(result.getCode() == 1){
                        EventCallBackBean eventCallBackBean = new EventCallBackBean();
                        eventCallBackBean.setEventNumber(2);
                        // The order room payload goes under orderRooms with event number 2.
                        eventCallBackBean.getEventData().put("orderRooms",result.getData());
                        getView().callBack(eventCallBackBean);

                    }else {
                        getView().showMessage(result.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if(isViewAttached()){
                    getView().showMessage(msg);
                }
            }
        }));
    }

    @Override
    public void recommendUsers(HashMap<String, Object> params) {
        Observable<BaseResoultEntity> observable = mModel.recommendUsers(params);
        observable.subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(BaseResoultEntity result) {
                if(result!=null && isViewAttached()){
                    if(result.getCode() == 1){
                        EventCallBackBean eventCallBackBean = new EventCallBackBean();
                        eventCallBackBean.setEventNumber(2);
                        // The recommended user payload goes under recommendUsers.
                        eventCallBackBean.getEventData().put("recommendUsers",result.getData());
                        getView().callBack(eventCallBackBean);

                    }else {
                        getView().showMessage(result.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if(isViewAttached()){
                    getView().showMessage(msg);
                }
            }
        }));
    }

    @Override
    public void chatInfo(HashMap<String, Object> params) {
        Observable<BaseResoultEntity> observable = mModel.chatInfo(params);
        observable.subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(BaseResoultEntity result) {
                if(result!=null && isViewAttached()){
                    if(result.getCode() == 1){
                        EventCallBackBean eventCallBackBean = new EventCallBackBean();
                        eventCallBackBean.setEventNumber(2);
                        // The chat info payload goes under chatInfo, again with event number 2.
                        eventCallBackBean.getEventData().put("chatInfo",result.getData());
                        getView().callBack(eventCallBackBean);

                    }else {
                        getView().showMessage(result.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if(isViewAttached()){
                    getView().showMessage(msg);
                }
            }
        }));
    }

}
