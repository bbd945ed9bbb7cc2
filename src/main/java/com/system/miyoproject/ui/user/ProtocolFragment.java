/*
 * A menu screen with two entries, the privacy policy and the user agreement; each entry opens its
 * own routed fragment on this fragment's stack. The title bar's back action pops the screen. The
 * fragment has no presenter, because createPresenter returns null, and none of the code here calls
 * one.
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

@Route(path = "/Mmiyo/set/protocal")
public class ProtocolFragment extends MVPBaseFragment {


    @BindView(R.id.titleBar)
    TitleBarView titleBar;

    @Override
    protected MVPBasePresenter createPresenter() {
        // No presenter is created, so this fragment must not use mPresenter.
        return null;
    }

    @Override
    protected void withData(String key, Object data) {

    }

    /**
     * Both row ids are bound to this one method, and the switch picks the route by the id of the
     * clicked view.
     */
    @OnClick({R.id.re_yszc, R.id.re_userprotocol})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.re_yszc:
                // 隐私政策
                start((SupportFragment) ARouter.getInstance().build("/Mmiyo/set/protocal/ys").navigation());
                break;
            case R.id.re_userprotocol:
                // 用户协议
                start((SupportFragment) ARouter.getInstance().build("/Mmiyo/set/protocal/user").navigation());
                break;
        }
    }

    @Override
    protected void initDatas() {
        // The back action pops this fragment.
        titleBar.setTitleMainText("协议条款").setLeftTextDrawable(R.mipmap.ic_back).setOnLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
    }

    @Override
    protected void init() {

    }

    @Override
    protected void refreshData(String key, Object data) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_protocol;
    }

    @Override
    public void onFaild() {

    }


}
