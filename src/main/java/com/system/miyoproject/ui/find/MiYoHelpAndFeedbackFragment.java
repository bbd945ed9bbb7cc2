/*
 * Shows a static help-and-feedback menu that loads no data. The title bar's back button pops the
 * screen, and each of four rows starts a different routed fragment. The bindings forward row
 * clicks to onClick, which tells them apart by view id.
 */
package com.system.miyoproject.ui.find;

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

@Route(path = "/find/help")
public class MiYoHelpAndFeedbackFragment extends MVPBaseFragment {
    @Override
    protected MVPBasePresenter createPresenter() {
        // Returns null; nothing on this screen calls a presenter, and withData and refreshData are
        // empty.
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_miyouhelp;
    }

    @Override
    protected void init() {

    }

    @Override
    public void onFaild() {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    protected void initDatas() {
        titleBar.setTitleMainText("帮助与反馈").
                setLeftTextDrawable(R.mipmap.ic_back).
                setOnLeftTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pop();
                    }
                });
    }

    @Override
    protected void withData(String type, Object data) {

    }

    @Override
    protected void refreshData(String type, Object data) {

    }

    @BindView(R.id.titleBar)
    TitleBarView titleBar;


    /**
     * Each id maps to one route path. The navigation result is cast to SupportFragment, so each
     * path must be registered to a SupportFragment subclass, otherwise the cast throws.
     */
    @OnClick({R.id.re_bug, R.id.re_gn, R.id.re_hot_wt,R.id.re_playmiyo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.re_bug:
                start((SupportFragment) ARouter.getInstance().build("/Mmiyo/help/bug").navigation());
                break;
            case R.id.re_gn:
                start((SupportFragment) ARouter.getInstance().build("/Mmiyo/help/GN").navigation());
                break;
            case R.id.re_hot_wt:
                start((SupportFragment) ARouter.getInstance().build("/find/help/hotproblem").navigation());
                break;
            case R.id.re_playmiyo:
                start((SupportFragment) ARouter.getInstance().build("/Mmiyo/set/playmiyo").navigation());
                break;
        }
    }
}
