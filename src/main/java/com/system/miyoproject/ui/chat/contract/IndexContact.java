/*
 * Pairs a Model and a Presenter contract for the chat screen's network operations, with each name
 * matching an ApiService endpoint. Both sides take the same String-to-Object parameter map. The
 * Model hands back Observables of the reply envelope. The Presenter methods return nothing, so an
 * implementation must deliver results some other way, such as view callbacks.
 */
package com.system.miyoproject.ui.chat.contract;

import com.system.miyoproject.bean.BaseResoultEntity;

import io.reactivex.Observable;

import java.util.HashMap;

public interface IndexContact {

    /**
     * Parameters arrive as a map while ApiService expects a RequestBody, so an implementation of
     * this interface has to do that conversion.
     */
    interface Model {
        Observable<BaseResoultEntity> skillInvite(HashMap<String, Object> params);

        Observable<BaseResoultEntity> skillOrder(HashMap<String, Object> params);

        Observable<BaseResoultEntity> followList(HashMap<String, Object> params);

        Observable<BaseResoultEntity> friendsList(HashMap<String, Object> params);

        Observable<BaseResoultEntity> applyList(HashMap<String, Object> params);

        Observable<BaseResoultEntity> agreeApply(HashMap<String, Object> params);

        Observable<BaseResoultEntity> searchFriendAndFans(HashMap<String, Object> params);

        Observable<BaseResoultEntity> friendDelete(HashMap<String, Object> params);

        Observable<BaseResoultEntity> pullBlack(HashMap<String, Object> params);

        Observable<BaseResoultEntity> apiSearch(HashMap<String, Object> params);

        Observable<BaseResoultEntity> myRooms(HashMap<String, Object> params);

    }

    /**
     * These calls are fire-and-forget from the caller's side; nothing is returned, so the outcome
     * is only observable through whatever the implementation pushes to the view.
     */
    interface Presenter {
        void skillInvite(HashMap<String, Object> params);

        void skillOrder(HashMap<String, Object> params);

        void followList(HashMap<String, Object> params);

        void friendsList(HashMap<String, Object> params);

        void applyList(HashMap<String, Object> params);

        void agreeApply(HashMap<String, Object> params);

        void searchFriendAndFans(HashMap<String, Object> params);

        void friendDelete(HashMap<String, Object> params);

        void pullBlack(HashMap<String, Object> params);

        void apiSearch(HashMap<String, Object> params);

        void myRooms(HashMap<String, Object> params);
    }
}
