/*
 * Shows the gift records for one chat room. init() parses the routed params string and reads the
 * room bean from its "detail" entry. initDatas() then uses that room: it titles the bar with the
 * room name, sets up a divided vertical list with an empty adapter, and requests the records
 * through the presenter. The presenter's "roomGift" response comes back through withData(), which
 * hands the parsed records to the adapter. initDatas() and getData() depend on items already
 * holding the room, and withData() depends on the adapter created in initDatas().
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
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.common.adapter.SendGiftHisListAdapter;
import com.system.miyoproject.ui.common.bean.SendGiftBean;
import com.system.miyoproject.ui.common.presenter.IndexPresenter;
import com.system.miyoproject.ui.home.bean.RoomListBean;
import com.system.uilibrary.views.titlebar.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 礼物记录
 */
@Route(path = "/Mmiyo/chatroom/gifthis")
public class SendGiftHistoryFragment extends MVPBaseFragment<IndexPresenter> {

    @BindView(R.id.titleBar)
    TitleBarView titleBar;

    @BindView(R.id.mlist)
    RecyclerView mlist;
    private SendGiftHisListAdapter adapter;

    @Autowired(name = "params")
    public String params;
    /**
     * Room whose gifts are listed. It stays null when params has no "detail" entry, yet
     * initDatas() and getData() read it unchecked, so the route must supply that entry.
     */
    private RoomListBean.DataBean items;

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected void init() {
        HashMap<String, Object> stringObjectHashMap = getHashMapByParams(params);
        if (stringObjectHashMap != null && stringObjectHashMap.containsKey("detail")) {
            // The "detail" value is turned back into a string with toString() and parsed as JSON
            // into the room bean.
            items = GsonUtil.GsonToBean(stringObjectHashMap.get("detail").toString(), RoomListBean.DataBean.class);
        }
    }

    @Override
    protected void refreshData(String type, Object data) {

    }

    @Override
    protected void withData(String type, Object data) {
        switch (type) {
            case "roomGift":
                //赠送礼物记录
                SendGiftBean sendGiftBean = GsonUtil.GsonToBean(data, SendGiftBean.class);
                List<SendGiftBean.DataBean> items = sendGiftBean.getData();
                // This replaces the adapter's contents with the records from this response, so the
                // list shows only what the latest "roomGift" result contained.
                adapter.setNewData(items);
                break;

        }
    }

    @Override
    public void onFaild() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_sendgifthis;
    }

    @Override
    protected void initDatas() {

        titleBar.setTitleMainText(items.getRoom_name())
                .setLeftTextDrawable(R.mipmap.ic_back)
                .setOnLeftTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pop();
                    }
                });

        mlist.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getThisContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getThisContext(), R.drawable.line));
        mlist.addItemDecoration(dividerItemDecoration);

        // The adapter starts empty and is only filled when the "roomGift" response reaches
        // withData().
        adapter = new SendGiftHisListAdapter(new ArrayList<>());
        mlist.setAdapter(adapter);

        getData();
    }

    /**
     * Sends the session token and the room's id to the presenter's roomGift request. The answer
     * arrives asynchronously in withData() under the "roomGift" type.
     */
    private void getData() {

        HashMap<String, Object> map = new HashMap<>();

        map.put("token", mtoken);
        map.put("room_id", items.getRoom_id());

        mPresenter.roomGift(map);
    }

    @Override
    public void showMessage(String message) {

    }
}
