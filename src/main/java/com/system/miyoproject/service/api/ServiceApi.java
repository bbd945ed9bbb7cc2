/*
 * Declares the app's POST endpoints as a Retrofit interface; each call sends a caller-built
 * RequestBody as the raw request body and returns an RxJava Observable that performs the request
 * when subscribed and emits the parsed BaseResoultEntity.
 */
package com.system.miyoproject.service.api;

import com.system.miyoproject.bean.BaseResoultEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ServiceApi {

    @POST("index/sms")
    Observable<BaseResoultEntity> sendSms(@Body RequestBody info);

    @POST("login/refresh")
    Observable<BaseResoultEntity> refreshLogin(@Body RequestBody info);

    @POST("api/sysInfo")
    Observable<BaseResoultEntity> sysInfo(@Body RequestBody info);

    @POST("user/getUser")
    Observable<BaseResoultEntity> infoGet(@Body RequestBody info);

    @POST("user/otherInfo")
    Observable<BaseResoultEntity> otherInfo(@Body RequestBody info);

}
