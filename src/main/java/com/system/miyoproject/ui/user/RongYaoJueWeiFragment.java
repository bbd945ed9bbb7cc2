/*
 * Shows the user's noble rank and a grid of the perks that rank unlocks, and lets the user buy a
 * rank. init parses the routed params string and takes the SelfInfoBean stored under "detail".
 * initDatas reads that bean to choose the rank label, the button state and the perk tiles. The buy
 * button opens a six-option picker. The picked option becomes a noble id, which is sent with the
 * token to the presenter's buyNoble.
 */
package com.system.miyoproject.ui.user;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.qqtheme.framework.picker.OptionPicker;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.baseapplibrary.utils.ToastUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.user.adapter.RongYaoGridAdapter;
import com.system.miyoproject.ui.user.bean.RongYaoGridBean;
import com.system.miyoproject.ui.user.bean.SelfInfoBean;
import com.system.miyoproject.ui.user.presenter.IndexPresenter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Describe: 荣耀爵位
 */
@Route(path = "/Mmiyo/rongyao/jw")
public class RongYaoJueWeiFragment extends MVPBaseFragment<IndexPresenter> {

    /**
     * A four-column grid of perk tiles, which starts empty and is filled by the rank switch in
     * initDatas.
     */
    @BindView(R.id.mgrid)
    RecyclerView mgrid;
    /**
     * A JSON string map received as a route argument and set by the ARouter injector; init looks
     * up its "detail" key.
     */
    @Autowired(name = "params")
    public String params;
    @BindView(R.id.tv_jw)
    TextView tv_jw;
    @BindView(R.id.tv_buy_jw)
    TextView tv_buy_jw;

    private RongYaoGridAdapter adapter;

    /**
     * Stays null when params has no "detail"; initDatas then switches on -1, which matches no
     * case.
     */
    private SelfInfoBean selfInfoBean;

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected void withData(String key, Object obj) {

    }

    @Override
    protected void refreshData(String key, Object obj) {

    }

    @Override
    protected void init() {
        // Reads the optional "detail" entry; when params is absent or lacks it, selfInfoBean stays
        // null and initDatas leaves the labels at their layout defaults and the grid empty.
        HashMap<String, String> mHashMap = getHashMapByParams(params);
        if (mHashMap != null) {
            if (mHashMap.containsKey("detail")) {
                String detail = mHashMap.get("detail").toString();
                // The detail value is itself a JSON string, which is parsed a second time into the
                // user's profile.
                selfInfoBean = GsonUtil.GsonToBean(detail, SelfInfoBean.class);
            }
        }

    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showSnack(msg);
    }

    @Override
    public void onFaild() {

    }

    @Override
    protected void initDatas() {


        // With four columns, the six tiles of ranks 1–3 fill one row plus two cells, and the
        // eleven tiles of rank 6 fill two rows plus three cells.
        mgrid.setLayoutManager(new GridLayoutManager(getContext(), 4));

        // The adapter starts with an empty list, and each case below appends tiles to it in
        // display order.
        adapter = new RongYaoGridAdapter(new ArrayList<RongYaoGridBean>());
        mgrid.setAdapter(adapter);
        mgrid.setNestedScrollingEnabled(false);

        // The listener is set before the switch, so the button opens the picker for any rank,
        // including when it keeps its layout visibility.
        tv_buy_jw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionPicker();
            }
        });

        // A null bean or an id outside 0–6 matches no case, so the label, the button and the grid
        // all keep their defaults. For example, a noble_id of 4 gives "公爵" and seven tiles.
        switch (selfInfoBean == null ? -1 : selfInfoBean.getNoble_id()) {
            // Rank 0 shows the buy button with its layout text and adds no perk tiles.
            case 0:
                tv_jw.setText("暂无爵位");
                tv_buy_jw.setVisibility(View.VISIBLE);
                break;
            // Ranks 1, 2 and 3 add the same six tiles; only the label text differs between them.
            case 1:
                tv_jw.setText("子爵");
                tv_buy_jw.setVisibility(View.VISIBLE);
                tv_buy_jw.setText("升级爵位");
                adapter.addData(new RongYaoGridBean(R.mipmap.ic_gz_xz, "贵族勋章"));
                adapter.addData(new RongYaoGridBean(R.mipmap.ic_img, "个性背景图"));
                adapter.addData(new RongYaoGridBean(R.mipmap.ic_jc_hy, "进场欢迎"));
                adapter.addData(new RongYaoGridBean(R.mipmap.ic_gz_gift, "贵族礼物"));
                adapter.addData(new RongYaoGridBean(R.mipmap.ic_qp, "专属气泡"));
                adapter.addData(new RongYaoGridBean(R.mipmap.ic_gz_head, "专属头像框"));
                break;
            case 2:
                tv_jw.setText("伯爵");
                tv_buy_jw.setVisibility(View.VISIBLE);
                tv_buy_jw.setText("升级爵位");

                adapter.addData(new RongYaoGridBean(R.mipmap.ic_gz_xz, "贵族勋章"));
                adapter.addData(new RongYaoGridBean(R.mipmap.ic_img, "个性背景图"));
                adapter.addData(new RongYaoGridBean(R.mipmap.ic_jc_hy, "进场欢迎"));
                adapter.addData(new RongYaoGridBean(R.mipmap.ic_gz_gift, "贵族礼物"));
                adapter.addData(new RongYaoGridBean(R.mipmap.ic_qp, "专属气泡"));
                adapter.addData(new RongYaoGridBean(R.mipmap.ic_gz_head, "专属头像框"));
                break;
            case 3:
                tv_jw.setText("侯爵");
                tv_buy_jw.setVisibility(View.VISIBLE);
                tv_buy_jw.setText("升级爵位");
                adapter.addData(new RongYaoGridBean(R.mipmap.ic_gz_xz, "贵族勋章"));
                adapter.addData(new RongYaoGridBean(R.mipmap.ic_img, "个性背景图"));
                adapter.addData(new RongYaoGridBean(R.mipmap.ic_jc_hy, "进场欢迎"));
                adapter.addData(new RongYaoGridBean(R.mipmap.ic_gz_gift, "贵族礼物"));
                adapter.addData(new RongYaoGridBean(R.mipmap.ic_qp, "专属气泡"));
                adapter.addData(new RongYaoGridBean(R.mipmap.ic_gz_head, "专属头像框"));
                break;
            // Rank 4 adds the room-background tile, for seven tiles in all.
            case 4:
                tv_jw.setText("公爵");
                tv_buy_jw.setVisibility(View.VISIBLE);
                tv_buy_jw.setText("升级爵位");
                adapter.addData(new RongYaoGridBean(R.mipmap.ic_gz_xz, "贵族勋章"));
                adapter.addData(new RongYaoGridBean(R.mipmap.ic_img, "个性背景图"));
                adapter.addData(new RongYaoGridBean(R.mipmap.ic_jc_hy, "进场欢迎"));
                adapter.addData(new RongYaoGridBean(R.mipmap.ic_gz_gift, "贵族礼物"));
                adapter.addData(new RongYaoGridBean(R.mipmap.ic_qp, "专属气泡"));
                adapter.addData(new RongYaoGridBean(R.mipmap.ic_gz_head, "专属头像框"));
                adapter.addData(new RongYaoGridBean(R.mipmap.ic_bg, "房间背景修改"));
                break;
            // Rank 5 adds customer service, mount and animated avatar, for ten tiles in all.
            case 5:
                tv_jw.setText("国王");
                tv_buy_jw.setVisibility(View.VISIBLE);
                tv_buy_jw.setText("升级爵位");
                adapter.addData(new RongYaoGridBean(R.mipmap.ic_gz_xz, "贵族勋章"));
                adapter.addData(new RongYaoGridBean(R.mipmap.ic_img, "个性背景图"));
                adapter.addData(new RongYaoGridBean(R.mipmap.ic_jc_hy, "进场欢迎"));
                adapter.addData(new RongYaoGridBean(R.mipmap.ic_gz_gift, "贵族礼物"));
                adapter.addData(new RongYaoGridBean(R.mipmap.ic_qp, "专属气泡"));
                adapter.addData(new RongYaoGridBean(R.mipmap.ic_gz_head, "专属头像框"));
                adapter.addData(new RongYaoGridBean(R.mipmap.ic_bg, "房间背景修改"));
                adapter.addData(new RongYaoGridBean(R.mipmap.ic_kefu, "专属客服"));
                adapter.addData(new RongYaoGridBean(R.mipmap.ic_gz_zj, "专属座驾"));
                adapter.addData(new RongYaoGridBean(R.mipmap.ic_gz_tx, "动态头像"));
                break;

            // Rank 6 does not touch the button's visibility or text. It shows the ten rank-5 perks
            // plus the gold-coin pack, eleven tiles in a different order.
            case 6:
                tv_jw.setText("皇帝");

                adapter.addData(new RongYaoGridBean(R.mipmap.ic_gz_xz, "贵族勋章"));
                adapter.addData(new RongYaoGridBean(R.mipmap.ic_img, "个性背景图"));
                adapter.addData(new RongYaoGridBean(R.mipmap.ic_bg, "房间背景修改"));
                adapter.addData(new RongYaoGridBean(R.mipmap.ic_jc_hy, "进场欢迎"));
                adapter.addData(new RongYaoGridBean(R.mipmap.ic_gz_tx, "动态头像"));
                adapter.addData(new RongYaoGridBean(R.mipmap.ic_kefu, "专属客服"));
                adapter.addData(new RongYaoGridBean(R.mipmap.ic_qp, "专属气泡"));
                adapter.addData(new RongYaoGridBean(R.mipmap.ic_gz_gift, "贵族礼物"));
                adapter.addData(new RongYaoGridBean(R.mipmap.ic_gz_head, "专属头像框"));
                adapter.addData(new RongYaoGridBean(R.mipmap.ic_gz_zj, "专属座驾"));
                adapter.addData(new RongYaoGridBean(R.mipmap.ic_gz_jb, "金币礼包"));
                break;

        }


    }

    /**
     * 购买爵位
     *
     * @param which 爵位 id
     */
    private void submit(int which) {
        // The token comes from mtoken, which is not declared in this class, and noble_id is the id
        // picked, in the range 1–6.
        HashMap<String, Object> mapGift = new HashMap<>();
        mapGift.put("token", mtoken);
        mapGift.put("noble_id", which);
        mPresenter.buyNoble(mapGift);
    }


    public void onOptionPicker() {
        // Each option's index plus one gives the noble id used by the switch, so "子爵" maps to 1
        // and "皇帝" maps to 6.
        final String[] options = {"子爵", "伯爵", "侯爵", "公爵", "国王", "皇帝"};
        final OptionPicker picker = new OptionPicker(getActivity(), options);
        // Tapping outside the picker does not dismiss it.
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0);
        picker.setShadowColor(Color.RED, 40);
        // Opens with index 1, "伯爵", already selected.
        picker.setSelectedIndex(1);
        // Scrolling stops at the first and last option instead of wrapping around.
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // For example, picking "国王" at index 4 calls submit(5).
                submit(index + 1);
            }
        });
        picker.show();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_rongyaojuewei;
    }

}
