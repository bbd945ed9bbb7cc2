/*
 * Drives six login requests. Each public method passes the caller's map to the matching IndexModel
 * call, subscribes through an OnRequestCallback, and turns the response into a view update. On
 * code 1 the response data is wrapped in an EventCallBackBean with event number 2 and keyed by the
 * method's own name, so one view callback can tell the six results apart. Any other code, or a
 * request failure, shows a message instead. onStart and onEnd are empty in all six listeners, and
 * no result reaches a view that is not attached.
 */
package com.system.miyoproject.ui.login.presenter;

import com.system.baseapplibrary.base.MVPBasePresenter;
import com.system.baseapplibrary.bean.EventCallBackBean;
import com.system.baseapplibrary.requestlistener.OnRequestCallback;
import com.system.baseapplibrary.requestlistener.ResultListener;
import com.system.miyoproject.bean.BaseResoultEntity;
import com.system.miyoproject.ui.login.contract.IndexContact;
import com.system.miyoproject.ui.login.model.IndexModel;

import java.util.HashMap;

public class IndexPresenter extends MVPBasePresenter implements IndexContact.Presenter {

    /**
     * Set once in the constructor to a new IndexModel, and used by every request method.
     */
    private IndexContact.Model mModel;
    public IndexPresenter() {
        this.mModel = new IndexModel();
    }

    @Override
    public void loginPassword(HashMap<String, Object> map) {
        // Subscribes to the model's Observable. The ResultListener wrapped by OnRequestCallback
        // receives this request's outcome.
        mModel.loginPassword(map).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseResoultEntity result) {
                // A null body, or a view that detached while the request was pending, ends
                // handling here, so getView() below only runs while a view is attached.
                if (result == null || !isViewAttached()) {
                    return;
                }
                // Only code 1 counts as success. Any other value, for example 0, takes the else
                // branch and shows the server's msg text.
                if (result.getCode() == 1) {
                    EventCallBackBean callBackBean = new EventCallBackBean();
                    // Event number 2 is shared by all six login results. The view tells them apart
                    // by the single key put into the event data.
                    callBackBean.setEventNumber(2);
                    HashMap<String, Object> callBackMap = callBackBean.getEventData();
                    // The data is stored exactly as getData() returns it, under the key
                    // loginPassword.
                    callBackMap.put("loginPassword", result.getData());
                    getView().callBack(callBackBean);
                } else {
                    getView().showMessage(result.getMsg());
                }
            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onFailure(String error) {
                // A failure arrives as an error string. It is shown only while a view is attached
                // and is not reported any other way.
                if (isViewAttached()) {
                    getView().showMessage(error);
                }

            }
        }));
    }

    @Override
    public void loginRegister(HashMap<String, Object> map) {
        mModel.loginRegister(map).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseResoultEntity result) {
                if (result == null || !isViewAttached()) {
                    return;
                }
                if (result.getCode() == 1) {
                    EventCallBackBean callBackBean = new EventCallBackBean();
                    callBackBean.setEventNumber(2);
                    HashMap<String, Object> callBackMap = callBackBean.getEventData();
                    // Unlike the other five methods, a successful registration also shows the
                    // server message before the callback is sent.
                    getView().showMessage(result.getMsg());
                    // The payload key is loginRegister.
                    callBackMap.put("loginRegister", result.getData());
                    getView().callBack(callBackBean);
                } else {
                    getView().showMessage(result.getMsg());
                }
            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onFailure(String error) {
                if (isViewAttached()) {
                    getView().showMessage(error);
                }

            }
        }));
    }

    @Override
    public void loginSignUp(HashMap<String, Object> map) {
        mModel.loginSignUp(map).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseResoultEntity result) {
                if (result == null || !isViewAttached()) {
                    return;
                }
                if (result.getCode() == 1) {
                    EventCallBackBean callBackBean = new EventCallBackBean();
                    callBackBean.setEventNumber(2);
                    HashMap<String, Object> callBackMap = callBackBean.getEventData();
                    // The payload key is loginSignUp. Otherwise this matches loginPassword.
                    callBackMap.put("loginSignUp", result.getData());
                    getView().callBack(callBackBean);
                } else {
                    getView().showMessage(result.getMsg());
                }
            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onFailure(String error) {
                if (isViewAttached()) {
                    getView().showMessage(error);
                }

            }
        }));
    }

    @Override
    public void loginOut(HashMap<String, Object> map) {
        mModel.loginOut(map).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseResoultEntity result) {
                if (result == null || !isViewAttached()) {
                    return;
                }
                if (result.getCode() == 1) {
                    EventCallBackBean callBackBean = new EventCallBackBean();
                    callBackBean.setEventNumber(2);
                    HashMap<String, Object> callBackMap = callBackBean.getEventData();
                    // The payload key is loginOut, with the same success and failure handling as
                    // the other requests.
                    callBackMap.put("loginOut", result.getData());
                    getView().callBack(callBackBean);
                } else {
                    getView().showMessage(result.getMsg());
                }
            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onFailure(String error) {
                if (isViewAttached()) {
                    getView().showMessage(error);
                }

            }
        }));
    }

    @Override
    public void loginCode(HashMap<String, Object> map) {
        mModel.loginCode(map).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseResoultEntity result) {
                if (result == null || !isViewAttached()) {
                    return;
                }
                if (result.getCode() == 1) {
                    EventCallBackBean callBackBean = new EventCallBackBean();
                    callBackBean.setEventNumber(2);
                    HashMap<String, Object> callBackMap = callBackBean.getEventData();
                    // The payload key is loginCode.
                    callBackMap.put("loginCode", result.getData());
                    getView().callBack(callBackBean);
                } else {
                    getView().showMessage(result.getMsg());
                }
            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onFailure(String error) {
                if (isViewAttached()) {
                    getView().showMessage(error);
                }

            }
        }));
    }

    @Override
    public void loginThird(HashMap<String, Object> map) {
        mModel.loginThird(map).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseResoultEntity result) {
                if (result == null || !isViewAttached()) {
                    return;
                }
                if (result.getCode() == 1) {
                    EventCallBackBean callBackBean = new EventCallBackBean();
                    callBackBean.setEventNumber(2);
                    HashMap<String, Object> callBackMap = callBackBean.getEventData();
                    // The payload key is loginThird.
                    callBackMap.put("loginThird", result.getData());
                    getView().callBack(callBackBean);
                } else {
                    getView().showMessage(result.getMsg());
                }
            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onFailure(String error) {
                if (isViewAttached()) {
                    getView().showMessage(error);
                }

            }
        }));
    }
}
