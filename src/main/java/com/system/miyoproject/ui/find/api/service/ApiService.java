/*
 * Declares the Retrofit endpoints used by this area, with paths resolved against the base URL of
 * the Retrofit instance that creates the proxy. Every endpoint is a POST that takes a ready-built
 * RequestBody and returns an Observable of the generic BaseResoultEntity. Callers therefore encode
 * the parameters and parse the payload themselves. The endpoints cover the index activity and chat
 * info, the weekly gift rankings, search, hot questions, and a car group for listing, detail,
 * buying, owned items, equipping, unloading and head wear.
 */
package com.system.miyoproject.ui.find.api.service;

import com.system.miyoproject.bean.BaseResoultEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * No request is sent until the returned Observable is subscribed to; Retrofit then makes one call
 * for each subscription.
 */
public interface ApiService {

    /**
     * 查询轮播图
     */
    @POST("index/activity")
    Observable<BaseResoultEntity> indexActivity(@Body RequestBody body);

    /**
     * 周榜单星榜
     */
    @POST("gift/weekList")
    Observable<BaseResoultEntity> weekList(@Body RequestBody body);

    /**
     * 周榜单周送出礼物榜
     */
    @POST("gift/weekGifts")
    Observable<BaseResoultEntity> weekGiftsList(@Body RequestBody body);

    /**
     * 搜索
     */
    @POST("api/latSearch")
    Observable<BaseResoultEntity> latSearch(@Body RequestBody body);

    /**
     * 热点问题
     */
    @POST("notice/hotQuestions")
    Observable<BaseResoultEntity> hotQuestions(@Body RequestBody body);

    /**
     * 聊天信息
     */
    @POST("index/chatInfo")
    Observable<BaseResoultEntity> chatInfo(@Body RequestBody body);


    /**
     * 更换头像接口
     */
    @POST("car/HeadWear")
    Observable<BaseResoultEntity> HeadWear(@Body RequestBody body);


    /**
     * 获取所有商品接口
     */
    @POST("car/cars")
    Observable<BaseResoultEntity> carList(@Body RequestBody body);

    /**
     * 用户购买接口
     */
    @POST("car/buyCar")
    Observable<BaseResoultEntity> buyCar(@Body RequestBody body);

    /**
     * 商品详情
     */
    @POST("car/detail")
    Observable<BaseResoultEntity> carDetail(@Body RequestBody body);


    /**
     * 装备中心
     */
    @POST("car/myCars")
    Observable<BaseResoultEntity> myCars(@Body RequestBody body);


    /**
     * 坐骑装备接口
     */
    @POST("car/useCar")
    Observable<BaseResoultEntity> userCar(@Body RequestBody body);

    /**
     * 坐骑卸载接口
     */
    @POST("car/unload")
    Observable<BaseResoultEntity> carUpload(@Body RequestBody body);
}
