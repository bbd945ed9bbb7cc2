/*
 * Hosts two rich-list ranking pages in a ViewPager under a tab strip of two titles. initDatas
 * builds both pages from the router route "/Mmiyo/rank/richweek". Each page gets a JSON "params"
 * argument that differs only in its "type" value. The pages go into a child-fragment pager
 * adapter, and then the tab strip is wired to the pager. The strip reads its titles from mDataList
 * while the pages come from the adapter, so the two must keep the same order and length.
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

@Route(path = "/Mmiyo/rank/rich")
public class RichRankFragment extends MVPBaseFragment {

    private final static String[] CHANNELS = new String[]{"本周", "总榜"};
    /**
     * Titles for the tab strip; the title at index i must match the page added at index i in
     * initDatas.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private ViewPagerAdapter adapter;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.magic_indicator1)
    MagicIndicator magicIndicator;
    private List<SupportFragment> fragments = new ArrayList<>();


    @Override
    protected MVPBasePresenter createPresenter() {
        // No presenter: this screen loads nothing itself, and each ranking page fetches its own
        // data.
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_rank_rich;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initDatas() {
        // One map is reused for both pages. It is serialized right after each put, so the first
        // page gets {"type":"2"} and the second gets {"type":"1"}, even though the map ends with
        // type 1.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("type", "2");
        // navigation() returns a new instance of the fragment registered for that route, and the
        // cast requires it to be a SupportFragment.
        SupportFragment supportFragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/rank/richweek").withString("params", new Gson().toJson(hashMap)).navigation();
        fragments.add(supportFragment);
        hashMap.put("type", "1");
        SupportFragment supportFragment1 = (SupportFragment) ARouter.getInstance().build("/Mmiyo/rank/richweek").withString("params", new Gson().toJson(hashMap)).navigation();
        fragments.add(supportFragment1);
        // The child fragment manager is used because these pages are nested inside this fragment.
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFrag(supportFragment, "本周");
        adapter.addFrag(supportFragment1, "总榜");
        mViewPager.setAdapter(adapter);
        // A limit of 3 exceeds the two pages, so neither page is dropped from the pager while
        // swiping between them.
        mViewPager.setOffscreenPageLimit(3);
        initMagicIndicator1();
    }

    private void initMagicIndicator1 () {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the titles evenly across the indicator's width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from the title list, not from the adapter; the two agree
                // only because both hold two entries.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#A0CACA"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#179393"));
                // Tapping a title selects the page at the same index; ViewPagerHelper.bind below
                // keeps the strip in step when the page is changed by swiping.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#179393"));
                // MODE_EXACTLY draws the line at the fixed width set below, 100dp converted with
                // the indicator library, rather than at the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 100));
                // The line is 1dp high, converted with the project's own SizeUtil.
                indicator.setLineHeight(SizeUtil.dp2px(1));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binds the strip to the pager so that page scrolls move the line and update the selected
        // title colour.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @Override
    protected void withData(String name, Object data) {

    }

    @Override
    protected void refreshData(String name, Object data) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onFaild() {

    }
}
