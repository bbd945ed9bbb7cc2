/*
 * Shows a home tab with a featured hot room, a grid of further hot rooms and a grid of recommended
 * users. initDatas sets up both grids and their adapters, then makes the two presenter requests
 * with the stored token. withData picks the response by tag, parses its body with GsonUtil and
 * feeds the header views or the adapters. The adapters must exist before any response is handled,
 * and initDatas creates them before it makes the requests.
 */
package com.system.miyoproject.ui.home;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.drawee.view.SimpleDraweeView;
import com.library.flowlayout.SpaceItemDecoration;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.baseapplibrary.utils.SizeUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.home.adapter.RqHotRoomAdapter;
import com.system.miyoproject.ui.home.adapter.RqUserAdapter;
import com.system.miyoproject.ui.home.bean.IndexUser;
import com.system.miyoproject.ui.home.bean.RoomItemBean;
import com.system.miyoproject.ui.home.presenter.IndexPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Registers the fragment under this router path so it can be opened by path.
 */
@Route(path = "/Mmiyo/rq")
public class RqFragment extends MVPBaseFragment<IndexPresenter> {
    @BindView(R.id.re_user_mlist)
    RecyclerView re_user_mlist;
    @BindView(R.id.mlist)
    RecyclerView mlist;
    @BindView(R.id.hot1)
    SimpleDraweeView hot1;
    @BindView(R.id.tv_hot1_name)
    TextView tv_hot1_name;
    /**
     * Both adapters start with empty lists and get data only from withData.
     */
    private RqHotRoomAdapter hotRoomAdapter;
    private RqUserAdapter rqUserAdapter;

    @Override
    public void showMessage(String message) {

    }

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected void refreshData(String tag, Object body) {

    }

    @Override
    protected void withData(String tag, Object body) {
        switch (tag) {
            // Element 0 fills the header image and name, and the rest go to the grid. For five
            // rooms the grid gets indices 1 to 4, for one room it gets an empty list, and a null
            // or empty result leaves the current views untouched.
            case "playHot":
                List<RoomItemBean> roomItemBeans = GsonUtil.GsonToList(body, RoomItemBean.class);
                if (roomItemBeans != null && roomItemBeans.size() != 0) {
                    RoomItemBean rh = roomItemBeans.get(0);
                    hot1.setImageURI(rh.getImg());
                    tv_hot1_name.setText(rh.getRoom_name());
                    // subList is a view backed by the parsed list, not a copy.
                    List<RoomItemBean> items = roomItemBeans.subList(1, roomItemBeans.size());
                    hotRoomAdapter.setNewData(items);
                }
                break;
            case "indexUser":
                List<IndexUser> users = GsonUtil.GsonToList(body, IndexUser.class);
                rqUserAdapter.setNewData(users);
                break;
        }
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initDatas() {
        // Two columns for hot rooms; the user grid below uses four.
        mlist.setLayoutManager(new GridLayoutManager(getContext(), 2));
        hotRoomAdapter = new RqHotRoomAdapter(new ArrayList<>());
        mlist.setAdapter(hotRoomAdapter);

        re_user_mlist.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // The 5 dp spacing is converted to pixels for the screen density before use.
        re_user_mlist.addItemDecoration(new SpaceItemDecoration(SizeUtil.dp2px(5))); // 间距
        rqUserAdapter = new RqUserAdapter(new ArrayList<>());
        re_user_mlist.setAdapter(rqUserAdapter);
        getHotRoom();
        getRecommendUser();
    }

    private void getRecommendUser() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", mtoken);
        mPresenter.indexUser(params);
    }

    private void getHotRoom() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", mtoken);
        mPresenter.playHot(params);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_rq;
    }

    @Override
    public void onFaild() {
    }
}
