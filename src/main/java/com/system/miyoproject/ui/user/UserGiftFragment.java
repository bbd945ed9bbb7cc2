/*
 * Shows gifts in a four-column grid. The list depends on a "type" taken from the routed params
 * string: "4" loads the user's own package, any other non-empty type loads the gift list for that
 * type, and an empty type sends no request. Requests go through a second, user-package presenter
 * created in initDatas. Both result keys parse to the same gift list and replace the adapter
 * contents.
 */
package com.system.miyoproject.ui.user;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.library.flowlayout.SpaceItemDecoration;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.baseapplibrary.utils.SizeUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.find.bean.GiftListBean;
import com.system.miyoproject.ui.find.presenter.IndexPresenter;
import com.system.miyoproject.ui.user.adapter.SdGiftAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/Mmiyo/userinfo/usergift")
public class UserGiftFragment extends MVPBaseFragment<IndexPresenter> {
    @BindView(R.id.mlist)
    RecyclerView mlist;
    private SdGiftAdapter adapter;
    /**
     * Parsed from params by init and read by initDatas, so it must be set before initDatas runs
     * for a request to be made.
     */
    private String type;
    @Autowired(name = "params")
    public String params;
    /**
     * Separate from the presenter returned by createPresenter; every request in this class goes
     * through this one.
     */
    private com.system.miyoproject.ui.user.presenter.IndexPresenter userPresenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_sdgift;
    }

    public onItemCallBack getListener() {
        return listener;
    }

    private onItemCallBack listener;

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    protected void init() {
        // params may be null or lack "type"; in both cases type stays null and initDatas loads
        // nothing.
        HashMap params = getHashMapByParams(this.params);
        if (params != null) {
            if (params.containsKey("type")) {
                type = params.get("type").toString();
            }
        }
    }

    @Override
    protected void withData(String key, Object data) {
        // Both responses share one bean shape, so either key replaces the grid's contents with its
        // gift array.
        switch (key) {
            case "giftList":
            case "myPackage":
                GiftListBean giftListBean = GsonUtil.GsonToBean(data, GiftListBean.class);
                adapter.setNewData(giftListBean.getGift());
                break;
        }
    }

    @Override
    protected void refreshData(String key, Object data) {

    }

    @Override
    protected void initDatas() {
        // Handed to buildPresenter before getData or getMyPage can call through it.
        userPresenter  = new com.system.miyoproject.ui.user.presenter.IndexPresenter();
        buildPresenter(userPresenter);
        mlist.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mlist.addItemDecoration(new SpaceItemDecoration(SizeUtil.dp2px(1.0F)));
        adapter = new SdGiftAdapter(new ArrayList<GiftListBean.GiftBean>());
        // The adapter receives the same type that selects which request is sent below.
        adapter.setType(type);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        mlist.setAdapter(adapter);
        if (!TextUtils.isEmpty(type)) {

            // type "4" lists the user's own package instead of the gift list
            if (!type.equals("4")) {
                getData();
            } else {
                getMyPage();
            }
        }
    }

    /**
     * The package request sends only the token, with no type.
     */
    private void getMyPage() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mtoken);
        userPresenter.myPackage(map);
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mtoken);
        map.put("type", type);
        userPresenter.giftList(map);
    }

    @Override
    public void onFaild() {

    }

    /**
     * Lets a caller replace the grid contents directly; it needs the adapter, which exists only
     * after initDatas.
     */
    public void setData(List<GiftListBean.GiftBean> data) {
        adapter.setNewData(data);
    }

    public void setListener(onItemCallBack listener) {
        this.listener = listener;
    }

    public interface onItemCallBack {
        void callBack(GiftListBean.GiftBean bean);
    }
}
