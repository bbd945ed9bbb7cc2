/*
 * Shows a paged room list under a scrolling notice banner. initDatas sets the title and registers
 * a second presenter for notices. It then builds the adapter and a grid, attaches the refresh and
 * load-more listeners, and requests the first page. Results arrive in withData by type.
 * "orderRooms" stops the spinners and either replaces or appends rows. "indexNotice" feeds the
 * marquee. Tapping a room serializes it under "detail" and opens the chat room route. mPageIndex
 * is shared by the refresh and load-more callbacks and by getPaidanList.
 */
package com.system.miyoproject.ui.paidan;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sunfusheng.marqueeview.MarqueeView;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.baseapplibrary.utils.ToastUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.main.adapter.PaiDanAdapter;
import com.system.miyoproject.ui.main.bean.OrderRoomBean;
import com.system.miyoproject.ui.main.presenter.IndexPresenter;
import com.system.uilibrary.views.titlebar.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

@Route(path = "/Mmiyo/paidanroomlist")
public class PaiDanRoomListFragment extends MVPBaseFragment<IndexPresenter> implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.pd_list)
    RecyclerView pd_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * A second presenter from the home package, registered through buildPresenter before getNotice
     * uses it.
     */
    private com.system.miyoproject.ui.home.presenter.IndexPresenter homePresenter;

    private PaiDanAdapter adapter;  //排单adapter


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_paidanroom_list;
    }

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void withData(String type, Object result) {
        switch (type) {
            case "orderRooms": //房间列表
                // Both spinners are stopped because either a pull-to-refresh or a load-more may
                // have started this request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                OrderRoomBean orderRoomBean = GsonUtil.GsonToBean(result, OrderRoomBean.class);
                List<MultiItemEntity> list1 = new ArrayList<>();
                List<OrderRoomBean.DataBean> data1 = orderRoomBean.getData();
                // An empty page returns early, so the list is left unchanged. After loading past
                // the last page, mPageIndex stays advanced.
                if (data1 == null || data1.size() == 0) {
                    return;
                } else {
                    for (int i = 0; i < data1.size(); i++) {
                        OrderRoomBean.DataBean bean = data1.get(i);
                        bean.setRoomType(1);
                        list1.add(bean);
                    }
                }
                // Page 1 replaces the list, so a pull-to-refresh drops the old rows. Any later
                // page is appended.
                if (mPageIndex == 1) {
                    adapter.setNewData(list1);
                } else {
                    adapter.addData(list1);
                }
                break;
            case "indexNotice": //广播公告
                // Each notice entry without a "content" key is skipped. The marquee restarts with
                // the remaining strings.
                List<JsonObject> JsonObjectlist = GsonUtil.GsonToList(result, JsonObject.class);
                List<String> notice_list = new ArrayList<>();
                for (int i = 0; i < JsonObjectlist.size(); i++) {
                    JsonObject jsonObject = JsonObjectlist.get(i);
                    if (jsonObject.has("content")) {
                        notice_list.add(jsonObject.get("content").getAsString());
                    }
                }
                marqueeView.startWithList(notice_list);
                break;
        }
    }

    @Override
    protected void refreshData(String type, Object result) {

    }

    @Override
    public void onFaild() {

    }

    @Override
    protected void initDatas() {
        titleBar.setTitleMainText("房间列表")
                .setLeftTextDrawable(R.mipmap.ic_back)
                .setOnLeftTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pop();
                    }
                });

        homePresenter = new com.system.miyoproject.ui.home.presenter.IndexPresenter();
        buildPresenter(homePresenter);
        getNotice();

        //排单
        adapter = new PaiDanAdapter(new ArrayList<MultiItemEntity>());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast relies on the adapter holding only OrderRoomBean.DataBean items, which
                // are the only items withData adds.
                OrderRoomBean.DataBean dataBean1 = (OrderRoomBean.DataBean) adapter.getItem(position);
                HashMap<String, Object> hashMap1 = new HashMap<>();
                // The room is encoded as a JSON string, and the whole map is encoded again as the
                // "params" JSON that the chat room route receives.
                hashMap1.put("detail", GsonUtil.GsonString(dataBean1));
                SupportFragment fragment1 = (SupportFragment) ARouter.getInstance()
                        .build("/Mmiyo/chatroom")
                        .withString("params", new Gson().toJson(hashMap1))
                        .navigation();
                start(fragment1);
            }
        });
        pd_list.setAdapter(adapter);
        pd_list.setNestedScrollingEnabled(false);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Every position spans all 3 columns, so the grid shows one room per row.
                return 3;
            }
        });
        pd_list.setLayoutManager(manager);
        pd_list.setNestedScrollingEnabled(false);
        DividerItemDecoration divider = new DividerItemDecoration(getThisContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getThisContext(), R.drawable.line));
        pd_list.addItemDecoration(divider);
        //排单

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        //获取房间列表
        getPaidanList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Going back to page 1 makes withData replace the list instead of appending to it.
        mPageIndex = 1;
        getPaidanList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number is advanced before the request, so the reply is treated as the next
        // page.
        mPageIndex++;
        getPaidanList();
    }

    /**
     * 获取房间列表
     */
    private void getPaidanList() {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("token", mtoken);
        // The page comes from mPageIndex, which onRefresh and onLoadMore set before calling this
        // method.
        maps.put("page", mPageIndex);
        mPresenter.orderRooms(maps);  //获取房间列表
    }

    //获取广播公告
    private void getNotice() {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("token", mtoken);
        homePresenter.indexNotice(maps);
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showSnack(message);
    }
}
