/*
 * Declares the request contract for the find screens. Model turns a giftHashMap of parameters into
 * an Observable of BaseResoultEntity, with one method per server call. Presenter mirrors each of
 * those calls with a void method of the same name and argument. An implementation such as
 * IndexPresenter calls the matching Model method and pushes the outcome to its view instead of
 * returning it, so the two nested interfaces are kept in step across the same twelve method names.
 */
package com.system.miyoproject.ui.find.contract;

import com.system.miyoproject.bean.BaseResoultEntity;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * Groups the two sides so callers refer to them as IndexContact.Model and IndexContact.Presenter.
 * The outer interface declares no methods of its own.
 */
public interface IndexContact {
    /**
     * Each method hands back an Observable of the raw server envelope. Deciding what its code or
     * message means is left to whoever subscribes.
     */
    public interface Model {
        /**
         * 汽车搜索
         **/
        Observable<BaseResoultEntity> latSearch(HashMap<String, Object> giftHashMap);

        /**
         * 汽车详情
         **/
        Observable<BaseResoultEntity> carDetail(HashMap<String, Object> giftHashMap);

        /**
         * 汽车购买
         **/
        Observable<BaseResoultEntity> buyCar(HashMap<String, Object> giftHashMap);

        /**
         * 我的车辆列表
         **/
        Observable<BaseResoultEntity> myCars(HashMap<String, Object> giftHashMap);

        /**
         * 车辆列表
         **/
        Observable<BaseResoultEntity> carList(HashMap<String, Object> giftHashMap);

        /**
         * 热门问答
         **/
        Observable<BaseResoultEntity> hotQuestions(HashMap<String, Object> giftHashMap);

        /**
         * 周周礼列表
         **/
        Observable<BaseResoultEntity> weekGiftsList(HashMap<String, Object> giftHashMap);

        /**
         * 本周新车
         */
        Observable<BaseResoultEntity> weekList(HashMap<String, Object> giftHashMap);

        /**
         * 首页活动板块
         **/
        Observable<BaseResoultEntity> indexActivity(HashMap<String, Object> giftHashMap);

        /**
         * 首页主播详情
         **/
        Observable<BaseResoultEntity> userCar(HashMap<String, Object> giftHashMap);

        /**
         * 头戴版块
         **/
        Observable<BaseResoultEntity> HeadWear(HashMap<String, Object> giftHashMap);

        /**
         * 车辆上架
         **/
        Observable<BaseResoultEntity> carUpload(HashMap<String, Object> giftHashMap);
    }

    /**
     * Methods return void, so results reach the UI through the view held by the implementing
     * presenter rather than through a return value. Each one forwards its map to the Model method
     * of the same name.
     */
    public interface Presenter {
        /**
         * 汽车搜索
         **/
        void latSearch(HashMap<String, Object> giftHashMap);

        /**
         * 汽车详情
         **/
        void carDetail(HashMap<String, Object> giftHashMap);

        /**
         * 汽车购买
         **/
        void buyCar(HashMap<String, Object> giftHashMap);

        /**
         * 我的车辆列表
         **/
        void myCars(HashMap<String, Object> giftHashMap);

        /**
         * 车辆列表
         **/
        void carList(HashMap<String, Object> giftHashMap);

        /**
         * 热门问答
         **/
        void hotQuestions(HashMap<String, Object> giftHashMap);

        /**
         * 周周礼列表
         **/
        void weekGiftsList(HashMap<String, Object> giftHashMap);

        /**
         * 本周新车
         */
        void weekList(HashMap<String, Object> giftHashMap);

        /**
         * 首页活动板块
         **/
        void indexActivity(HashMap<String, Object> giftHashMap);

        /**
         * 首页主播详情
         **/
        void userCar(HashMap<String, Object> giftHashMap);

        /**
         * 头戴版块
         **/
        void HeadWear(HashMap<String, Object> giftHashMap);

        /**
         * 车辆上架
         **/
        void carUpload(HashMap<String, Object> giftHashMap);
    }
}
