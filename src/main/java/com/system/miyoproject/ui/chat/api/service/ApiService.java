/*
 * Declares the Retrofit endpoints for skill invites and orders, voice-chat search, a user's rooms,
 * and the follow, friend, apply, block and unfriend actions. Each method POSTs a caller-built
 * RequestBody to a path relative to the base URL of whichever Retrofit instance creates the proxy.
 * Each returns an RxJava Observable of the shared BaseResoultEntity envelope, and the request runs
 * only when that Observable is subscribed.
 */
package com.system.miyoproject.ui.chat.api.service;

import com.system.miyoproject.bean.BaseResoultEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Every endpoint replies with the same untyped envelope, so callers read the code, msg and data
 * from it rather than from a per-endpoint type.
 */
public interface ApiService {

    /**
     * 主播技能邀约
     */
    @POST("skill/invite")
    Observable<BaseResoultEntity> skillInvite(@Body RequestBody body);

    /**
     * 主播技能下单
     */
    @POST("skill/order")
    Observable<BaseResoultEntity> skillOrder(@Body RequestBody body);

    /**
     * 语音聊天搜索
     */
    @POST("api/search")
    Observable<BaseResoultEntity> apiSearch(@Body RequestBody body);

    /**
     * 用户房间列表
     */
    @POST("user/rooms")
    Observable<BaseResoultEntity> myRooms(@Body RequestBody body);

    /**
     * 关注列表
     */
    @POST("follow/following")
    Observable<BaseResoultEntity> followList(@Body RequestBody body);

    /**
     * 好友列表
     */
    @POST("follow/friends")
    Observable<BaseResoultEntity> friendsList(@Body RequestBody body);

    /**
     * 好友或关注搜索
     */
    @POST("follow/searchFriendAndFans")
    Observable<BaseResoultEntity> searchFriendAndFans(@Body RequestBody body);

    /**
     * 申请列表
     */
    @POST("follow/applyList")
    Observable<BaseResoultEntity> applyList(@Body RequestBody body);

    /**
     * 同意申请
     */
    @POST("follow/agreeApply")
    Observable<BaseResoultEntity> agreeApply(@Body RequestBody body);


    /**
     * 拉黑
     */
    @POST("follow/pullBlack")
    Observable<BaseResoultEntity> pullBlack(@Body RequestBody body);

    /**
     * 好友解除
     */
    @POST("follow/delete")
    Observable<BaseResoultEntity> friendDelete(@Body RequestBody body);
}
