/*
 * Declares the server's POST endpoints as a Retrofit interface, which the Retrofit instance turns
 * into HTTP requests when a returned Observable is subscribed. Every method takes one RequestBody,
 * sent as the raw request body, and returns an Observable of BaseResoultEntity. Callers therefore
 * build and encode the body themselves and read every reply through that one shared type. Paths
 * beginning with a slash, such as "/api/getRecharge", "/api/inc" and "/index/agreement", resolve
 * from the root of the base URL's host. The other paths are appended to the base URL's own path,
 * so the two forms differ whenever the base URL carries a path.
 */
package com.system.miyoproject.ui.user.api.service;

import com.system.miyoproject.bean.BaseResoultEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The Retrofit instance that creates this interface must carry a call adapter for RxJava
 * Observable and a converter able to produce BaseResoultEntity, or calling a method fails. Method
 * names need not match paths: skillList posts to "skill/skill", allskillList to "index/skillList"
 * and apiService to "api/service", so trace a request by its annotation rather than its name. A
 * failed connection, a non-2xx status or a body the converter cannot parse reaches the subscriber
 * through onError, not as a BaseResoultEntity.
 */
public interface ApiService {


    /* 协议-注册-前三 */
    @POST("user/SignIn")
    Observable<BaseResoultEntity> SignIn(@Body RequestBody requestBody);

    /* -注册的时候绑定手机 */
    @POST("/api/getRecharge")
    Observable<BaseResoultEntity> getRecharge(@Body RequestBody requestBody);

    /* 协议-图片上传*/
    @POST("api/service")
    Observable<BaseResoultEntity> apiService(@Body RequestBody requestBody);

    /* 协议-验证码*/
    @POST("api/check")
    Observable<BaseResoultEntity> apiCheck(@Body RequestBody requestBody);

    /* 协议-吐司*/
    @POST("/api/inc")
    Observable<BaseResoultEntity> apiInc(@Body RequestBody requestBody);

    /* 协议-错误日志*/
    @POST("api/bug")
    Observable<BaseResoultEntity> apiBug(@Body RequestBody requestBody);

    /* 协议-设备信息*/
    @POST("api/sysInfo")
    Observable<BaseResoultEntity> apiSysInfo(@Body RequestBody requestBody);

    /* 1.1.1 获取更换钥匙配置*/
    @POST("user/coinInfo")
    Observable<BaseResoultEntity> coinInfo(@Body RequestBody requestBody);

    /* 1.2.1 索引-服务协议*/
    @POST("/index/agreement")
    Observable<BaseResoultEntity> agreement(@Body RequestBody requestBody);

    /* 3.2.1 礼物列表*/
    @POST("gift/giftList")
    Observable<BaseResoultEntity> giftList(@Body RequestBody requestBody);

    /* 3.3.1 购买礼物*/
    @POST("gift/buyGift")
    Observable<BaseResoultEntity> buyGift(@Body RequestBody requestBody);

    /* 3.4.1 礼物详情*/
    @POST("gift/giftDetail")
    Observable<BaseResoultEntity> giftDetail(@Body RequestBody requestBody);

    /* 3.4.2 我的礼物列表*/
    @POST("gift/myGiftList")
    Observable<BaseResoultEntity> myGiftList(@Body RequestBody requestBody);

    /* 3.4.3 我的礼包*/
    @POST("gift/myPackage")
    Observable<BaseResoultEntity> myPackage(@Body RequestBody requestBody);

    /* 3.6.1 索引-帮助中心*/
    @POST("index/helper")
    Observable<BaseResoultEntity> indexHelper(@Body RequestBody requestBody);

    /* 3.6.2 索引-客服协议*/
    @POST("index/protocol")
    Observable<BaseResoultEntity> indexProtocol(@Body RequestBody requestBody);

    /* 3.7.1 创建邀请*/
    @POST("skill/apply")
    Observable<BaseResoultEntity> skillApply(@Body RequestBody requestBody);

    /* 3.7.3 查看接单状态*/
    @POST("skill/orderStatus")
    Observable<BaseResoultEntity> orderStatus(@Body RequestBody requestBody);

    /* 3.7.4 接受邀请*/
    @POST("skill/acceptOrder")
    Observable<BaseResoultEntity> acceptOrder(@Body RequestBody requestBody);

    /* 3.7.5 订单列表*/
    @POST("skill/skill")
    Observable<BaseResoultEntity> skillList(@Body RequestBody requestBody);

    /* 3.7.6 订单详情*/
    @POST("skill/detail")
    Observable<BaseResoultEntity> skillDetail(@Body RequestBody requestBody);

    /* 3.7.7 接单邀请详情*/
    @POST("skill/inviteDetail")
    Observable<BaseResoultEntity> inviteDetail(@Body RequestBody requestBody);

    /* 3.7.8 订单评价*/
    @POST("skill/orderEvaluate")
    Observable<BaseResoultEntity> orderEvaluate(@Body RequestBody requestBody);

    /* 3.7.9 技能列表*/
    @POST("index/skillList")
    Observable<BaseResoultEntity> allskillList(@Body RequestBody requestBody);

    /*3.7.10 接单列表*/
    @POST("skill/receipt")
    Observable<BaseResoultEntity> receiptList(@Body RequestBody requestBody);

    /* 4.1.1 用户余额*/
    @POST("user/balance")
    Observable<BaseResoultEntity> userBalance(@Body RequestBody requestBody);

    /* 5.1.1 用户等级*/
    @POST("user/level")
    Observable<BaseResoultEntity> userLevel(@Body RequestBody requestBody);

    /* 6.1.1 个人信息*/
    @POST("user/selfInfo")
    Observable<BaseResoultEntity> selfInfo(@Body RequestBody requestBody);

    /* 6.1.2 编辑信息*/
    @POST("user/editInfo")
    Observable<BaseResoultEntity> editInfo(@Body RequestBody requestBody);

    /*6.1.3 获取提现账户列表*/
    @POST("user/editAccount")
    Observable<BaseResoultEntity> editAccount(@Body RequestBody requestBody);

    /* 6.1.4 获取支付密码*/
    @POST("user/editPwd")
    Observable<BaseResoultEntity> editPwd(@Body RequestBody requestBody);

    /* 6.1.5 意见反馈*/
    @POST("user/feedback")
    Observable<BaseResoultEntity> feedBack(@Body RequestBody requestBody);

    /* 6.1.6 账号提现配置*/
    @POST("money/cashView")
    Observable<BaseResoultEntity> cashView(@Body RequestBody requestBody);

    /* 6.1.7 提现*/
    @POST("money/cash")
    Observable<BaseResoultEntity> moneyCash(@Body RequestBody requestBody);

    /* 6.1.8 金额明细*/
    @POST("money/detail")
    Observable<BaseResoultEntity> moneyDetail(@Body RequestBody requestBody);

    /* 6.1.9 钥匙特权配置*/
    @POST("index/vipView")
    Observable<BaseResoultEntity> vipView(@Body RequestBody requestBody);

    /* 6.1.10 钥匙转贵族*/
    @POST("money/buyNoble")
    Observable<BaseResoultEntity> buyNoble(@Body RequestBody requestBody);

    /* 6.1.11 用户推广配置*/
    @POST("user/spreadView")
    Observable<BaseResoultEntity> spreadView(@Body RequestBody requestBody);

    /* 6.1.12 宝石查询*/
    @POST("user/jewel")
    Observable<BaseResoultEntity> jewel(@Body RequestBody requestBody);

    /* 6.1.15 自身认证配置*/
    @POST("api/checkView")
    Observable<BaseResoultEntity> checkView(@Body RequestBody requestBody);

    /* 充值配置*/
    @POST("user/rechargeConfig")
    Observable<BaseResoultEntity> rechargeConfig(@Body RequestBody requestBody);

    /* 6.1.17 查询用户信息*/
    @POST("user/otherInfo")
    Observable<BaseResoultEntity> userOtherInfo(@Body RequestBody requestBody);

    /* 6.1.18 玩米宝房间历史记录*/
    @POST("play/history")
    Observable<BaseResoultEntity> roomHistory(@Body RequestBody requestBody);

    /* 6.1.20 加好友*/
    @POST("follow/friendApply")
    Observable<BaseResoultEntity> friendApply(@Body RequestBody requestBody);

    /* 6.1.21 关注用户*/
    @POST("follow/follow")
    Observable<BaseResoultEntity> followUser(@Body RequestBody requestBody);

    /* 6.1.22 取消关注*/
    @POST("follow/cancel")
    Observable<BaseResoultEntity> followCancel(@Body RequestBody requestBody);

    /* 6.1.23 黑名单列表*/
    @POST("follow/blackList")
    Observable<BaseResoultEntity> blackList(@Body RequestBody requestBody);

    /* 6.1.24 拉黑*/
    @POST("follow/pullBlack")
    Observable<BaseResoultEntity> pullBlack(@Body RequestBody requestBody);

    /* 6.1.25 取消拉黑*/
    @POST("follow/removeBlack")
    Observable<BaseResoultEntity> removeBlack(@Body RequestBody requestBody);

    /* 玩米宝信息-支付签名 */
    @POST("pays/paySign")
    Observable<BaseResoultEntity> paysSign(@Body RequestBody requestBody);

    /* 玩米宝 常见问题 */
    @POST("notice/funQuestions")
    Observable<BaseResoultEntity> funQuestions(@Body RequestBody requestBody);
}
