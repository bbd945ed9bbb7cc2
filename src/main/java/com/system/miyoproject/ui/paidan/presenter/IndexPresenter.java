/*
 * Asks the model for recommended users and passes the outcome to the attached view. A result with
 * code 1 becomes an event numbered 2 that carries the data under the key recommendUsers. Any other
 * code, or a failure, is shown to the view as a message.
 */
package com.system.miyoproject.ui.paidan.presenter;

import com.system.baseapplibrary.base.MVPBasePresenter;
import com.system.baseapplibrary.bean.EventCallBackBean;
import com.system.baseapplibrary.requestlistener.OnRequestCallback;
import com.system.baseapplibrary.requestlistener.ResultListener;
import com.system.miyoproject.bean.BaseResoultEntity;
import com.system.miyoproject.ui.paidan.contract.IndexContact;
import com.system.miyoproject.ui.paidan.model.IndexModel;

import io.reactivex.Observable;

import java.util.HashMap;

public class IndexPresenter extends MVPBasePresenter implements IndexContact.Presenter {

    /**
     * Each presenter builds and owns its own model instance.
     */
    private IndexContact.Model mModel = new IndexModel();

    @Override
    public void recommendUsers(HashMap<String, Object> param) {
        Observable<BaseResoultEntity> observable = mModel.recommendUsers(param);

        // Subscribing is what starts the request; nothing is returned, so results reach the view
        // only through this listener.
        observable.subscribe(new OnRequestCallback(new ResultListener<BaseResoultEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseResoultEntity result) {
                // The view may detach before the reply arrives, so a null result or a detached
                // view drops the reply without notice.
                if (result != null && isViewAttached()) {
                    if (result.getCode() == 1) {
                        EventCallBackBean callBackBean = new EventCallBackBean();
                        // The view receives the data under the key recommendUsers, tagged with
                        // event number 2.
                        callBackBean.setEventNumber(2);
                        callBackBean.getEventData().put("recommendUsers",result.getData());
                        getView().callBack(callBackBean);
                    }else {
                        getView().showMessage(result.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                if (isViewAttached()) {
                    getView().showMessage(message);
                }
            }

            @Override
            public void onEnd() {

            }
        }));
    }
}
