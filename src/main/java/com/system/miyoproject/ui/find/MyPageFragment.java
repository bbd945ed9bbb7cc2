/*
 * Shows gifts in a four-column grid. When type is "4" it shows the user's own package, and
 * otherwise it shows the gift list for that type. init reads type from the routed params string,
 * and initDatas builds the grid and calls reFresh, which picks the request. Both kinds of response
 * are parsed the same way into the adapter. Tapping an item makes it the only selected one and
 * passes it to the listener set by the parent. With no listener set, taps do nothing.
 */
package com.system.miyoproject.ui.find;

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
import com.system.miyoproject.ui.find.adapter.MyPageAdapter;
import com.system.miyoproject.ui.find.bean.GiftListBean;
import com.system.miyoproject.ui.find.presenter.IndexPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description :我的包裹（背包）
 */
@Route(path = "/Mmiyo/userinfo/bage")
public class MyPageFragment extends MVPBaseFragment<IndexPresenter> {
    @BindView(R.id.mlist)
    RecyclerView mlist;

    /**
     * Filled from the route arguments by the injection class before init reads it.
     */
    @Autowired(name = "params")
    public  String params;
    private MyPageAdapter adapter;
    /**
     * Stays null unless params contains "type". A null or empty type makes reFresh send nothing.
     */
    private String type;
    /**
     * All requests on this page go through this user presenter rather than mPresenter.
     */
    private com.system.miyoproject.ui.user.presenter.IndexPresenter userPresenter;

    /**
     * Set by the parent to receive the selected gift.
     */
    private onItemCallBack listener;

    public onItemCallBack getListener() {
        return listener;
    }

    public void setListener(onItemCallBack listener) {
        this.listener = listener;
    }

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }



    @Override
    protected void init() {
        // getHashMapByParams may return null, and that case is guarded here, so a missing or
        // unparseable params string leaves type null.
        HashMap<String,Object> hashMap=getHashMapByParams(params);
        if(hashMap!=null){
            if(hashMap.containsKey("type")){
                type=hashMap.get("type").toString();
            }
        }
    }

    @Override
    protected void withData(String action, Object requestData) {
        switch (action) {
            // "myPackage" falls through to "giftList", so both responses must be a GiftListBean
            // carrying a gift array.
            case "myPackage":

            case "giftList":
                GiftListBean giftListBean = GsonUtil.GsonToBean(requestData, GiftListBean.class);
                List<GiftListBean.GiftBean> gift = giftListBean.getGift();
                adapter.setNewData(gift);
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_sdgift;
    }

    @Override
    protected void initDatas() {
        userPresenter = new com.system.miyoproject.ui.user.presenter.IndexPresenter();
        if(buildPresenter!=null){
            // userPresenter must be attached before reFresh, at the end of this method, sends a
            // request through it.
            buildPresenter(userPresenter);
        }
        mlist.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mlist.addItemDecoration(new SpaceItemDecoration(SizeUtil.dp2px(1)));
        adapter = new MyPageAdapter(new ArrayList<GiftListBean.GiftBean>());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    List<GiftListBean.GiftBean> data = adapter.getData();
                    // Only one item stays selected. For example, tapping position 2 of 5 marks
                    // item 2, reports it to the listener, and clears the selection on items 0, 1,
                    // 3 and 4.
                    for (int i = 0; i < data.size(); i++) {
                        GiftListBean.GiftBean giftBean = data.get(i);
                        if (i == position) {
                            giftBean.setSelect(true);
                            listener.callBack(giftBean);
                        } else {
                            giftBean.setSelect(false);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
        mlist.setAdapter(adapter);
        // Relies on type having been set by init before this runs.
        reFresh();
    }

    @Override
    public void onSupportVisible() {
        // Unlike the vehicle lists, this page does not fetch on becoming visible. It loads in
        // initDatas, or whenever the parent calls reFresh.
        super.onSupportVisible();
    }

    public void reFresh(){
        if (type != null && !TextUtils.isEmpty(type)) {
            // "4" selects the user's package, and any other non-empty type requests the gift list
            // for that type.
            if (!type.equals("4")) {
                getData();
            } else {
                getMyPage();
            }
        }
    }

    /**
     * 获取我的包裹
     */
    private void getMyPage() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("token", mtoken);
        userPresenter.myPackage(hashMap);
    }

    /**
     * 按父页面传入的类型请求礼物列表
     */
    private void getData() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("token", mtoken);
        hashMap.put("type", type);
        userPresenter.giftList(hashMap);
    }

    /**
     * Lets a parent replace the grid contents directly. initDatas must already have created the
     * adapter.
     */
    public void setData(List<GiftListBean.GiftBean> listBeans){
        adapter.setNewData(listBeans);
    }

    @Override
    protected void refreshData(String action, Object requestData) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onFaild() {

    }

    /**
     * Callback through which a parent receives the gift the user tapped.
     */
    public interface onItemCallBack {
        void callBack(GiftListBean.GiftBean giftBean);
    }
}
