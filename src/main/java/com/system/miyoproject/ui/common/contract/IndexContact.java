/*
 * Declares the same list of operations twice, once in Model and once in Presenter. Each Model
 * method takes a HashMap of request values, in some cases after a String, and returns an RxJava
 * Observable, of BaseResoultEntity in all cases but the image upload, which emits String.
 * Presenter methods take matching arguments but return void, so their outcome cannot reach the
 * caller through a return value. No shared state or call order is declared.
 */
package com.system.miyoproject.ui.common.contract;

import com.system.miyoproject.bean.BaseResoultEntity;
import com.system.miyoproject.ui.common.bean.JoinRoomBean;
import com.system.uilibrary.views.attachment.bean.AttachmentEntity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

/**
 * Has no members of its own; nested interfaces are implicitly public and static, so they are named
 * IndexContact.Model and IndexContact.Presenter.
 */
public interface IndexContact {
    /**
     * Its first method uploads one url String and emits a String, unlike all other Model methods
     * here.
     */
    interface Model {
        // 上传图片
        Observable<String> UploadImage(String url);

        /**
         * Maps are typed as HashMap, not Map, so a caller holding another Map type must copy it
         * into a HashMap; the keys each call needs are not fixed by this interface.
         */
        Observable<BaseResoultEntity> rankingList(HashMap<String, Object> map);

        Observable<BaseResoultEntity> playDraw(HashMap<String, Object> map);

        Observable<BaseResoultEntity> playChat(HashMap<String, Object> map);

        Observable<BaseResoultEntity> playPrise(HashMap<String, Object> map);

        Observable<BaseResoultEntity> endPair(HashMap<String, Object> map);

        Observable<BaseResoultEntity> clickPair(HashMap<String, Object> map);

        Observable<BaseResoultEntity> orderEnd(HashMap<String, Object> map);

        Observable<BaseResoultEntity> fastOrder(HashMap<String, Object> map);

        Observable<BaseResoultEntity> cancelManage(HashMap<String, Object> map);

        Observable<BaseResoultEntity> manageList(HashMap<String, Object> map);

        Observable<BaseResoultEntity> blackList(HashMap<String, Object> map);

        Observable<BaseResoultEntity> radioBanned(HashMap<String, Object> map);

        Observable<BaseResoultEntity> radioCount(HashMap<String, Object> map);

        Observable<BaseResoultEntity> radioVoice(HashMap<String, Object> map);

        Observable<BaseResoultEntity> wheatRequestList(HashMap<String, Object> map);

        Observable<BaseResoultEntity> giftCount(HashMap<String, Object> map);

        Observable<BaseResoultEntity> report(HashMap<String, Object> map);

        Observable<BaseResoultEntity> bgList(HashMap<String, Object> map);

        Observable<BaseResoultEntity> bgChange(HashMap<String, Object> map);

        Observable<BaseResoultEntity> roomFollow(HashMap<String, Object> map);

        Observable<BaseResoultEntity> roomCancel(HashMap<String, Object> map);

        Observable<BaseResoultEntity> createRoom(HashMap<String, Object> map);

        /**
         * addBlack, upWheat, downWheat and wheatChange take a String ahead of the map, passed as
         * its own argument rather than as a map entry.
         */
        Observable<BaseResoultEntity> addBlack(String account,HashMap<String, Object> map);

        Observable<BaseResoultEntity> wheatRequest(HashMap<String, Object> map);

        Observable<BaseResoultEntity> upWheat(String id,HashMap<String, Object> map);

        Observable<BaseResoultEntity> downWheat(String id,HashMap<String, Object> map);

        Observable<BaseResoultEntity> wheatChange(String id,HashMap<String, Object> map);

        Observable<BaseResoultEntity> cancelRequest(HashMap<String, Object> map);

        Observable<BaseResoultEntity> roomManage(HashMap<String, Object> map);

        Observable<BaseResoultEntity> roomGift(HashMap<String, Object> map);

        /**
         * Takes only the map, while Presenter.giftGiving also receives a JoinRoomBean.WheatBean,
         * so that entry is not part of this call's signature.
         */
        Observable<BaseResoultEntity> giftGiving(HashMap<String, Object> map);

        Observable<BaseResoultEntity> roomLog(HashMap<String, Object> map);

        /**
         * Differs from rankingList only in case; Java treats the two as separate methods, so
         * callers must use the exact spelling.
         */
        Observable<BaseResoultEntity> RankingList(HashMap<String, Object> map);

        Observable<BaseResoultEntity> userBalance(HashMap<String, Object> map);

        Observable<BaseResoultEntity> musicList(HashMap<String, Object> map);

        Observable<BaseResoultEntity> drawSsec(HashMap<String, Object> map);

        Observable<BaseResoultEntity> joinRoom(HashMap<String, Object> map);

        Observable<BaseResoultEntity> onlineUser(HashMap<String, Object> map);

        Observable<BaseResoultEntity> outRoom(HashMap<String, Object> map);
    }

    /**
     * Lists the Model operations in the same order and names, apart from the upload method, which
     * takes a list of AttachmentEntity, and giftGiving, which adds a WheatBean.
     */
    interface Presenter {

        void uploadArrayImage(List<AttachmentEntity> entitys);

        void rankingList(HashMap<String, Object> map);

        void playDraw(HashMap<String, Object> map);

        void playChat(HashMap<String, Object> map);

        void playPrise(HashMap<String, Object> map);

        void endPair(HashMap<String, Object> map);

        void clickPair(HashMap<String, Object> map);

        void orderEnd(HashMap<String, Object> map);

        void fastOrder(HashMap<String, Object> map);

        void cancelManage(HashMap<String, Object> map);

        void manageList(HashMap<String, Object> map);

        void blackList(HashMap<String, Object> map);

        void radioBanned(HashMap<String, Object> map);

        void radioCount(HashMap<String, Object> map);

        void radioVoice(HashMap<String, Object> map);

        void wheatRequestList(HashMap<String, Object> map);

        void giftCount(HashMap<String, Object> map);

        void report(HashMap<String, Object> map);

        void bgList(HashMap<String, Object> map);

        void bgChange(HashMap<String, Object> map);

        void roomFollow(HashMap<String, Object> map);

        void roomCancel(HashMap<String, Object> map);

        void createRoom(HashMap<String, Object> map);

        void addBlack(String account,HashMap<String, Object> map);

        void wheatRequest(HashMap<String, Object> map);

        void upWheat(String id,HashMap<String, Object> map);

        /**
         * Here downWheat and wheatChange name their String account, while Model names it id; Java
         * binds by position, so the name has no effect on callers.
         */
        void downWheat(String account,HashMap<String, Object> map);

        void wheatChange(String account,HashMap<String, Object> map);

        void cancelRequest(HashMap<String, Object> map);

        void roomManage(HashMap<String, Object> map);

        void roomGift(HashMap<String, Object> map);

        void giftGiving(HashMap<String,Object> map,JoinRoomBean.WheatBean wheatBean);

        void roomLog(HashMap<String, Object> map);

        void RankingList(HashMap<String, Object> map);

        void userBalance(HashMap<String, Object> map);

        void musicList(HashMap<String, Object> map);

        void drawSsec(HashMap<String, Object> map);

        void joinRoom(HashMap<String, Object> map);

        void onlineUser(HashMap<String, Object> map);

        void outRoom(HashMap<String, Object> map);
    }

}
