/*
 * Drives the home screen's requests: each method passes its parameter map unchanged to the
 * matching IndexModel call, subscribes to the Observable it returns and turns the response into
 * view calls. All thirteen methods share one shape. A BaseResoultEntity with code 1 is wrapped in
 * an EventCallBackBean with event number 2, whose data map holds the response data under the
 * method's own name, and is passed to getView().callBack; any other code, or a failure, shows a
 * message instead. Nothing reaches the view unless isViewAttached() is true when the response
 * arrives. createRoom and userRooms also show the server's message on success.
 */
package com.system.miyoproject.ui.home.presenter;

import com.system.baseapplibrary.base.MVPBasePresenter;
import com.system.baseapplibrary.bean.EventCallBackBean;
import com.system.baseapplibrary.requestlistener.OnRequestCallback;
import com.system.baseapplibrary.requestlistener.ResultListener;
import com.system.miyoproject.bean.BaseResoultEntity;
import com.system.miyoproject.ui.home.contract.IndexContact;
import com.system.miyoproject.ui.home.model.IndexModel;

import java.util.HashMap;

/**
 * Describe：主页面的Presenter
 */
public class IndexPresenter extends MVPBasePresenter implements IndexContact.Presenter {
    /**
     * The one model behind all thirteen methods; it is fixed to IndexModel when the presenter is
     * built and has no setter, so it cannot be swapped for another.
     */
    private IndexContact.Model mModel = new IndexModel();


    /**
     * Search request; its success data reaches the view under the key "apiSearch". The handler
     * below is the template every other method here repeats, apart from the key and the extra
     * message in createRoom and userRooms.
     */
    @Override
    public void apiSearch(HashMap<String, Object> data) {
        // The Observable is subscribed here and not returned, and no handle to the subscription is
        // kept, so the caller can neither chain nor cancel the request.
        mModel.apiSearch(data)
                .subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {

                    @Override
                    public void onSuccess(BaseResoultEntity result) {
                        // A null result is dropped without any message. The isViewAttached() check
                        // must come first because every branch below calls getView(), and the
                        // response can arrive after the view has detached; such a response is
                        // lost, not queued.
                        if (result != null && isViewAttached()) {
                            // Code 1 is the only value treated as success; any other, such as 0 or
                            // -1, takes the else branch and shows the response's msg.
                            if (result.getCode() == 1) {
                                EventCallBackBean eventBean = new EventCallBackBean();
                                // Every method in this class uses event number 2, so the number
                                // alone cannot tell the view which request answered; the data map
                                // key does that.
                                eventBean.setEventNumber(2);
                                // Example: code 1 with data D gives a bean whose event data map
                                // holds "apiSearch" mapped to D. The put goes into the map
                                // returned by getEventData() and the bean itself is sent, so the
                                // view reads the data from that same map.
                                eventBean.getEventData().put("apiSearch", result.getData());
                                // callBack receives the bean only after the data is in place, so
                                // the view sees the filled map on arrival.
                                getView().callBack(eventBean);
                            } else {
                                // Server rejection: the view shows the response's own msg text and
                                // receives no callBack event for this request.
                                getView().showMessage(result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Failures reach the view only as a message string; with no view attached
                        // the failure is discarded and nothing retries.
                        if (isViewAttached()) {
                            getView().showMessage(msg);
                        }
                    }

                    // Empty in every method, as is onEnd, so this presenter drives no loading
                    // indicator; start or end behaviour would have to be added in each of the
                    // thirteen callbacks.
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onEnd() {

                    }
                }));
    }

    /**
     * Room search; same flow as apiSearch but keyed "roomSearch", so a view running both searches
     * gets two events with the same number 2 and tells them apart only by key.
     */
    @Override
    public void roomSearch(HashMap<String, Object> data) {
        // Parameters pass to the model untouched; the presenter adds no keys of its own.
        mModel.roomSearch(data)
                .subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {

                    @Override
                    public void onSuccess(BaseResoultEntity result) {
                        // As in apiSearch, a null result or a detached view ends handling without
                        // any message.
                        if (result != null && isViewAttached()) {
                            if (result.getCode() == 1) {
                                EventCallBackBean eventBean = new EventCallBackBean();
                                eventBean.setEventNumber(2);
                                // Example: code 1 with data R puts "roomSearch" mapped to R into
                                // the event sent to the view.
                                eventBean.getEventData().put("roomSearch", result.getData());
                                getView().callBack(eventBean);
                            } else {
                                getView().showMessage(result.getMsg());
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

    /**
     * Delivers the model's hotField response under "hotField"; the data map goes to the model
     * exactly as given, so the caller supplies every request parameter.
     */
    @Override
    public void hotField(HashMap<String, Object> data) {
        mModel.hotField(data)
                .subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {

                    @Override
                    public void onSuccess(BaseResoultEntity result) {
                        if (result != null && isViewAttached()) {
                            if (result.getCode() == 1) {
                                EventCallBackBean eventBean = new EventCallBackBean();
                                eventBean.setEventNumber(2);
                                eventBean.getEventData().put("hotField", result.getData());
                                getView().callBack(eventBean);
                            } else {
                                getView().showMessage(result.getMsg());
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

    /**
     * Delivers the model's indexUser response under "indexUser"; when the code is not 1 the view
     * gets only a message, so a view waiting for this key receives no event.
     */
    @Override
    public void indexUser(HashMap<String, Object> data) {
        mModel.indexUser(data)
                .subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {

                    @Override
                    public void onSuccess(BaseResoultEntity result) {
                        if (result != null && isViewAttached()) {
                            if (result.getCode() == 1) {
                                EventCallBackBean eventBean = new EventCallBackBean();
                                eventBean.setEventNumber(2);
                                eventBean.getEventData().put("indexUser", result.getData());
                                getView().callBack(eventBean);
                            } else {
                                getView().showMessage(result.getMsg());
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

    /**
     * Delivers the playHot response under "playHot"; a successful response with null data still
     * sends an event, holding a null value under that key.
     */
    @Override
    public void playHot(HashMap<String, Object> data) {
        mModel.playHot(data)
                .subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {

                    @Override
                    public void onSuccess(BaseResoultEntity result) {
                        if (result != null && isViewAttached()) {
                            if (result.getCode() == 1) {
                                EventCallBackBean eventBean = new EventCallBackBean();
                                eventBean.setEventNumber(2);
                                eventBean.getEventData().put("playHot", result.getData());
                                getView().callBack(eventBean);
                            } else {
                                // A rejection differs from a failure only in where the text comes
                                // from: the response's msg rather than the onFailure argument.
                                getView().showMessage(result.getMsg());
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

    /**
     * Delivers the roomList response under "roomList"; each call builds a new bean, so earlier
     * results are never merged into a later event.
     */
    @Override
    public void roomList(HashMap<String, Object> data) {
        mModel.roomList(data)
                .subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {

                    @Override
                    public void onSuccess(BaseResoultEntity result) {
                        if (result != null && isViewAttached()) {
                            if (result.getCode() == 1) {
                                EventCallBackBean eventBean = new EventCallBackBean();
                                eventBean.setEventNumber(2);
                                eventBean.getEventData().put("roomList", result.getData());
                                getView().callBack(eventBean);
                            } else {
                                getView().showMessage(result.getMsg());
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

    /**
     * Delivers the indexNotice response under "indexNotice", with the same attach, code and
     * failure checks as the others.
     */
    @Override
    public void indexNotice(HashMap<String, Object> data) {
        mModel.indexNotice(data)
                .subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {

                    @Override
                    public void onSuccess(BaseResoultEntity result) {
                        if (result != null && isViewAttached()) {
                            if (result.getCode() == 1) {
                                EventCallBackBean eventBean = new EventCallBackBean();
                                eventBean.setEventNumber(2);
                                eventBean.getEventData().put("indexNotice", result.getData());
                                getView().callBack(eventBean);
                            } else {
                                getView().showMessage(result.getMsg());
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

    /**
     * Delivers the getBanner response under "getBanner"; this key keeps the get prefix while keys
     * such as "indexUser" or "hotField" have none, so the view must match each key exactly.
     */
    @Override
    public void getBanner(HashMap<String, Object> data) {
        mModel.getBanner(data)
                .subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {

                    @Override
                    public void onSuccess(BaseResoultEntity result) {
                        if (result != null && isViewAttached()) {
                            if (result.getCode() == 1) {
                                EventCallBackBean eventBean = new EventCallBackBean();
                                eventBean.setEventNumber(2);
                                eventBean.getEventData().put("getBanner", result.getData());
                                // The view's callBack runs inside this handler, on whatever thread
                                // OnRequestCallback calls onSuccess from.
                                getView().callBack(eventBean);
                            } else {
                                getView().showMessage(result.getMsg());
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

    /**
     * Delivers the getUser response under "getUser"; calling it twice sends two separate events,
     * as nothing here deduplicates or caches responses.
     */
    @Override
    public void getUser(HashMap<String, Object> data) {
        mModel.getUser(data)
                .subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {

                    @Override
                    public void onSuccess(BaseResoultEntity result) {
                        if (result != null && isViewAttached()) {
                            if (result.getCode() == 1) {
                                EventCallBackBean eventBean = new EventCallBackBean();
                                eventBean.setEventNumber(2);
                                eventBean.getEventData().put("getUser", result.getData());
                                getView().callBack(eventBean);
                            } else {
                                getView().showMessage(result.getMsg());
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

    /**
     * Delivers the rookieRooms response under "rookieRooms"; nothing here orders responses across
     * methods, and each arrives as its own event.
     */
    @Override
    public void rookieRooms(HashMap<String, Object> data) {
        mModel.rookieRooms(data)
                .subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {

                    @Override
                    public void onSuccess(BaseResoultEntity result) {
                        if (result != null && isViewAttached()) {
                            if (result.getCode() == 1) {
                                EventCallBackBean eventBean = new EventCallBackBean();
                                eventBean.setEventNumber(2);
                                eventBean.getEventData().put("rookieRooms", result.getData());
                                getView().callBack(eventBean);
                            } else {
                                getView().showMessage(result.getMsg());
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

    /**
     * Delivers the playTopRoom response under "playTopRoom", with the same checks as the other
     * methods.
     */
    @Override
    public void playTopRoom(HashMap<String, Object> data) {
        mModel.playTopRoom(data)
                .subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {

                    @Override
                    public void onSuccess(BaseResoultEntity result) {
                        if (result != null && isViewAttached()) {
                            if (result.getCode() == 1) {
                                EventCallBackBean eventBean = new EventCallBackBean();
                                eventBean.setEventNumber(2);
                                eventBean.getEventData().put("playTopRoom", result.getData());
                                getView().callBack(eventBean);
                            } else {
                                getView().showMessage(result.getMsg());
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

    /**
     * Creates a room. Unlike most methods here, success also shows the server's msg, so the view
     * sees a message whether the create succeeds or is rejected; only success adds the
     * "createRoom" event.
     */
    @Override
    public void createRoom(HashMap<String, Object> data) {
        mModel.createRoom(data)
                .subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {

                    @Override
                    public void onSuccess(BaseResoultEntity result) {
                        if (result != null && isViewAttached()) {
                            if (result.getCode() == 1) {
                                EventCallBackBean eventBean = new EventCallBackBean();
                                eventBean.setEventNumber(2);
                                // Order on success: the map is fetched, showMessage runs, then the
                                // data is put and callBack is sent, so the view shows the message
                                // before it receives "createRoom" mapped to the data.
                                HashMap<String, Object> map = eventBean.getEventData();
                                getView().showMessage(result.getMsg());
                                map.put("createRoom", result.getData());
                                getView().callBack(eventBean);
                            } else {
                                getView().showMessage(result.getMsg());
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

    /**
     * Same success handling as createRoom: the server's msg is shown, then the data is sent under
     * "userRooms"; a rejection shows the msg alone.
     */
    @Override
    public void userRooms(HashMap<String, Object> data) {
        mModel.userRooms(data)
                .subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {

                    @Override
                    public void onSuccess(BaseResoultEntity result) {
                        if (result != null && isViewAttached()) {
                            if (result.getCode() == 1) {
                                EventCallBackBean eventBean = new EventCallBackBean();
                                eventBean.setEventNumber(2);
                                HashMap<String, Object> map = eventBean.getEventData();
                                // Shown even on success, before the callBack that carries the
                                // rooms, so the view gets two calls per successful response.
                                getView().showMessage(result.getMsg());
                                map.put("userRooms", result.getData());
                                // The rooms data reaches the view here, after the message shown
                                // above.
                                getView().callBack(eventBean);
                            } else {
                                getView().showMessage(result.getMsg());
                            }
                        }
                    }

                    // As in every method, a failure arriving after the view detaches is dropped
                    // silently.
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
}
