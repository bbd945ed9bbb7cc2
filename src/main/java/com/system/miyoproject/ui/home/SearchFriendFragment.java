/*
 * Searches users by nickname through IndexPresenter and lists the users that come back. The
 * injected params string is read by init into key, and then initDatas builds the list, wires the
 * keyboard's Search action and, when key is set, searches at once. Answers come back in withData,
 * which replaces the adapter's rows. Tapping a row packs that user into params and passes the
 * built profile fragment to startScreen, which picks the stack to push it on.
 */
package com.system.miyoproject.ui.home;

import android.support.v4.app.Fragment;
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.baseapplibrary.utils.SizeUtil;
import com.system.baseapplibrary.utils.ToastUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.chat.beas.SearchUserBean;
import com.system.miyoproject.ui.home.adapter.ReasoultListAdapter;
import com.system.miyoproject.ui.home.presenter.IndexPresenter;
import com.system.uilibrary.views.recyclerview.decoration.VerticalSpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * User page of the search screen: searches users by nickname and opens the profile of the one
 * tapped. A keyword given in params as {"key": ...} is searched at once, which is how the result
 * page UserSearchReasoultFragment (a subclass) uses it.
 */
@Route(path = "/Mmiyo/search/friend")
public class SearchFriendFragment extends MVPBaseFragment<IndexPresenter> {

    @BindView(R.id.ed_search)
    EditText ed_search;
    @BindView(R.id.mlist)
    RecyclerView mlist;
    /**
     * JSON text from the route arguments; init only looks for a "key" entry, and anything else in
     * it is ignored.
     */
    @Autowired(name = "params")
    public String params;

    private String key;
    /**
     * Created in initDatas and refilled by withData; every search starts at or after the end of
     * initDatas, so the adapter exists by the time results are handled.
     */
    private ReasoultListAdapter adapter;

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_search_friend;
    }

    @Override
    protected void init() {
        // For params {"key":"Amy"}, key becomes "Amy"; a null map or one without "key" leaves key
        // null, so no search runs at start.
        HashMap map = getHashMapByParams(params);
        if (map != null && map.containsKey("key")) {
            key = map.get("key").toString();
        }
    }

    @Override
    protected void initDatas() {
        mlist.setLayoutManager(new LinearLayoutManager(getContext()));
        mlist.addItemDecoration(new VerticalSpaceItemDecoration(SizeUtil.dp2px(1)));
        adapter = new ReasoultListAdapter(new ArrayList<>());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchUserBean item = (SearchUserBean) adapter.getItem(position);
                HashMap<String, Object> map = new HashMap<>();
                // The user is stored as a JSON string inside a map that is itself turned into
                // JSON, so the profile screen must parse params first and then the "detail"
                // string.
                map.put("detail", GsonUtil.GsonString(item));
                // For a fragment route, navigation() returns the built fragment with params in its
                // arguments instead of showing it; startScreen does the showing.
                SupportFragment fragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/otheruserinfo").withString("params", new Gson().toJson(map)).navigation();
                startScreen(fragment);
            }
        });
        mlist.setAdapter(adapter);

        ed_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchInput();
                }
                // Returning false leaves the action unconsumed, so the TextView's default handling
                // of it still runs.
                return false;
            }
        });

        if (!TextUtils.isEmpty(key)) {
            // The keyword is also put in the box, so a later press of the search button repeats it
            // or searches an edited version.
            ed_search.setText(key);
            searchUser(key);
        }
    }

    @OnClick({R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                searchInput();
                break;
        }
    }

    private void searchInput() {
        // For example, "  Amy " searches "Amy"; text made only of spaces sends nothing and leaves
        // the keyboard open.
        String trim = ed_search.getText().toString().trim();
        if (!TextUtils.isEmpty(trim)) {
            searchUser(trim);
            hideSoftInput();
        }
    }

    private void searchUser(String nickName) {
        HashMap<String, Object> map = new HashMap<>();
        // mtoken comes from the base fragment; withData handles the reply under the action
        // "apiSearch".
        map.put("token", mtoken);
        map.put("nick_name", nickName);
        mPresenter.apiSearch(map);
    }

    /**
     * As a page of HomeSearchFragment the profile is started on that screen, so it covers the
     * whole host; as a screen of its own it starts the profile itself.
     */
    private void startScreen(SupportFragment fragment) {
        // A null parent and a parent of any other type both end in this fragment's own start call.
        Fragment parent = getParentFragment();
        if (parent instanceof SupportFragment) {
            ((SupportFragment) parent).start(fragment);
        } else {
            start(fragment);
        }
    }

    @Override
    protected void withData(String action, Object data) {
        switch (action) {
            case "apiSearch":
                List<SearchUserBean> users = GsonUtil.GsonToList(data, SearchUserBean.class);
                // setNewData replaces the rows, so each search clears the previous results; an
                // empty result clears the list and shows a snack message.
                adapter.setNewData(users);
                if (users.isEmpty()) {
                    ToastUtil.showSnack("没有找到相关用户");
                }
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
