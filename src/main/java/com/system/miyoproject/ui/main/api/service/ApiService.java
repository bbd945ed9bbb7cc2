/*
 * Declares the main-screen HTTP endpoints for Retrofit. Each one POSTs the given RequestBody to
 * its path, relative to the Retrofit base URL, and emits the reply as a BaseResoultEntity through
 * an RxJava Observable that does nothing until subscribed.
 */
package com.system.miyoproject.ui.main.api.service;

import com.system.miyoproject.bean.BaseResoultEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiService {
    @POST("play/orderRooms")
    Observable<BaseResoultEntity> orderRooms(@Body RequestBody params);

    @POST("upload/token")
    Observable<BaseResoultEntity> uploadToken(@Body RequestBody params);

    @POST("skill/order")
    Observable<BaseResoultEntity> skillOrder(@Body RequestBody params);

    @POST("skill/invite")
    Observable<BaseResoultEntity> skillInvite(@Body RequestBody params);

    @POST("skill/recommendUsers")
    Observable<BaseResoultEntity> recommendUsers(@Body RequestBody params);

    @POST("index/chatInfo")
    Observable<BaseResoultEntity> chatInfo(@Body RequestBody params);

}
