/*
 * Defines the contract between a presenter and a model. A Presenter takes request parameters as a
 * HashMap and returns nothing, while a Model takes the same HashMap and hands back an Observable.
 * Every ApiService endpoint has a Model method of the same name, but Model takes a HashMap where
 * ApiService takes a RequestBody, so an implementation backed by ApiService must turn the map into
 * a RequestBody. Because Presenter methods are void, a result reaches the caller only through
 * whatever the implementing presenter does with the Model's Observable. Image upload stands apart:
 * UploadImage takes a file path, and its Model form yields a String instead of a
 * BaseResoultEntity.
 */
package com.system.miyoproject.ui.user.contract;

import com.system.miyoproject.bean.BaseResoultEntity;
import com.system.uilibrary.views.attachment.bean.AttachmentEntity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

/**
 * As members of an interface, both nested interfaces are implicitly public and static, so a class
 * can implement IndexContact.Presenter or IndexContact.Model without any enclosing instance.
 * Adding a method to either one forces every implementing class to add it too. Keeping Presenter,
 * Model and ApiService in step is done by hand, because nothing in the types links a Presenter
 * method to its Model method or to its endpoint path.
 */
public interface IndexContact {

    /**
     * Every request method takes its parameters as a HashMap<String, Object>, so the compiler
     * checks neither key names nor value types, and the keys each endpoint expects are known only
     * to the implementation and the server. userOtherInfo is overloaded with an extra String tag
     * that no Model method receives, so any use of the tag stays inside the presenter.
     */
    interface Presenter {
        /* 1.1.1 获取更换钥匙配置*/
        void coinInfo(HashMap<String, Object> hashMap);

        /* 1.2.1 索引-服务协议*/
        void agreement(HashMap<String, Object> hashMap);

        /* 图片上传*/
        void UploadImage(String path);

        /* 3.2.1 礼物列表*/
        void giftList(HashMap<String, Object> hashMap);

        /* 3.3.1 购买礼物*/
        void buyGift(HashMap<String, Object> hashMap);

        /* 3.4.1 礼物详情*/
        void giftDetail(HashMap<String, Object> hashMap);

        /* 3.4.2 我的礼物列表*/
        void myGiftList(HashMap<String, Object> hashMap);

        /* 3.4.3 我的礼包*/
        void myPackage(HashMap<String, Object> hashMap);

        /* 3.6.1 索引-帮助中心*/
        void indexHelper(HashMap<String, Object> hashMap);

        /* 3.6.2 索引-客服协议*/
        void indexProtocol(HashMap<String, Object> hashMap);

        /*3.7.1 创建邀请*/
        void skillApply(HashMap<String, Object> hashMap);

        /*3.7.3 查看接单状态*/
        void orderStatus(HashMap<String, Object> hashMap);

        /*3.7.4 接受邀请*/
        void acceptOrder(HashMap<String, Object> hashMap);

        /*3.7.5 订单列表*/
        void skillList(HashMap<String, Object> hashMap);

        /*3.7.6 订单详情*/
        void skillDetail(HashMap<String, Object> hashMap);

        /*3.7.7 接单邀请详情*/
        void inviteDetail(HashMap<String, Object> hashMap);

        /*3.7.8 订单评价*/
        void orderEvaluate(HashMap<String, Object> hashMap);

        /*3.7.9 技能列表*/
        void allskillList(HashMap<String, Object> hashMap);

        /*3.7.10 接单列表*/
        void receiptList(HashMap<String, Object> hashMap);

        /*4.1.1 用户余额*/
        void userBalance(HashMap<String, Object> hashMap);

        /*5.1.1 用户等级*/
        void userLevel(HashMap<String, Object> hashMap);

        /*6.1.1 个人信息*/
        void selfInfo(HashMap<String, Object> hashMap);

        /*6.1.2 编辑信息*/
        void editInfo(HashMap<String, Object> hashMap);

        /*6.1.3 获取提现账户列表*/
        void editAccount(HashMap<String, Object> hashMap);

        /*6.1.4 获取支付密码*/
        void editPwd(HashMap<String, Object> hashMap);

        /*6.1.5 意见反馈*/
        void feedBack(HashMap<String, Object> hashMap);

        /*6.1.6 账号提现配置*/
        void cashView(HashMap<String, Object> hashMap);

        /*6.1.7 提现*/
        void moneyCash(HashMap<String, Object> hashMap);

        /*6.1.8 金额明细*/
        void moneyDetail(HashMap<String, Object> hashMap);

        /*6.1.9 钥匙特权配置*/
        void vipView(HashMap<String, Object> hashMap);

        /*6.1.10 钥匙转贵族*/
        void buyNoble(HashMap<String, Object> hashMap);

        /*6.1.11 用户推广配置*/
        void spreadView(HashMap<String, Object> hashMap);

        /*6.1.12 宝石查询*/
        void jewel(HashMap<String, Object> hashMap);

        /*6.1.15 自身认证配置*/
        void checkView(HashMap<String, Object> hashMap);

        /*6.1.16 自身认证*/
        void getRecharge(HashMap<String, Object> hashMap);

        /* 充值配置*/
        void rechargeConfig(HashMap<String, Object> hashMap);

        /*6.1.17 查询用户信息*/
        void userOtherInfo(HashMap<String, Object> hashMap);

        /*6.1.17 查询用户信息*/
        void userOtherInfo(HashMap<String, Object> hashMap,String tag);

        /*6.1.18 玩米宝房间历史记录*/
        void roomHistory(HashMap<String, Object> hashMap);

        /*6.1.20 加好友*/
        void friendApply(HashMap<String, Object> hashMap);

        /*6.1.21 关注用户*/
        void followUser(HashMap<String, Object> hashMap);

        /*6.1.22 取消关注*/
        void followCancel(HashMap<String, Object> hashMap);

        /*6.1.23 黑名单列表*/
        void blackList(HashMap<String, Object> hashMap);

        /*6.1.24 拉黑*/
        void pullBlack(HashMap<String, Object> hashMap);

        /*6.1.25 取消拉黑*/
        void removeBlack(HashMap<String, Object> hashMap);
        /* 协议-注册-前三 */
        void SignIn(HashMap<String, Object> hashMap);

        /* 协议-图片上传*/
        void apiService(HashMap<String, Object> hashMap);
        /* 协议-验证码*/
        void apiCheck(HashMap<String, Object> hashMap);
        /* 协议-吐司*/
        void apiInc(HashMap<String, Object> hashMap);
        /* 协议-错误日志*/
        void apiBug(HashMap<String, Object> hashMap);
        /* 协议-设备信息*/
        void apiSysInfo(HashMap<String, Object> hashMap);

        /* 玩米宝信息-支付签名 */
        void paysSign(HashMap<String, Object> hashMap);

        /* 玩米宝 常见问题 */
        void funQuestions(HashMap<String, Object> hashMap);

        /**
         * Takes a list of AttachmentEntity rather than one path, and Model declares no list-based
         * upload, only the single-path UploadImage. Nothing in the type rules out an empty or null
         * list, so the implementation decides how those cases are handled.
         */
        void uploadArrayImage(List<AttachmentEntity> attachmentEntities);


    }

    /**
     * The method names match the Presenter's, but there is no tag overload of userOtherInfo and no
     * uploadArrayImage. UploadImage is the only method typed Observable<String>; every other
     * method yields Observable<BaseResoultEntity>, the same type ApiService returns. An
     * implementation backed by ApiService can therefore pass its Observable straight through once
     * the RequestBody is built from the map.
     */
    interface Model {
        /* 1.1.1 获取更换钥匙配置*/
        Observable<BaseResoultEntity> coinInfo(HashMap<String, Object> hashMap);


        /* 1.2.1 索引-服务协议*/
        Observable<BaseResoultEntity> agreement(HashMap<String, Object> hashMap);

        /* 图片上传*/
        Observable<String> UploadImage(String  filePath);

        /* 3.2.1 礼物列表*/
        Observable<BaseResoultEntity> giftList(HashMap<String, Object> hashMap);

        /* 3.3.1 购买礼物*/
        Observable<BaseResoultEntity> buyGift(HashMap<String, Object> hashMap);

        /* 3.4.1 礼物详情*/
        Observable<BaseResoultEntity> giftDetail(HashMap<String, Object> hashMap);

        /* 3.4.2 我的礼物列表*/
        Observable<BaseResoultEntity> myGiftList(HashMap<String, Object> hashMap);

        /* 3.4.3 我的礼包*/
        Observable<BaseResoultEntity> myPackage(HashMap<String, Object> hashMap);

        /* 3.6.1 索引-帮助中心*/
        Observable<BaseResoultEntity> indexHelper(HashMap<String, Object> hashMap);

        /* 3.6.2 索引-客服协议*/
        Observable<BaseResoultEntity> indexProtocol(HashMap<String, Object> hashMap);

        /*3.7.1 创建邀请*/
        Observable<BaseResoultEntity> skillApply(HashMap<String, Object> hashMap);

        /*3.7.3 查看接单状态*/
        Observable<BaseResoultEntity> orderStatus(HashMap<String, Object> hashMap);

        /*3.7.4 接受邀请*/
        Observable<BaseResoultEntity> acceptOrder(HashMap<String, Object> hashMap);

        /*3.7.5 订单列表*/
        Observable<BaseResoultEntity> skillList(HashMap<String, Object> hashMap);

        /*3.7.6 订单详情*/
        Observable<BaseResoultEntity> skillDetail(HashMap<String, Object> hashMap);

        /*3.7.7 接单邀请详情*/
        Observable<BaseResoultEntity> inviteDetail(HashMap<String, Object> hashMap);

        /*3.7.8 订单评价*/
        Observable<BaseResoultEntity> orderEvaluate(HashMap<String, Object> hashMap);

        /*3.7.9 技能列表*/
        Observable<BaseResoultEntity> allskillList(HashMap<String, Object> hashMap);

        /*3.7.10 接单列表*/
        Observable<BaseResoultEntity> receiptList(HashMap<String, Object> hashMap);

        /*4.1.1 用户余额*/
        Observable<BaseResoultEntity> userBalance(HashMap<String, Object> hashMap);

        /*5.1.1 用户等级*/
        Observable<BaseResoultEntity> userLevel(HashMap<String, Object> hashMap);

        /*6.1.1 个人信息*/
        Observable<BaseResoultEntity> selfInfo(HashMap<String, Object> hashMap);

        /*6.1.2 编辑信息*/
        Observable<BaseResoultEntity> editInfo(HashMap<String, Object> hashMap);

        /*6.1.3 获取提现账户列表*/
        Observable<BaseResoultEntity> editAccount(HashMap<String, Object> hashMap);

        /*6.1.4 获取支付密码*/
        Observable<BaseResoultEntity> editPwd(HashMap<String, Object> hashMap);

        /*6.1.5 意见反馈*/
        Observable<BaseResoultEntity> feedBack(HashMap<String, Object> hashMap);

        /*6.1.6 账号提现配置*/
        Observable<BaseResoultEntity> cashView(HashMap<String, Object> hashMap);

        /*6.1.7 提现*/
        Observable<BaseResoultEntity> moneyCash(HashMap<String, Object> hashMap);

        /*6.1.8 金额明细*/
        Observable<BaseResoultEntity> moneyDetail(HashMap<String, Object> hashMap);

        /*6.1.9 钥匙特权配置*/
        Observable<BaseResoultEntity> vipView(HashMap<String, Object> hashMap);

        /*6.1.10 钥匙转贵族*/
        Observable<BaseResoultEntity> buyNoble(HashMap<String, Object> hashMap);

        /*6.1.11 用户推广配置*/
        Observable<BaseResoultEntity> spreadView(HashMap<String, Object> hashMap);

        /*6.1.12 宝石查询*/
        Observable<BaseResoultEntity> jewel(HashMap<String, Object> hashMap);

        /*6.1.15 自身认证配置*/
        Observable<BaseResoultEntity> checkView(HashMap<String, Object> hashMap);

        /*6.1.16 自身认证*/
        Observable<BaseResoultEntity> getRecharge(HashMap<String, Object> hashMap);

        /* 充值配置*/
        Observable<BaseResoultEntity> rechargeConfig(HashMap<String, Object> hashMap);

        /*6.1.17 查询用户信息*/
        Observable<BaseResoultEntity> userOtherInfo(HashMap<String, Object> hashMap);

        /*6.1.18 玩米宝房间历史记录*/
        Observable<BaseResoultEntity> roomHistory(HashMap<String, Object> hashMap);

        /*6.1.20 加好友*/
        Observable<BaseResoultEntity> friendApply(HashMap<String, Object> hashMap);

        /*6.1.21 关注用户*/
        Observable<BaseResoultEntity> followUser(HashMap<String, Object> hashMap);

        /*6.1.22 取消关注*/
        Observable<BaseResoultEntity> followCancel(HashMap<String, Object> hashMap);

        /*6.1.23 黑名单列表*/
        Observable<BaseResoultEntity> blackList(HashMap<String, Object> hashMap);

        /*6.1.24 拉黑*/
        Observable<BaseResoultEntity> pullBlack(HashMap<String, Object> hashMap);

        /*6.1.25 取消拉黑*/
        Observable<BaseResoultEntity> removeBlack(HashMap<String, Object> hashMap);
        /* 协议-注册-前三 */
        Observable<BaseResoultEntity> SignIn(HashMap<String, Object> hashMap);
        /* 协议-图片上传*/
        Observable<BaseResoultEntity> apiService(HashMap<String, Object> hashMap);
        /* 协议-验证码*/
        Observable<BaseResoultEntity> apiCheck(HashMap<String, Object> hashMap);
        /* 协议-吐司*/
        Observable<BaseResoultEntity> apiInc(HashMap<String, Object> hashMap);
        /* 协议-错误日志*/
        Observable<BaseResoultEntity> apiBug(HashMap<String, Object> hashMap);
        /* 协议-设备信息*/
        Observable<BaseResoultEntity> apiSysInfo(HashMap<String, Object> hashMap);

        /* 玩米宝信息-支付签名 */
        Observable<BaseResoultEntity> paysSign(HashMap<String, Object> hashMap);

        /* 玩米宝 常见问题 */
        Observable<BaseResoultEntity> funQuestions(HashMap<String, Object> hashMap);
    }
}
