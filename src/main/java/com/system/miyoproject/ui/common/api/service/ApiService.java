/*
 * Declares the Retrofit endpoints for room, mic-queue, gift, ranking and order features, each a
 * POST whose whole payload is a caller-built RequestBody and whose reply is the generic
 * BaseResoultEntity envelope. MainService turns the interface into a proxy via BaseApi.retrofit(),
 * and callers subscribe to the returned Observable to send the request. Most paths sit in the
 * annotations; four calls instead take their path as an @Url argument, paired with the String
 * constants declared beside them.
 */
package com.system.miyoproject.ui.common.api.service;

import com.system.miyoproject.bean.BaseResoultEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Paths carry no leading slash, so Retrofit appends them to the base URL's path instead of
 * replacing it; this relies on the base URL ending in a slash, which Retrofit enforces when it is
 * built.
 */
public interface ApiService {

    /**
     * With Retrofit's RxJava adapter the HTTP call is made per subscription, so subscribing twice
     * to one returned Observable posts the request twice; this holds for every method here.
     */
    @POST("play/roomLog")
    Observable<BaseResoultEntity> roomLog(@Body RequestBody body);
    /**
     * 进入房间
     */
    @POST("play/joinRoom")
    Observable<BaseResoultEntity> joinRoom(@Body RequestBody body);

    /**
     * 聊天
     */
    @POST("play/chat")
    Observable<BaseResoultEntity> playChat(@Body RequestBody body);

    /**
     * 游戏流程
     */
    @POST("play/draw")
    Observable<BaseResoultEntity> playDraw(@Body RequestBody body);
    /**
     * 游戏2秒
     */
    @POST("play/draw_sec")
    Observable<BaseResoultEntity> drawSsec(@Body RequestBody body);


    /**
     * 退出房间
     */
    @POST("play/outRoom")
    Observable<BaseResoultEntity> outRoom(@Body RequestBody body);


    /**
     * 排行榜-送礼
     */
    @POST("gift/rankingList")
    Observable<BaseResoultEntity> rankingList(@Body RequestBody body);

    /**
     * 排行榜-点赞
     */
    @POST("index/RankingList")
    Observable<BaseResoultEntity> RankingList(@Body RequestBody body);

    /**
     * 游戏规则
     */
    @POST("play/prise")
    Observable<BaseResoultEntity> playPrise(@Body RequestBody body);

    /**
     * 背景列表
     */
    @POST("play/bgList")
    Observable<BaseResoultEntity> bgList(@Body RequestBody body);

    /**
     * 创建房间 rid
     */
    @POST("play/createRoom")
    Observable<BaseResoultEntity> createRoom(@Body RequestBody body);


    /**
     * 麦序更换背景和游戏
     */
    String WHEATCHANGE = "radio/wheatChange";

    @POST
    Observable<BaseResoultEntity> wheatChange(@Url String url, @Body RequestBody body);

    /**
     * 用户余额
     */
    @POST("user/balance")
    Observable<BaseResoultEntity> userBalance(@Body RequestBody body);

    /**
     * 麦序上麦
     */
    String UPWHEAT = "radio/upWheat";

    /**
     * Call as upWheat(ApiService.UPWHEAT, body); any other relative path would be posted to
     * instead.
     */
    @POST
    Observable<BaseResoultEntity> upWheat(@Url String url, @Body RequestBody body);

    /**
     * 麦序下麦
     */
    String DOWNWHEAT = "radio/downWheat";

    /**
     * Call as downWheat(ApiService.DOWNWHEAT, body); an absolute URL here would bypass the base
     * URL entirely.
     */
    @POST
    Observable<BaseResoultEntity> downWheat(@Url String url, @Body RequestBody body);

    /**
     * 踢人/加入黑名单
     */
    String ADDBLACK = "radio/addBlack";

    /**
     * Call as addBlack(ApiService.ADDBLACK, body), the same relative-path pattern as the three
     * calls above.
     */
    @POST
    Observable<BaseResoultEntity> addBlack(@Url String url, @Body RequestBody body);

    /**
     * 管理员列表
     */
    @POST("radio/manageList")
    Observable<BaseResoultEntity> manageList(@Body RequestBody body);


    /**
     * 管理员 设置 取消
     */
    @POST("radio/roomManage")
    Observable<BaseResoultEntity> roomManage(@Body RequestBody body);


    /**
     * 收藏房间
     */
    @POST("follow/roomFollow")
    Observable<BaseResoultEntity> roomFollow(@Body RequestBody body);


    /**
     * 取消收藏
     */
    @POST("follow/roomCancel")
    Observable<BaseResoultEntity> roomCancel(@Body RequestBody body);


    /**
     * 麦序申请上麦
     */
    @POST("radio/wheatRequest")
    Observable<BaseResoultEntity> wheatRequest(@Body RequestBody body);


    /**
     * 麦序申请列表
     */
    @POST("radio/wheatRequestList")
    Observable<BaseResoultEntity> wheatRequestList(@Body RequestBody body);


    /**
     * 取消麦序申请
     */
    @POST("radio/cancelRequest")
    Observable<BaseResoultEntity> cancelRequest(@Body RequestBody body);

    /**
     * 取消管理员
     */
    @POST("radio/cancelManage")
    Observable<BaseResoultEntity> cancelManage(@Body RequestBody body);

    /**
     * 快速点单
     */
    @POST("skill/fastOrder")
    Observable<BaseResoultEntity> fastOrder(@Body RequestBody body);

    /**
     * 点歌系统
     */
    @POST("api/musicList")
    Observable<BaseResoultEntity> musicList(@Body RequestBody body);

    /**
     * clickPair and endPair, like every method here, yield only the generic envelope, so the
     * subscriber must pull out and convert any result data itself.
     */
    @POST("radio/clickPair")
    Observable<BaseResoultEntity> clickPair(@Body RequestBody body);

    @POST("radio/endPair")
    Observable<BaseResoultEntity> endPair(@Body RequestBody body);

    /**
     * 点单记录
     */
    @POST("radio/count")
    Observable<BaseResoultEntity> radioCount(@Body RequestBody body);
    /**
     * 完成点单
     */
    @POST("radio/end")
    Observable<BaseResoultEntity> orderEnd(@Body RequestBody body);
    /**
     * 更换背景和游戏
     */
    @POST("radio/bgChange")
    Observable<BaseResoultEntity> bgChange(@Body RequestBody body);
    /**
     * 禁言 取消禁言
     */
    @POST("radio/Banned")
    Observable<BaseResoultEntity> radioBanned(@Body RequestBody body);
    /**
     * 麦序
     */
    @POST("radio/voice")
    Observable<BaseResoultEntity> radioVoice(@Body RequestBody body);

    /**
     *礼物数量
     */
    @POST("play/giftCount")
    Observable<BaseResoultEntity> giftCount(@Body RequestBody body);

    /**
     *  房间内用户
     */
    @POST("play/onlineUser")
    Observable<BaseResoultEntity> onlineUser(@Body RequestBody body);

    /**
     *  送礼
     */
    @POST("play/roomGift")
    Observable<BaseResoultEntity> roomGift(@Body RequestBody body);


    /**
     *  送礼
     */
    @POST("gift/giftGiving")
    Observable<BaseResoultEntity> giftGiving(@Body RequestBody body);

    /**
     *  举报
     */
    @POST("api/report")
    Observable<BaseResoultEntity> report(@Body RequestBody body);



    /**
     *  黑名单列表
     */
    @POST("play/blackList")
    Observable<BaseResoultEntity> blackList(@Body RequestBody body);
}
