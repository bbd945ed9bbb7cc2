/*
 * Shows pending friend requests in a list and lets the user accept or refuse each one. initDatas
 * sets up the title bar, list and adapter, then asks the presenter for the list. Presenter results
 * come back through withData keyed by tag. An "applyList" result replaces the adapter contents.
 * Accept and refuse both produce an "agreeApply" result, which triggers a fresh list request so
 * the handled entry is reloaded from the server.
 */
package com.system.miyoproject.ui.chat;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.baseapplibrary.utils.SizeUtil;
import com.system.baseapplibrary.utils.ToastUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.chat.adapter.ApplyListAdapter;
import com.system.miyoproject.ui.chat.beas.ApplyBean;
import com.system.miyoproject.ui.chat.presenter.IndexPresenter;
import com.system.uilibrary.views.recyclerview.decoration.VerticalSpaceItemDecoration;
import com.system.uilibrary.views.titlebar.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Other screens build this path through ARouter to open the fragment; FriendFragment does so from
 * its first row.
 */
@Route(path = "/Mmiyo/friendapply_list")
public class FriendApplyListFragment extends MVPBaseFragment<IndexPresenter> {


    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.mlist)
    RecyclerView mlist;
    /**
     * Created in initDatas; withData dereferences it, so results must not arrive before initDatas
     * has run.
     */
    private ApplyListAdapter adapter;

    @Override
    protected void init() {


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
            case "applyList":
                // The payload is parsed as a JSON array of ApplyBean and replaces whatever the
                // adapter held.
                List<ApplyBean> list = GsonUtil.GsonToList(data, ApplyBean.class);
                adapter.setNewData(list);
                break;
            // Accept and refuse both call agreeApply, so either one reloads the list here.
            case "agreeApply":
                getData();
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_friendapply;
    }

    @Override
    protected void initDatas() {
        titleBar.setTitleMainText("新朋友").setLeftTextDrawable(R.mipmap.ic_back)
                .setOnLeftTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pop();
                    }
                });
        mlist.setLayoutManager(new LinearLayoutManager(getContext()));
        mlist.addItemDecoration(new VerticalSpaceItemDecoration(SizeUtil.dp2px(1)));
        adapter = new ApplyListAdapter(new ArrayList<>());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked child's view id decides the action; clicks on any other child are
                // ignored.
                ApplyBean item = (ApplyBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.btn_agree://同意

                        submit(item);
                        break;
                    case R.id.btn_refuse://拒绝
                        refuse(item);
                        break;
                }
            }
        });
        mlist.setAdapter(adapter);
        getData();

    }

    /**
     * Sends only the session token; the result arrives in withData under "applyList".
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mtoken);
        mPresenter.applyList(map);
    }

    private void submit(ApplyBean item) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mtoken);
        // The applicant's user id is sent as "id"; with no "type" entry this is the accept form of
        // the request.
        map.put("id", item.getUser_id());
        mPresenter.agreeApply(map);
    }

    private void refuse(ApplyBean item) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mtoken);
        // The extra "type" value "refuse" is the only difference from submit, and it turns the
        // same agreeApply request into a refusal.
        map.put("type", "refuse");
        map.put("id", item.getUser_id());
        mPresenter.agreeApply(map);
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showSnack(message);
    }

    @Override
    public void onFaild() {

    }

}
