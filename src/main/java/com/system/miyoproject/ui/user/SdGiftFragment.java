/*
 * Shows a four-column grid of gifts and reports the one the user taps. The type value, taken from
 * the JSON params argument in init, picks the source: "4" loads the user's package, any other
 * non-empty value loads the gift list for that type, and an empty type loads nothing. Requests go
 * through a separate user presenter, which initDatas creates and may hand to a parent through
 * buildPresenter. Replies tagged "giftList" or "myPackage" reach withData and replace the grid. A
 * parent can also push a list directly with setData, and it receives selections through the
 * onItemCallBack listener.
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

@Route(path = "/Mmiyo/userinfo/sdgift")
public class SdGiftFragment extends MVPBaseFragment<IndexPresenter> {

    @Autowired(name = "params")
    public String params;
    @BindView(R.id.mlist)
    RecyclerView mlist;

    private SdGiftAdapter adapter;
    private String type;
    /**
     * Sends both requests, instead of the presenter returned by createPresenter.
     */
    private com.system.miyoproject.ui.user.presenter.IndexPresenter userPresenter;

    public onItemCallBack getListener() {
        return listener;
    }

    public void setListener(onItemCallBack listener) {
        this.listener = listener;
    }

    /**
     * Optional; while it is null, taps change no selection.
     */
    private onItemCallBack listener;

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected void init() {
        // type stays null when params yields no map or no "type" key, and initDatas then skips
        // loading.
        HashMap<String,Object> map = getHashMapByParams(params);
        if(map!=null&&map.containsKey("type")){
            // The stored value is turned into its string form, so it can be compared with "4" in
            // initDatas.
            type = map.get("type").toString();
        }
    }

    @Override
    protected void withData(String TAG, Object o) {
        switch (TAG){
            case "giftList":
            case "myPackage":
                // Both replies share the GiftListBean shape, so one parse serves them; setNewData
                // replaces any earlier list.
                GiftListBean bean = GsonUtil.GsonToBean(o, GiftListBean.class);
                List<GiftListBean.GiftBean> list = bean.getGift();
                adapter.setNewData(list);
                break;
        }
    }

    @Override
    protected void initDatas() {
        userPresenter = new com.system.miyoproject.ui.user.presenter.IndexPresenter();
        if (buildPresenter != null) {//将当前的p返回给父界面
            buildPresenter(userPresenter);
        }
        mlist.setLayoutManager(new GridLayoutManager(getContext(),4));
        mlist.addItemDecoration(new SpaceItemDecoration(SizeUtil.dp2px(1)));
        adapter = new SdGiftAdapter(new ArrayList<>());
        // The adapter is given the type before any data arrives.
        adapter.setType(type);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(listener!=null){
                    // Marks only the tapped gift as selected, clears every other one and passes
                    // the tapped gift to the listener. For example, tapping position 2 of five
                    // leaves exactly item 2 selected.
                    List<GiftListBean.GiftBean> list = adapter.getData();
                    for (int i=0;i<list.size();i++){
                        GiftListBean.GiftBean bean = list.get(i);
                        if(i==position){
                        bean.setSelect(true);
                        listener.callBack(bean);
                        }else {
                            bean.setSelect(false);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
        mlist.setAdapter(adapter);
        if(!TextUtils.isEmpty(type)){
            // "4" selects the package request, which sends only the token; every other type sends
            // the token plus the type.
            if(!type.equals("4")){
                getData();
            }else {
                getMyPage();
            }
        }
    }

    private void getMyPage() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", mtoken);
        userPresenter.myPackage(params);
    }

    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", mtoken);
        params.put("type", type);
        userPresenter.giftList(params);
    }

    /**
     * Must be called after initDatas, because adapter is null until then.
     */
    public void setData(List<GiftListBean.GiftBean> list) {
        adapter.setNewData(list);
    }

    @Override
    protected void refreshData(String TAG, Object o) {

    }

    @Override
    public void showMessage(String s) {

    }

    @Override
    public void onFaild() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_sdgift;
    }

    public interface onItemCallBack{
        void callBack(GiftListBean.GiftBean bean);
    }
}
