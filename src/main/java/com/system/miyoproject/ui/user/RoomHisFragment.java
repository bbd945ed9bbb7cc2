/*
 * Lists rooms the user has visited and opens the chosen one. initDatas sets up the title bar with
 * a back button that pops this fragment. It also builds a vertical list with a divider drawn from
 * R.drawable.line and an empty adapter, then requests the history with the token. The presenter's
 * reply reaches withData under the tag "roomHistory" and replaces the adapter's whole list.
 * Tapping a row starts the chat room fragment and passes that row's data along as JSON.
 */
package com.system.miyoproject.ui.user;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.user.adapter.RoomHisListAdapter;
import com.system.miyoproject.ui.user.bean.HisBean;
import com.system.miyoproject.ui.user.presenter.IndexPresenter;
import com.system.uilibrary.views.titlebar.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

@Route(path = "/Mmiyo/roomhis")
public class RoomHisFragment extends MVPBaseFragment<IndexPresenter> {

    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.mlist)
    RecyclerView mlist;

    private RoomHisListAdapter adapter;

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected void withData(String TAG, Object o) {
        switch (TAG){
            case "roomHistory":
                // The reply is parsed into HisBean, and its data list is handed over as is;
                // setNewData swaps out any earlier rows rather than appending.
                HisBean bean = GsonUtil.GsonToBean(o,HisBean.class);
                List<HisBean.DataBean> data = bean.getData();
                adapter.setNewData(data);
                break;
        }
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initDatas() {
        titleBar.setTitleMainText("房间足迹")
                .setLeftTextDrawable(R.mipmap.ic_back)
                .setOnLeftTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pop();
                    }
                });
        mlist.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration divider = new DividerItemDecoration(getThisContext(),DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getThisContext(),R.drawable.line));
        mlist.addItemDecoration(divider);
        // The adapter starts empty so the list can render before the reply; the click listener is
        // attached before the adapter is set on the list.
        adapter = new RoomHisListAdapter(new ArrayList<>());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The callback's adapter is the list's own adapter, so position indexes the rows
                // currently shown.
                HisBean.DataBean data = (HisBean.DataBean)adapter.getItem(position);
                HashMap<String,Object> params = new HashMap<>();
                // The row is turned into a JSON string stored under "detail", and the whole map is
                // then turned into JSON again as "params". The receiving fragment therefore gets
                // detail as a JSON string nested inside JSON, e.g. {"detail":"{...}"}.
                params.put("detail", GsonUtil.GsonString(data));
                // The route must resolve to a SupportFragment; any other result makes this cast
                // throw ClassCastException.
                SupportFragment fragment = (SupportFragment)ARouter.getInstance().build("/Mmiyo/chatroom").withString("params",new Gson().toJson(params)).navigation();
                start(fragment);
            }
        });
        mlist.setAdapter(adapter);

        // Runs last, so the reply always finds the adapter in place.
        getData();
    }

    private void getData() {
        HashMap<String,Object> params = new HashMap<>();
        params.put("token",mtoken);
        mPresenter.roomHistory(params);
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
        return R.layout.fragment_roomhis;
    }
}
