/*
 * Shows the orders of one type in a list and opens a detail screen for a tapped order. init reads
 * "type" from the routed params string. initDatas then builds the RecyclerView and an empty
 * adapter and asks the presenter for data, sending the token and that type. The presenter's answer
 * returns in withData under the "receiptList" key, where it is parsed and replaces the adapter's
 * contents.
 */
package com.system.miyoproject.ui.user;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.user.adapter.OrderListAdapter;
import com.system.miyoproject.ui.user.bean.OrderListBean;
import com.system.miyoproject.ui.user.presenter.IndexPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * ARouter uses this path when another screen builds this fragment.
 */
@Route(path = "/Mmiyo/myoder/orderlist")
public class OrderListFragment extends MVPBaseFragment<IndexPresenter> {

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @BindView(R.id.mlist)
    RecyclerView mlist;
    @Autowired(name = "params")
    public String params;
    /**
     * Set from params in init; it stays null when params carry no "type", and getData sends it as
     * is.
     */
    private  String type;

    private  OrderListAdapter adapter;

    @Override
    protected void withData(String key, Object data) {
        // Only the "receiptList" key is handled; any other key is ignored.
        switch (key) {
            case "receiptList":
                if (data != null) {
                    // The raw response is converted into an OrderListBean through GsonUtil. A null
                    // response skips this step and leaves the current list on screen.
                    List<OrderListBean.DataBean> list = GsonUtil.GsonToBean(data, OrderListBean.class).getData();
                    adapter.setNewData(list);
                }
                break;
        }
    }

    @Override
    protected void initDatas() {
        mlist.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration drawableDivider = new DividerItemDecoration(getThisContext(), LinearLayoutManager.VERTICAL);
        drawableDivider.setDrawable(ContextCompat.getDrawable(getThisContext(),R.drawable.line));
        mlist.addItemDecoration(drawableDivider);
        // The adapter starts with an empty list so the RecyclerView can be attached before any
        // data arrives.
        adapter = new OrderListAdapter(new ArrayList<>());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item is turned into JSON and stored under "item", then the whole map
                // is turned into JSON again. The detail route therefore receives something like
                // {"item":"{...}"}, with the item as a string value.
                OrderListBean.DataBean item = (OrderListBean.DataBean) adapter.getItem(position);
                HashMap map = new HashMap();
                map.put("item", GsonUtil.GsonString(item));
                // navigation() returns the fragment instance, and it is started on the parent
                // fragment. The parent must therefore be a SupportFragment.
                SupportFragment fragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/myoder/detail").withString("params", new Gson().toJson(map)).navigation();
                ((SupportFragment)getParentFragment()).start(fragment);
            }
        });
        mlist.setAdapter(adapter);
        // The request is sent only after the adapter exists, because withData writes the result
        // into it.
        getData();
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mtoken);
        map.put("type", type);
        mPresenter.receiptList(map);

    }

    @Override
    protected void init() {
        // The params JSON is parsed into a map; the null check covers params that are missing or
        // could not be read.
        HashMap hashMapByParams = getHashMapByParams(params);
        if(hashMapByParams != null && hashMapByParams.containsKey("type"))
        {
            type=hashMapByParams.get("type").toString();
        }
    }

    @Override
    protected void refreshData(String key, Object data) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_oderlist;
    }

    @Override
    public void onFaild() {

    }

}
