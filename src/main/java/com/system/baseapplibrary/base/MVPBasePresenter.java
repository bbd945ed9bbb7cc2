package com.system.baseapplibrary.base;

import java.lang.ref.WeakReference;

/**
 * Base of the presenters: holds the view that results are reported to.
 */
public class MVPBasePresenter {

    /**
     * Held weakly so a presenter that outlives its screen does not keep the screen from being
     * collected.
     */
    private WeakReference<MVPBaseView> mView;

    public void attachView(MVPBaseView view) {
        mView = new WeakReference<>(view);
    }

    public void detachView() {
        if (mView != null) {
            mView.clear();
            mView = null;
        }
    }

    public boolean isViewAttached() {
        // True only while attached and the view is not yet collected. getView can return null
        // otherwise.
        return mView != null && mView.get() != null;
    }

    public MVPBaseView getView() {
        return mView == null ? null : mView.get();
    }
}
