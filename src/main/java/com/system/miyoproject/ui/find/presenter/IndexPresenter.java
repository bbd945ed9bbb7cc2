/*
 * Runs the find screen's server calls and reports their results to the attached view. Each of the
 * twelve methods passes its giftHashMap unchanged to the same-named IndexModel method and
 * subscribes to the returned Observable through an OnRequestCallback. In onSuccess, code 1 counts
 * as success: getData() is wrapped in an EventCallBackBean with event number 2, stored under a key
 * equal to the method name, and handed to getView().callBack. Any other code, or a failure, shows
 * a message instead. Every view access is guarded by isViewAttached(), so results that arrive
 * after the view is detached are dropped.
 */
package com.system.miyoproject.ui.find.presenter;

import com.system.baseapplibrary.base.MVPBasePresenter;
import com.system.baseapplibrary.bean.EventCallBackBean;
import com.system.baseapplibrary.requestlistener.OnRequestCallback;
import com.system.baseapplibrary.requestlistener.ResultListener;
import com.system.miyoproject.bean.BaseResoultEntity;
import com.system.miyoproject.ui.find.contract.IndexContact;
import com.system.miyoproject.ui.find.model.IndexModel;
import com.system.uilibrary.dialog.DialogsTools;

import java.util.HashMap;

/**
 * Gets isViewAttached() and getView() from MVPBasePresenter. The view must be attached when a
 * response arrives for anything to be shown.
 */
public class IndexPresenter extends MVPBasePresenter implements IndexContact.Presenter {

    /**
     * Single model shared by every request method. It is set once in the constructor and never
     * reassigned.
     */
    private IndexContact.Model mModel;

    /**
     * Builds its own IndexModel, so this presenter always talks to that implementation; no other
     * Model can be passed in.
     */
    public IndexPresenter() {
        this.mModel = new IndexModel();
    }


    /**
     * Search request. This is the only method here that closes the DialogsTools dialog on a
     * response.
     */
    @Override
    public void latSearch(HashMap<String, Object> giftHashMap) {
        // subscribe receives the OnRequestCallback wrapper, not the ResultListener itself. The
        // listener callbacks below are where the request's outcome is handled.
        mModel.latSearch(giftHashMap).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                // A null body or a detached view ends handling here with nothing shown. In that
                // case the dialog below is left open.
                if (baseResoultEntity != null && isViewAttached()) {
                    // Closed before the code check, so the dialog goes away on both the success
                    // path and the error-message path.
                    DialogsTools.getInstance().closeDialog();
                    // Code 1 is the only value treated as success. Any other code, such as 0,
                    // falls through to showing the server's msg.
                    if (baseResoultEntity.getCode() == 1) {
                        EventCallBackBean eventCallBackBean = new EventCallBackBean();
                        // Every method in this class uses event number 2, so the view tells
                        // results apart by the key in getEventData() (here latSearch), not by the
                        // number.
                        eventCallBackBean.setEventNumber(2);
                        // No conversion is done here; the view receives whatever getData()
                        // returned.
                        eventCallBackBean.getEventData().put("latSearch", baseResoultEntity.getData());
                        getView().callBack(eventCallBackBean);
                    } else {
                        // Only reached for a non-null response whose code is not 1. The dialog has
                        // already been closed above.
                        getView().showMessage(baseResoultEntity.getMsg());
                    }
                }
            }

            // Non-1 codes are handled in onSuccess. This path only shows the errorMsg it is given
            // and does not close the dialog that onSuccess closes.
            @Override
            public void onFailure(String errorMsg) {
                if (isViewAttached())
                    getView().showMessage(errorMsg);
            }

            // No work is done at the start or end of the request, so any progress display has to
            // be managed outside these callbacks.
            @Override
            public void onStart() {
            }

            @Override
            public void onEnd() {
            }
        }));

    }


    /**
     * Same flow as latSearch, but no dialog is closed. Success is delivered under the carDetail
     * key.
     */
    @Override
    public void carDetail(HashMap<String, Object> giftHashMap) {
        mModel.carDetail(giftHashMap).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null && isViewAttached()) {
                    if (baseResoultEntity.getCode() == 1) {
                        EventCallBackBean eventCallBackBean = new EventCallBackBean();
                        eventCallBackBean.setEventNumber(2);
                        eventCallBackBean.getEventData().put("carDetail", baseResoultEntity.getData());
                        getView().callBack(eventCallBackBean);
                    } else {
                        getView().showMessage(baseResoultEntity.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (isViewAttached())
                    getView().showMessage(errorMsg);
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
     * Purchase request. Unlike the other methods, it shows the server's msg on success as well as
     * delivering the data.
     */
    @Override
    public void buyCar(HashMap<String, Object> giftHashMap) {
        mModel.buyCar(giftHashMap).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null && isViewAttached()) {
                    if (baseResoultEntity.getCode() == 1) {
                        EventCallBackBean eventCallBackBean = new EventCallBackBean();
                        eventCallBackBean.setEventNumber(2);
                        eventCallBackBean.getEventData().put("buyCar", baseResoultEntity.getData());
                        getView().callBack(eventCallBackBean);
                        // Shown after callBack, so the view receives the event first. The msg text
                        // then appears whether the code was 1 or not.
                        getView().showMessage(baseResoultEntity.getMsg());
                    } else {
                        getView().showMessage(baseResoultEntity.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (isViewAttached())
                    getView().showMessage(errorMsg);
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
     * Delivers getData() under the myCars key. A view that also requests carList gets both results
     * as event number 2 and must check which key is present.
     */
    @Override
    public void myCars(HashMap<String, Object> giftHashMap) {
        mModel.myCars(giftHashMap).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null && isViewAttached()) {
                    if (baseResoultEntity.getCode() == 1) {
                        EventCallBackBean eventCallBackBean = new EventCallBackBean();
                        eventCallBackBean.setEventNumber(2);
                        eventCallBackBean.getEventData().put("myCars", baseResoultEntity.getData());
                        getView().callBack(eventCallBackBean);
                    } else {
                        getView().showMessage(baseResoultEntity.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (isViewAttached())
                    getView().showMessage(errorMsg);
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
     * Result keyed carList. This presenter adds nothing to the map, so every request parameter has
     * to be put in by the caller.
     */
    @Override
    public void carList(HashMap<String, Object> giftHashMap) {
        mModel.carList(giftHashMap).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null && isViewAttached()) {
                    if (baseResoultEntity.getCode() == 1) {
                        EventCallBackBean eventCallBackBean = new EventCallBackBean();
                        eventCallBackBean.setEventNumber(2);
                        eventCallBackBean.getEventData().put("carList", baseResoultEntity.getData());
                        getView().callBack(eventCallBackBean);
                    } else {
                        getView().showMessage(baseResoultEntity.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (isViewAttached())
                    getView().showMessage(errorMsg);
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
     * Result keyed hotQuestions. Like every method except latSearch, a response leaves any open
     * DialogsTools dialog untouched.
     */
    @Override
    public void hotQuestions(HashMap<String, Object> giftHashMap) {
        mModel.hotQuestions(giftHashMap).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null && isViewAttached()) {
                    if (baseResoultEntity.getCode() == 1) {
                        EventCallBackBean eventCallBackBean = new EventCallBackBean();
                        eventCallBackBean.setEventNumber(2);
                        eventCallBackBean.getEventData().put("hotQuestions", baseResoultEntity.getData());
                        getView().callBack(eventCallBackBean);
                    } else {
                        getView().showMessage(baseResoultEntity.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (isViewAttached())
                    getView().showMessage(errorMsg);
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
     * Result keyed weekGiftsList. Nothing is cached, so each call issues a new model request and
     * produces a new event.
     */
    @Override
    public void weekGiftsList(HashMap<String, Object> giftHashMap) {
        mModel.weekGiftsList(giftHashMap).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null && isViewAttached()) {
                    if (baseResoultEntity.getCode() == 1) {
                        EventCallBackBean eventCallBackBean = new EventCallBackBean();
                        eventCallBackBean.setEventNumber(2);
                        eventCallBackBean.getEventData().put("weekGiftsList", baseResoultEntity.getData());
                        getView().callBack(eventCallBackBean);
                    } else {
                        getView().showMessage(baseResoultEntity.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (isViewAttached())
                    getView().showMessage(errorMsg);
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
     * Result keyed weekList. No earlier subscription is cancelled here, so overlapping calls each
     * deliver their own event.
     */
    @Override
    public void weekList(HashMap<String, Object> giftHashMap) {
        mModel.weekList(giftHashMap).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null && isViewAttached()) {
                    if (baseResoultEntity.getCode() == 1) {
                        EventCallBackBean eventCallBackBean = new EventCallBackBean();
                        eventCallBackBean.setEventNumber(2);
                        eventCallBackBean.getEventData().put("weekList", baseResoultEntity.getData());
                        getView().callBack(eventCallBackBean);
                    } else {
                        getView().showMessage(baseResoultEntity.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (isViewAttached())
                    getView().showMessage(errorMsg);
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
     * Result keyed indexActivity. The value returned by subscribe is not stored, and a detached
     * view is handled only by the isViewAttached() checks inside the callbacks.
     */
    @Override
    public void indexActivity(HashMap<String, Object> giftHashMap) {
        mModel.indexActivity(giftHashMap).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null && isViewAttached()) {
                    if (baseResoultEntity.getCode() == 1) {
                        EventCallBackBean eventCallBackBean = new EventCallBackBean();
                        eventCallBackBean.setEventNumber(2);
                        eventCallBackBean.getEventData().put("indexActivity", baseResoultEntity.getData());
                        getView().callBack(eventCallBackBean);
                    } else {
                        getView().showMessage(baseResoultEntity.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (isViewAttached())
                    getView().showMessage(errorMsg);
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
     * Result keyed userCar, with the same code-1 test. A non-1 reply sends getMsg() to showMessage
     * and produces no event.
     */
    @Override
    public void userCar(HashMap<String, Object> giftHashMap) {
        mModel.userCar(giftHashMap).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null && isViewAttached()) {
                    if (baseResoultEntity.getCode() == 1) {
                        EventCallBackBean eventCallBackBean = new EventCallBackBean();
                        eventCallBackBean.setEventNumber(2);
                        eventCallBackBean.getEventData().put("userCar", baseResoultEntity.getData());
                        getView().callBack(eventCallBackBean);
                    } else {
                        getView().showMessage(baseResoultEntity.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (isViewAttached())
                    getView().showMessage(errorMsg);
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
     * Result keyed HeadWear with a capital H, matching the method name, so the view must look up
     * that exact spelling.
     */
    @Override
    public void HeadWear(HashMap<String, Object> giftHashMap) {
        mModel.HeadWear(giftHashMap).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null && isViewAttached()) {
                    if (baseResoultEntity.getCode() == 1) {
                        EventCallBackBean eventCallBackBean = new EventCallBackBean();
                        eventCallBackBean.setEventNumber(2);
                        eventCallBackBean.getEventData().put("HeadWear", baseResoultEntity.getData());
                        getView().callBack(eventCallBackBean);
                    } else {
                        getView().showMessage(baseResoultEntity.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (isViewAttached())
                    getView().showMessage(errorMsg);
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
     * Result keyed carUpload. Unlike buyCar, a successful upload shows no message, so any
     * confirmation is up to the view's callBack handling.
     */
    @Override
    public void carUpload(HashMap<String, Object> giftHashMap) {
        mModel.carUpload(giftHashMap).subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onSuccess(BaseResoultEntity baseResoultEntity) {
                if (baseResoultEntity != null && isViewAttached()) {
                    if (baseResoultEntity.getCode() == 1) {
                        EventCallBackBean eventCallBackBean = new EventCallBackBean();
                        eventCallBackBean.setEventNumber(2);
                        eventCallBackBean.getEventData().put("carUpload", baseResoultEntity.getData());
                        getView().callBack(eventCallBackBean);
                    } else {
                        getView().showMessage(baseResoultEntity.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (isViewAttached())
                    getView().showMessage(errorMsg);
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
