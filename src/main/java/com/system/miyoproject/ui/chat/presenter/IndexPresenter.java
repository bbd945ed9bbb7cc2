/*
 * Sends each chat-screen request through IndexModel and turns the reply into view updates. Each
 * public method subscribes to the model's Observable with an OnRequestCallback wrapping a
 * ResultListener. In all but friendsList, a reply with code 1 has its data put into an
 * EventCallBackBean under a key equal to the method name, tagged event number 2, and passed to
 * getView().callBack. Other codes and reported failures go to showMessage. Nothing reaches a
 * detached view, and a null reply is dropped silently. Because every event carries number 2, the
 * view can tell replies apart only by the key in the event data.
 */
package com.system.miyoproject.ui.chat.presenter;

import com.system.baseapplibrary.base.MVPBasePresenter;
import com.system.baseapplibrary.bean.EventCallBackBean;
import com.system.baseapplibrary.requestlistener.OnRequestCallback;
import com.system.baseapplibrary.requestlistener.ResultListener;
import com.system.miyoproject.bean.BaseResoultEntity;
import com.system.miyoproject.ui.chat.contract.IndexContact;
import com.system.miyoproject.ui.chat.model.IndexModel;

import java.util.HashMap;

/**
 * Relies on MVPBasePresenter for isViewAttached and getView, so replies that arrive before a view
 * is attached or after it is detached are discarded.
 */
public class IndexPresenter extends MVPBasePresenter implements IndexContact.Presenter {

    /**
     * Assigned once in the constructor and never replaced, so every request from one presenter
     * goes through the same IndexModel.
     */
    private IndexContact.Model mModel;

    /**
     * Creates its IndexModel directly, so no other Model can be passed in through the constructor.
     */
    public IndexPresenter() {
        this.mModel = new IndexModel();
    }

    @Override
    public void apiSearch(HashMap<String, Object> params) {
        // Subscribing here is what starts the request; this class keeps no reference to the
        // subscription, so it cannot cancel a call already under way.
        mModel.apiSearch(params).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onSuccess(BaseResoultEntity result) {
                // A null reply ends the handler with no callback and no message, so the view gets
                // no sign that the call finished.
                if (result != null) {
                    // Checked when the reply arrives, not when the request is sent, because the
                    // screen may have gone away while the call was pending.
                    if (isViewAttached()) {
                        // Only code 1 counts as success. For example, a reply with code 0 has its
                        // msg text shown and its data never delivered.
                        if (result.getCode() == 1) {
                            EventCallBackBean callBackBean = new EventCallBackBean();
                            // This number is shared by every handler in the class, so the view has
                            // to look for the apiSearch key to recognise this reply.
                            callBackBean.setEventNumber(2);
                            callBackBean.getEventData().put("apiSearch", result.getData());
                            getView().callBack(callBackBean);
                        } else {
                            getView().showMessage(result.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                // Failures reported by OnRequestCallback arrive as plain text and, like successes,
                // are shown only while a view is attached.
                if (isViewAttached()) {
                    getView().showMessage(errorMessage);
                }
            }

            // Left empty, so no loading state is started or cleared around this request.
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }
        }));
    }

    @Override
    public void skillInvite(HashMap<String, Object> params) {
        // Same flow as apiSearch, with the data filed under skillInvite and no message shown on
        // success.
        mModel.skillInvite(params).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onSuccess(BaseResoultEntity result) {
                if (result != null) {
                    if (isViewAttached()) {
                        if (result.getCode() == 1) {
                            EventCallBackBean callBackBean = new EventCallBackBean();
                            callBackBean.setEventNumber(2);
                            callBackBean.getEventData().put("skillInvite", result.getData());
                            getView().callBack(callBackBean);
                        } else {
                            getView().showMessage(result.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                // Uses the same failure path as the other handlers, passing the text straight to
                // showMessage.
                if (isViewAttached()) {
                    getView().showMessage(errorMessage);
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
    public void skillOrder(HashMap<String, Object> params) {
        // Unlike apiSearch and skillInvite, a successful order also shows the server msg before
        // its data is delivered.
        mModel.skillOrder(params).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onSuccess(BaseResoultEntity result) {
                if (result != null) {
                    if (isViewAttached()) {
                        if (result.getCode() == 1) {
                            EventCallBackBean callBackBean = new EventCallBackBean();
                            callBackBean.setEventNumber(2);
                            HashMap<String, Object> eventData = callBackBean.getEventData();
                            // showMessage runs before callBack, so the view displays the server
                            // text before it receives the skillOrder data.
                            getView().showMessage(result.getMsg());
                            eventData.put("skillOrder", result.getData());
                            getView().callBack(callBackBean);
                        } else {
                            getView().showMessage(result.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (isViewAttached()) {
                    getView().showMessage(errorMessage);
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
    public void followList(HashMap<String, Object> params) {
        // Follows the skillOrder pattern: on code 1 the msg is shown, then the data is delivered
        // under followList.
        mModel.followList(params).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onSuccess(BaseResoultEntity result) {
                if (result != null) {
                    if (isViewAttached()) {
                        if (result.getCode() == 1) {
                            EventCallBackBean callBackBean = new EventCallBackBean();
                            callBackBean.setEventNumber(2);
                            HashMap<String, Object> eventData = callBackBean.getEventData();
                            getView().showMessage(result.getMsg());
                            eventData.put("followList", result.getData());
                            getView().callBack(callBackBean);
                        } else {
                            getView().showMessage(result.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (isViewAttached()) {
                    getView().showMessage(errorMessage);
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
    public void friendsList(HashMap<String, Object> params) {
        // Unlike the other handlers, this one has no code check.
        mModel.friendsList(params).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onSuccess(BaseResoultEntity result) {
                if (result != null) {
                    if (isViewAttached()) {
                        // Any non-null reply reaches the view, whatever its code, and no msg is
                        // shown. For example, a reply with code 0 still delivers its getData value
                        // under friendsList, so the view must cope with whatever a non-success
                        // reply carries.
                        EventCallBackBean callBackBean = new EventCallBackBean();
                        callBackBean.setEventNumber(2);
                        callBackBean.getEventData().put("friendsList", result.getData());
                        getView().callBack(callBackBean);
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                // This is the only way a friendsList problem reaches the user, since a non-success
                // code on an otherwise normal reply produces no message.
                if (isViewAttached()) {
                    getView().showMessage(errorMessage);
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
    public void applyList(HashMap<String, Object> params) {
        // Same show-message-then-deliver pattern, with the data under applyList.
        mModel.applyList(params).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onSuccess(BaseResoultEntity result) {
                if (result != null) {
                    if (isViewAttached()) {
                        if (result.getCode() == 1) {
                            EventCallBackBean callBackBean = new EventCallBackBean();
                            callBackBean.setEventNumber(2);
                            HashMap<String, Object> eventData = callBackBean.getEventData();
                            // On success the user sees the server msg, and a non-1 code shows the
                            // same field, so the msg text alone does not tell the two cases apart.
                            getView().showMessage(result.getMsg());
                            eventData.put("applyList", result.getData());
                            getView().callBack(callBackBean);
                        } else {
                            getView().showMessage(result.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (isViewAttached()) {
                    getView().showMessage(errorMessage);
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
    public void agreeApply(HashMap<String, Object> params) {
        // Delivers under agreeApply after showing the msg. A view that reloads the apply list on
        // this event needs to issue its own applyList call.
        mModel.agreeApply(params).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onSuccess(BaseResoultEntity result) {
                if (result != null) {
                    if (isViewAttached()) {
                        if (result.getCode() == 1) {
                            EventCallBackBean callBackBean = new EventCallBackBean();
                            callBackBean.setEventNumber(2);
                            HashMap<String, Object> eventData = callBackBean.getEventData();
                            getView().showMessage(result.getMsg());
                            eventData.put("agreeApply", result.getData());
                            getView().callBack(callBackBean);
                        } else {
                            getView().showMessage(result.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (isViewAttached()) {
                    getView().showMessage(errorMessage);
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
    public void searchFriendAndFans(HashMap<String, Object> params) {
        // Search results go to the view under searchFriendAndFans. This key differs from
        // apiSearch's, even though both carry event number 2.
        mModel.searchFriendAndFans(params).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onSuccess(BaseResoultEntity result) {
                if (result != null) {
                    if (isViewAttached()) {
                        if (result.getCode() == 1) {
                            EventCallBackBean callBackBean = new EventCallBackBean();
                            callBackBean.setEventNumber(2);
                            HashMap<String, Object> eventData = callBackBean.getEventData();
                            getView().showMessage(result.getMsg());
                            eventData.put("searchFriendAndFans", result.getData());
                            getView().callBack(callBackBean);
                        } else {
                            getView().showMessage(result.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (isViewAttached()) {
                    getView().showMessage(errorMessage);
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
    public void friendDelete(HashMap<String, Object> params) {
        // On code 1, shows the msg and then delivers the data under friendDelete. Any other code
        // only shows the msg.
        mModel.friendDelete(params).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onSuccess(BaseResoultEntity result) {
                if (result != null) {
                    if (isViewAttached()) {
                        if (result.getCode() == 1) {
                            EventCallBackBean callBackBean = new EventCallBackBean();
                            callBackBean.setEventNumber(2);
                            HashMap<String, Object> eventData = callBackBean.getEventData();
                            getView().showMessage(result.getMsg());
                            eventData.put("friendDelete", result.getData());
                            getView().callBack(callBackBean);
                        } else {
                            getView().showMessage(result.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (isViewAttached()) {
                    getView().showMessage(errorMessage);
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
    public void pullBlack(HashMap<String, Object> params) {
        // Block action. It follows the same order: msg first, then data under pullBlack, with only
        // the msg on a non-1 code.
        mModel.pullBlack(params).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onSuccess(BaseResoultEntity result) {
                if (result != null) {
                    if (isViewAttached()) {
                        if (result.getCode() == 1) {
                            EventCallBackBean callBackBean = new EventCallBackBean();
                            callBackBean.setEventNumber(2);
                            HashMap<String, Object> eventData = callBackBean.getEventData();
                            getView().showMessage(result.getMsg());
                            eventData.put("pullBlack", result.getData());
                            getView().callBack(callBackBean);
                        } else {
                            getView().showMessage(result.getMsg());
                        }
                    }
                }
            }

            // As in the other handlers, a failure produces only a message and no event, so the
            // view receives no pullBlack key to react to.
            @Override
            public void onFailure(String errorMessage) {
                if (isViewAttached()) {
                    getView().showMessage(errorMessage);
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
    public void myRooms(HashMap<String, Object> params) {
        // Room list for the user. On code 1 it shows the msg and delivers the data under myRooms,
        // mirroring the other list calls except friendsList.
        mModel.myRooms(params).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onSuccess(BaseResoultEntity result) {
                if (result != null) {
                    if (isViewAttached()) {
                        if (result.getCode() == 1) {
                            EventCallBackBean callBackBean = new EventCallBackBean();
                            callBackBean.setEventNumber(2);
                            HashMap<String, Object> eventData = callBackBean.getEventData();
                            getView().showMessage(result.getMsg());
                            eventData.put("myRooms", result.getData());
                            getView().callBack(callBackBean);
                        } else {
                            getView().showMessage(result.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (isViewAttached()) {
                    getView().showMessage(errorMessage);
                }
            }

            // Empty like the other onStart and onEnd hooks, so any progress UI for these calls has
            // to be handled by the caller.
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }
        }));
    }
}
