/*
 * Shows search results for friends and fans that match a keyword passed in through route params.
 * init pulls the "key" entry out of the params map. initDatas sets up a flow-layout list and sends
 * the keyword to the presenter. The "searchFriendAndFans" result becomes two typed rows, each
 * holding one group serialized back to JSON: fans first, then friends.
 */
package com.system.miyoproject.ui.chat;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.library.flowlayout.FlowLayoutManager;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.chat.beas.SearchFriendFansBean;
import com.system.miyoproject.ui.chat.presenter.IndexPresenter;
import com.system.miyoproject.ui.home.adapter.SearchReasoultAdapter;
import com.system.miyoproject.ui.user.bean.ZzNoApplyBean;

import java.util.ArrayList;
import java.util.HashMap;

@Route(path = "/Mmiyo/message/reasoult")
public class MessageReasoultFragment extends MVPBaseFragment<IndexPresenter> {


    @BindView(R.id.mlist)
    RecyclerView mlist;
    /**
     * Set from the route's "params" argument by the ARouter injector; init parses it into a map.
     */
    @Autowired(name = "params")
    public String params;
    private String key;
    private SearchReasoultAdapter adapter;

    @Override
    protected void init() {
        // When params yields no map or the map has no "key" entry, key stays null and the search
        // is sent with a null keyword.
        HashMap hashMapByParams = getHashMapByParams(params);
        if (hashMapByParams!=null){
            if (hashMapByParams.containsKey("key")){
                key = hashMapByParams.get("key").toString();
            }
        }

    }
    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected void refreshData(String tag, Object data) {

    }

    @Override
    protected void withData(String tag, Object data) {
        switch (tag) {
            case "searchFriendAndFans":
                SearchFriendFansBean searchFriendFansBean = GsonUtil.GsonToBean(data, SearchFriendFansBean.class);
                // The constructor argument 0 here and 1 below distinguish the fans row from the
                // friends row.
                ZzNoApplyBean zzNoApplyBean1 = new ZzNoApplyBean(0);
                zzNoApplyBean1.setData(GsonUtil.GsonString(searchFriendFansBean.getFans()));
                // addData appends rather than replaces, so a repeated result adds two more rows
                // after the existing ones.
                adapter.addData(zzNoApplyBean1);
                ZzNoApplyBean zzNoApplyBean2 = new ZzNoApplyBean(1);
                zzNoApplyBean2.setData(GsonUtil.GsonString(searchFriendFansBean.getFriend()));
                adapter.addData(zzNoApplyBean2);
                break;
            default:
                break;

        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_messagereasoult;
    }

    @Override
    protected void initDatas() {
        mlist.setLayoutManager(new FlowLayoutManager());
        adapter = new SearchReasoultAdapter(new ArrayList<>());
        mlist.setAdapter(adapter);
        getData();
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mtoken);
        // Sends the keyword taken from params in init.
        map.put("keyword", key);
        mPresenter.searchFriendAndFans(map);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onFaild() {

    }
}
