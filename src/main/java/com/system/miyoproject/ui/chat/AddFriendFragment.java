/*
 * Screen for finding users to add. Text from the search box, sent by the keyboard's search action
 * or by the search button, goes through searchUser to the presenter's apiSearch call along with
 * the token. Results return through withData under the "apiSearch" action, are parsed into
 * SearchUserBean items and replace the list. Tapping a result opens the other-user-info route with
 * that item as JSON. initDatas builds the adapter, so it must run before any result arrives.
 */
package com.system.miyoproject.ui.chat;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.baseapplibrary.utils.SizeUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.chat.adapter.AddFriendAdapter;
import com.system.miyoproject.ui.chat.beas.SearchUserBean;
import com.system.miyoproject.ui.chat.presenter.IndexPresenter;
import com.system.uilibrary.views.recyclerview.decoration.VerticalSpaceItemDecoration;
import com.system.uilibrary.views.titlebar.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 描述:新增好友
 */
@Route(path = "/Mmiyo/addfriend")
public class AddFriendFragment extends MVPBaseFragment<IndexPresenter> {

    /**
     * Package-private rather than private so the matching view-binding class can assign the views
     * found in the layout.
     */
    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.mlist)
    RecyclerView mlist;
    @BindView(R.id.ed_search)
    EditText ed_search;

    /**
     * Built empty in initDatas; each search result replaces its whole list.
     */
    private AddFriendAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_addfriend;
    }

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initDatas() {
        titleBar.setTitleMainText("添加好友")
                .setLeftTextDrawable(R.mipmap.ic_back)
                .setOnLeftTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pop();
                    }
                });
        mlist.setLayoutManager(new LinearLayoutManager(getContext()));
        mlist.addItemDecoration(new VerticalSpaceItemDecoration(SizeUtil.dp2px(1)));
        adapter = new AddFriendAdapter(new ArrayList<>());
        mlist.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchUserBean item = (SearchUserBean) adapter.getItem(position);
                HashMap<String, Object> map = new HashMap<>();
                // The item is serialized to a JSON string first, then stored as a map value and
                // the map serialized again, so params looks like {"detail":"{\"...\"}"} and the
                // receiving screen must decode the detail string a second time.
                map.put("detail", GsonUtil.GsonString(item));
                // navigation() yields the routed fragment instance here, which is cast and pushed
                // with start() on top of this screen.
                SupportFragment fragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/otheruserinfo").withString("params", new Gson().toJson(map)).navigation();
                start(fragment);
            }
        });
        ed_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a query; returning false leaves the
                // event unconsumed, and the text stays in the box, unlike the button path.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String trim = v.getText().toString();
                    if (!TextUtils.isEmpty(trim)) {
                        searchUser(trim);
                        hideSoftInput();
                    }
                }
                return false;
            }
        });


    }

    /**
     * The query goes out with the inherited token; nothing is returned here, and the answer is
     * handled in withData.
     */
    private void searchUser(String msg) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mtoken);
        map.put("nick_name", msg);
        mPresenter.apiSearch(map);
    }

    @OnClick({R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                String trim = ed_search.getText().toString();
                // Empty text is ignored, but text made only of spaces is sent as is, since nothing
                // is trimmed.
                if (!TextUtils.isEmpty(trim)) {
                    searchUser(trim);
                    ed_search.setText("");
                    hideSoftInput();
                }
                break;
        }
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    protected void refreshData(String action, Object data) {

    }

    @Override
    protected void withData(String action, Object data) {
        switch (action) {
            case "apiSearch":
                // A null payload leaves the previous results on screen.
                if (data != null) {
                    List<SearchUserBean> list = GsonUtil.GsonToList(data, SearchUserBean.class);
                    adapter.setNewData(list);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFaild() {

    }
}
