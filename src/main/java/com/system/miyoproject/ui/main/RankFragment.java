/*
 * Builds a three-tab ranking screen. initDatas creates three child fragments through the router,
 * puts them in a ViewPager backed by the child fragment manager, and then attaches a
 * MagicIndicator whose tab titles come from CHANNELS. Tapping a tab changes the pager page, and
 * ViewPagerHelper keeps the indicator and pager in step while swiping. No presenter is created and
 * the data callbacks are empty, so the screen's content comes from the child fragments.
 */
package com.system.miyoproject.ui.main;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.base.MVPBasePresenter;
import com.system.baseapplibrary.utils.SizeUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.adapter.ViewPagerAdapter;
import com.system.uilibrary.views.titlebar.TitleBarView;

import java.util.ArrayList;
import java.util.Arrays;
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

@Route(path = "/Mmiyo/rank")
public class RankFragment extends MVPBaseFragment {

    @BindView(R.id.head)
    SimpleDraweeView head;

    @BindView(R.id.titleBar)
    TitleBarView titleBar;

    @BindView(R.id.magic_indicator3)
    MagicIndicator magicIndicator;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Tab labels for the indicator. Their order must match the order in which fragments are added
     * to the adapter, because a tab's index selects the pager page.
     */
    private static final String[] CHANNELS = new String[]{"明星榜", "富豪榜", "人气榜"};
    private List<String> mDataList = Arrays.asList(CHANNELS);

    private ViewPagerAdapter adapter;
    private List<SupportFragment> fragments = new ArrayList<>();

    @Override
    public void showMessage(String message) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_rank;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initDatas() {
        // The right-hand title text opens the weekly star page inside the parent fragment, so this
        // fragment must be hosted in a SupportFragment parent.
        titleBar.setTitleMainText("排行榜")
                .setOnRightTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SupportFragment fragment = (SupportFragment) ARouter.getInstance()
                                .build("/find/weekstart")
                                .navigation();

                        ((SupportFragment) getParentFragment()).start(fragment);
                    }
                });

        SupportFragment startFragment = (SupportFragment) ARouter.getInstance()
                .build("/Mmiyo/rank/start")
                .navigation();
        fragments.add(startFragment);

        SupportFragment fuhaoFragment = (SupportFragment) ARouter.getInstance()
                .build("/Mmiyo/rank/rich")
                .navigation();
        fragments.add(fuhaoFragment);

        SupportFragment renqiHelpFragment = (SupportFragment) ARouter.getInstance()
                .build("/Mmiyo/rank/hot")
                .navigation();
        fragments.add(renqiHelpFragment);


        adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFrag(startFragment, "明星榜");
        adapter.addFrag(fuhaoFragment, "富豪榜");
        adapter.addFrag(renqiHelpFragment, "人气帮");
        mViewPager.setAdapter(adapter);
        // With a limit of 3 and only three pages, every ranking fragment stays alive while
        // switching tabs instead of being recreated.
        mViewPager.setOffscreenPageLimit(3);

        initMagicIndicator3();
    }

    private void initMagicIndicator3() {
        magicIndicator.setBackgroundResource(R.drawable.round_indicator_bg);

        CommonNavigator commonNavigator = new CommonNavigator(getContext());

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count sets how many title views the navigator builds, one per CHANNELS
                // entry.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(mDataList.get(index));
                clipPagerTitleView.setTextColor(Color.parseColor("#969696"));
                // The gray text turns white where the indicator line passes under it, which colors
                // the selected tab.
                clipPagerTitleView.setClipColor(Color.WHITE);
                clipPagerTitleView.setPadding(SizeUtil.dp2px(30), 0, SizeUtil.dp2px(30), 0);
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });

                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                float navigatorHeight = SizeUtil.dp2px(37);
                float borderWidth = UIUtil.dip2px(context, 1);
                // The line fills the 37dp bar minus a 1dp border at top and bottom. At a density
                // of 2 that is 74 - 2 * 2 = 70 px high, and a radius of 35 px gives a pill shape,
                // shifted by the 2 px border.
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
                // Every index returns 2, so the three tabs share the width equally.
                if (index == 0) {
                    return 2f;
                } else if (index == 1) {
                    return 2f;
                }
                return 2f;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        // Binding after setNavigator lets page scrolls move the indicator and page changes select
        // the matching title.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @Override
    public void onFaild() {

    }

    /**
     * Returns no presenter; withData and refreshData below are empty to match.
     */
    @Override
    protected MVPBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void withData(String apiName, Object data) {

    }

    @Override
    protected void refreshData(String apiName, Object data) {

    }
}
