/*
 * Shows a list of activity entries fetched through IndexPresenter and opens a detail screen for
 * the tapped entry. initDatas sets up the title bar's back button, attaches an empty adapter and
 * then requests data with the stored token. withData handles the "indexActivity" key by turning
 * the payload into HuoDongBeans and replacing the adapter's rows. Tapping an item serializes that
 * bean under "detail", wraps the map as JSON in a "params" string and starts the fragment routed
 * at "/find/huodong/detail".
 */
package com.system.miyoproject.ui.find;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.baseapplibrary.utils.SizeUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.find.adapter.HuoDongListAdapter;
import com.system.miyoproject.ui.find.bean.HuoDongBeans;
import com.system.miyoproject.ui.find.presenter.IndexPresenter;
import com.system.uilibrary.views.recyclerview.decoration.VerticalSpaceItemDecoration;
import com.system.uilibrary.views.titlebar.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

@Route(path = "/find/huodong")
public class HuoDongCenterFragment extends MVPBaseFragment<IndexPresenter> {

    @BindView(R.id.mlist)
    RecyclerView mlist;
    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    private HuoDongListAdapter adapter;

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_huodongcenter;
    }

    @Override
    protected void withData(String type, Object data) {
        // Only the "indexActivity" key is handled; any other type falls through and is ignored.
        switch (type) {
            case "indexActivity":
                // setNewData replaces the existing rows instead of appending, so a repeated
                // response shows only the latest list.
                List<HuoDongBeans> list = GsonUtil.GsonToList(data, HuoDongBeans.class);
                adapter.setNewData(list);
                break;
        }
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
        titleBar.setTitleMainText("MIYO").setLeftTextDrawable(R.mipmap.ic_back).setOnLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });

        mlist.setLayoutManager(new LinearLayoutManager(getContext()));
        mlist.addItemDecoration(new VerticalSpaceItemDecoration(SizeUtil.dp2px(15)));
        // Starts empty so the list can be attached before any data arrives.
        adapter = new HuoDongListAdapter(new ArrayList<HuoDongBeans>());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HuoDongBeans bean = (HuoDongBeans) adapter.getItem(position);
                HashMap map = new HashMap();
                // The bean is JSON-encoded here and the whole map is encoded again below, so the
                // detail screen gets a "params" string whose "detail" value is itself a JSON
                // string.
                map.put("detail", GsonUtil.GsonString(bean));
                final SupportFragment fragmnet = (SupportFragment) ARouter.getInstance().build("/find/huodong/detail").withString("params", new Gson().toJson(map)).navigation();
                start(fragmnet);
            }
        });
        mlist.setAdapter(adapter);
        // Called after the adapter is created and set, so the adapter is already in place when
        // withData fills it.
        getData();
    }

    private void getData() {
        HashMap map = new HashMap();
        // mtoken comes from the base fragment and is the only request parameter.
        map.put("token", mtoken);
        mPresenter.indexActivity(map);
    }

    @Override
    protected void refreshData(String type, Object data) {

    }
}
