/*
 * Gives each screen one lifecycle. onCreate fills route fields and listens on the "base_fragment"
 * bus channel. onCreateView inflates and binds the layout, attaches the main presenter, reads the
 * token, then runs init and then initDatas. Results of any attached presenter reach callBack and
 * fan out to withData. onDestroyView detaches every presenter and unbinds the views, so extra
 * presenters have to be added again for each new view.
 */
package com.system.baseapplibrary.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.system.baseapplibrary.BaseConfig;
import com.system.baseapplibrary.bean.EventCallBackBean;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.baseapplibrary.utils.LiveEventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import android.arch.lifecycle.Observer;
import android.text.TextUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of the app's screens: inflates the layout, binds views and route params, attaches the
 * presenters and turns their results into withData calls.
 */
public abstract class MVPBaseFragment<P extends MVPBasePresenter> extends SupportFragment implements MVPBaseView {

    protected P mPresenter;
    /**
     * Presenters of other modules whose results this screen also receives.
     */
    protected List<MVPBasePresenter> buildPresenter = new ArrayList<>();
    /**
     * Signed-in token, or "" when none is stored or no context is available; it is read again on
     * each view creation and on every base_fragment message.
     */
    protected String mtoken;
    protected int mPageIndex = 1;
    private Unbinder unbinder;

    protected abstract int getLayoutResId();

    protected abstract P createPresenter();

    protected abstract void init();

    protected abstract void initDatas();

    protected abstract void withData(String action, Object data);

    protected void refreshData(String action, Object data) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        // The fragment is the lifecycle owner, so messages reach it only while it is started, and
        // the observer is dropped on destroy; BusLiveData also skips values posted before this
        // call.
        LiveEventBus.get().with("base_fragment", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String action) {
                // getContext is null once the fragment is detached; getToken then gives "" rather
                // than failing.
                mtoken = BaseConfig.getToken(getThisContext());
                refreshData(action, null);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // The presenter survives view recreation, for example on return from the back stack: it is
        // created once and only re-attached to each new view.
        if (mPresenter == null) {
            mPresenter = createPresenter();
        }
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        mtoken = BaseConfig.getToken(getThisContext());
        // init and initDatas run after binding, attaching and the token read, so they may use all
        // three.
        init();
        initDatas();
        return view;
    }

    public void buildPresenter(MVPBasePresenter presenter) {
        presenter.attachView(this);
        buildPresenter.add(presenter);
    }

    public Context getThisContext() {
        return getContext();
    }

    /**
     * The route's params JSON as a map, or null when there are none.
     */
    public HashMap getHashMapByParams(String params) {
        if (TextUtils.isEmpty(params)) {
            return null;
        }
        // Gson maps a JSON object into the raw map with numbers as Double, so {"id":3} gives
        // id=3.0.
        return GsonUtil.GsonToBean(params, HashMap.class);
    }

    @Override
    public void callBack(EventCallBackBean bean) {
        for (Map.Entry<String, Object> entry : bean.getEventData().entrySet()) {
            withData(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        for (MVPBasePresenter presenter : buildPresenter) {
            presenter.detachView();
        }
        // The list is cleared so that the next view does not hold the same presenters twice.
        buildPresenter.clear();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
