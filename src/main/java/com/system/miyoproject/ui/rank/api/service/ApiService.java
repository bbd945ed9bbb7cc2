/*
 * Declares five POST endpoints under "gift/". Each takes a raw request body and emits the shared
 * response envelope as an RxJava Observable. Retrofit generates the implementation through
 * MainService.
 */
package com.system.miyoproject.ui.rank.api.service;

import com.system.miyoproject.bean.BaseResoultEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiService {
    /**
     * All five differ only in path. The body format is left entirely to the caller.
     */
    @POST("gift/richList")
    Observable<BaseResoultEntity> giftRichList(@Body RequestBody body);

    @POST("gift/rankingList")
    Observable<BaseResoultEntity> giftRankingList(@Body RequestBody body);

    @POST("gift/weekList")
    Observable<BaseResoultEntity> giftWeekList(@Body RequestBody body);

    @POST("gift/popularityList")
    Observable<BaseResoultEntity> giftPopularityList(@Body RequestBody body);

    @POST("gift/starList")
    Observable<BaseResoultEntity> giftStarList(@Body RequestBody body);
}
