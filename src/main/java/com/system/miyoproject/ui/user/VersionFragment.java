/*
 * Static screen for the current version: the code only sets the title bar text and a back button
 * that calls pop(). With no presenter, none of the data callbacks do anything.
 */
package com.system.miyoproject.ui.user;

import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.base.MVPBasePresenter;
import com.system.miyoproject.R;
import com.system.uilibrary.views.titlebar.TitleBarView;

@Route(path = "/Mmiyo/set/version")
public class VersionFragment extends MVPBaseFragment {
    @BindView(R.id.titleBar)
    TitleBarView titleBar;


    /**
     * No presenter is created, so this screen sends no requests.
     */
    @Override
    protected MVPBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void refreshData(String message, Object data) {

    }

    @Override
    protected void withData(String message, Object data) {

    }

    @Override
    protected void initDatas() {
        titleBar.setTitleMainText("当前版本")
                .setLeftTextDrawable(R.mipmap.ic_back)
                .setOnLeftTextClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        pop();
                    }
                });
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_version;
    }

    @Override
    protected void init() {

    }

    @Override
    public void onFaild() {

    }
}
