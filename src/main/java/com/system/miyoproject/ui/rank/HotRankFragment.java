/*
 * Hosts two ranking tabs, this week and overall, in a ViewPager with a tab strip above it.
 * initDatas builds both child pages through the router on the same route; they differ only in
 * their JSON params, type 2 for the week tab and type 1 for the total tab. Pages are added in the
 * same order as the titles in CHANNELS, so a tab index from the strip maps straight to a pager
 * position. The fragment creates no presenter and leaves its data and message callbacks empty.
 */
package com.system.miyoproject.ui.rank;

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
import java.util.Map;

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
 * 热门排行
 */
@Route(path = "/Mmiyo/rank/hot")
public class HotRankFragment extends MVPBaseFragment {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Tab titles in page order: index 0 is the week page and index 1 the total page, matching the
     * order pages are added in initDatas.
     */
    private final static String[] CHANNELS = new String[]{"本周", "总榜"};
    /**
     * Fixed-size list over CHANNELS that feeds the strip's title count and texts.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    @BindView(R.id.magic_indicator1)
    MagicIndicator magicIndicator;
    /**
     * Holds the child pages in the order they are shown.
     */
    private List<SupportFragment> fragments = new ArrayList<>();
    private ViewPagerAdapter adapter;

    @Override
    protected void withData(String key, Object obj) {

    }

    @Override
    public void onFaild() {

    }

    @Override
    protected void refreshData(String tag, Object obj) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_rank_hot;
    }

    @Override
    protected MVPBasePresenter createPresenter() {
        // No presenter, because this fragment only arranges child pages and loads nothing itself.
        return null;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initDatas() {
        // Gson turns this map into {"type":"2"}; the child page reads type from that params
        // string, and this page is paired with the week title.
        Map<String,String> map =new HashMap<>();
        map.put("type","2");
        // navigation() on a fragment route returns a new fragment instance, which is cast so it
        // can be handed to the pager adapter.
        SupportFragment weekFragment = (SupportFragment)ARouter.getInstance().build("/Mmiyo/rank/hotweek").withString("params", new Gson().toJson(map)).navigation();
        fragments.add(weekFragment);

        Map<String,String> map1 =new HashMap<>();
        // Same route as the week page; only type 1 differs, and this page is paired with the total
        // title.
        map1.put("type","1");
        SupportFragment totalFragment = (SupportFragment)ARouter.getInstance().build("/Mmiyo/rank/hotweek").withString("params", new Gson().toJson(map1)).navigation();
        fragments.add(totalFragment);

        adapter = new ViewPagerAdapter(getChildFragmentManager());
        // Titles go in the same order as CHANNELS, so the adapter's titles and the strip's titles
        // agree.
        adapter.addFrag(weekFragment, "本周");
        adapter.addFrag(totalFragment, "总榜");
        mViewPager.setAdapter(adapter);
        // A limit of 3 is more than the two pages, so both pages stay alive while the user swipes
        // between them.
        mViewPager.setOffscreenPageLimit(3);

        // The strip is set up last, once the pager already has its pages.
        initMagicIndicator1();
    }


    /**
     * Builds the tab strip with one color-fading title per entry in mDataList and a line under the
     * selected title. It then binds the strip to the pager, so swipes move the line and taps
     * change the page.
     */
    private void initMagicIndicator1() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the titles over the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // With the two CHANNELS entries this returns 2.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title fades between the normal and selected colors as the pager scrolls.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#A0CACA"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#179393"));
                // index is final so the listener can capture it; a tap moves the pager to that
                // tab's page.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#179393"));
                indicator.setMode(2);
                // The line is 100 dp wide and 1 dp high, each converted to pixels.
                indicator.setLineWidth(UIUtil.dip2px(context,100));
                indicator.setLineHeight(SizeUtil.dp2px(1));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding passes the pager's scroll and selection events to the strip, so the line and the
        // title colors follow swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }
}
