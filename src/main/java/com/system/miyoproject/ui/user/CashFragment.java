/*
 * Shows a screen that has only a title bar, whose left button closes it. No presenter is created,
 * and the data and message callbacks are empty, so nothing is loaded or sent from here.
 */
package com.system.miyoproject.ui.user;

import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.base.MVPBasePresenter;
import com.system.miyoproject.R;
import com.system.uilibrary.views.titlebar.TitleBarView;

@Route(path = "/Mmiyo/set/cash")
public class CashFragment extends MVPBaseFragment {
    @BindView(R.id.titleBar)
    TitleBarView titleBar;


    /**
     * Returns null; none of this class's code uses a presenter.
     */
    @Override
    protected MVPBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_cash;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void withData(String key, Object data) {

    }

    @Override
    protected void initDatas() {
        // The left control calls pop to leave the screen.
        titleBar.setTitleMainText("缓存管理").setLeftTextDrawable(R.mipmap.ic_back).setOnLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
    }

    @Override
    public void onFaild() {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    protected void refreshData(String msg, Object data) {

    }


}
