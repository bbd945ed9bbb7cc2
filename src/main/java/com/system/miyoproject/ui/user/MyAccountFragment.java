/*
 * Lists account money records with a total for the signed-in user. initDatas builds the title bar
 * and the RecyclerView with its divider and adapter, then calls getData. getData sends the token
 * and a fixed money_type of 1 through the presenter's moneyDetail request. The reply reaches
 * withData under the "moneyDetail" flag, where its list goes into the adapter and its total is
 * written to tv_total.
 */
package com.system.miyoproject.ui.user;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.user.adapter.AccountListAdapter;
import com.system.miyoproject.ui.user.bean.MoneyDetail;
import com.system.miyoproject.ui.user.presenter.IndexPresenter;
import com.system.uilibrary.views.titlebar.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/Mmiyo/myaccount")
public class MyAccountFragment extends MVPBaseFragment<IndexPresenter> {


    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.mlist)
    RecyclerView mlist;

    @BindView(R.id.tv_total)
    TextView tv_total;

    private AccountListAdapter adapter;


    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected void withData(String flag, Object data) {
        switch (flag) {
            case "moneyDetail":
                MoneyDetail bean = GsonUtil.GsonToBean(data, MoneyDetail.class);
                List<MoneyDetail.DataBean> list = bean.getData();
                adapter.setNewData(list);
                // Unlike the gift screens, the total is shown exactly as the server sends it, with
                // no number formatting.
                tv_total.setText(bean.getTotal());
                break;
        }
    }

    @Override
    public void showMessage(String s) {

    }

    @Override
    protected void init() {

    }


    @Override
    protected void initDatas() {
        titleBar.setTitleMainText("账户明细")
                .setLeftTextDrawable(R.mipmap.ic_back)
                .setOnLeftTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pop();
                    }
                });

        mlist.setLayoutManager(new LinearLayoutManager(getContext()));

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getThisContext(), DividerItemDecoration.VERTICAL);
        // The divider uses the line drawable instead of the default list divider.
        itemDecoration.setDrawable(ContextCompat.getDrawable(getThisContext(), R.drawable.line));
        mlist.addItemDecoration(itemDecoration);

        // The adapter starts empty and must exist before getData runs, since withData fills it
        // when the reply arrives.
        adapter = new AccountListAdapter(new ArrayList<>());
        mlist.setAdapter(adapter);

        getData();
    }


    @Override
    public void onFaild() {

    }

    @Override
    protected void refreshData(String flag, Object data) {

    }


    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mtoken);
        // Always 1 here; this screen never asks for another money type.
        map.put("money_type", 1);
        mPresenter.moneyDetail(map);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_myaccount;
    }
}
