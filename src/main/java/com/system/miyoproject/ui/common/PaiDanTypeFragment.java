/*
 * Lets the user pick a skill category from two four-column grids, one for fun entries and one for
 * game entries, and returns the choice to the room screen. initDatas builds both adapters empty
 * and only then asks IndexPresenter for allskillList with the token. The result comes back through
 * withData, which fills both grids. Tapping a cell posts a setFl message on the RoomPaiDanFragment
 * event channel and closes this screen.
 */
package com.system.miyoproject.ui.common;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.baseapplibrary.utils.LiveEventBus;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.user.bean.SkillListBean;
import com.system.miyoproject.ui.user.presenter.IndexPresenter;
import com.system.uilibrary.views.titlebar.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Opened through ARouter by this path.
 */
@Route(path = "/Mmiyo/chatroom/paidantype")
public class PaiDanTypeFragment extends MVPBaseFragment<IndexPresenter> {


    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.mlist_yl)
    RecyclerView mlist_yl;
    private PaiDanGridAdapter2 yladapter;
    @BindView(R.id.mlist_game)
    RecyclerView mlist_game;
    private PaiDanGridAdapter2 gameAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_paidantype;
    }

    @Override
    protected void init() {

    }

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onFaild() {

    }

    @Override
    protected void refreshData(String tag, Object obj) {

    }

    @Override
    protected void withData(String tag, Object obj) {
        // Only the allskillList tag is handled; any other tag is ignored.
        switch (tag) {
            case "allskillList":
                // One response carries both lists: game fills the game grid and fun fills the
                // other.
                SkillListBean skillListBean = GsonUtil.GsonToBean(obj, SkillListBean.class);
                List<SkillItemBean> game = skillListBean.getGame();
                gameAdapter.setNewData(game);

                List<SkillItemBean> fun = skillListBean.getFun();
                yladapter.setNewData(fun);
                break;
        }
    }

    @Override
    protected void initDatas() {
        titleBar.setTitleMainText("选择分类").setLeftTextDrawable(R.mipmap.ic_back)
                .setOnLeftTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pop();
                    }
                });

        // Four cells per row.
        mlist_yl.setLayoutManager(new GridLayoutManager(getContext(), 4));
        yladapter = new PaiDanGridAdapter2(new ArrayList<>());
        mlist_yl.setAdapter(yladapter);
        yladapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item through yladapter, the same adapter that raised the click.
                SkillItemBean skillItemBean = (SkillItemBean) yladapter.getItem(position);

                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("type", "setFl");
                // The skill is serialized to a JSON string and stored as a string inside the outer
                // object, so the receiver reads value as a string and parses it again.
                jsonObject.addProperty("value", GsonUtil.GsonString(skillItemBean));

                LiveEventBus.get().with("RoomPaiDanFragment").postValue(GsonUtil.GsonString(jsonObject));
                pop();
            }
        });

        mlist_game.setLayoutManager(new GridLayoutManager(getContext(), 4));
        gameAdapter = new PaiDanGridAdapter2(new ArrayList<>());
        mlist_game.setAdapter(gameAdapter);
        gameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the same message type as the fun grid, so the receiver gets the skill but
                // no indication of which grid it came from.
                SkillItemBean skillItemBean = (SkillItemBean) gameAdapter.getItem(position);

                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("type", "setFl");
                jsonObject.addProperty("value", GsonUtil.GsonString(skillItemBean));

                LiveEventBus.get().with("RoomPaiDanFragment").postValue(GsonUtil.GsonString(jsonObject));
                pop();
            }
        });
        // Requested last, after both adapters exist, because withData writes into them.
        getData();
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        // mtoken is inherited from the base fragment and sent as the token parameter.
        map.put("token", mtoken);

        mPresenter.allskillList(map);
    }
}
