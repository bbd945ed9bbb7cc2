/*
 * Pairs the presenter side and the model side of the main-screen requests, with one method per
 * endpoint on each side, all taking the same parameter map.
 */
package com.system.miyoproject.ui.main.contract;

import com.system.miyoproject.bean.BaseResoultEntity;

import io.reactivex.Observable;

import java.util.HashMap;

public interface IndexContact {
    /**
     * Presenter methods return nothing; outcomes reach the view through callbacks.
     */
    interface Presenter {
        void orderRooms(HashMap<String, Object> params);
        void uploadToken(HashMap<String, Object> params);
        void skillOrder(HashMap<String, Object> params);
        void skillInvite(HashMap<String, Object> params);
        void recommendUsers(HashMap<String, Object> params);
        void chatInfo(HashMap<String, Object> params);
    }

    /**
     * Model methods hand back an Observable that the presenter subscribes to.
     */
    interface Model {
        Observable<BaseResoultEntity> orderRooms(HashMap<String, Object> params);
        Observable<BaseResoultEntity> uploadToken(HashMap<String, Object> params);
        Observable<BaseResoultEntity> skillOrder(HashMap<String, Object> params);
        Observable<BaseResoultEntity> skillInvite(HashMap<String, Object> params);
        Observable<BaseResoultEntity> recommendUsers(HashMap<String, Object> params);
        Observable<BaseResoultEntity> chatInfo(HashMap<String, Object> params);
    }
}
