/*
 * Sends the room screen's requests to the server through an IndexModel and passes each reply back
 * to the attached view as an event. Each request method hands its parameter map to the model,
 * subscribes with an OnRequestCallback that wraps a ResultListener, and on a reply with code 1
 * puts the response data into an EventCallBackBean with event number 2, keyed in most cases by the
 * method's own name. For most other codes the server message is shown instead, and a failed
 * request shows the failure reason. The model is the only state shared by the methods. View access
 * is guarded by isViewAttached() inside each callback, because no subscription handle is kept that
 * could stop a late reply. uploadArrayImage works differently: it merges one upload per attachment
 * and hands the collected URLs to the view once as many have arrived as there were attachments.
 */
package com.system.miyoproject.ui.common.presenter;

import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.system.baseapplibrary.base.MVPBasePresenter;
import com.system.baseapplibrary.bean.EventCallBackBean;
import com.system.baseapplibrary.requestlistener.OnRequestCallback;
import com.system.baseapplibrary.requestlistener.ResultListener;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.baseapplibrary.utils.ToastUtil;
import com.system.miyoproject.bean.BaseResoultEntity;
import com.system.miyoproject.ui.common.bean.JoinRoomBean;
import com.system.miyoproject.ui.common.contract.IndexContact;
import com.system.miyoproject.ui.common.model.IndexModel;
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
 * MVPBasePresenter supplies isViewAttached() and getView(), which every callback below relies on.
 * The view returned by getView() must offer showMessage(String) and callBack(EventCallBackBean),
 * the only two view calls made here.
 */
public class IndexPresenter extends MVPBasePresenter implements IndexContact.Presenter {

    /**
     * The one model behind every request. It is assigned only in the constructor and never
     * replaced, so all methods and all in-flight callbacks talk to the same IndexModel instance.
     */
    private  IndexContact.Model mModel;

    /**
     * Builds its own IndexModel instead of receiving one, so a presenter can issue requests as
     * soon as it is constructed. Replies that arrive while no view is attached reach the callbacks
     * but are dropped by their attachment checks.
     */
    public IndexPresenter(){
        this.mModel = new IndexModel();
    }

    /**
     * On code 1 the reply data is sent under 'joinRoom'. Codes 401 and 403 are the only codes in
     * this class with a branch of their own: the server message is shown and the data still goes
     * to the view, but under 'finish', so the view can tell a refused join from an accepted one by
     * key alone. Any other code only shows the message and sends no event.
     */
    @Override
    public void joinRoom(HashMap<String, Object> parmas) {
        mModel.joinRoom(parmas).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            // The start and end hooks do nothing anywhere in this class, so no loading state is
            // driven from the presenter. Any progress display has to be handled by whoever calls
            // these methods.
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(BaseResoultEntity data) {
                // A null reply or a detached view ends handling silently: nothing is shown and no
                // event is sent. This check has to come before every getView() call that follows.
                // The model's subscription is not held here, so a reply can still arrive after the
                // view has gone.
                if (data == null || !isViewAttached()){
                    return;
                }
                // Code 1 is the success code for every reply in this class. The event map receives
                // the raw getData() object without conversion, so its runtime type is whatever the
                // model's parsing produced.
                if (data.getCode() == 1){
                    EventCallBackBean bean = new EventCallBackBean();
                    // Every event this presenter sends uses number 2. The view therefore tells
                    // events apart only by the key put into the event map, so keys must stay
                    // unique across methods and must match what the view looks up.
                    bean.setEventNumber(2);
                    bean.getEventData().put("joinRoom", data.getData());
                    getView().callBack(bean);
                }else if(data.getCode() == 403 || data.getCode() == 401){
                    EventCallBackBean bean = new EventCallBackBean();
                    bean.setEventNumber(2);
                    HashMap<String, Object> map = bean.getEventData();
                    // The message is shown before the 'finish' entry is added and dispatched, so
                    // showMessage runs before the view gets to react to the refusal.
                    getView().showMessage(data.getMsg());
                    map.put("finish",data.getData());
                    getView().callBack(bean);
                }else {
                    // Covers every code other than 1, 401 and 403. Only the message is shown and
                    // no event is sent, so the view's state is left as it was before the request.
                    getView().showMessage(data.getMsg());
                }
            }

            // Reached when the request fails rather than returning a reply. A failure produces
            // only a message, never an event, and only while a view is attached.
            @Override
            public void onFailure(String reason) {
                if (isViewAttached()){
                    getView().showMessage(reason);
                }
            }
        }));
    }


    /**
     * On code 1 a fixed snack text is shown through the static ToastUtil instead of the server
     * message, and then the 'roomFollow' event is sent. ToastUtil is called directly, not through
     * the view. A non-1 code shows the server message as usual.
     */
    @Override
    public void roomFollow(HashMap<String, Object> parmas) {
        mModel.roomFollow(parmas).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(BaseResoultEntity data) {
                if (data == null || !isViewAttached()){
                    return;
                }
                if (data.getCode() == 1){
                    EventCallBackBean bean = new EventCallBackBean();
                    bean.setEventNumber(2);
                    bean.getEventData().put("roomFollow", data.getData());
                    ToastUtil.showSnack("关注成功！");
                    getView().callBack(bean);
                }else {
                    getView().showMessage(data.getMsg());
                }
            }

            @Override
            public void onFailure(String reason) {
                if (isViewAttached()){
                    getView().showMessage(reason);
                }
            }
        }));
    }

    /**
     * Success is silent apart from the 'roomGift' event, which carries the reply data unchanged. A
     * non-1 code only shows the server message.
     */
    @Override
    public void roomGift(HashMap<String, Object> parmas) {
        mModel.roomGift(parmas).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(BaseResoultEntity data) {
                if (data == null || !isViewAttached()){
                    return;
                }
                if (data.getCode() == 1){
                    EventCallBackBean bean = new EventCallBackBean();
                    bean.setEventNumber(2);
                    bean.getEventData().put("roomGift", data.getData());
                    getView().callBack(bean);
                }else {
                    getView().showMessage(data.getMsg());
                }
            }

            @Override
            public void onFailure(String reason) {
                if (isViewAttached()){
                    getView().showMessage(reason);
                }
            }
        }));
    }

    /**
     * The reply is delivered under 'blackList'. This key is distinct from the 'addBlack' key used
     * by addBlack, so the view can route the two replies separately even if both arrive close
     * together.
     */
    @Override
    public void blackList(HashMap<String, Object> parmas) {
        mModel.blackList(parmas).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(BaseResoultEntity data) {
                if (data == null || !isViewAttached()){
                    return;
                }
                if (data.getCode() == 1){
                    EventCallBackBean bean = new EventCallBackBean();
                    bean.setEventNumber(2);
                    bean.getEventData().put("blackList", data.getData());
                    getView().callBack(bean);
                }else {
                    getView().showMessage(data.getMsg());
                }
            }

            @Override
            public void onFailure(String reason) {
                if (isViewAttached()){
                    getView().showMessage(reason);
                }
            }
        }));
    }

    /**
     * On code 1 the reply data is passed through untouched under 'onlineUser'. Any parsing of its
     * contents is left to the view.
     */
    @Override
    public void onlineUser(HashMap<String, Object> parmas) {
        mModel.onlineUser(parmas).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(BaseResoultEntity data) {
                if (data == null || !isViewAttached()){
                    return;
                }
                if (data.getCode() == 1){
                    EventCallBackBean bean = new EventCallBackBean();
                    bean.setEventNumber(2);
                    bean.getEventData().put("onlineUser", data.getData());
                    getView().callBack(bean);
                }else {
                    getView().showMessage(data.getMsg());
                }
            }

            @Override
            public void onFailure(String reason) {
                if (isViewAttached()){
                    getView().showMessage(reason);
                }
            }
        }));
    }

    /**
     * The outRoom request is sent regardless of view state. If the view has detached before the
     * reply arrives, the reply is discarded and no 'outRoom' event confirms the result.
     */
    @Override
    public void outRoom(HashMap<String, Object> parmas) {
        mModel.outRoom(parmas).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(BaseResoultEntity data) {
                if (data == null || !isViewAttached()){
                    return;
                }
                if (data.getCode() == 1){
                    EventCallBackBean bean = new EventCallBackBean();
                    bean.setEventNumber(2);
                    bean.getEventData().put("outRoom", data.getData());
                    getView().callBack(bean);
                }else {
                    getView().showMessage(data.getMsg());
                }
            }

            @Override
            public void onFailure(String reason) {
                if (isViewAttached()){
                    getView().showMessage(reason);
                }
            }
        }));
    }


    /**
     * Follows the same shape as roomFollow, with a different fixed snack text on code 1 and the
     * key 'roomCancel'. Because the two replies use different keys, a view tracking follow state
     * has to handle both.
     */
    @Override
    public void roomCancel(HashMap<String, Object> parmas) {
        mModel.roomCancel(parmas).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(BaseResoultEntity data) {
                if (data == null || !isViewAttached()){
                    return;
                }
                if (data.getCode() == 1){
                    EventCallBackBean bean = new EventCallBackBean();
                    bean.setEventNumber(2);
                    bean.getEventData().put("roomCancel", data.getData());
                    ToastUtil.showSnack("取消关注成功");
                    getView().callBack(bean);
                }else {
                    getView().showMessage(data.getMsg());
                }
            }

            @Override
            public void onFailure(String reason) {
                if (isViewAttached()){
                    getView().showMessage(reason);
                }
            }
        }));
    }

    /**
     * Also takes the wheat item the request concerns. The item is not passed to the model; it is
     * only captured by the callback and echoed back to the view together with the reply.
     */
    @Override
    public void giftGiving(HashMap<String, Object> parmas,JoinRoomBean.WheatBean item) {
        mModel.giftGiving(parmas).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(BaseResoultEntity data) {
                if (data == null || !isViewAttached()){
                    return;
                }
                if (data.getCode() == 1){
                    EventCallBackBean bean = new EventCallBackBean();
                    bean.setEventNumber(2);
                    HashMap<String, Object> map = bean.getEventData();
                    Object onr = data.getData();
                    // The reply data and the item are each serialised with GsonUtil.GsonString and
                    // stored as string properties. The view's 'giftGiving' value is therefore a
                    // JsonObject whose 'content' and 'user' members are JSON text that must be
                    // parsed again, not nested objects.
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("content",GsonUtil.GsonString(onr));
                    // The item is read when the reply arrives, not when the request is made. Any
                    // change to that same item object in between shows up in the echoed 'user'
                    // text.
                    jsonObject.addProperty("user",GsonUtil.GsonString(item));
                    map.put("giftGiving", jsonObject);
                    getView().callBack(bean);
                }else {
                    getView().showMessage(data.getMsg());
                }
            }

            @Override
            public void onFailure(String reason) {
                if (isViewAttached()){
                    getView().showMessage(reason);
                }
            }
        }));
    }


    /**
     * Success is silent apart from the 'bgList' event. The bgChange request further down reports
     * under its own 'bgChange' key, so a list reply and a change reply never collide in the view.
     */
    @Override
    public void bgList(HashMap<String, Object> parmas) {
        mModel.bgList(parmas).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(BaseResoultEntity data) {
                if (data == null || !isViewAttached()){
                    return;
                }
                if (data.getCode() == 1){
                    EventCallBackBean bean = new EventCallBackBean();
                    bean.setEventNumber(2);
                    bean.getEventData().put("bgList", data.getData());
                    getView().callBack(bean);
                }else {
                    getView().showMessage(data.getMsg());
                }
            }

            @Override
            public void onFailure(String reason) {
                if (isViewAttached()){
                    getView().showMessage(reason);
                }
            }
        }));
    }


    /**
     * Sends the reply data under 'giftCount'. Like roomGift, it shows nothing on success.
     */
    @Override
    public void giftCount(HashMap<String, Object> parmas) {
        mModel.giftCount(parmas).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(BaseResoultEntity data) {
                if (data == null || !isViewAttached()){
                    return;
                }
                if (data.getCode() == 1){
                    EventCallBackBean bean = new EventCallBackBean();
                    bean.setEventNumber(2);
                    bean.getEventData().put("giftCount", data.getData());
                    getView().callBack(bean);
                }else {
                    getView().showMessage(data.getMsg());
                }
            }

            @Override
            public void onFailure(String reason) {
                if (isViewAttached()){
                    getView().showMessage(reason);
                }
            }
        }));
    }

    /**
     * Unlike giftCount, shows the server message on success as well, and does so before the
     * 'radioCount' event is dispatched. The message is shown even if the server sent an empty one.
     */
    @Override
    public void radioCount(HashMap<String, Object> parmas) {
        mModel.radioCount(parmas).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(BaseResoultEntity data) {
                if (data == null || !isViewAttached()){
                    return;
                }
                if (data.getCode() == 1){
                    EventCallBackBean bean = new EventCallBackBean();
                    bean.setEventNumber(2);
                    bean.getEventData().put("radioCount", data.getData());
                    getView().showMessage(data.getMsg());
                    getView().callBack(bean);
                }else {
                    getView().showMessage(data.getMsg());
                }
            }

            @Override
            public void onFailure(String reason) {
                if (isViewAttached()){
                    getView().showMessage(reason);
                }
            }
        }));
    }



    /**
     * The reply data goes out under 'roomLog' with no message on success. A non-1 code only shows
     * the server message.
     */
    @Override
    public void roomLog(HashMap<String, Object> parmas) {
        mModel.roomLog(parmas).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(BaseResoultEntity data) {
                if (data == null || !isViewAttached()){
                    return;
                }
                if (data.getCode() == 1){
                    EventCallBackBean bean = new EventCallBackBean();
                    bean.setEventNumber(2);
                    bean.getEventData().put("roomLog", data.getData());
                    getView().callBack(bean);
                }else {
                    getView().showMessage(data.getMsg());
                }
            }

            @Override
            public void onFailure(String reason) {
                if (isViewAttached()){
                    getView().showMessage(reason);
                }
            }
        }));
    }

    /**
     * The only request whose non-success path also sends an event. Code 1 sends 'playDraw'; any
     * other code sends 'playDrawerr' carrying whatever data the reply had, which can be null.
     * Codes 401 and 403 get no special handling here.
     */
    @Override
    public void playDraw(HashMap<String, Object> parmas) {
        mModel.playDraw(parmas).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(BaseResoultEntity data) {
                if (data == null || !isViewAttached()){
                    return;
                }
                if (data.getCode() == 1){
                    EventCallBackBean bean = new EventCallBackBean();
                    bean.setEventNumber(2);
                    bean.getEventData().put("playDraw", data.getData());
                    getView().callBack(bean);
                }else {
                    // Here callBack runs before showMessage, the reverse of joinRoom's refusal
                    // branch. Example: a reply with code 0 and message M sends an event mapping
                    // 'playDrawerr' to the reply data, then shows M.
                    EventCallBackBean bean = new EventCallBackBean();
                    bean.setEventNumber(2);
                    bean.getEventData().put("playDrawerr", data.getData());
                    getView().callBack(bean);
                    getView().showMessage(data.getMsg());
                }
            }

            @Override
            public void onFailure(String reason) {
                if (isViewAttached()){
                    getView().showMessage(reason);
                }
            }
        }));
    }

    /**
     * Delivers the reply data under 'manageList' on code 1, with no message on success.
     */
    @Override
    public void manageList(HashMap<String, Object> parmas) {
        mModel.manageList(parmas).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(BaseResoultEntity data) {
                if (data == null || !isViewAttached()){
                    return;
                }
                if (data.getCode() == 1){
                    EventCallBackBean bean = new EventCallBackBean();
                    bean.setEventNumber(2);
                    bean.getEventData().put("manageList", data.getData());
                    getView().callBack(bean);
                }else {
                    getView().showMessage(data.getMsg());
                }
            }

            @Override
            public void onFailure(String reason) {
                if (isViewAttached()){
                    getView().showMessage(reason);
                }
            }
        }));
    }

    /**
     * The key is 'rankingList' in lower case, with no message on success. RankingList further down
     * sends 'RankingList' and shows the message. Map keys are case-sensitive, so the view must
     * check for the two spellings separately.
     */
    @Override
    public void rankingList(HashMap<String, Object> parmas) {
        mModel.rankingList(parmas).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(BaseResoultEntity data) {
                if (data == null || !isViewAttached()){
                    return;
                }
                if (data.getCode() == 1){
                    EventCallBackBean bean = new EventCallBackBean();
                    bean.setEventNumber(2);
                    bean.getEventData().put("rankingList", data.getData());
                    getView().callBack(bean);
                }else {
                    getView().showMessage(data.getMsg());
                }
            }

            @Override
            public void onFailure(String reason) {
                if (isViewAttached()){
                    getView().showMessage(reason);
                }
            }
        }));
    }

    /**
     * Sends the reply data under 'roomManage' on code 1. The reverse action, cancelManage, uses
     * its own key, so the view must handle both events to stay consistent.
     */
    @Override
    public void roomManage(HashMap<String, Object> parmas) {
        mModel.roomManage(parmas).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(BaseResoultEntity data) {
                if (data == null || !isViewAttached()){
                    return;
                }
                if (data.getCode() == 1){
                    EventCallBackBean bean = new EventCallBackBean();
                    bean.setEventNumber(2);
                    bean.getEventData().put("roomManage", data.getData());
                    getView().callBack(bean);
                }else {
                    getView().showMessage(data.getMsg());
                }
            }

            @Override
            public void onFailure(String reason) {
                if (isViewAttached()){
                    getView().showMessage(reason);
                }
            }
        }));
    }

    /**
     * Sends the reply data under 'cancelManage' on code 1, with no message on success. It is the
     * counterpart of roomManage's 'roomManage' event.
     */
    @Override
    public void cancelManage(HashMap<String, Object> parmas) {
        mModel.cancelManage(parmas).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(BaseResoultEntity data) {
                if (data == null || !isViewAttached()){
                    return;
                }
                if (data.getCode() == 1){
                    EventCallBackBean bean = new EventCallBackBean();
                    bean.setEventNumber(2);
                    bean.getEventData().put("cancelManage", data.getData());
                    getView().callBack(bean);
                }else {
                    getView().showMessage(data.getMsg());
                }
            }

            @Override
            public void onFailure(String reason) {
                if (isViewAttached()){
                    getView().showMessage(reason);
                }
            }
        }));
    }

    /**
     * Shows the server message on success and then sends 'radioBanned'. The message therefore
     * reaches the user even if the view ignores the event.
     */
    @Override
    public void radioBanned(HashMap<String, Object> parmas) {
        mModel.radioBanned(parmas).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(BaseResoultEntity data) {
                if (data == null || !isViewAttached()){
                    return;
                }
                if (data.getCode() == 1){
                    EventCallBackBean bean = new EventCallBackBean();
                    bean.setEventNumber(2);
                    bean.getEventData().put("radioBanned", data.getData());
                    getView().showMessage(data.getMsg());
                    getView().callBack(bean);
                }else {
                    getView().showMessage(data.getMsg());
                }
            }

            @Override
            public void onFailure(String reason) {
                if (isViewAttached()){
                    getView().showMessage(reason);
                }
            }
        }));
    }

    /**
     * Shows the server message on code 1 as well as on failure. The reply data is forwarded under
     * 'musicList' after the message.
     */
    @Override
    public void musicList(HashMap<String, Object> parmas) {
        mModel.musicList(parmas).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(BaseResoultEntity data) {
                if (data == null || !isViewAttached()){
                    return;
                }
                if (data.getCode() == 1){
                    EventCallBackBean bean = new EventCallBackBean();
                    bean.setEventNumber(2);
                    bean.getEventData().put("musicList", data.getData());
                    getView().showMessage(data.getMsg());
                    getView().callBack(bean);
                }else {
                    getView().showMessage(data.getMsg());
                }
            }

            @Override
            public void onFailure(String reason) {
                if (isViewAttached()){
                    getView().showMessage(reason);
                }
            }
        }));
    }

    /**
     * Shows the message, then sends the reply data under 'userBalance'. The value is forwarded as
     * returned, so any numeric conversion belongs to the view.
     */
    @Override
    public void userBalance(HashMap<String, Object> parmas) {
        mModel.userBalance(parmas).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(BaseResoultEntity data) {
                if (data == null || !isViewAttached()){
                    return;
                }
                if (data.getCode() == 1){
                    EventCallBackBean bean = new EventCallBackBean();
                    bean.setEventNumber(2);
                    bean.getEventData().put("userBalance", data.getData());
                    getView().showMessage(data.getMsg());
                    getView().callBack(bean);
                }else {
                    getView().showMessage(data.getMsg());
                }
            }

            @Override
            public void onFailure(String reason) {
                if (isViewAttached()){
                    getView().showMessage(reason);
                }
            }
        }));
    }

    /**
     * Shows the server message on success before sending 'wheatRequest'. Compare wheatRequestList,
     * which stays silent on success.
     */
    @Override
    public void wheatRequest(HashMap<String, Object> parmas) {
        mModel.wheatRequest(parmas).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(BaseResoultEntity data) {
                if (data == null || !isViewAttached()){
                    return;
                }
                if (data.getCode() == 1){
                    EventCallBackBean bean = new EventCallBackBean();
                    bean.setEventNumber(2);
                    bean.getEventData().put("wheatRequest", data.getData());
                    getView().showMessage(data.getMsg());
                    getView().callBack(bean);
                }else {
                    getView().showMessage(data.getMsg());
                }
            }

            @Override
            public void onFailure(String reason) {
                if (isViewAttached()){
                    getView().showMessage(reason);
                }
            }
        }));
    }

    /**
     * Delivers the reply data under 'wheatRequestList' with no message on success. A non-1 code
     * shows the server message.
     */
    @Override
    public void wheatRequestList(HashMap<String, Object> parmas) {
        mModel.wheatRequestList(parmas).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(BaseResoultEntity data) {
                if (data == null || !isViewAttached()){
                    return;
                }
                if (data.getCode() == 1){
                    EventCallBackBean bean = new EventCallBackBean();
                    bean.setEventNumber(2);
                    bean.getEventData().put("wheatRequestList", data.getData());
                    getView().callBack(bean);
                }else {
                    getView().showMessage(data.getMsg());
                }
            }

            @Override
            public void onFailure(String reason) {
                if (isViewAttached()){
                    getView().showMessage(reason);
                }
            }
        }));
    }

    /**
     * Shows the server message on code 1, then sends 'cancelRequest'. It is keyed separately from
     * 'wheatRequest', so the view can tell the two outcomes apart.
     */
    @Override
    public void cancelRequest(HashMap<String, Object> parmas) {
        mModel.cancelRequest(parmas).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(BaseResoultEntity data) {
                if (data == null || !isViewAttached()){
                    return;
                }
                if (data.getCode() == 1){
                    EventCallBackBean bean = new EventCallBackBean();
                    bean.setEventNumber(2);
                    bean.getEventData().put("cancelRequest", data.getData());
                    getView().showMessage(data.getMsg());
                    getView().callBack(bean);
                }else {
                    getView().showMessage(data.getMsg());
                }
            }

            @Override
            public void onFailure(String reason) {
                if (isViewAttached()){
                    getView().showMessage(reason);
                }
            }
        }));
    }

    /**
     * Shows the server message and sends 'bgChange' on code 1. Its reply is independent of any
     * earlier bgList result held by the view.
     */
    @Override
    public void bgChange(HashMap<String, Object> parmas) {
        mModel.bgChange(parmas).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(BaseResoultEntity data) {
                if (data == null || !isViewAttached()){
                    return;
                }
                if (data.getCode() == 1){
                    EventCallBackBean bean = new EventCallBackBean();
                    bean.setEventNumber(2);
                    bean.getEventData().put("bgChange", data.getData());
                    getView().showMessage(data.getMsg());
                    getView().callBack(bean);
                }else {
                    getView().showMessage(data.getMsg());
                }
            }

            @Override
            public void onFailure(String reason) {
                if (isViewAttached()){
                    getView().showMessage(reason);
                }
            }
        }));
    }

    /**
     * On code 1 a fixed snack text is shown through ToastUtil, the same text whatever the
     * parameters were, instead of the server message. The 'createRoom' event follows.
     */
    @Override
    public void createRoom(HashMap<String, Object> parmas) {
        mModel.createRoom(parmas).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(BaseResoultEntity data) {
                if (data == null || !isViewAttached()){
                    return;
                }
                if (data.getCode() == 1){
                    EventCallBackBean bean = new EventCallBackBean();
                    bean.setEventNumber(2);
                    bean.getEventData().put("createRoom", data.getData());
                    ToastUtil.showSnack("修改封面成功");
                    getView().callBack(bean);
                }else {
                    getView().showMessage(data.getMsg());
                }
            }

            @Override
            public void onFailure(String reason) {
                if (isViewAttached()){
                    getView().showMessage(reason);
                }
            }
        }));
    }

    /**
     * Shows the server message on success, then sends the reply data under 'playPrise'.
     */
    @Override
    public void playPrise(HashMap<String, Object> parmas) {
        mModel.playPrise(parmas).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(BaseResoultEntity data) {
                if (data == null || !isViewAttached()){
                    return;
                }
                if (data.getCode() == 1){
                    EventCallBackBean bean = new EventCallBackBean();
                    bean.setEventNumber(2);
                    bean.getEventData().put("playPrise", data.getData());
                    getView().showMessage(data.getMsg());
                    getView().callBack(bean);
                }else {
                    getView().showMessage(data.getMsg());
                }
            }

            @Override
            public void onFailure(String reason) {
                if (isViewAttached()){
                    getView().showMessage(reason);
                }
            }
        }));
    }

    /**
     * Separate from rankingList despite the similar name: it calls the model's own RankingList,
     * shows the server message on success and uses the capitalised key 'RankingList'.
     */
    @Override
    public void RankingList(HashMap<String, Object> parmas) {
        mModel.RankingList(parmas).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(BaseResoultEntity data) {
                if (data == null || !isViewAttached()){
                    return;
                }
                if (data.getCode() == 1){
                    EventCallBackBean bean = new EventCallBackBean();
                    bean.setEventNumber(2);
                    bean.getEventData().put("RankingList", data.getData());
                    getView().showMessage(data.getMsg());
                    getView().callBack(bean);
                }else {
                    getView().showMessage(data.getMsg());
                }
            }

            @Override
            public void onFailure(String reason) {
                if (isViewAttached()){
                    getView().showMessage(reason);
                }
            }
        }));
    }

    /**
     * Takes the event map first, shows the message, then puts the 'fastOrder' entry. The map write
     * still happens before callBack, so the entry is present when the view receives the bean.
     */
    @Override
    public void fastOrder(HashMap<String, Object> parmas) {
        mModel.fastOrder(parmas).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(BaseResoultEntity data) {
                if (data == null || !isViewAttached()){
                    return;
                }
                if (data.getCode() == 1){
                    EventCallBackBean bean = new EventCallBackBean();
                    bean.setEventNumber(2);
                    HashMap<String, Object> map = bean.getEventData();
                    getView().showMessage(data.getMsg());
                    map.put("fastOrder", data.getData());
                    getView().callBack(bean);
                }else {
                    getView().showMessage(data.getMsg());
                }
            }

            @Override
            public void onFailure(String reason) {
                if (isViewAttached()){
                    getView().showMessage(reason);
                }
            }
        }));
    }

    /**
     * Same ordering as fastOrder: message shown, then 'playChat' stored, then dispatched. A non-1
     * code only shows the server message.
     */
    @Override
    public void playChat(HashMap<String, Object> parmas) {
        mModel.playChat(parmas).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(BaseResoultEntity data) {
                if (data == null || !isViewAttached()){
                    return;
                }
                if (data.getCode() == 1){
                    EventCallBackBean bean = new EventCallBackBean();
                    bean.setEventNumber(2);
                    HashMap<String, Object> map = bean.getEventData();
                    getView().showMessage(data.getMsg());
                    map.put("playChat", data.getData());
                    getView().callBack(bean);
                }else {
                    getView().showMessage(data.getMsg());
                }
            }

            @Override
            public void onFailure(String reason) {
                if (isViewAttached()){
                    getView().showMessage(reason);
                }
            }
        }));
    }

    /**
     * Sends the reply data under 'clickPair' silently on code 1. Its counterpart endPair shows the
     * message on success.
     */
    @Override
    public void clickPair(HashMap<String, Object> parmas) {
        mModel.clickPair(parmas).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(BaseResoultEntity data) {
                if (data == null || !isViewAttached()){
                    return;
                }
                if (data.getCode() == 1){
                    EventCallBackBean bean = new EventCallBackBean();
                    bean.setEventNumber(2);
                    bean.getEventData().put("clickPair", data.getData());
                    getView().callBack(bean);
                }else {
                    getView().showMessage(data.getMsg());
                }
            }

            @Override
            public void onFailure(String reason) {
                if (isViewAttached()){
                    getView().showMessage(reason);
                }
            }
        }));
    }


    /**
     * Shows the server message on code 1, then delivers the data under 'endPair'. Any other code
     * only shows the message.
     */
    @Override
    public void endPair(HashMap<String, Object> parmas) {
        mModel.endPair(parmas).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(BaseResoultEntity data) {
                if (data == null || !isViewAttached()){
                    return;
                }
                if (data.getCode() == 1){
                    EventCallBackBean bean = new EventCallBackBean();
                    bean.setEventNumber(2);
                    HashMap<String, Object> map = bean.getEventData();
                    getView().showMessage(data.getMsg());
                    map.put("endPair", data.getData());
                    getView().callBack(bean);
                }else {
                    getView().showMessage(data.getMsg());
                }
            }

            @Override
            public void onFailure(String reason) {
                if (isViewAttached()){
                    getView().showMessage(reason);
                }
            }
        }));
    }

    /**
     * Message first, then the 'drawSsec' entry and dispatch. No event is sent for a non-1 code.
     */
    @Override
    public void drawSsec(HashMap<String, Object> parmas) {
        mModel.drawSsec(parmas).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(BaseResoultEntity data) {
                if (data == null || !isViewAttached()){
                    return;
                }
                if (data.getCode() == 1){
                    EventCallBackBean bean = new EventCallBackBean();
                    bean.setEventNumber(2);
                    HashMap<String, Object> map = bean.getEventData();
                    getView().showMessage(data.getMsg());
                    map.put("drawSsec", data.getData());
                    getView().callBack(bean);
                }else {
                    getView().showMessage(data.getMsg());
                }
            }

            @Override
            public void onFailure(String reason) {
                if (isViewAttached()){
                    getView().showMessage(reason);
                }
            }
        }));
    }

    /**
     * On code 1 the server message is shown and the reply data follows under 'report'. A failure
     * shows only the reason.
     */
    @Override
    public void report(HashMap<String, Object> parmas) {
        mModel.report(parmas).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(BaseResoultEntity data) {
                if (data == null || !isViewAttached()){
                    return;
                }
                if (data.getCode() == 1){
                    EventCallBackBean bean = new EventCallBackBean();
                    bean.setEventNumber(2);
                    HashMap<String, Object> map = bean.getEventData();
                    getView().showMessage(data.getMsg());
                    map.put("report", data.getData());
                    getView().callBack(bean);
                }else {
                    getView().showMessage(data.getMsg());
                }
            }

            @Override
            public void onFailure(String reason) {
                if (isViewAttached()){
                    getView().showMessage(reason);
                }
            }
        }));
    }


    /**
     * On code 1 shows the server message and then sends 'orderEnd'. A detached view drops both.
     */
    @Override
    public void orderEnd(HashMap<String, Object> parmas) {
        mModel.orderEnd(parmas).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(BaseResoultEntity data) {
                if (data == null || !isViewAttached()){
                    return;
                }
                if (data.getCode() == 1){
                    EventCallBackBean bean = new EventCallBackBean();
                    bean.setEventNumber(2);
                    HashMap<String, Object> map = bean.getEventData();
                    getView().showMessage(data.getMsg());
                    map.put("orderEnd", data.getData());
                    getView().callBack(bean);
                }else {
                    getView().showMessage(data.getMsg());
                }
            }

            @Override
            public void onFailure(String reason) {
                if (isViewAttached()){
                    getView().showMessage(reason);
                }
            }
        }));
    }

    /**
     * Shows the message and sends the reply data under 'radioVoice'. Any other code shows the
     * message without an event.
     */
    @Override
    public void radioVoice(HashMap<String, Object> parmas) {
        mModel.radioVoice(parmas).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(BaseResoultEntity data) {
                if (data == null || !isViewAttached()){
                    return;
                }
                if (data.getCode() == 1){
                    EventCallBackBean bean = new EventCallBackBean();
                    bean.setEventNumber(2);
                    HashMap<String, Object> map = bean.getEventData();
                    getView().showMessage(data.getMsg());
                    map.put("radioVoice", data.getData());
                    getView().callBack(bean);
                }else {
                    getView().showMessage(data.getMsg());
                }
            }

            @Override
            public void onFailure(String reason) {
                if (isViewAttached()){
                    getView().showMessage(reason);
                }
            }
        }));
    }

    /**
     * The id is handed to the model as its own argument beside the map. The presenter does not
     * check it, so a null or empty id reaches the model unchanged. Success is silent apart from
     * the 'downWheat' event.
     */
    @Override
    public void downWheat(String id, HashMap<String, Object> parmas) {
        mModel.downWheat(id,parmas).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(BaseResoultEntity data) {
                if (data == null || !isViewAttached()){
                    return;
                }
                if (data.getCode() == 1){
                    EventCallBackBean bean = new EventCallBackBean();
                    bean.setEventNumber(2);
                    bean.getEventData().put("downWheat", data.getData());
                    getView().callBack(bean);
                }else {
                    getView().showMessage(data.getMsg());
                }
            }

            @Override
            public void onFailure(String reason) {
                if (isViewAttached()){
                    getView().showMessage(reason);
                }
            }
        }));
    }

    /**
     * Passes the id and map to the model like downWheat. It sends 'wheatChange' silently on code 1
     * and shows the server message otherwise.
     */
    @Override
    public void wheatChange(String id, HashMap<String, Object> parmas) {
        mModel.wheatChange(id,parmas).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(BaseResoultEntity data) {
                if (data == null || !isViewAttached()){
                    return;
                }
                if (data.getCode() == 1){
                    EventCallBackBean bean = new EventCallBackBean();
                    bean.setEventNumber(2);
                    bean.getEventData().put("wheatChange", data.getData());
                    getView().callBack(bean);
                }else {
                    getView().showMessage(data.getMsg());
                }
            }

            @Override
            public void onFailure(String reason) {
                if (isViewAttached()){
                    getView().showMessage(reason);
                }
            }
        }));
    }

    /**
     * Takes an id beside the map, as downWheat does. The reply goes out under 'addBlack', separate
     * from blackList's 'blackList' key.
     */
    @Override
    public void addBlack(String id, HashMap<String, Object> parmas) {
        mModel.addBlack(id,parmas).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(BaseResoultEntity data) {
                if (data == null || !isViewAttached()){
                    return;
                }
                if (data.getCode() == 1){
                    EventCallBackBean bean = new EventCallBackBean();
                    bean.setEventNumber(2);
                    bean.getEventData().put("addBlack", data.getData());
                    getView().callBack(bean);
                }else {
                    getView().showMessage(data.getMsg());
                }
            }

            @Override
            public void onFailure(String reason) {
                if (isViewAttached()){
                    getView().showMessage(reason);
                }
            }
        }));
    }

    /**
     * Passes the id to the model separately from the map and sends 'upWheat' on code 1 without a
     * message. Paired moves such as downWheat and upWheat each use their own key.
     */
    @Override
    public void upWheat(String id, HashMap<String, Object> parmas) {
        mModel.upWheat(id,parmas).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(BaseResoultEntity data) {
                if (data == null || !isViewAttached()){
                    return;
                }
                if (data.getCode() == 1){
                    EventCallBackBean bean = new EventCallBackBean();
                    bean.setEventNumber(2);
                    bean.getEventData().put("upWheat", data.getData());
                    getView().callBack(bean);
                }else {
                    getView().showMessage(data.getMsg());
                }
            }

            @Override
            public void onFailure(String reason) {
                if (isViewAttached()){
                    getView().showMessage(reason);
                }
            }
        }));
    }

    /**
     * Unlike the other methods, this one subscribes with a plain Observer of URL strings instead
     * of OnRequestCallback. It gathers the uploaded URLs into one list and sends a single event
     * when the count reaches the number of attachments.
     */
    @Override
    public void uploadArrayImage(List<AttachmentEntity> list) {

        // One upload Observable per attachment, in list order. An empty list gives an empty array;
        // mergeArray over no sources completes without any onNext, so in that case the view gets
        // no callback at all.
        Observable[] observables = new Observable[list.size()];
        // A counter kept in a one-element array because the anonymous Observer can only capture
        // effectively final locals. It starts at 1 so that it equals list.size() exactly when the
        // last expected URL arrives.
        final int[] index = {1};
        //循环添加网络请求的Observable对象
        for (int i = 0; i < list.size(); i++) {
            // Only the local path of each AttachmentEntity is passed to the upload; the entity's
            // other fields play no part in the request.
            String localPath = list.get(i).getLocalPath();
            observables[i] = mModel.UploadImage(localPath);
        }
        // A raw list shared by every emission of this one call. A new list is made on each call,
        // so separate uploads never mix their URLs.
        final List mdata = new ArrayList();
        // mergeArray subscribes to all uploads together and forwards each URL as its upload
        // finishes, so mdata holds URLs in completion order, not in attachment order.
        // subscribeOn(Schedulers.io()) runs the subscription on the io scheduler.
        // observeOn(AndroidSchedulers.mainThread()) delivers every callback on the main thread, so
        // index and mdata are only touched from that one thread.
        Observable.mergeArray(observables)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    // Example with three attachments, each upload emitting one URL: the first URL
                    // finds index 1 and the second finds 2, both below 3, so they are stored and
                    // the count is advanced. The third finds 3, equal to the size, so it is stored
                    // and the full list of three is sent under 'uploadarrayimage'.
                    @Override
                    public void onNext(@NonNull String url) {
                        if(index[0] < list.size()) {
                            mdata.add(url);
                            index[0]++;
                        }else if (index[0] == list.size()){
                            mdata.add(url);
                            EventCallBackBean bean = new EventCallBackBean();
                            bean.setEventNumber(2);
                            // The event carries the mdata instance itself, so any later emission
                            // appends to the same list the view already received.
                            bean.getEventData().put("uploadarrayimage", mdata);
                            // The list keeps growing even when the view has detached; only the
                            // dispatch is skipped.
                            if (isViewAttached()) {
                                getView().callBack(bean);
                            }
                        }else {
                            EventCallBackBean bean = new EventCallBackBean();
                            bean.setEventNumber(2);
                            bean.getEventData().put("uploadarrayimage", mdata);
                            if (isViewAttached()) {
                                getView().callBack(bean);
                            }
                        }
                    }
                    // mergeArray stops at the first failing upload and drops the remaining ones.
                    // URLs already collected are never delivered; only the error's message reaches
                    // the view, and only while it is attached.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (isViewAttached()){
                            getView().showMessage(e.getMessage());
                        }
                    }

                    // Completion sends nothing. Delivery depends entirely on the URL count
                    // reaching list.size() in onNext.
                    @Override
                    public void onComplete() {
                    }
                });
    }

}
