/*
 * Lets the user pick a keyword and a search kind, then opens the room or user result screen for
 * that keyword. initDatas selects rooms, sets up the hot word list and asks the presenter for hot
 * words, and withData puts the reply in that list. The selected state of tv_room and tv_user is
 * the only record of the kind, and every click path sets one of them and clears the other.
 */
package com.system.miyoproject.ui.home;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.library.flowlayout.FlowLayoutManager;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.baseapplibrary.utils.ToastUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.home.adapter.HotSearchAdapter;
import com.system.miyoproject.ui.home.presenter.IndexPresenter;
import com.system.uilibrary.views.titlebar.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Condition search: a keyword (typed or picked from the hot search words) and what to look for,
 * rooms or users; searching opens the matching result screen with params {"key": keyword}.
 */
@Route(path = "/Mmiyo/search/tiaoj")
public class TiaoJSearchFragment extends MVPBaseFragment<IndexPresenter> {

    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.ed_search)
    EditText ed_search;
    @BindView(R.id.tv_room)
    TextView tv_room;
    @BindView(R.id.tv_user)
    TextView tv_user;
    @BindView(R.id.mlist_hot)
    RecyclerView mlist_hot;

    /**
     * Starts empty; withData fills it from the "hotField" reply.
     */
    private HotSearchAdapter hotAdapter;

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tiaoj_search;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initDatas() {
        titleBar.setTitleMainText("条件搜索")
                .setLeftTextDrawable(R.mipmap.ic_back)
                .setOnLeftTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pop();
                    }
                });
        // Rooms are looked for until users are chosen.
        tv_room.setSelected(true);
        tv_user.setSelected(false);

        // Hot words run left to right and wrap onto new rows.
        mlist_hot.setLayoutManager(new FlowLayoutManager());
        hotAdapter = new HotSearchAdapter(new ArrayList<>());
        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tapped word only replaces the typed text; a search still needs the search
                // button.
                ed_search.setText((String) adapter.getItem(position));
            }
        });
        mlist_hot.setAdapter(hotAdapter);

        HashMap<String, Object> map = new HashMap<>();
        // mtoken comes from the base fragment and is the only entry in this request.
        map.put("token", mtoken);
        mPresenter.hotField(map);
    }

    @OnClick({R.id.tv_room, R.id.tv_user, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_room:
                tv_room.setSelected(true);
                tv_user.setSelected(false);
                break;
            case R.id.tv_user:
                tv_room.setSelected(false);
                tv_user.setSelected(true);
                break;
            case R.id.tv_search:
                String key = ed_search.getText().toString().trim();
                // Empty or all-space input stops here with a snack message, with no keyboard
                // hiding and no navigation.
                if (TextUtils.isEmpty(key)) {
                    ToastUtil.showSnack("请输入关键字");
                    return;
                }
                hideSoftInput();
                HashMap<String, Object> map = new HashMap<>();
                map.put("key", key);
                // Only the state of tv_user decides. With users chosen and "Amy" typed,
                // /Mmiyo/search/userreasoult opens with params {"key":"Amy"}; otherwise the room
                // results open.
                String path = tv_user.isSelected() ? "/Mmiyo/search/userreasoult" : "/Mmiyo/search/reasoult";
                // navigation() builds the result fragment with params in its arguments, and start
                // pushes it above this screen.
                SupportFragment fragment = (SupportFragment) ARouter.getInstance().build(path).withString("params", new Gson().toJson(map)).navigation();
                start(fragment);
                break;
        }
    }

    @Override
    protected void withData(String action, Object data) {
        switch (action) {
            case "hotField":
                List<String> words = GsonUtil.GsonToList(data, String.class);
                // The list is replaced, so a repeated hotField reply adds no duplicates.
                hotAdapter.setNewData(words);
                break;
            default:
                break;
        }
    }

    @Override
    protected void refreshData(String action, Object data) {

    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showSnack(msg);
    }

    @Override
    public void onFaild() {

    }
}
