/*
 * Shows the user's VIP level and a grid of perks. initDatas builds a four-column grid with an
 * empty adapter and then asks the presenter for the level, sending the stored token. The
 * presenter's reply arrives in withData under the tag "userLevel". That handler fills the two
 * level texts and, above level 35, adds the perk tiles. The adapter must exist before the reply
 * arrives, because withData writes straight into it.
 */
package com.system.miyoproject.ui.user;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.JsonObject;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.user.adapter.RongYaoGridAdapter;
import com.system.miyoproject.ui.user.bean.RongYaoGridBean;
import com.system.miyoproject.ui.user.presenter.IndexPresenter;

import java.util.ArrayList;
import java.util.HashMap;

@Route(path = "/Mmiyo/rongyao/vip")
public class RongYaoVipFragment extends MVPBaseFragment<IndexPresenter> {

    @BindView(R.id.mgrid)
    RecyclerView mgrid;
    @BindView(R.id.tv_dd)
    TextView tv_dd;
    @BindView(R.id.tv_level)
    TextView tv_level;

    private RongYaoGridAdapter adapter;

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void withData(String TAG, Object o) {
        switch (TAG){
            case "userLevel":
                // The reply is read as a raw JSON object, so experience, nextExperience and level
                // must all be present: get returns null for a missing key, and getAsInt would then
                // fail.
                JsonObject jsonObject = GsonUtil.GsonToBean(o, JsonObject.class);
                int jy = jsonObject.get("experience").getAsInt();
                int needjy = jsonObject.get("nextExperience").getAsInt();
                tv_dd.setText((jy-needjy)+"/"+jy);
                int level = jsonObject.get("level").getAsInt();
                tv_level.setText("VIP"+level);
                // Only levels 36 and up get the seven perk tiles; at level 35 or below the grid
                // stays empty.
                if(level>35){
                    adapter.addData(new RongYaoGridBean(R.mipmap.ic_gz_xz, "贵族勋章"));
                    adapter.addData(new RongYaoGridBean(R.mipmap.ic_img, "个性背景图"));
                    adapter.addData(new RongYaoGridBean(R.mipmap.ic_bg, "房间背景修改"));
                    adapter.addData(new RongYaoGridBean(R.mipmap.ic_jc_hy, "进场欢迎"));
                    adapter.addData(new RongYaoGridBean(R.mipmap.ic_gz_tx, "动态头像"));
                    adapter.addData(new RongYaoGridBean(R.mipmap.ic_kefu, "专属客服"));
                    adapter.addData(new RongYaoGridBean(R.mipmap.ic_qp, "专属气泡"));
                }
                break;

        }
    }

    @Override
    protected void initDatas() {
        mgrid.setLayoutManager(new GridLayoutManager(getContext(),4));
        // Starts empty; tiles are appended later by withData.
        adapter = new RongYaoGridAdapter(new ArrayList<>());
        mgrid.setAdapter(adapter);


        // Runs after the adapter is attached, so the reply has a grid to put tiles into.
        getData();
    }

    private void getData() {
        HashMap<String,Object> params = new HashMap<>();
        params.put("token",mtoken);
        mPresenter.userLevel(params);
    }

    @Override
    protected void refreshData(String TAG, Object o) {

    }

    @Override
    public void showMessage(String s) {

    }

    @Override
    public void onFaild() {

    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_rongyaovip;
    }
}
