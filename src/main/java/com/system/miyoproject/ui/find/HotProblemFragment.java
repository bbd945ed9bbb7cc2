/*
 * initDatas builds the title bar and an empty PlayMiYoSectionAdapter, then asks
 * IndexPresenter.hotQuestions for the list using the user's token. The reply arrives in withData
 * as "hotQuestions". Each FunQuestions becomes a PlayMiyoSection titled with the question, holding
 * exactly one PlayMiyoSectionSection that carries the whole question object. The built list then
 * replaces the adapter's data in a single step.
 */
package com.system.miyoproject.ui.find;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.baseapplibrary.utils.ToastUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.find.presenter.IndexPresenter;
import com.system.miyoproject.ui.user.adapter.PlayMiYoSectionAdapter;
import com.system.miyoproject.ui.user.bean.FunQuestions;
import com.system.miyoproject.ui.user.bean.PlayMiyoSection;
import com.system.miyoproject.ui.user.bean.PlayMiyoSectionSection;
import com.system.uilibrary.views.titlebar.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Hot questions reached through "/find/help/hotproblem": each question is a header that expands
 * to its HTML answer.
 */
@Route(path = "/find/help/hotproblem")
public class HotProblemFragment extends MVPBaseFragment<IndexPresenter> {

    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.mlist)
    RecyclerView mlist;
    /**
     * Created in initDatas before getData, so withData always has an adapter to fill.
     */
    private PlayMiYoSectionAdapter adapter;

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_hot_problem;
    }

    @Override
    protected void withData(String type, Object data) {
        switch (type) {
            case "hotQuestions":
                List<FunQuestions> list = GsonUtil.GsonToList(data, FunQuestions.class);
                // Two-level items: three questions give three top-level headers, each with a
                // single answer child.
                List<MultiItemEntity> items = new ArrayList<>();
                for (FunQuestions questions : list) {
                    PlayMiyoSection section = new PlayMiyoSection(questions.getTitle());
                    PlayMiyoSectionSection answer = new PlayMiyoSectionSection();
                    answer.setQuestions(questions);
                    section.addSubItem(answer);
                    // Only the headers go in at the top level; each answer is reachable only as
                    // its header's sub-item.
                    items.add(section);
                }
                // The whole list is replaced, not appended, so a repeated reply does not duplicate
                // entries.
                adapter.setNewData(items);
                break;
        }
    }

    @Override
    protected void init() {

    }

    @Override
    public void onFaild() {

    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showSnack(msg);
    }

    @Override
    protected void initDatas() {
        titleBar.setTitleMainText("热门问题").setLeftTextDrawable(R.mipmap.ic_back).setOnLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });

        mlist.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PlayMiYoSectionAdapter(new ArrayList<MultiItemEntity>());
        mlist.setAdapter(adapter);
        getData();
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        // The token is the only parameter; mtoken is inherited from the base fragment.
        map.put("token", mtoken);
        mPresenter.hotQuestions(map);
    }
}
