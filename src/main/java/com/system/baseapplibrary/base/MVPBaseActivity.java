/*
 * Drives an activity's setup and teardown around a presenter: onCreate applies the theme, fills
 * route fields, inflates and binds the layout, creates and attaches the presenter, then calls init
 * and initDatas. Presenter results come back through callBack, which turns each entry into a
 * withData call, and onDestroy detaches the presenter and unbinds the views.
 */
package com.system.baseapplibrary.base;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.system.baseapplibrary.bean.EventCallBackBean;

import java.util.Map;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base of the app's activities: theme, layout, bound views, route params and a presenter whose
 * results arrive in withData.
 */
public abstract class MVPBaseActivity<P extends MVPBasePresenter> extends SupportActivity implements MVPBaseView {

    protected P mPresenter;
    private Unbinder unbinder;

    protected abstract int getLayoutResId();

    public abstract int getThemeResId();

    protected abstract P createPresenter();

    protected abstract void init(Bundle savedInstanceState);

    protected abstract void initDatas();

    protected abstract void withData(String action, Object data);

    protected abstract void refreshData(String action, Object data);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView; set later, the window and the
        // inflated views would keep the manifest theme.
        setTheme(getThemeResId());
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        setContentView(getLayoutResId());
        unbinder = ButterKnife.bind(this);
        // createPresenter may return null, and the activity then runs without a presenter.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        init(savedInstanceState);
        initDatas();
    }

    public Context getThisContext() {
        return this;
    }

    @Override
    public void callBack(EventCallBackBean bean) {
        // Each entry becomes one withData call, with its key as the action; HashMap order, not
        // insertion order, decides the sequence.
        for (Map.Entry<String, Object> entry : bean.getEventData().entrySet()) {
            withData(entry.getKey(), entry.getValue());
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
