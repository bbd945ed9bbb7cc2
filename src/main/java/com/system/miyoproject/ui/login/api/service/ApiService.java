/*
 * Retrofit interface for the login and user endpoints. Each method POSTs a RequestBody built by
 * the caller as the raw body to its relative path, resolved against the base URL of the Retrofit
 * instance that creates it. Each returns an RxJava Observable of BaseResoultEntity.
 */
package com.system.miyoproject.ui.login.api.service;

import com.system.miyoproject.bean.BaseResoultEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiService {



    @POST("login/signUp")
    Observable<BaseResoultEntity> loginSignUp(@Body RequestBody requestBody);

    @POST("login/password")
    Observable<BaseResoultEntity> loginPassword(@Body RequestBody requestBody);

    @POST("login/third")
    Observable<BaseResoultEntity> loginThird(@Body RequestBody requestBody);

    /**
     * Despite its name, loginCode posts to "login/login", not to a code-specific path.
     */
    @POST("login/login")
    Observable<BaseResoultEntity> loginCode(@Body RequestBody requestBody);

    @POST("login/register")
    Observable<BaseResoultEntity> loginRegister(@Body RequestBody requestBody);

    @POST("user/loginOut")
    Observable<BaseResoultEntity> loginOut(@Body RequestBody requestBody);
}
