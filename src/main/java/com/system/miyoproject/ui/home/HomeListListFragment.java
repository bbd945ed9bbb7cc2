/*
 * Shows a paged list of rooms and opens a chat room when an entry is tapped. The list is filled
 * from "roomList" replies and replaced or appended on each one. Locked rooms that the user has no
 * power over first ask for a password, which goes out through a second presenter. A "joinRoom"
 * reply then opens the room after a short delay. Opening a room always serializes the tapped item
 * under "detail", wraps it as JSON "params", and starts the chat room on the fragment three levels
 * up. Pull-to-refresh, load-more and becoming visible all set the shared mPageIndex, which
 * withData reads to choose between replacing and appending.
 */
package com.system.miyoproject.ui.home;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.widget.alert.UIAlertDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.baseapplibrary.utils.HandlerUtil;
import com.system.baseapplibrary.utils.SizeUtil;
import com.system.baseapplibrary.utils.ToastUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.home.adapter.HomeListListAdapter;
import com.system.miyoproject.ui.home.bean.RoomListBean;
import com.system.miyoproject.ui.home.presenter.IndexPresenter;

import java.util.ArrayList;
import java.util.HashMap;

import me.yokeyword.fragmentation.SupportFragment;

@Route(path = "/Mmiyo/list/list")
public class HomeListListFragment extends MVPBaseFragment<IndexPresenter> {

    @BindView(R.id.mlist)
    RecyclerView mlist;
    /**
     * Starts empty in initDatas and is filled only from "roomList" replies.
     */
    private HomeListListAdapter adapter;
    /**
     * Read from the "type" key of params in init and stays null when that key is absent, which
     * turns off the reload in setUserVisibleHint.
     */
    private String type;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * String injected by ARouter from the "params" argument before init parses it into a map.
     */
    @Autowired(name = "params")
    public String params;

    /**
     * Second presenter, registered through buildPresenter in initDatas and used only to send the
     * join request.
     */
    private com.system.miyoproject.ui.common.presenter.IndexPresenter commonPresenter;

    /**
     * Last tapped room, read by both the password dialog and the delayed "joinRoom" navigation, so
     * tapping another room before that reply arrives makes the navigation open the newer room.
     */
    private RoomListBean.DataBean item;

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_homelist_list;
    }

    @Override
    protected void init() {
        // getHashMapByParams may return null, so the lookup is guarded, and a map without "type"
        // leaves type unchanged.
        HashMap map = getHashMapByParams(params);
        if (map != null) {
            if (map.containsKey("type")) {
                type = map.get("type").toString();
            }
        }
    }

    @Override
    protected void refreshData(String Tag, Object data) {

    }

    @Override
    public void showMessage(String msg) {
        // Ends both the refresh and the load-more animations so that a failed request does not
        // leave either spinner running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtil.showSnack(msg);
    }

    @Override
    public void onFaild() {

    }

    @Override
    protected void withData(String TAG, Object data) {
        switch (TAG) {
            // Runs 500 ms later on the UI thread and opens whatever item holds at that moment, not
            // at the time of the request.
            case "joinRoom":
                HandlerUtil.runOnUiThreadDelay(new Runnable() {
                    @Override
                    public void run() {
                        HashMap param = new HashMap<>();
                        param.put("detail", GsonUtil.GsonString(item));
                        // The great-grandparent fragment must be a SupportFragment, or the cast
                        // fails, and the chat room is started on its stack.
                        SupportFragment fragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/chatroom")
                                .withString("params", new Gson().toJson(param)).navigation();
                        ((SupportFragment) HomeListListFragment.this.getParentFragment().getParentFragment().getParentFragment()).start(fragment);
                    }
                }, 500);
                break;
            case "roomList":
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Page 1 replaces the list and any later page appends to it: a pull refresh resets
                // mPageIndex to 1 and clears old rows, while a load-more from 1 to 2 adds page 2
                // below them.
                RoomListBean roomListBean = GsonUtil.GsonToBean(data, RoomListBean.class);
                if (mPageIndex ==1){
                    adapter.setNewData(roomListBean.getData());
                }else {
                    adapter.addData(roomListBean.getData());
                }
                break;
        }
    }

    @Override
    protected void initDatas() {
        // Built and registered here so that joinRoom has a presenter to send through from the
        // first tap.
        commonPresenter= new com.system.miyoproject.ui.common.presenter.IndexPresenter();
        buildPresenter(commonPresenter);

        mlist.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration divider = new DividerItemDecoration(getThisContext(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getThisContext(), R.drawable.line);
        divider.setDrawable(drawable);
        mlist.addItemDecoration(divider);

        // Starts with an empty list so that withData can replace or append into it.
        adapter = new HomeListListAdapter(new ArrayList<>());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Stored in the field rather than a local because the dialog callback and the
                // delayed join navigation read it later.
                item = (RoomListBean.DataBean) adapter.getItem(position);
                // A password is asked for only when the room is locked and power is not 1, and
                // every other case opens the room at once.
                if (item.getIs_lock() != 0 && (item.getPower()!=1)) {
                    RadiusEditText editText = new RadiusEditText(getContext());
                    ViewGroup.MarginLayoutParams paramsText = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    editText.getDelegate()
                            .setTextColor(Color.GRAY)
                            .setRadius(6f)
                            .setBackgroundColor(Color.WHITE)
                            .setStrokeColor(Color.GRAY)
                            .setStrokeWidth(SizeUtil.dp2px(0.5f));
                    editText.setMinHeight(SizeUtil.dp2px(40));
                    editText.setGravity(Gravity.CENTER_VERTICAL);
                    editText.setPadding(SizeUtil.dp2px(12), 0, SizeUtil.dp2px(12), 0);
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    editText.setHint("请输入房间密码");
                    editText.setLayoutParams(paramsText);
                    new UIAlertDialog.DividerIOSBuilder(getContext())
                            .setTitle("房间密码")
                            .setTitleTextColorResource(R.color.black)
                            .setView(editText)
                            .setPositiveButtonTextColorResource(R.color.textColor13)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String password = editText.getText().toString();
                                    // An empty password sends nothing, so neither a join request
                                    // nor any navigation follows.
                                    if (!TextUtils.isEmpty(password)) {
                                        joinRoom(item, password);
                                    }
                                }
                            })
                            .create().show();

                } else {
                    // Same navigation as the "joinRoom" case in withData, but without the delay.
                    HashMap param = new HashMap<>();
                    param.put("detail", GsonUtil.GsonString(item));
                    SupportFragment fragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/chatroom")
                            .withString("params", new Gson().toJson(param)).navigation();
                    ((SupportFragment) HomeListListFragment.this.getParentFragment().getParentFragment().getParentFragment()).start(fragment);
                }
            }
        });
        mlist.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the reply replace the list in withData.
                mPageIndex = 1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request so that the reply is appended as the next page.
                mPageIndex++;
                getData();
            }
        });

        // Initial load, issued after the adapter and listeners are in place so that the reply has
        // a list to fill.
        getData();

    }

    private void joinRoom(RoomListBean.DataBean bean, String password) {
        // Sent through commonPresenter, and a "joinRoom" reply delivered to withData then opens
        // the room.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", mtoken);
        params.put("room_id", bean.getRoom_id());
        params.put("password", password);
        commonPresenter.joinRoom(params);

    }

    /**
     * Each time the page becomes visible it reloads from page 1, but only once a type was
     * read from the arguments.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (!TextUtils.isEmpty(type)) {
                mPageIndex = 1;
                getData();
            }
        }
    }

    private void getData() {
        // The request carries the token, the current page and a type of 1.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", mtoken);
        params.put("page", mPageIndex);
        params.put("type", 1);
        if (!TextUtils.isEmpty(type)) {
        }
        // Nothing is sent while mPresenter is null, for example after onDestroyView has cleared
        // it.
        if (mPresenter != null) {
            mPresenter.roomList(params);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        System.out.println();
        // A presenter is created and attached only when none exists, which also resets the
        // buildPresenter list, and a presenter kept from an earlier view is reused.
        if (mPresenter == null){
            mPresenter = createPresenter();
            buildPresenter = new ArrayList<>();
            if (mPresenter != null) {
                mPresenter.attachView(this);
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is dropped only once it reports no attached view, so onCreateView builds a
        // fresh one the next time.
        if (mPresenter.isViewAttached() == false){
            mPresenter = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.out.println();
    }
}
