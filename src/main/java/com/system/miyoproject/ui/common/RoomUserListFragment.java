/*
 * Lists a room's online users and acts on a tap in one of two ways. init decodes params into the
 * room detail, an optional wheat value and an optional joined-room bean. initDatas builds the
 * title bar and list, then requests online users through IndexPresenter, and an "onlineUser"
 * result in withData replaces the adapter's data. With wheat set, a tap returns the chosen user to
 * the caller and closes the screen. Otherwise a tap opens a UserDialogFragment whose callbacks
 * reload the list or post a gift-send message to ChatRoomFragment over LiveEventBus.
 */
package com.system.miyoproject.ui.common;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.baseapplibrary.utils.LiveEventBus;
import com.system.baseapplibrary.utils.SPUtils;
import com.system.miyoproject.AppConfig;
import com.system.miyoproject.R;
import com.system.miyoproject.bean.UserInfoBean;
import com.system.miyoproject.ui.common.adapter.RoomUserListAdapter;
import com.system.miyoproject.ui.common.bean.JoinRoomBean;
import com.system.miyoproject.ui.common.bean.OnLineUserBean;
import com.system.miyoproject.ui.common.presenter.IndexPresenter;
import com.system.miyoproject.ui.home.bean.RoomListBean;
import com.system.uilibrary.views.titlebar.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/Mmiyo/chatroom/userlist")
public class RoomUserListFragment extends MVPBaseFragment<IndexPresenter> {
    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.mlist)
    RecyclerView mlist;
    //注入参数 params
    @Autowired(name = "params")
    public String params;
    private RoomUserListAdapter adapter;
    /**
     * initDatas and getOnLineUser read this without a null check, so params must carry "detail".
     */
    private RoomListBean.DataBean items;
    /**
     * Set only when the caller passes "wheat"; its presence switches taps to pick-and-return mode.
     */
    private String wheat;
    /**
     * Fallback for the room name and passed to the user dialog; null when "room" is absent.
     */
    private JoinRoomBean joinRoomBean;
    private UserInfoBean userInfo;

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected void init() {
        // Every key is optional; a null map or a missing key leaves the matching field null.
        HashMap hashMap = getHashMapByParams(params);
        if (hashMap != null) {
            if (hashMap.containsKey("detail")) {
                items = GsonUtil.GsonToBean(hashMap.get("detail").toString(), RoomListBean.DataBean.class);
            }
        }
        if (hashMap != null) {
            if (hashMap.containsKey("wheat")) {
                wheat = hashMap.get("wheat").toString();
            }
        }
        if (hashMap != null) {
            if (hashMap.containsKey("room")) {
                // "room" holds JSON text for a JoinRoomBean.
                joinRoomBean = GsonUtil.GsonToBean(hashMap.get("room").toString(), JoinRoomBean.class);
            }
        }
    }

    @Override
    protected void withData(String type, Object object) {
        // Only the "onlineUser" result is handled; any other type is ignored.
        switch (type) {
            case "onlineUser":
                OnLineUserBean onLineUserBean = GsonUtil.GsonToBean(object, OnLineUserBean.class);
                List<OnLineUserBean.DataBean> userBeans = onLineUserBean.getData();
                // setNewData replaces the whole list rather than appending. The adapter is created
                // in initDatas, so this result must arrive after it.
                adapter.setNewData(userBeans);
                break;
        }
    }


    @Override
    protected void initDatas() {
        // Prefers the detail bean's name; if that is empty and a joined-room bean exists, that
        // bean's name is used instead.
        String room_name = items.getRoom_name();
        if (TextUtils.isEmpty(room_name) && joinRoomBean != null) {
            room_name = joinRoomBean.getRoom_name();
        }
        titleBar.setTitleMainText(room_name).setLeftTextDrawable(R.mipmap.ic_back).setOnLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });

        mlist.setLayoutManager(new LinearLayoutManager(getContext()));
        //设置分隔线
        DividerItemDecoration divider = new DividerItemDecoration(this.getThisContext(), DividerItemDecoration.VERTICAL);
        // Draws dividers with R.drawable.line instead of the default divider drawable.
        divider.setDrawable(ContextCompat.getDrawable(this.getThisContext(), R.drawable.line));
        mlist.addItemDecoration(divider);

        // Starts empty until the first online-user result arrives.
        adapter = new RoomUserListAdapter(new ArrayList<>());
        userInfo = GsonUtil.GsonToBean((String) SPUtils.get(getContext(), AppConfig.USERINFO, ""), UserInfoBean.class);


        // One dialog instance serves every tap, so its listeners and user data are reset on each
        // tap before it is shown.
        UserDialogFragment dialogFragment = new UserDialogFragment();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                OnLineUserBean.DataBean item = (OnLineUserBean.DataBean) adapter.getItem(position);
                // Pick mode: the bundle carries the tapped user's JSON under "useritem" plus the
                // wheat value unchanged, returned with RESULT_OK to the fragment that started this
                // one.
                if (wheat != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("useritem", GsonUtil.GsonString(item));
                    bundle.putString("wheat", wheat);
                    setFragmentResult(RESULT_OK, bundle);
                    pop();
                } else {
                    // The joined-room bean passed here may be null.
                    dialogFragment.setUserInfo(GsonUtil.GsonString(item), joinRoomBean);
                    // The refresh callback re-requests the list so changes made in the dialog
                    // appear.
                    dialogFragment.setRtlistener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //刷新数据
                            getOnLineUser();
                        }
                    });
                    dialogFragment.setListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The message is nested JSON: outer type "giftsend" and a value string
                            // holding JSON whose detail is the user's JSON string, so the receiver
                            // decodes three times to reach the user.
                            JsonObject object = new JsonObject();
                            object.addProperty("detail", GsonUtil.GsonString(item));
                            JsonObject objectOne = new JsonObject();
                            objectOne.addProperty("type", "giftsend");
                            objectOne.addProperty("value", GsonUtil.GsonString(object));
                            LiveEventBus
                                    .get()
                                    .with("ChatRoomFragment")
                                    .postValue(GsonUtil.GsonString(objectOne));
                            // Closes this list once the gift message is posted.
                            pop();
                        }
                    });
                    // A still-attached dialog is removed first so that show can add it again.
                    if (dialogFragment.isAdded()) {
                        getChildFragmentManager().beginTransaction().remove(dialogFragment).commit();
                    }
                    dialogFragment.show(getChildFragmentManager(), "");
                }

            }
        });

        mlist.setAdapter(adapter);

        // First load; the dialog's refresh callback calls the same method.
        getOnLineUser();
    }

    private void getOnLineUser() {
        // The request carries mtoken and the detail bean's room id; the list fills when withData
        // receives the "onlineUser" result.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("token", mtoken);
        hashMap.put("room_id", items.getRoom_id());
        mPresenter.onlineUser(hashMap);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_roomuserlist;
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onFaild() {

    }
}
