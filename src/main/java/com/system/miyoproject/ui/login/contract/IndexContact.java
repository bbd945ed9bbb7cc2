/*
 * Defines the login contract as two parallel interfaces with the same six operations. Model
 * methods take a request parameter map and return an Observable of BaseResoultEntity, while
 * Presenter methods take the same map and return void.
 */
package com.system.miyoproject.ui.login.contract;

import com.system.miyoproject.bean.BaseResoultEntity;

import io.reactivex.Observable;

import java.util.HashMap;

public interface IndexContact {

    interface Model {

        Observable<BaseResoultEntity> loginPassword(HashMap<String, Object> map);

        Observable<BaseResoultEntity> loginRegister(HashMap<String, Object> map);

        Observable<BaseResoultEntity> loginSignUp(HashMap<String, Object> map);

        Observable<BaseResoultEntity> loginOut(HashMap<String, Object> map);

        Observable<BaseResoultEntity> loginCode(HashMap<String, Object> map);

        Observable<BaseResoultEntity> loginThird(HashMap<String, Object> map);
    }

    /**
     * Names match Model one for one, so an implementation can forward each call to the Model
     * method of the same name.
     */
    interface Presenter {

        void loginPassword(HashMap<String, Object> map);

        void loginRegister(HashMap<String, Object> map);

        void loginSignUp(HashMap<String, Object> map);

        void loginOut(HashMap<String, Object> map);

        void loginCode(HashMap<String, Object> map);

        void loginThird(HashMap<String, Object> map);
    }

}
