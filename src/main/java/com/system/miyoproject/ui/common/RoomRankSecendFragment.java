/*
 * Shows a three-tab ranking screen: a ViewPager of three fragments from the
 * "/Mmiyo/chatroom/ranklist" route, driven by a MagicIndicator tab strip. init decodes the
 * injected params JSON into status and the room detail. initDatas re-encodes them with a type of
 * "1", "2" or "3" to build each page's params, so init must run first. The pager and tab strip are
 * linked through ViewPagerHelper, and tapping a tab title also moves the pager.
 */
package com.system.miyoproject.ui.common;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.base.MVPBasePresenter;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.baseapplibrary.utils.SizeUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.adapter.ViewPagerAdapter;
import com.system.miyoproject.ui.home.bean.RoomListBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

/*排行榜*/
@Route(path = "/Mmiyo/chatroom/ranksecend")
public class RoomRankSecendFragment extends MVPBaseFragment {
    /**
     * Labels the tab strip draws; its length sets the indicator's title count.
     */
    private static final String[] CHANNELS = new String[]{"日榜", "周榜", "总榜"};
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private ViewPagerAdapter adapter;
    @BindView(R.id.magic_indicator3)
    MagicIndicator magicIndicator;
    /**
     * Fixed-size list view of CHANNELS that backs the indicator adapter.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    //注入参数 params
    @Autowired(name = "params")
    public String params;
    /**
     * Value of the "status" key, passed on unchanged to every page.
     */
    private String status;
    /**
     * Room detail decoded from the "detail" key; stays null when params lacks that key.
     */
    private RoomListBean.DataBean items;
    private List<SupportFragment> fragments = new ArrayList<>();

    @Override
    protected void refreshData(String type, Object object) {

    }

    @Override
    protected void withData(String type, Object object) {

    }

    @Override
    protected void init() {
        // The map may be null, which the checks below allow; then status and items keep their null
        // defaults.
        HashMap hashMap = getHashMapByParams(params);
        if (hashMap != null) {
            if (hashMap.containsKey("status")) {
                status = hashMap.get("status").toString();
            }
        }
        if (hashMap != null) {
            if (hashMap.containsKey("detail")) {
                // The detail value is itself JSON text, decoded here into a RoomListBean.DataBean.
                items = GsonUtil.GsonToBean(hashMap.get("detail").toString(), RoomListBean.DataBean.class);
            }
        }
    }

    @Override
    protected void initDatas() {
        // One map is reused for all three pages and only "type" is overwritten, so the three JSON
        // strings differ just in that key, e.g. {"status":…,"detail":…,"type":"2"} for the second
        // page.
        HashMap map = new HashMap();
        map.put("status", status);
        map.put("detail", GsonUtil.GsonString(items));

        String params = "";
        map.put("type", "1");
        // Serializing before the next put is what gives each page its own type value.
        params = new Gson().toJson(map);
        // For a fragment route, ARouter's navigation() returns a new fragment instance with the
        // string in its arguments; the cast relies on that route yielding a SupportFragment.
        SupportFragment supportFragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/chatroom/ranklist").
                withString("params", params).
                navigation();
        fragments.add(supportFragment);

        map.put("type", "2");
        params = new Gson().toJson(map);
        SupportFragment twoFragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/chatroom/ranklist").
                withString("params", params).
                navigation();
        fragments.add(twoFragment);

        map.put("type", "3");
        params = new Gson().toJson(map);
        SupportFragment thrrFragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/chatroom/ranklist").
                withString("params", params).
                navigation();
        fragments.add(thrrFragment);

        // The child fragment manager ties the pages to this fragment's lifecycle.
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        // Titles given here are stored by the adapter; the tab strip takes its labels from
        // mDataList.
        adapter.addFrag(supportFragment, "明星榜");
        adapter.addFrag(twoFragment, "富豪榜");
        adapter.addFrag(thrrFragment, "人气帮");
        mViewPager.setAdapter(adapter);
        // With only three pages, a limit of 3 keeps all of them alive, so switching tabs does not
        // recreate them.
        mViewPager.setOffscreenPageLimit(3);
        initMagicIndicator3();

    }

    private void initMagicIndicator3() {
        magicIndicator.setBackgroundResource(R.drawable.round_indicator_bg);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // With CHANNELS this is 3, matching the three pages.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                // index equals the pager position, so the label at index 0 belongs to the first
                // page.
                clipPagerTitleView.setText(mDataList.get(index));
                clipPagerTitleView.setTextColor(Color.parseColor("#969696"));
                // Text is grey and turns white where the moving indicator overlaps it.
                clipPagerTitleView.setClipColor(Color.WHITE);
                clipPagerTitleView.setPadding(SizeUtil.dp2px(30), 0, SizeUtil.dp2px(30), 0);
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final, so each title's listener jumps to its own page.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // If both conversions give 2 px per dp: height 74, border 2, line height 74 - 2*2
                // = 70, radius 35, making a fully rounded pill inset by the border on top and
                // bottom.
                float navigatorHeight = SizeUtil.dp2px(37);
                float borderWidth = UIUtil.dip2px(context, 1);
                float lineHeight = navigatorHeight - 2 * borderWidth;
                indicator.setLineWidth(100);
                indicator.setLineHeight(lineHeight);
                indicator.setRoundRadius(lineHeight / 2);
                indicator.setYOffset(borderWidth);
                indicator.setColors(Color.parseColor("#179393"));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                // Every branch returns 2.0, so the three tabs share the width equally.
                if (index == 0) {
                    return 2.0f;
                } else if (index == 1) {
                    return 2.0f;
                } else {
                    return 2.0f;
                }
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Makes the indicator follow page swipes and scroll offsets.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @Override
    protected MVPBasePresenter createPresenter() {
        // No presenter; this screen only builds pages from params.
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_roomranksecend;
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onFaild() {

    }
}
