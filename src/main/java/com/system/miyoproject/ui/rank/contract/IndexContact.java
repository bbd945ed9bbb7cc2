/*
 * Pairs a Model that issues the five ranking requests from a parameter map and returns Observables
 * with a Presenter. The Presenter's same-named methods start those requests and report outcomes to
 * the view instead of returning them.
 */
package com.system.miyoproject.ui.rank.contract;

import com.system.miyoproject.bean.BaseResoultEntity;

import io.reactivex.Observable;

import java.util.HashMap;

public interface IndexContact {
    /**
     * Each method takes request parameters as a map, and the caller subscribes to the result.
     */
    interface Model {
        Observable<BaseResoultEntity> giftWeekList(HashMap<String, Object> map);

        Observable<BaseResoultEntity> giftRankingList(HashMap<String, Object> map);

        Observable<BaseResoultEntity> giftRichList(HashMap<String, Object> map);

        Observable<BaseResoultEntity> giftPopularityList(HashMap<String, Object> map);

        Observable<BaseResoultEntity> giftStarList(HashMap<String, Object> map);
    }

    /**
     * Methods return nothing; results reach the view through callbacks.
     */
    interface Presenter {
        void giftPopularityList(HashMap<String, Object> map);

        void giftRankingList(HashMap<String, Object> map);

        void giftRichList(HashMap<String, Object> map);

        void giftStarList(HashMap<String, Object> map);

        void giftWeekList(HashMap<String, Object> map);
    }
}
