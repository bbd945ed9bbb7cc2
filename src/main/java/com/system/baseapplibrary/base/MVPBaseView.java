package com.system.baseapplibrary.base;

import com.system.baseapplibrary.bean.EventCallBackBean;

/**
 * What a presenter reports to: its results, its messages and its failures.
 */
public interface MVPBaseView {

    /**
     * The base screens split this into one withData call per entry.
     */
    void callBack(EventCallBackBean bean);

    void showMessage(String message);

    void onFaild();
}
