/*
 * Shows a five-column grid of chat-room expressions followed by a 麦序 tile and, when the room
 * allows it, a 龙珠 tile. init parses the routed params string into room detail and join data.
 * initDatas then builds the grid from the bq_list resource array. Tapping a tile either calls back
 * through the listener set by setListener, or sends the expression as a chat-room message from the
 * current user and then asks the listener to hide.
 */
package com.system.miyoproject.ui.common;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.base.MVPBasePresenter;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.common.adapter.BiaoQAdapter;
import com.system.miyoproject.ui.common.bean.BdUserInfo;
import com.system.miyoproject.ui.common.bean.GridBean;
import com.system.miyoproject.ui.common.bean.JoinRoomBean;
import com.system.miyoproject.ui.home.bean.RoomListBean;
import com.system.miyoproject.utils.ChatroomKit;
import com.system.miyoproject.views.message.ChatroomExpression;

import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;

@Route(path = "/Mmiyo/chatroom/menu/biaoq")
public class BiaoQFragment extends MVPBaseFragment {
    @BindView(R.id.mlist)
    RecyclerView mlist;
    @Autowired(name = "params")
    public String params;
    private BiaoQAdapter adapter;
    /**
     * Room detail parsed from the "detail" entry of params; it stays null when that entry is
     * absent.
     */
    private RoomListBean.DataBean items;
    /**
     * Join data from the "joinbean" entry. initDatas and the click handler both read it, so it has
     * to be set by init before they run.
     */
    private JoinRoomBean joinRoomBean;
    private SendGiftFragment.CallBack listener;

    /**
     * Must be called before any tile is tapped, because every branch of the click handler calls
     * this listener.
     */
    public void setListener(SendGiftFragment.CallBack listener) {
        this.listener = listener;
    }

    @Override
    protected MVPBasePresenter createPresenter() {
        // No presenter backs this fragment.
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_biaoq;
    }

    @Override
    protected void init() {
        HashMap<String, Object> hashMapByParams = getHashMapByParams(params);
        // Both lookups guard against a null map. An entry's value is turned back into text with
        // toString and parsed as JSON into its bean.
        if (hashMapByParams != null && hashMapByParams.containsKey("detail")) {
            items = GsonUtil.GsonToBean(hashMapByParams.get("detail").toString(), RoomListBean.DataBean.class);
        }
        if (hashMapByParams != null && hashMapByParams.containsKey("joinbean")) {
            joinRoomBean = GsonUtil.GsonToBean(hashMapByParams.get("joinbean").toString(), JoinRoomBean.class);
        }
    }

    @Override
    protected void initDatas() {
        mlist.setLayoutManager(new GridLayoutManager(getContext(), 5));
        adapter = new BiaoQAdapter(new ArrayList<>());
        mlist.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GridBean item = (GridBean) adapter.getItem(position);
                String name = item.getName();
                // The name picks the action: the two fixed tiles hand off to the listener, and any
                // other name is an expression resource name that gets sent.
                if (name.equals("龙珠")) {
                    listener.sendLongzhu();
                } else if (name.equals("麦序")) {
                    listener.setmaixu();
                } else {
                    ChatroomExpression content = new ChatroomExpression();
                    // The sender's level from the join data travels with the expression.
                    content.setLevel(joinRoomBean.getLevel());
                    content.setImgName(item.getName() + "");
                    UserInfo currentUser = ChatroomKit.getCurrentUser();
                    // extra carries the user's id, name and portrait path, while the user field
                    // below repeats the id and name with an empty portrait.
                    content.setExtra(GsonUtil.GsonString(new BdUserInfo(currentUser.getUserId(), currentUser.getName(), currentUser.getPortraitUri().getPath())));
                    BdUserInfo bdUserInfo = new BdUserInfo(currentUser.getUserId(), currentUser.getName(), "");
                    Gson gson = new Gson();
                    String json = gson.toJson(bdUserInfo);
                    content.setUser(json);
                    ChatroomKit.sendMessage(content);
                    listener.onHide();
                }
            }
        });
        initBqData();
        // Inserted at index 4 after the expressions are loaded, so it becomes the fifth cell and
        // ends the first row of five. This needs at least four expressions already in the list.
        // For example, ten expressions plus this tile make eleven entries.
        adapter.addData(4, new GridBean("麦序", R.mipmap.ic_mx));
        // 龙珠 is appended last, and only when show_lz is exactly 1.
        if (joinRoomBean.getShow_lz() == 1) {
            adapter.addData(new GridBean("龙珠", R.mipmap.ic_new_longzhu));
        }
    }

    private void initBqData() {
        Resources res = getResources();
        // The same array is read twice: as ints only to get a count, and as a TypedArray to get
        // each entry's resource ID.
        int[] resIds = res.getIntArray(R.array.bq_list);
        TypedArray typedArray = res.obtainTypedArray(R.array.bq_list);
        // On a count mismatch the TypedArray is recycled before the throw, so it is still returned
        // for reuse.
        if (resIds.length != typedArray.length()) {
            typedArray.recycle();
            throw new IndexOutOfBoundsException("Code and resource are not match in Emoji xml.");
        }
        int resId;
        for (int i = 0; i < resIds.length; i++) {
            resId = typedArray.getResourceId(i, -1);
            // The resource entry name becomes the tile name, which is also the image name sent in
            // the message.
            String name = getResources().getResourceEntryName(resId);
            adapter.addData(new GridBean(name, resId));
        }
        typedArray.recycle();
    }


    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onFaild() {

    }

    @Override
    protected void refreshData(String tag, Object object) {

    }

    @Override
    protected void withData(String tag, Object object) {

    }
}
