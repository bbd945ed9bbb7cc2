/*
 * Declares the Retrofit call that posts a request body to the recommended-users path and emits the
 * parsed base result.
 */
package com.system.miyoproject.ui.paidan.api.service;

import com.system.miyoproject.bean.BaseResoultEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiService {


    /**
     * 获取推荐大神接口
     */
    @POST("skill/recommendUsers")
    Observable<BaseResoultEntity> recommendUsers(@Body RequestBody param);
}
