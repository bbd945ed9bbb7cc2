/*
 * Shows a VIP center screen with a back button and two images loaded from fixed remote addresses.
 * There is no presenter or routed parameter, and every data callback is empty, so the screen makes
 * no requests and shows no messages.
 */
package com.system.miyoproject.ui.user;

import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.base.MVPBasePresenter;
import com.system.miyoproject.R;
import com.system.uilibrary.views.titlebar.TitleBarView;

/**
 * @desc 未开通VIP界面
 */
@Route(path = "/Mmiyo/novip")
public class NoVipFragment extends MVPBaseFragment {

    @BindView(R.id.iv)
    SimpleDraweeView iv;
    @BindView(R.id.iv_level)
    SimpleDraweeView iv_level;
    @BindView(R.id.titleBar)
    TitleBarView titleBar;

    @Override
    protected MVPBasePresenter createPresenter() {
        // No presenter is created, so this screen has no request layer behind it.
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_novip;
    }

    /**
     * Left empty because this route declares no autowired parameters to parse.
     */
    @Override
    protected void init() {

    }

    @Override
    protected void initDatas() {
        titleBar.setTitleMainText("VIP中心")
                .setLeftTextDrawable(R.mipmap.ic_back)
                .setOnLeftTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // pop removes this fragment from the Fragmentation stack, returning to the
                        // previous screen.
                        pop();
                    }
                });
        // SimpleDraweeView loads the remote image asynchronously; the view keeps its layout
        // placeholder until the load completes.
        iv_level.setImageURI("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1548679339346&di=41ea3737b7e1ac621c73c2085431b539&imgtype=0&src=http%3A%2F%2Fimg.zcool.cn%2Fcommunity%2F01d5c156d7948232f875520f22aff5.jpg%401280w_1l_2o_100sh.jpg");
        // Same asynchronous load for the main image; both addresses are fixed, so the screen looks
        // the same for every user.
        iv.setImageURI("https://ss3.baidu.com/-fo3dSag_xI4khGko9WTAnF6hhy/image/h%3D300/sign=ea5d1597e6f81a4c3932eac9e72b6029/2e2eb9389b504fc2330c17e6e8dde71191ef6d86.jpg");
    }

    @Override
    protected void withData(String tag, Object data) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    protected void refreshData(String tag, Object data) {

    }

    @Override
    public void onFaild() {

    }


}
