/*
 * Splits the recommended-users request into a presenter that takes the parameter map and a model
 * that turns it into an observable result.
 */
package com.system.miyoproject.ui.paidan.contract;

import com.system.miyoproject.bean.BaseResoultEntity;

import io.reactivex.Observable;

import java.util.HashMap;

public interface IndexContact {

    interface Presenter {

        void recommendUsers(HashMap<String,Object> param);

    }

    interface Model {

        Observable<BaseResoultEntity> recommendUsers(HashMap<String,Object> param);
    }
}
