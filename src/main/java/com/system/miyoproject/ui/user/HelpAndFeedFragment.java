/*
 * Shows the help and feedback menu under a title bar with a back arrow. Its two rows open further
 * screens through ARouter: re_bug opens the "/Mmiyo/help/bug" route, and re_gn opens
 * "/Mmiyo/help/GN", the feedback form. No presenter is created, so the screen sends no requests
 * and its data callbacks are empty.
 */
package com.system.miyoproject.ui.user;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.base.MVPBasePresenter;
import com.system.miyoproject.R;
import com.system.uilibrary.views.titlebar.TitleBarView;

import me.yokeyword.fragmentation.SupportFragment;

@Route(path = "/Mmiyo/set/helpandfeed")
public class HelpAndFeedFragment extends MVPBaseFragment {

    @BindView(R.id.titleBar)
    TitleBarView titleBar;

    /**
     * Returns null, so mPresenter must not be used anywhere in this class.
     */
    @Override
    protected MVPBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void withData(String flag, Object data) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    protected void init() {

    }


    @Override
    protected void initDatas() {
        titleBar.setTitleMainText("帮助与反馈")
                .setLeftTextDrawable(R.mipmap.ic_back)
                .setOnLeftTextClickListener(new View.OnClickListener() {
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
    protected void refreshData(String flag, Object data) {

    }


    @OnClick({R.id.re_bug, R.id.re_gn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.re_bug:
                // navigation() returns an Object. The cast assumes the route resolves to a
                // SupportFragment, and start pushes that fragment above this one.
                start((SupportFragment) ARouter.getInstance().build("/Mmiyo/help/bug").navigation());
                break;
            case R.id.re_gn://功能反馈
                start((SupportFragment) ARouter.getInstance().build("/Mmiyo/help/GN").navigation());
                break;
        }
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_helpandfeed;
    }
}
