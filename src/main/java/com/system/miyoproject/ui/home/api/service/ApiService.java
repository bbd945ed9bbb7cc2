/*
 * Declares the home screen's Retrofit endpoints. Every method posts a RequestBody built by the
 * caller to a path relative to the base URL of the Retrofit instance that creates this interface.
 * Each returns an Observable of the shared BaseResoultEntity envelope, and the request is sent
 * only once that Observable is subscribed.
 */
package com.system.miyoproject.ui.home.api.service;

import com.system.miyoproject.bean.BaseResoultEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Describe：主页的所有接口
 */
public interface ApiService {
    @POST("index/users")
    Observable<BaseResoultEntity> indexUser(@Body RequestBody body);

    @POST("index/getBanner")
    Observable<BaseResoultEntity> getBanner(@Body RequestBody body);

    @POST("index/hotField")
    Observable<BaseResoultEntity> hotField(@Body RequestBody body);

    @POST("index/notice")
    Observable<BaseResoultEntity> indexNotice(@Body RequestBody body);

    @POST("user/getUser")
    Observable<BaseResoultEntity> getUser(@Body RequestBody body);

    @POST("play/hot")
    Observable<BaseResoultEntity> playHot(@Body RequestBody body);

    @POST("play/createRoom")
    Observable<BaseResoultEntity> createRoom(@Body RequestBody body);

    /**
     * The method name differs from its path: userRooms posts to play/myCircle.
     */
    @POST("play/myCircle")
    Observable<BaseResoultEntity> userRooms(@Body RequestBody body);

    @POST("play/roomList")
    Observable<BaseResoultEntity> roomList(@Body RequestBody body);

    @POST("play/rookieRooms")
    Observable<BaseResoultEntity> rookieRooms(@Body RequestBody body);

    @POST("play/top")
    Observable<BaseResoultEntity> playTopRoom(@Body RequestBody body);

    /**
     * The only endpoint under the api/ prefix; the rest sit under index/, user/ or play/.
     */
    @POST("api/search")
    Observable<BaseResoultEntity> apiSearch(@Body RequestBody body);

    @POST("play/roomSearch")
    Observable<BaseResoultEntity> roomSearch(@Body RequestBody body);
}
