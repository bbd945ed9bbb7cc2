/*
 * Shows the star ranking as two swipeable tabs, this week and overall, and each tab is an instance
 * of the same routed week-rank page. initDatas builds both pages through the router and gives each
 * a JSON params string whose type is 2 for the first tab and 1 for the second. It puts the pages
 * into the pager in that order, then wires a tab strip above it. The strip reads its titles from
 * mDataList and shares the pager with it. Tapping a title moves the pager, and scrolling the pager
 * moves the strip's colours and underline.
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
 * 明星榜
 */
@Route(path = "/Mmiyo/rank/start")
public class StartRankFragment extends MVPBaseFragment {

    /**
     * Tab titles in display order. Index i names pager page i, so this order must match the order
     * in which initDatas adds the pages.
     */
    private static final String[] CHANNELS = new String[]{"本周", "总榜"};
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Fixed-size list view over CHANNELS that supplies the strip's title count and title text.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private ViewPagerAdapter adapter;
    @BindView(R.id.magic_indicator1)
    MagicIndicator magicIndicator;


    @Override
    protected MVPBasePresenter createPresenter() {
        // No presenter is created, because this page only lays out child pages and requests
        // nothing itself.
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_rank_start;
    }

    @Override
    protected void init() {

    }

    /**
     * Builds the tab strip. Adjust mode spreads the titles across the full width, so with two
     * titles each one takes half.
     */
    private void initMagicIndicator1() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // This count decides how many title views are built, so it has to equal the
                // pager's page count, two here.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Colour-transition titles blend from the normal colour to the selected colour as
                // the pager scrolls between pages.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#A0CACA"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#179393"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is the captured tab position and is used directly as the pager
                        // page number.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#179393"));
                // Exact mode draws the underline at the fixed width set below, 100 dp, instead of
                // the title's width, and one dp tall.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 100));
                indicator.setLineHeight(SizeUtil.dp2px(1));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding forwards pager scroll and selection events so the strip follows swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    /**
     * Holds the two pages in tab order, first the weekly page and then the overall page.
     */
    private List<SupportFragment> fragments = new ArrayList<>();

    @Override
    protected void initDatas() {
        // One map is reused for both pages. This works because each toJson call copies the map
        // into a string before the next put replaces type.
        Map<String, Object> map = new HashMap<>();
        map.put("type", "2");
        // The route yields a new week-rank page, and with type 2 its params string is
        // {"type":"2"}.
        SupportFragment first = (SupportFragment) ARouter.getInstance()
                .build("/Mmiyo/rank/startweek")
                .withString("params", new Gson().toJson(map))
                .navigation();
        fragments.add(first);

        map.put("type", "1");
        SupportFragment secend = (SupportFragment) ARouter.getInstance()
                .build("/Mmiyo/rank/startweek")
                .withString("params", new Gson().toJson(map))
                .navigation();
        fragments.add(secend);

        // The child fragment manager ties the pages' lifecycle to this fragment.
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFrag(first, "本周");
        adapter.addFrag(secend, "总榜");

        mViewPager.setAdapter(adapter);
        // A limit of 3 is more than the two pages, so neither page is destroyed when the user
        // switches tabs.
        mViewPager.setOffscreenPageLimit(3);
        // This runs after the pager has its adapter, so title taps map to pages that exist.
        initMagicIndicator1();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    protected void withData(String method, Object o) {

    }

    @Override
    protected void refreshData(String method, Object o) {

    }

    @Override
    public void onFaild() {

    }


}
