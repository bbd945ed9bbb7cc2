/*
 * Shows one gift ranking list whose period comes from the "type" in its JSON params. init reads
 * that type, and initDatas builds the RecyclerView and adapter before issuing the first request.
 * Each request passes the token and the period to the presenter's RankingList call. The reply
 * comes back through withData, which replaces the adapter's contents. Requests are made again when
 * the page becomes visible and when refresh is called.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.common.adapter.DanPhListAdapter;
import com.system.miyoproject.ui.common.bean.ShouqBean;
import com.system.miyoproject.ui.common.presenter.IndexPresenter;
import com.system.miyoproject.ui.home.bean.RoomListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/Mmiyo/chatroom/menu/danpaih/list")
public class DanPanHangListFragment extends MVPBaseFragment<IndexPresenter> {


    /**
     * Filled by the generated injector before init runs, which is why the field must not be
     * private.
     */
    @Autowired(name = "params")
    public String params;
    private String type;

    @BindView(R.id.mlist)
    RecyclerView mlist;
    private DanPhListAdapter adapter;
    private RoomListBean.DataBean items;


    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected void init() {
        // A params value of {"type":"today"} makes type "today"; if the key is absent, type stays
        // null.
        HashMap<String,Object> map = getHashMapByParams(params);
        if(map!=null){
            if(map.containsKey("type")){
                type = map.get("type").toString();
            }
        }
    }

    @Override
    protected void withData(String method, Object object) {
        switch (method){
            case "RankingList":
                // Parses the reply into ShouqBean and takes its data list.
                ShouqBean shouqB = GsonUtil.GsonToBean(object, ShouqBean.class);
                List<ShouqBean.DataBean> shouqBdatalist = shouqB.getData();
                // setNewData replaces the whole list rather than appending to it.
                adapter.setNewData(shouqBdatalist);
                break;
            default:break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_danpaihanlist;
    }

    @Override
    protected void refreshData(String method, Object object) {

    }

    @Override
    protected void initDatas() {
        mlist.setLayoutManager(new LinearLayoutManager(getContext()));//这里用线性显示 类似于listview
        DividerItemDecoration itemDecoration=new DividerItemDecoration(getThisContext(),DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getThisContext(),R.drawable.line3));
        mlist.addItemDecoration(itemDecoration);
        // The adapter must exist before getData runs, because withData writes to it when the reply
        // arrives.
        adapter =  new DanPhListAdapter(new ArrayList<>());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        mlist.setAdapter(adapter);
        getData();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads each time the page becomes visible, so switching tabs fetches fresh rankings.
        getData();
    }

    private void getData() {
        HashMap<String,Object> map = new HashMap<>();
        map.put("token",mtoken);
        // The period is sent under the key "time", not "type".
        map.put("time",type);
        // The result arrives later through withData with the method name "RankingList".
        mPresenter.RankingList(map);
    }

    @Override
    public void onFaild() {

    }

    @Override
    public void showMessage(String msg) {
    }


    /**
     * Called by the parent's onfresh.
     */
    public void refresh() {
        getData();
    }
}
