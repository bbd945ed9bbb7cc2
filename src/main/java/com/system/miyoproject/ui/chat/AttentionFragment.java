/*
 * Screen listing the users the current user follows. On setup it loads the full list through the
 * presenter's followList call with just the token; a keyboard search reloads it with a keyword,
 * and clearing the search box reloads the full list. Results come back through withData under the
 * "followList" action and replace the adapter's contents. Tapping a row opens that user's info
 * screen, while tapping the row's ic_home view opens the user's chat room, but only when the room
 * id is non-zero.
 */
package com.system.miyoproject.ui.chat;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.baseapplibrary.utils.SizeUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.chat.adapter.NewAttentionAdapter;
import com.system.miyoproject.ui.chat.beas.AttentionBean;
import com.system.miyoproject.ui.chat.presenter.IndexPresenter;
import com.system.uilibrary.views.recyclerview.decoration.VerticalSpaceItemDecoration;
import com.system.uilibrary.views.titlebar.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 描述:关注用户列表
 */
@Route(path = "/Mmiyo/attention")
public class AttentionFragment extends MVPBaseFragment<IndexPresenter> {

    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.mlist)
    RecyclerView mlist;
    @BindView(R.id.re_search)
    EditText re_search;

    /**
     * Built in initDatas; each followList response replaces its whole list.
     */
    private NewAttentionAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_attention;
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
        titleBar.setTitleMainText("关注用户")
                .setLeftTextDrawable(R.mipmap.ic_back)
                .setOnLeftTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pop();
                    }
                });
        mlist.setLayoutManager(new LinearLayoutManager(getContext()));
        mlist.addItemDecoration(new VerticalSpaceItemDecoration(SizeUtil.dp2px(1)));
        adapter = new NewAttentionAdapter(new ArrayList<>());
        // Handles clicks on child views of a row; among them only ic_home leads anywhere.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AttentionBean.DataBean item = (AttentionBean.DataBean) adapter.getItem(position);
                // A room id of 0 stops here, so a tap on any child view of that row does nothing.
                if (item.getRoom_id() == 0) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.ic_home:
                        HashMap<String, Object> map = new HashMap<>();
                        // Same double-encoded payload as the row click: params is {"detail":
                        // item-as-JSON-string}, sent to the chat-room route.
                        map.put("detail", GsonUtil.GsonString(item));
                        SupportFragment fragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/chatroom").withString("params", new Gson().toJson(map)).navigation();
                        start(fragment);
                        break;
                    default:
                        break;
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row clicks open the user's info screen whatever the room id.
                AttentionBean.DataBean item = (AttentionBean.DataBean) adapter.getItem(position);
                HashMap<String, Object> map = new HashMap<>();
                map.put("detail", GsonUtil.GsonString(item));
                SupportFragment fragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/otheruserinfo").withString("params", new Gson().toJson(map)).navigation();
                start(fragment);
            }
        });
        re_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String trim = v.getText().toString();
                    // An empty box is not sent here; the text watcher below already reloads the
                    // full list when the box empties.
                    if (!TextUtils.isEmpty(trim)) {
                        getData(trim);
                        hideSoftInput();
                    }
                }
                // Returning false leaves the action unconsumed.
                return false;
            }
        });
        re_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a fully emptied box reloads; editing to other text waits for the search
                // action. Example: deleting the last character of "ab" fires one full reload with
                // no keyword.
                if (s.toString().length() == 0) {
                    getData();
                }
            }
        });
        // The initial load runs last, after the adapter exists, since withData writes to it.
        mlist.setAdapter(adapter);
        getData();
    }

    /**
     * Unfiltered request: token only, no keyword.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mtoken);
        mPresenter.followList(map);
    }

    /**
     * Filtered request: same call with the search text as keyword; both overloads share the
     * followList action, so withData cannot tell filtered from unfiltered results.
     */
    private void getData(String msg) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mtoken);
        map.put("keyword", msg);
        mPresenter.followList(map);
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
            case "followList":
                // The response is parsed as an AttentionBean and its data list replaces everything
                // shown, whether or not a keyword was used.
                AttentionBean bean = GsonUtil.GsonToBean(data, AttentionBean.class);
                List<AttentionBean.DataBean> data1 = bean.getData();
                adapter.setNewData(data1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFaild() {

    }
}
