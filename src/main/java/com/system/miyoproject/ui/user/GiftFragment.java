/*
 * Gift screen with three tabs, whose title bar back action pops the fragment. initDatas builds
 * three child fragments through routes, each given a JSON "params" string with a different type
 * value, and pages them in a ViewPager. A MagicIndicator tab strip shows the titles from CHANNELS
 * and is bound to the pager, so tapping a title and swiping stay in step. No presenter is created
 * and the data callbacks are empty, so the screen itself makes no requests.
 */
package com.system.miyoproject.ui.user;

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
import com.system.uilibrary.views.titlebar.TitleBarView;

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

@Route(path = "/Mmiyo/gift")
public class GiftFragment extends MVPBaseFragment {

    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.magic_indicator1)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Tab titles in page order. The indicator reads them through mDataList, while the pager
     * adapter is given the same three strings separately, so both must be changed together.
     */
    private static final String[] CHANNELS = new String[]{"收到", "送出", "我的背包"};
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private ViewPagerAdapter adapter;
    private List<SupportFragment> fragments = new ArrayList<>();


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_gift;
    }

    @Override
    protected MVPBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void withData(String url, Object object) {

    }

    @Override
    protected void refreshData(String url, Object object) {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onFaild() {

    }

    @Override
    protected void initDatas() {
        titleBar.setTitleMainText("礼物")
                .setLeftTextDrawable(R.mipmap.ic_back)
                .setOnLeftTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pop();
                    }
                });
        // One map is reused: type is overwritten before each navigation, and each call serialises
        // the map at that moment, so the three children get type "1", "2" and "3".
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "1");
        // Calling navigation on a fragment route returns the fragment instance, cast here to
        // SupportFragment; "/Mmiyo/gift/mypage" is the route of GiftMyPageFragment.
        SupportFragment fragment1 = (SupportFragment) ARouter.getInstance()
                .build("/Mmiyo/gift/sd")
                .withString("params", new Gson().toJson(params))
                .navigation();
        fragments.add(fragment1);
        params.put("type", "2");
        SupportFragment fragment2 = (SupportFragment) ARouter.getInstance()
                .build("/Mmiyo/gift/sc")
                .withString("params", new Gson().toJson(params))
                .navigation();
        fragments.add(fragment2);
        params.put("type", "3");
        SupportFragment fragment3 = (SupportFragment) ARouter.getInstance()
                .build("/Mmiyo/gift/mypage")
                .withString("params", new Gson().toJson(params))
                .navigation();
        fragments.add(fragment3);
        // Uses the child fragment manager because the pages live inside this fragment.
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFrag(fragment1, "收到");
        adapter.addFrag(fragment2, "送出");
        adapter.addFrag(fragment3, "我的背包");
        mViewPager.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every page alive when switching tabs, so none is
        // recreated.
        mViewPager.setOffscreenPageLimit(3);
        initMagicIndicator1();
    }

    private void initMagicIndicator1() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the three titles evenly across the full width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count follows mDataList, so it matches the three pages.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView commonPagerTitleView = new ColorTransitionPagerTitleView(context);
                commonPagerTitleView.setText(mDataList.get(index));
                // Each title blends between the normal and selected colours while the pager
                // scrolls.
                commonPagerTitleView.setNormalColor(Color.parseColor("#A0CACA"));
                commonPagerTitleView.setSelectedColor(Color.parseColor("#179393"));
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final, so each title's listener selects its own page.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#179393"));
                indicator.setMode(2);
                // The underline is 66dp wide and 1dp high, converted to pixels by two different
                // helpers.
                indicator.setLineWidth(UIUtil.dip2px(context, 66));
                indicator.setLineHeight(SizeUtil.dp2px(1));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Runs after setNavigator so the indicator follows the pager's scroll and selection
        // events.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }
}
