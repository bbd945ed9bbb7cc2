/*
 * Shows the chat room's "more" menu as a six-column grid and turns item taps into actions. init
 * decodes the routed params into the room detail and the join info, and initDatas builds the grid
 * and reads those values, so init must run first. Two named items post JSON commands on the
 * ChatRoomFragment LiveEventBus channel. Any other item opens the fragment at its ARouter path
 * inside the parent fragment and passes the room detail along.
 */
package com.system.miyoproject.ui.common;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.base.MVPBasePresenter;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.baseapplibrary.utils.LiveEventBus;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.common.adapter.MoreGridAdapter;
import com.system.miyoproject.ui.common.bean.GridBean;
import com.system.miyoproject.ui.common.bean.JoinRoomBean;
import com.system.miyoproject.ui.home.bean.RoomListBean;

import java.util.ArrayList;
import java.util.HashMap;

import me.yokeyword.fragmentation.SupportFragment;

@Route(path = "/Mmiyo/chatroom/menu/more")
public class MoreMenuFragment extends MVPBaseFragment {

    private MoreGridAdapter adapter;
    private RoomListBean.DataBean items;
    private JoinRoomBean joinBean;
    @BindView(R.id.mlist)
    RecyclerView mlist;
    /**
     * Filled by ARouter injection from the arguments before init reads it.
     */
    @Autowired(name = "params")
    public String params;

    @Override
    protected void withData(String type, Object values) {

    }

    @Override
    protected void init() {

        // The map is null-checked and each key is optional; a missing key leaves the matching
        // field null.
        HashMap hashMapByParams = getHashMapByParams(params);
        if (hashMapByParams != null && hashMapByParams.containsKey("detail")) {
            items = GsonUtil.GsonToBean(hashMapByParams.get("detail").toString(), RoomListBean.DataBean.class);
        }

        if (hashMapByParams != null && hashMapByParams.containsKey("joinbean")) {
            joinBean = GsonUtil.GsonToBean(hashMapByParams.get("joinbean").toString(), JoinRoomBean.class);
        }

    }


    @Override
    protected void initDatas() {

        mlist.setLayoutManager(new GridLayoutManager(getContext(), 6));
        adapter = new MoreGridAdapter(new ArrayList<>());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GridBean gridBean = (GridBean) adapter.getItem(position);
                // Dispatch goes by display name, so changing an item's text changes which branch
                // it takes.
                switch (gridBean.getName()) {
                    case "交友":
                        JsonObject jsonObject1 = new JsonObject();
                        jsonObject1.addProperty("type", "jiaoyou");
                        jsonObject1.addProperty("value", "");
                        // Only a type tag is sent; value stays an empty string.
                        LiveEventBus.get().with("ChatRoomFragment").postValue(GsonUtil.GsonString(jsonObject1));
                        break;
                    case "扭蛋机":
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("type", "opeanDan");
                        jsonObject.addProperty("value", "");
                        LiveEventBus.get().with("ChatRoomFragment").postValue(GsonUtil.GsonString(jsonObject));
                        break;
                    default:
                        String router = gridBean.getRouter();
                        HashMap<String, Object> params = new HashMap<>();
                        // Each routed screen gets the room detail under key detail, as a JSON
                        // string inside a params JSON object, which is the same shape init here
                        // decodes.
                        params.put("detail", GsonUtil.GsonString(items));
                        // Items with an empty router do nothing.
                        if (!TextUtils.isEmpty(router)) {
                            // The parent fragment must be a SupportFragment, because the new
                            // screen is pushed onto the parent's stack rather than this
                            // fragment's.
                            SupportFragment fragment = (SupportFragment) ARouter.getInstance().build(router).withString("params", new Gson().toJson(params)).navigation();
                            ((SupportFragment) getParentFragment()).start(fragment);
                        }
                        break;
                }

            }
        });
        mlist.setAdapter(adapter);
        // The grid holds only the 扭蛋机 entry, with an empty router, so its tap is handled by the
        // named branch.
        adapter.addData(new GridBean("扭蛋机", R.mipmap.ic_new_zdj, ""));
        if (joinBean.getPower() == 1) {
            joinBean.getType();
        }
    }


    @Override
    protected void refreshData(String event, Object data) {

    }

    @Override
    protected MVPBasePresenter createPresenter() {
        // No presenter; this menu sends no requests of its own.
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_more;
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onFaild() {

    }
}
