/*
 * Shows a list of help questions fetched through the presenter and opens each one in a web content
 * screen. initDatas sets up the title bar's back action and an empty adapter, then sends a request
 * with the user's token. The presenter's answer comes back in withData under "funQuestions". There
 * it is parsed as a list of FunQuestions, which replaces the adapter's contents.
 */
package com.system.miyoproject.ui.user;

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
import com.system.miyoproject.ui.user.adapter.PlayMiYoAdapter;
import com.system.miyoproject.ui.user.bean.FunQuestions;
import com.system.miyoproject.ui.user.presenter.IndexPresenter;
import com.system.uilibrary.views.titlebar.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

@Route(path = "/Mmiyo/set/playmiyo")
public class PlayMiYouFragment extends MVPBaseFragment<IndexPresenter> {

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.mlist)
    RecyclerView mlist;

    private PlayMiYoAdapter adapter;
    @Override
    protected void withData(String key, Object data) {
        // Only the "funQuestions" key is handled; any other key is ignored.
        switch (key) {
            case "funQuestions":
                // The response is parsed as a JSON array of FunQuestions.
                List<FunQuestions> list=GsonUtil.GsonToList(data,FunQuestions.class);
                adapter.setNewData(list);
                break;
        }
    }

    @Override
    protected void initDatas() {
        // The back action pops this fragment from its stack.
        titleBar.setTitleMainText("玩转MIYO").setLeftTextDrawable(R.mipmap.ic_back).setOnLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        mlist.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PlayMiYoAdapter(new ArrayList<>());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FunQuestions item = (FunQuestions) adapter.getItem(position);
                // The question's content and title go to the web content route as a JSON params
                // string. The new fragment is started on this fragment's own stack, unlike the
                // order list, which starts it on its parent.
                HashMap map = new HashMap();
                map.put("content", item.getContent());
                map.put("title", item.getTitle());
                SupportFragment fragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/webcontent").withString("params", new Gson().toJson(map)).navigation();
                start(fragment);
            }
        });
        mlist.setAdapter(adapter);
        // The request is sent after the adapter is attached, because withData fills it.
        getData();
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mtoken);
        mPresenter.funQuestions(map);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void refreshData(String key, Object data) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_playmiyu;
    }

    @Override
    public void onFaild() {

    }


}
