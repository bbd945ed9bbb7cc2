/*
 * Settings screen with a gift switch saved to preferences, rows that open other settings screens,
 * logout and a customer-service picker. initDatas sets up the title bar with a back button that
 * pops this fragment and loads the switch state. Clicks on the bound rows go to onClick, which
 * starts a routed fragment, logs out or requests the service staff list. That list comes back
 * through withData under the tag "apiService" and is shown as an action sheet. Choosing an entry
 * opens a private chat with that person.
 */
package com.system.miyoproject.ui.user;

import android.net.Uri;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aries.ui.widget.BasisDialog;
import com.aries.ui.widget.action.sheet.UIActionSheetDialog;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.baseapplibrary.utils.SPUtils;
import com.system.baseapplibrary.utils.SizeUtil;
import com.system.miyoproject.AppConfig;
import com.system.miyoproject.R;
import com.system.miyoproject.db.GreenDaoManager;
import com.system.miyoproject.ui.user.bean.SysBean;
import com.system.miyoproject.ui.user.presenter.IndexPresenter;
import com.system.uilibrary.views.titlebar.TitleBarView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

@Route(path = "/Mmiyo/set")
public class SetFragment extends MVPBaseFragment<IndexPresenter> {

    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.switch_gift)
    SwitchCompat switch_gift;

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void withData(String TAG, Object o) {
        switch (TAG){
            case "apiService":
                // Names are collected in the same order as data, so the sheet's index which points
                // back at the matching SysBean.
                List<String> list = new ArrayList<>();
                final List<SysBean> data = GsonUtil.GsonToList(o,SysBean.class);
                for(int i=0;i<data.size();i++){
                    list.add(data.get(i).getNick_name());
                }
                new UIActionSheetDialog.ListIOSBuilder(getActivity())
                        .addItems(list)
                        .setItemsTextColorResource(R.color.black_5a626d)
                        .setCancel(R.string.rc_cancel)
                        .setCancelMarginTop(SizeUtil.dp2px(8))
                        .setCancelTextColorResource(R.color.black_5a626d)
                        .setOnItemClickListener(new UIActionSheetDialog.OnItemClickListener() {
                            @Override
                            public void onClick(BasisDialog dialog, View clickView, int which) {
                                SysBean bean = data.get(which);
                                // Refreshing the chat library's user cache first lets the chat
                                // show the person's name and the avatar from header_img as soon as
                                // the conversation opens.
                                RongIM.getInstance().refreshUserInfoCache(new UserInfo(bean.getUser_id(),bean.getNick_name(),
                                        Uri.parse(bean.getHeader_img())));
                                RongIM.getInstance().startPrivateChat(getThisContext(), bean.getUser_id(), bean.getNick_name());
                            }
                        })
                        .create()
                        .setDimAmount(0)
                        .setAlpha(1.0f)
                        .show();
                break;
        }
    }

    @Override
    protected void initDatas() {
        titleBar.setTitleMainText("设置")
                .setLeftTextDrawable(R.mipmap.ic_back)
                .setOnLeftTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pop();
                    }
                });
        // The "isGift" preference defaults to false when it was never saved. The listener is
        // attached only after setChecked, so loading the stored value does not write it back.
        Boolean isGift = (Boolean) SPUtils.get(getContext(), "isGift", false);
        switch_gift.setChecked(isGift);
        switch_gift.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is saved at once, so the choice outlasts this screen.
                SPUtils.put(getContext(), "isGift", isChecked);
            }
        });
    }

    @Override
    protected void refreshData(String TAG, Object o) {

    }

    @Override
    public void showMessage(String s) {

    }

    @Override
    public void onFaild() {

    }

    /**
     * Every listed id has a case below. Each routed case casts the navigation result to
     * SupportFragment and pushes it onto this fragment's stack.
     */
    @OnClick({R.id.re_changepassword, R.id.re_feedback, R.id.re_version, R.id.re_protocol, R.id.btn_logut, R.id.re_cash, R.id.re_playmiyo, R.id.re_blackname,R.id.re_kf})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.re_changepassword:
                start((SupportFragment) ARouter.getInstance().build("/Mmiyo/set/changepassword").navigation());
                break;
            case R.id.re_feedback:
                start((SupportFragment) ARouter.getInstance().build("/Mmiyo/set/helpandfeed").navigation());
                break;
            case R.id.re_version:
                start((SupportFragment) ARouter.getInstance().build("/Mmiyo/set/version").navigation());
                break;
            case R.id.re_protocol:
                start((SupportFragment) ARouter.getInstance().build("/Mmiyo/set/protocal").navigation());
                break;
            case R.id.btn_logut:
                // Logout clears all PaiDanBean records from the local database and turns auto
                // login off. It then opens the login route and finishes the host activity, so
                // pressing back cannot return here.
                GreenDaoManager.getInstance().getNewSession().getPaiDanBeanDao().deleteAll();
                AppConfig.setAutoLogin(getThisContext(), false);
                ARouter.getInstance().build("/login/login").navigation();
                getActivity().finish();
                break;
            case R.id.re_cash:
                start((SupportFragment) ARouter.getInstance().build("/Mmiyo/set/cash").navigation());
                break;
            case R.id.re_playmiyo:
                start((SupportFragment) ARouter.getInstance().build("/Mmiyo/set/playmiyo").navigation());
                break;
            case R.id.re_blackname:
                start((SupportFragment) ARouter.getInstance().build("/Mmiyo/set/blacknamelist").navigation());
                break;
            case R.id.re_kf:
                // The sheet appears only once the presenter's reply reaches withData.
                getKfList();
                break;
        }
    }

    private void getKfList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", mtoken);
        mPresenter.apiService(params);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_set;
    }
}
