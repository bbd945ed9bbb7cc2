/*
 * Shows a block list fetched with the stored token and lets entries be removed from it. initDatas
 * sets up the title bar, the list and the adapter, then calls getData, which passes the token to
 * the presenter's blackList request. Results come back through withData, keyed by name. A
 * "blackList" result is parsed and replaces the adapter contents. A "removeBlack" result calls
 * getData again, so the list is reloaded rather than edited in place. The adapter must exist
 * before any result arrives, which holds because getData is first called only after the adapter is
 * created.
 */
package com.system.miyoproject.ui.user;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.user.adapter.BlackNameListAdapter;
import com.system.miyoproject.ui.user.bean.BlackUserBean;
import com.system.miyoproject.ui.user.bean.BlankMainEntity;
import com.system.miyoproject.ui.user.presenter.IndexPresenter;
import com.system.uilibrary.views.titlebar.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;

@Route(path = "/Mmiyo/set/blacknamelist")
public class BlackNameListFragment extends MVPBaseFragment<IndexPresenter> {
    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.mlist)
    RecyclerView mlist;
    /**
     * Created in initDatas; withData writes into it, so it must not be used before that method has
     * run.
     */
    private BlackNameListAdapter adapter;


    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_blackname;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void withData(String key, Object data) {
        switch (key){
            // Null data leaves the current rows untouched; otherwise the whole list is swapped for
            // the parsed entries.
            case "blackList":
                if (data != null){
                    BlankMainEntity blankMainEntity = GsonUtil.GsonToBean(data, BlankMainEntity.class);
                    adapter.setNewData(blankMainEntity.getData());
                }
                break;
            // After a removal the list is fetched again from the presenter instead of dropping the
            // row here.
            case "removeBlack":
                getData();
                break;
        }
    }

    @Override
    protected void initDatas() {
        titleBar.setTitleMainText("黑名单").setLeftTextDrawable(R.mipmap.ic_back).setOnLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        mlist.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getThisContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getThisContext(), R.drawable.line));
        mlist.addItemDecoration(itemDecoration);
        // Starts empty; rows appear only when a "blackList" result arrives.
        adapter = new BlackNameListAdapter(new ArrayList<BlackUserBean>());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BlackUserBean bean = (BlackUserBean) adapter.getItem(position);
                // Only taps on the item_text1 child view act; other child clicks are ignored.
                switch (view.getId()){
                    case R.id.item_text1:
                        removeBlack(bean);
                        break;
                }
            }
        });
        mlist.setAdapter(adapter);
        getData();
    }

    /**
     * The entry is identified by its user_id, sent under the key "id" together with the token.
     */
    private void removeBlack(BlackUserBean bean) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token",mtoken);
        map.put("id",bean.getUser_id());
        mPresenter.removeBlack(map);
    }

    @Override
    public void onFaild() {

    }

    @Override
    public void showMessage(String msg) {

    }

    /**
     * Called at the end of initDatas and after every removal; the response arrives later through
     * withData.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token",mtoken);
        mPresenter.blackList(map);
    }

    @Override
    protected void refreshData(String msg, Object data) {

    }


}
