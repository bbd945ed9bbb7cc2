/*
 * Shows the user's invite-registration earnings and lets them claim them. initDatas sets up the
 * title bar and an empty list, then getData sends the stored token to the presenter's spreadView
 * call. The response comes back through withData as "spreadView", which fills the list, the total
 * and cash labels and the tip text, and stores info. Pressing btn_next reads that stored info and
 * calls jewel with the claimable cash. The "jewel" response triggers getData again, so the screen
 * refetches its figures after each claim.
 */
package com.system.miyoproject.ui.user;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.baseapplibrary.utils.ToastUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.user.adapter.YqRegistListAdapter;
import com.system.miyoproject.ui.user.bean.YqRegistBean;
import com.system.miyoproject.ui.user.presenter.IndexPresenter;
import com.system.uilibrary.views.titlebar.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

@Route(path = "/Mmiyo/yqzc")
public class YqRegistFragment extends MVPBaseFragment<IndexPresenter> {
    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.mlist)
    RecyclerView mlist;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_cash)
    TextView tv_cash;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    /**
     * Created with an empty list in initDatas; every later spreadView response replaces its rows
     * through setNewData.
     */
    private YqRegistListAdapter adapter;
    /**
     * Stays null until the first spreadView response arrives, so onClick must check it before
     * reading the claimable amount.
     */
    private YqRegistBean.InfoBean info;

    @Override
    protected void initDatas() {
        // The right-hand "我要推广" text opens the /Mmiyo/yqcode screen on top of this one, and the
        // back icon pops this fragment.
        titleBar.setTitleMainText("注册邀请").setLeftTextDrawable(R.mipmap.ic_back).setRightText("我要推广").setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SupportFragment fragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/yqcode").navigation();
                start(fragment);
            }
        })
                .setOnLeftTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pop();
                    }
                });
        mlist.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new YqRegistListAdapter(new ArrayList<>());
        mlist.setAdapter(adapter);
        // The adapter must exist before this request, because the response handler calls
        // setNewData on it.
        getData();
    }

    /**
     * Sends only the inherited mtoken; the reply is handled in withData under the "spreadView"
     * action.
     */
    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", mtoken);
        mPresenter.spreadView(params);
    }

    /**
     * cash is sent unchanged as the "money" parameter, for example 150 gives {token, money=150};
     * the reply arrives as "jewel".
     */
    private void jewel(int cash) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", mtoken);
        params.put("money", cash);
        mPresenter.jewel(params);
    }

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }


    /**
     * 点击
     */
    @OnClick(R.id.btn_next)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // A press before the first response arrives does nothing, since there is no amount
                // to claim yet.
                if (info == null) {
                    break;
                }
                int spread_cash = info.getSpread_cash();
                // A zero balance shows a snackbar instead of sending a request.
                if (spread_cash != 0) {
                    jewel(spread_cash);
                } else {
                    ToastUtil.showSnack("当前可申请收益为0");
                }
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_yqregist;
    }

    @Override
    protected void withData(String action, Object data) {
        switch (action) {
            case "spreadView"://推广
                YqRegistBean bean = GsonUtil.GsonToBean(data, YqRegistBean.class);
                List<YqRegistBean.ItemsBean> items = bean.getItems();
                adapter.setNewData(items);
                info = bean.getInfo();
                // Both figures are formatted with %d, so they print as whole numbers, for example
                // 1200 and 150.
                tv_total.setText(String.format("%d", info.getSpread_total()));
                tv_cash.setText(String.format("%d", info.getSpread_cash()));
                tv_tip.setText(bean.getTips());
                break;
            case "jewel":
                // Refetches the view data so the labels and the list show the balance after the
                // claim.
                getData();
                break;
        }
    }

    @Override
    protected void refreshData(String action, Object data) {

    }

    @Override
    protected void init() {

    }

    @Override
    public void onFaild() {

    }

    @Override
    public void showMessage(String message) {

    }
}
