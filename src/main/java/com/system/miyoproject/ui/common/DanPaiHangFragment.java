/*
 * Shows two gift-ranking lists side by side in a ViewPager, with a tab strip above it. initDatas
 * creates two instances of the list page through ARouter, each given a JSON "params" string whose
 * "type" is "today" or "yesterday". It then adds both to a child-fragment adapter, attaches that
 * adapter to the pager, and binds the tab strip to the pager. onfresh asks both pages to reload,
 * so it works only after initDatas has filled fragment01 and fragment02. This screen has no
 * presenter of its own; every request is made by the child pages.
 */
package com.system.miyoproject.ui.common;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.base.MVPBasePresenter;
import com.system.baseapplibrary.utils.SizeUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.adapter.ViewPagerAdapter;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * ARouter can build this fragment from this path.
 */
@Route(path = "/Mmiyo/chatroom/menu/danpaih")
public class DanPaiHangFragment extends MVPBaseFragment {


    /**
     * Set by DanPaiHangFragment_ViewBinding and set back to null when the views are unbound.
     */
    @BindView(R.id.magic_indicator1)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private ViewPagerAdapter viewPagerAdapter;

    /**
     * The tab strip shows these two labels; their count sets how many tabs it draws.
     */
    private static final String[] CHANNELS = new String[]{"今日", "昨日"};
    /**
     * Arrays.asList returns a fixed-size list backed by CHANNELS, so it cannot be added to or
     * removed from.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);

    /**
     * Kept as fields so that onfresh can reach both pages after setup.
     */
    private SupportFragment fragment01;
    private SupportFragment fragment02;

    /**
     * Holds the pages in order: today first, then yesterday.
     */
    private List<SupportFragment> fragments = new ArrayList<>();
    @Override
    protected void init() {

    }

    @Override
    protected void withData(String method, Object object) {

    }

    @Override
    protected void initDatas() {
        // One map is reused, but each Gson.toJson call copies its current state into a string at
        // once. The first page gets {"type":"today"} and the second gets {"type":"yesterday"}.
        HashMap<String,Object> map = new HashMap<>();
        map.put("type","today");
        // For a fragment route, navigation() returns a new instance with "params" in its
        // arguments. The list page's ARouter injector reads it from there.
        fragment01 = (SupportFragment) ARouter.getInstance().build("/Mmiyo/chatroom/menu/danpaih/list").withString("params",new Gson().toJson(map)).navigation();
        fragments.add(fragment01);
        map.put("type","yesterday");
        fragment02 = (SupportFragment) ARouter.getInstance().build("/Mmiyo/chatroom/menu/danpaih/list").withString("params",new Gson().toJson(map)).navigation();
        fragments.add(fragment02);

        // Uses the child fragment manager so both pages are owned by this fragment.
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        viewPagerAdapter.addFrag(fragment01, "钻石礼物");
        viewPagerAdapter.addFrag(fragment02, "金币礼物");
        mViewPager.setAdapter(viewPagerAdapter);
        // A limit of 3 is more than the one neighbour a two-page pager has, so both pages stay
        // alive and refreshes reach both of them.
        mViewPager.setOffscreenPageLimit(3);
        initMagicIndicator1();
    }

    private void initMagicIndicator1() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the titles evenly across the strip's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // With the two labels this returns 2; a null list gives no tabs.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title fades between the normal and selected colours as the pager scrolls.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#D0DEDE"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#179393"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The index is captured per tab, so tapping tab 1 moves the pager to page
                        // 1.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#179393"));
                // 设置线绘制的方式
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // 线绘制的长度（宽度）
                indicator.setLineWidth(UIUtil.dip2px(context, 100));
                // The line is 1dp tall, while its width of 100dp is converted by the library's own
                // helper.
                indicator.setLineHeight(SizeUtil.dp2px(1));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the tab strip, so the indicator
        // follows swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    /**
     * The casts hold because both pages come from the list route. If this is called before
     * initDatas, the fields are still null and the call throws.
     */
    public void onfresh(){
        ((DanPanHangListFragment)fragment01).refresh();
        ((DanPanHangListFragment)fragment02).refresh();
    }



    @Override
    protected MVPBasePresenter createPresenter() {
        // Returning null means this fragment must never use mPresenter.
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_danpaihang;
    }

    @Override
    public void onFaild() {

    }


    @Override
    protected void refreshData(String method, Object object) {

    }

    @Override
    public void showMessage(String msg) {

    }
}
