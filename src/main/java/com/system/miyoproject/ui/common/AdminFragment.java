/*
 * Lists a chat room's administrators and lets the user extend or remove each one, or open the add
 * screen. init parses the room from "params". Each time the fragment becomes visible, getData
 * requests "manageList", and withData puts the result into the adapter. Item buttons call
 * roomManage or cancelManage, and either result reloads the list. The "添加" title action pushes
 * AddAdminFragment with the same room, encoded in the two-level JSON form that its init expects.
 */
package com.system.miyoproject.ui.common;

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
import com.system.miyoproject.ui.common.adapter.AdminAdapter;
import com.system.miyoproject.ui.common.bean.ManagerBeans;
import com.system.miyoproject.ui.common.presenter.IndexPresenter;
import com.system.miyoproject.ui.home.bean.RoomListBean;
import com.system.uilibrary.views.titlebar.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

@Route(path = "/Mmiyo/chatroom/admin")
public class AdminFragment extends MVPBaseFragment<IndexPresenter> {

    @BindView(R.id.titleBar)
    TitleBarView titleBar;

    @BindView(R.id.mlist)
    RecyclerView mlist;
    @Autowired(name = "params")
    public String params;
    private AdminAdapter adapter;
    /**
     * Room parsed in init; getData, roomManage and cancelManage all read its room id, so "detail"
     * must be present in params.
     */
    private RoomListBean.DataBean items;

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_admin;
    }

    @Override
    protected void init() {
        HashMap<String, Object> map = getHashMapByParams(params);
        if (map != null && map.containsKey("detail"))
            items = GsonUtil.GsonToBean(map.get("detail").toString(), RoomListBean.DataBean.class);
    }

    @Override
    protected void withData(String method, Object o) {
        switch (method) {
            case "manageList"://管理员列表
                // The response is parsed into ManagerBeans, and its data list replaces everything
                // the adapter showed before.
                ManagerBeans managerBeans = GsonUtil.GsonToBean(o, ManagerBeans.class);
                List<ManagerBeans.DataBean> data = managerBeans.getData();

                adapter.setNewData(data);

                break;
            // No break here: cancelManage falls through into the roomManage case, so both results
            // reload the list.
            case "cancelManage"://管理员取消

            case "roomManage"://管理员添加

                getData();
                break;
        }
    }

    @Override
    protected void refreshData(String method, Object o) {

    }

    @Override

    protected void initDatas() {
        titleBar.setTitleMainText("管理员").setRightText("添加").setLeftTextDrawable(R.mipmap.ic_back).setOnLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();

            }
        }).setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> map = new HashMap<>();
                // The room is serialized to a JSON string and the map is serialized again, giving
                // params like {"detail":"{...room...}"}.
                map.put("detail", GsonUtil.GsonString(items));
                Gson gson = new Gson();
                // For a fragment route, ARouter's navigation() returns the fragment instance with
                // "params" in its arguments, and start then pushes it onto this fragment stack.
                SupportFragment fragment = (SupportFragment) ARouter.getInstance()
                        .build("/Mmiyo/chatroom/addadmin")
                        .withString("params", gson.toJson(map)).navigation();

                AdminFragment.this.start(fragment);

            }
        });
        mlist.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration instance = new DividerItemDecoration(getThisContext(), DividerItemDecoration.VERTICAL);
        instance.setDrawable(ContextCompat.getDrawable(getThisContext(), R.drawable.line));
        mlist.addItemDecoration(instance);


        // Starts empty; rows arrive only through the "manageList" result.
        adapter = new AdminAdapter(new ArrayList<>());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ManagerBeans.DataBean dataBean = (ManagerBeans.DataBean) adapter.getItem(position);
                switch (view.getId()) {
                    // add_time sends the same roomManage request as the add screen, with a fixed
                    // duration.
                    case R.id.add_time:

                        roomManage(dataBean);

                        break;
                    case R.id.ic_delete:
                        cancelManage(dataBean);
                        break;
                }


            }
        });

        mlist.setAdapter(adapter);

    }

    private void roomManage(ManagerBeans.DataBean dataBean) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mtoken);
        map.put("id", dataBean.getUser_id());
        map.put("room_id", items.getRoom_id());
        // Always 1 hour here, unlike the add screen, where the picker chooses the value.
        map.put("time", 1);
        mPresenter.roomManage(map);
    }

    private void cancelManage(ManagerBeans.DataBean dataBean) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mtoken);
        map.put("room_id", items.getRoom_id());
        map.put("id", dataBean.getUser_id());
        mPresenter.cancelManage(map);
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onSupportVisible() {
        // Reloads on every return to visibility, including after AddAdminFragment pops.
        super.onSupportVisible();
        getData();
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mtoken);
        map.put("room_id", items.getRoom_id());
        mPresenter.manageList(map);
    }

    @Override
    public void onFaild() {

    }
}
