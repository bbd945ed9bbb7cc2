/*
 * Runs the room search page. init pulls an optional keyword out of the routed params. initDatas
 * then wires the hot-word tags, the result list and the keyboard's search key, asks the presenter
 * for hot words and, when a keyword arrived, searches it straight away. Every request goes through
 * IndexPresenter with the base fragment's token and comes back in withData under its action name:
 * "hotField" fills the tags and "roomSearch" replaces the results. A tapped result goes through
 * openRoom, which may ask for a password, then startRoom routes to the chat room and startScreen
 * chooses the fragment that performs the navigation.
 */
package com.system.miyoproject.ui.home;

import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.widget.alert.UIAlertDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.library.flowlayout.FlowLayoutManager;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.baseapplibrary.utils.SizeUtil;
import com.system.baseapplibrary.utils.ToastUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.home.adapter.HomeListListAdapter;
import com.system.miyoproject.ui.home.adapter.HotSearchAdapter;
import com.system.miyoproject.ui.home.bean.RoomListBean;
import com.system.miyoproject.ui.home.presenter.IndexPresenter;
import com.system.uilibrary.views.recyclerview.decoration.VerticalSpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Room page of the search screen: searches rooms by name, offers the hot search words as tags and
 * opens the room that is tapped. A keyword given in params as {"key": ...} is searched at once,
 * which is how the result page SearchReasoultFragment (a subclass) uses it.
 */
@Route(path = "/Mmiyo/search/room")
public class SearchRoomFragment extends MVPBaseFragment<IndexPresenter> {

    @BindView(R.id.ed_search)
    EditText ed_search;
    @BindView(R.id.mlist_hot)
    RecyclerView mlist_hot;
    @BindView(R.id.mlist)
    RecyclerView mlist;
    /**
     * Routed JSON text that ARouter fills from the "params" extra. Only its "key" entry is used,
     * and only in init, so a value set after init has no effect.
     */
    @Autowired(name = "params")
    public String params;

    /**
     * Keyword to search on open. It stays null when the parsed map is null or has no "key", and
     * then initDatas loads only the hot words.
     */
    private String key;
    private HotSearchAdapter hotAdapter;
    private HomeListListAdapter adapter;

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_search_room;
    }

    @Override
    protected void init() {
        HashMap map = getHashMapByParams(params);
        if (map != null && map.containsKey("key")) {
            key = map.get("key").toString();
        }
    }

    @Override
    protected void initDatas() {
        mlist_hot.setLayoutManager(new FlowLayoutManager());
        hotAdapter = new HotSearchAdapter(new ArrayList<>());
        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped word goes into the box first, so the box matches the results. Unlike
                // searchInput, this path neither trims the word nor hides the keyboard.
                String word = (String) adapter.getItem(position);
                ed_search.setText(word);
                search(word);
            }
        });
        mlist_hot.setAdapter(hotAdapter);

        mlist.setLayoutManager(new LinearLayoutManager(getContext()));
        // One dp of vertical space between result rows.
        mlist.addItemDecoration(new VerticalSpaceItemDecoration(SizeUtil.dp2px(1)));
        adapter = new HomeListListAdapter(new ArrayList<>());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The rows are the RoomListBean.DataBean objects that withData set, so the cast
                // holds and openRoom receives the adapter's own object.
                openRoom((RoomListBean.DataBean) adapter.getItem(position));
            }
        });
        mlist.setAdapter(adapter);

        ed_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; other actions, such as done
                // or next, do nothing here.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchInput();
                }
                // Returning false leaves the event unconsumed, so the editor still runs its
                // default handling of the action.
                return false;
            }
        });

        // Both requests go out without waiting on each other. Because withData dispatches on the
        // action name, their answers may arrive in either order.
        getHotField();
        if (!TextUtils.isEmpty(key)) {
            ed_search.setText(key);
            search(key);
        }
    }

    @OnClick({R.id.tv_search})
    public void onClick(View view) {
        // The switch has a single case, so a new button needs both its id in the annotation and a
        // case here.
        switch (view.getId()) {
            case R.id.tv_search:
                searchInput();
                break;
        }
    }

    /** The entry to the condition search; only the search page has it, not the result page. */
    @Optional
    @OnClick(R.id.tv_tiaoj)
    public void onTiaoJ() {
        // navigation() builds the routed fragment, which is cast to SupportFragment. The condition
        // page then opens on the same host that startScreen picks for rooms.
        startScreen((SupportFragment) ARouter.getInstance().build("/Mmiyo/search/tiaoj").navigation());
    }

    private void searchInput() {
        // The trimmed text is what gets searched: "  abc " searches "abc" while the box keeps the
        // spaces. Blank input sends nothing and leaves the keyboard open.
        String trim = ed_search.getText().toString().trim();
        if (!TextUtils.isEmpty(trim)) {
            search(trim);
            hideSoftInput();
        }
    }

    private void search(String keyword) {
        // Nothing is returned here. The answer arrives later in withData under "roomSearch" and
        // replaces whatever results were shown.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mtoken);
        map.put("keyword", keyword);
        mPresenter.roomSearch(map);
    }

    private void getHotField() {
        // Only the token is sent; the answer reaches withData under "hotField".
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mtoken);
        mPresenter.hotField(map);
    }

    /**
     * Open rooms, and rooms the user manages (power 1), are entered at once; a locked room first
     * asks for its password, which the room sends when it joins.
     */
    private void openRoom(final RoomListBean.DataBean item) {
        // is_lock 0 or power 1 short-circuits to startRoom. Any other pair, such as is_lock 1 with
        // power 2, falls through to the password dialog.
        if (item.getIs_lock() == 0 || item.getPower() == 1) {
            startRoom(item);
            return;
        }
        // The field is built in code for the dialog. Its sizes go through SizeUtil.dp2px, so the
        // 40dp height and 12dp padding scale with screen density, while the text size is set
        // directly in dip units.
        final RadiusEditText editText = new RadiusEditText(getContext());
        // MATCH_PARENT width makes the field span the dialog's content area.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        editText.getDelegate()
                .setTextColor(Color.GRAY)
                .setRadius(6)
                .setBackgroundColor(Color.WHITE)
                .setStrokeColor(Color.GRAY)
                .setStrokeWidth(SizeUtil.dp2px(0.5f));
        editText.setMinHeight(SizeUtil.dp2px(40));
        editText.setGravity(Gravity.CENTER_VERTICAL);
        editText.setPadding(SizeUtil.dp2px(12), 0, SizeUtil.dp2px(12), 0);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        editText.setHint("请输入房间密码");
        editText.setLayoutParams(layoutParams);
        new UIAlertDialog.DividerIOSBuilder(getContext())
                .setTitle("房间密码")
                .setTitleTextColorResource(R.color.black)
                .setView(editText)
                .setPositiveButtonTextColorResource(R.color.textColor13)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // An empty entry starts nothing. setPassword writes into the adapter's own
                        // item, so the bean keeps the last non-empty password typed for that row.
                        String password = editText.getText().toString();
                        if (!TextUtils.isEmpty(password)) {
                            item.setPassword(password);
                            startRoom(item);
                        }
                    }
                })
                .create()
                .show();
    }

    private void startRoom(RoomListBean.DataBean item) {
        HashMap<String, Object> map = new HashMap<>();
        // The room travels as JSON inside JSON. GsonUtil turns the bean into a string stored under
        // "detail", and Gson serialises that map again as the routed "params", so the receiver
        // parses params and then parses its "detail" string. A password set in the dialog rides
        // along inside that inner string.
        map.put("detail", GsonUtil.GsonString(item));
        SupportFragment fragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/chatroom").withString("params", new Gson().toJson(map)).navigation();
        startScreen(fragment);
    }

    /**
     * As a page of HomeSearchFragment the room is started on that screen, so it covers the whole
     * host; as a screen of its own it starts the room itself.
     */
    private void startScreen(SupportFragment fragment) {
        // When this fragment is a screen of its own, getParentFragment returns null, and null
        // fails instanceof, so start runs on this fragment. A parent that is not a SupportFragment
        // takes the same path.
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
            case "hotField":
                // GsonToList parses the raw answer into strings, and setNewData replaces the
                // previous tags rather than appending to them.
                List<String> words = GsonUtil.GsonToList(data, String.class);
                hotAdapter.setNewData(words);
                break;
            case "roomSearch":
                List<RoomListBean.DataBean> rooms = GsonUtil.GsonToList(data, RoomListBean.DataBean.class);
                // setNewData replaces the old rows, so an empty answer clears the list as well as
                // showing the snack below.
                adapter.setNewData(rooms);
                if (rooms.isEmpty()) {
                    ToastUtil.showSnack("没有找到相关房间");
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
        // Messages from the presenter are shown as a snack.
        ToastUtil.showSnack(msg);
    }

    @Override
    public void onFaild() {

    }
}
