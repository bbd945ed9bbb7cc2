/*
 * Shows the earnings screen as a two-page pager with a tab strip above it. initDatas builds the
 * gift page and the order page from ARouter routes and adds them to a ViewPagerAdapter. It then
 * draws the tab strip from the CHANNELS labels. ViewPagerHelper links the strip and the pager, so
 * swiping moves the highlight and tapping a tab changes the page. The screen has no presenter and
 * sends no requests.
 */
package com.system.miyoproject.ui.user;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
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

@Route(path = "/Mmiyo/earn")
public class EarinFragment extends MVPBaseFragment {


    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.magic_indicator3)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * The tab strip's labels come from this list. The pager adapter gets its own titles separately
     * in initDatas.
     */
    private static final String[] CHANNELS = new String[]{"礼物", "订单"};
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private List<SupportFragment> fragments = new ArrayList<>();
    private ViewPagerAdapter adapter;

    /**
     * Returns null because the screen requests nothing; every result callback below is empty.
     */
    @Override
    protected MVPBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_earn;
    }

    @Override
    protected void initDatas() {
        titleBar.setTitleMainText("收益").setLeftTextDrawable(R.mipmap.ic_back)
                .setOnLeftTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pop();
                    }
                });
        // Each page is built from its ARouter route and cast to SupportFragment to fit the
        // adapter.
        SupportFragment gift = (SupportFragment) ARouter.getInstance().build("/Mmiyo/earn/gift").navigation();
        fragments.add(gift);
        SupportFragment order = (SupportFragment) ARouter.getInstance().build("/Mmiyo/earn/ds").navigation();
        fragments.add(order);
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFrag(gift, "礼物");
        adapter.addFrag(order, "大神");
        mViewPager.setAdapter(adapter);
        // A limit of 3 is above the page count of 2, so both pages stay alive when the user
        // switches tabs.
        mViewPager.setOffscreenPageLimit(3);
        initMagicIndicator3();

    }

    @Override
    protected void init() {

    }

    @Override
    protected void withData(String type, Object data) {

    }

    @Override
    protected void refreshData(String type, Object date) {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onFaild() {

    }
    /**
     * The navigator asks the adapter for a title view for each label and for one indicator. The
     * tab count comes from mDataList, with 0 if the list is null.
     */
    private void initMagicIndicator3() {
        magicIndicator.setBackgroundResource(R.drawable.round_indicator_bg2);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);

                clipPagerTitleView.setText(mDataList.get(index));
                clipPagerTitleView.setTextColor(Color.parseColor("#179393"));
                // The white clip colour is drawn over the part of the title that the indicator
                // covers, so the selected label shows white on the coloured pill.
                clipPagerTitleView.setClipColor(Color.WHITE);
                clipPagerTitleView.setPadding(SizeUtil.dp2px(30), 0, SizeUtil.dp2px(30), 0);
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title moves the pager to that index, which is the same index
                        // as the label.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The indicator is 37dp tall and 100px wide. With a corner radius of half its
                // height, both ends become semicircles and the bar looks like a pill.
                float indicatorHeight = SizeUtil.dp2px(37);
                UIUtil.dip2px(context, 1.0);
                indicator.setLineWidth(100);
                indicator.setLineHeight(indicatorHeight);
                indicator.setRoundRadius(indicatorHeight / 2);
                indicator.setColors(Color.parseColor("#179393"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection events so the indicator follows
        // swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }




}
