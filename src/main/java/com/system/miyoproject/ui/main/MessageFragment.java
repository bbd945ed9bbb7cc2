/*
 * Hosts the Rong IM conversation list as a child fragment, with a search box above it. initDatas
 * first builds the list fragment through initConversationList and then commits it into the
 * R.id.main container. A search submitted from the keyboard opens the results route on the
 * grandparent fragment. The list fragment is created once and cached in mConversationListFragment.
 */
package com.system.miyoproject.ui.main;

import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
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
import com.google.gson.Gson;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.base.MVPBasePresenter;
import com.system.miyoproject.MainApp;
import com.system.miyoproject.R;
import com.system.uilibrary.views.titlebar.TitleBarView;

import io.rong.imkit.RongContext;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 消息
 */
@Route(path = "/Mmiyo/message")
public class MessageFragment extends MVPBaseFragment {

    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.tv_search)
    EditText tv_search;
    private FragmentManager supportFragmentManager;
    /**
     * Cached list fragment; it stays null until initConversationList runs.
     */
    private ConversationListFragment mConversationListFragment;
    private FragmentTransaction fragmentTransaction;
    /**
     * 会话类型
     */
    private Conversation.ConversationType[] mConversationsTypes;

    @Override
    protected void init() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void withData(String type, Object data) {

    }

    @Override
    protected MVPBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initDatas() {
        // Must run before the transaction below, which adds the field this call fills.
        initConversationList();
        supportFragmentManager = getChildFragmentManager();
        fragmentTransaction = supportFragmentManager.beginTransaction();
        // commit schedules the add rather than performing it synchronously.
        fragmentTransaction.add(R.id.main, mConversationListFragment).commit();
        tv_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String content = v.getText().toString();
                    // An empty query is ignored and nothing is opened.
                    if (!TextUtils.isEmpty(content)) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("key", content);
                        // The query travels as JSON in the "params" string; for example, typing
                        // abc sends {"key":"abc"}.
                        SupportFragment supportFragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/message/reasoult").withString("params", new Gson().toJson(map)).navigation();
                        ((SupportFragment) getParentFragment().getParentFragment()).start(supportFragment);
                        // Runs after the results page has been started on the grandparent
                        // fragment, which must exist and be a SupportFragment.
                        hideSoftInput();
                    }
                }
                // Returning false leaves the editor's default action handling in place.
                return false;
            }
        });
    }

    /**
     * 初始化会话列表
     */
    private Fragment initConversationList() {
        // Built on the first call; later calls return the cached fragment.
        if (mConversationListFragment == null) {
            ConversationListFragment listFragment = new ConversationListFragment();
            ConversationListAdapter adapter = new ConversationListAdapter(RongContext.getInstance());
            listFragment.setAdapter(adapter);
            Uri uri = Uri.parse("rong://" + MainApp.getContext().getApplicationInfo().packageName).buildUpon()
                    .appendPath("conversationlist")
                    .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")//设置私聊会话非聚合显示
                    .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "true")//设置群组会话聚合显示
                    .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false")//设置讨论组会话非聚合显示
                    .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")//设置系统会话非聚合显示
                    .build();
            mConversationsTypes = new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP,
                    Conversation.ConversationType.PUBLIC_SERVICE, Conversation.ConversationType.APP_PUBLIC_SERVICE, Conversation.ConversationType.SYSTEM};
            listFragment.setUri(uri);
            return mConversationListFragment = listFragment;
        } else {
            return mConversationListFragment;
        }
    }


    @Override
    protected void refreshData(String type, Object data) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onFaild() {

    }


    /**
     * Only a click on re_friend has a case; clicks from any other bound view match no case and are
     * ignored.
     */
    @OnClick({2131297388, 2131297060})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.re_friend:
                // The friend page is started on the parent fragment's stack.
                SupportFragment supportFragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/friend").navigation();
                ((SupportFragment) getParentFragment()).start(supportFragment);
                break;
        }
    }
}
