/*
 * Defines the home screen's MVP contract. Model methods take a parameter map and return the
 * response Observable, while Presenter methods take the same map, return nothing and deliver
 * results to the view instead. The thirteen names match one to one, and IndexPresenter calls each
 * Model method from the Presenter method of the same name.
 */
package com.system.miyoproject.ui.home.contract;

import com.system.miyoproject.bean.BaseResoultEntity;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * Describe：主页的MVP接口类
 */
public interface IndexContact {
    /**
     * Mirrors ApiService's endpoints but takes a HashMap where ApiService takes a RequestBody, so
     * turning the map into a body is left to the implementation.
     */
    interface Model{
        Observable<BaseResoultEntity> indexUser(HashMap<String, Object> data);
        Observable<BaseResoultEntity> getBanner(HashMap<String, Object> data);
        Observable<BaseResoultEntity> hotField(HashMap<String, Object> data);
        Observable<BaseResoultEntity> indexNotice(HashMap<String, Object> data);
        Observable<BaseResoultEntity> getUser(HashMap<String, Object> data);
        Observable<BaseResoultEntity> playHot(HashMap<String, Object> data);
        Observable<BaseResoultEntity> roomList(HashMap<String, Object> data);
        Observable<BaseResoultEntity> rookieRooms(HashMap<String, Object> data);
        Observable<BaseResoultEntity> playTopRoom(HashMap<String, Object> data);
        Observable<BaseResoultEntity> createRoom(HashMap<String, Object> data);
        Observable<BaseResoultEntity> userRooms(HashMap<String, Object> data);
        Observable<BaseResoultEntity> apiSearch(HashMap<String, Object> data);
        Observable<BaseResoultEntity> roomSearch(HashMap<String, Object> data);
    }

    /**
     * Void: callers get results only through the view the implementation reports to, never as a
     * return value.
     */
    interface Presenter{
        void indexUser(HashMap<String, Object> data);
        void getBanner(HashMap<String, Object> data);
        void hotField(HashMap<String, Object> data);
        void indexNotice(HashMap<String, Object> data);
        void getUser(HashMap<String, Object> data);
        void playHot(HashMap<String, Object> data);
        void roomList(HashMap<String, Object> data);
        void rookieRooms(HashMap<String, Object> data);
        void playTopRoom(HashMap<String, Object> data);
        void createRoom(HashMap<String, Object> data);
        void userRooms(HashMap<String, Object> data);
        void apiSearch(HashMap<String, Object> data);
        void roomSearch(HashMap<String, Object> data);
    }
}
