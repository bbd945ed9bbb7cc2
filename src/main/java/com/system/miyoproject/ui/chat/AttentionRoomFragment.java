/*
 * Shows the rooms the user follows and opens one when it is tapped. initDatas sets up the title
 * bar and a vertical list backed by an adapter that starts empty, then asks the presenter for
 * rooms using the token. The "myRooms" result that arrives in withData is parsed into
 * RoomListBean.DataBean items and replaces the list. Tapping an unlocked room, or one with power
 * 1, opens the "/Mmiyo/chatroom" route at once; any other room first asks for a password in a
 * dialog. The tapped room is kept in a field that the dialog's button handler reads later.
 */
package com.system.miyoproject.ui.chat;

import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.widget.alert.UIAlertDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.baseapplibrary.utils.SizeUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.chat.presenter.IndexPresenter;
import com.system.miyoproject.ui.home.adapter.HomeListListAdapter;
import com.system.miyoproject.ui.home.bean.RoomListBean;
import com.system.uilibrary.views.recyclerview.decoration.VerticalSpaceItemDecoration;
import com.system.uilibrary.views.titlebar.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 描述:关注房间列表
 */
@Route(path = "/Mmiyo/attentionroom")
public class AttentionRoomFragment extends MVPBaseFragment<IndexPresenter> {

    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.mlist)
    RecyclerView mlist;
    @BindView(R.id.re_search)
    EditText re_search;

    /**
     * Created in initDatas; withData only replaces its contents, so initDatas must run before any
     * "myRooms" data is handled.
     */
    private HomeListListAdapter adapter;
    /**
     * Holds the last parsed room list, the same list handed to the adapter.
     */
    private List<RoomListBean.DataBean> objects2;
    /**
     * The most recently tapped room, overwritten on each tap; the password dialog's callback reads
     * it, so the password is set on this list entry itself.
     */
    private RoomListBean.DataBean item;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_attentionroom;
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
        titleBar.setTitleMainText("关注房间")
                .setLeftTextDrawable(R.mipmap.ic_back)
                .setOnLeftTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pop();
                    }
                });
        mlist.setLayoutManager(new LinearLayoutManager(getContext()));
        mlist.addItemDecoration(new VerticalSpaceItemDecoration(SizeUtil.dp2px(1)));
        // With an empty list the screen shows no rows until the "myRooms" data arrives.
        adapter = new HomeListListAdapter(new ArrayList<>());

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                item = (RoomListBean.DataBean) adapter.getItem(position);
                // Only a locked room without power 1 needs a password: is_lock 1 with power 0
                // opens the dialog, while is_lock 1 with power 1, or any room with is_lock 0, goes
                // straight in.
                if (item.getIs_lock() == 0 || item.getPower() == 1) {
                    HashMap<String, Object> map = new HashMap<>();
                    // The room is encoded twice: GsonUtil turns it into a JSON string stored under
                    // "detail", then Gson encodes the whole map, so "params" carries "detail" as a
                    // quoted string rather than a nested object.
                    map.put("detail", GsonUtil.GsonString(item));
                    // The routed result is cast to SupportFragment so that start can push it onto
                    // the fragment stack.
                    SupportFragment fragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/chatroom").withString("params", new Gson().toJson(map)).navigation();
                    start(fragment);
                } else {
                    // Locked room: ask for the password before entering
                    RadiusEditText editText = new RadiusEditText(getContext());
                    // MATCH_PARENT width lets the field fill the dialog's content area.
                    ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    editText.getDelegate()
                            .setTextColor(Color.GRAY)
                            .setRadius(6)
                            .setBackgroundColor(Color.WHITE)
                            .setStrokeColor(Color.GRAY)
                            .setStrokeWidth(SizeUtil.dp2px(0.5f));
                    editText.setMinHeight(SizeUtil.dp2px(40));
                    editText.setGravity(Gravity.CENTER_VERTICAL);
                    // Padding is horizontal only; the 40dp minimum height and vertical centering
                    // set how the text sits inside the box.
                    editText.setPadding(SizeUtil.dp2px(12), 0, SizeUtil.dp2px(12), 0);
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    editText.setHint("请输入房间密码");
                    editText.setLayoutParams(params);
                    new UIAlertDialog.DividerIOSBuilder(getContext())
                            .setTitle("房间密码")
                            .setTitleTextColorResource(R.color.black)
                            .setView(editText)
                            .setPositiveButtonTextColorResource(R.color.textColor13)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The text is used exactly as typed, with no trimming.
                                    String trim = editText.getText().toString();
                                    // An empty entry leads to no navigation; otherwise the typed
                                    // password is stored on the tapped room so it goes into the
                                    // same "detail" JSON as the direct path.
                                    if (!TextUtils.isEmpty(trim)) {
                                        // The room checks the password when it joins.
                                        item.setPassword(trim);
                                        HashMap<String, Object> map = new HashMap<>();
                                        map.put("detail", GsonUtil.GsonString(item));
                                        SupportFragment fragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/chatroom").withString("params", new Gson().toJson(map)).navigation();
                                        start(fragment);
                                    }
                                }
                            })
                            .create()
                            .show();
                }

            }
        });
        mlist.setAdapter(adapter);
        getData();
    }

    /**
     * The request sends only the token held by the base fragment, with no paging or filter.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mtoken);
        mPresenter.myRooms(map);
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
            case "myRooms":
                // setNewData replaces the adapter's rows, so a repeated "myRooms" result refreshes
                // the list rather than adding to it.
                objects2 = GsonUtil.GsonToList(data, RoomListBean.DataBean.class);
                adapter.setNewData(objects2);
                break;
            // Any action other than "myRooms" is ignored here.
            default:
                break;
        }
    }

    @Override
    public void onFaild() {

    }
}
