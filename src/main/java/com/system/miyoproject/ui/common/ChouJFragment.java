/*
 * Shows a list loaded by the presenter's playPrise request in a RecyclerView with divider lines.
 * Each request sends the base class's mtoken under the key "token". The reply arrives via withData
 * under the key "playPrise", is parsed with Gson into PlayPriseBean, and replaces the adapter's
 * rows. The list is requested when initDatas builds it, on every onSupportVisible, and from
 * onRefresh and refresh.
 */
package com.system.miyoproject.ui.common;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.common.adapter.ChouJAdapter;
import com.system.miyoproject.ui.common.bean.PlayPriseBean;
import com.system.miyoproject.ui.common.presenter.IndexPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/Mmiyo/chatroom/menu/choujianlist")
public class ChouJFragment extends MVPBaseFragment<IndexPresenter> {
    @BindView(R.id.mlist)
    RecyclerView mlist;
    private ChouJAdapter adapter;
    @BindView(R.id.iv_black)
    ImageView iv_black;

    /**
     * Callback fired by the iv_black click; setListener must be called before that view is tapped.
     */
    private ChouJFragment.onClickListener listener;

    public ChouJFragment.onClickListener getListener() {
        return listener;
    }

    public void setListener(ChouJFragment.onClickListener listener) {
        this.listener = listener;
    }

    public interface onClickListener {
        void onListener();
    }

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_choujianjl;
    }

    @Override
    protected void withData(String key, Object value) {
        switch (key) {
            case "playPrise":
                List<PlayPriseBean.DataBean> playPriseBean = GsonUtil.GsonToBean(value, PlayPriseBean.class).getData();
                adapter.setNewData(playPriseBean);
                break;
        }
    }

    @Override
    protected void initDatas() {
        mlist.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration divider = new DividerItemDecoration(getThisContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getThisContext(), R.drawable.line));//设置DecorationDrawable
        mlist.addItemDecoration(divider);
        // Starts empty; rows come only from withData.
        adapter = new ChouJAdapter(new ArrayList<>());
        mlist.setAdapter(adapter);
        getData();
        iv_black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onListener();
            }
        });
    }

    @Override
    protected void init() {

    }

    /**
     * Re-requests the list each time the fragment becomes visible, so returning to it shows fresh
     * data.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        getData();
    }

    @Override
    protected void refreshData(String key, Object value) {

    }
    public void onRefresh() {
        getData();
    }
    /**
     * Shared by every refresh path; it only builds the token map and hands it to the presenter.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mtoken);
        mPresenter.playPrise(map);
    }
    public void  refresh(){
        getData();
    }

    @Override
    public void onFaild() {

    }

    @Override
    public void showMessage(String msg) {

    }
}
