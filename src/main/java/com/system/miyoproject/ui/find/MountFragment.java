/*
 * Runs a two-tab vehicle screen: a ViewPager holding two child fragments obtained by router path,
 * a MagicIndicator tab strip bound to that pager, and a balance header. initDatas attaches a
 * second presenter, builds the pages and tabs, and then requests the balance. The response comes
 * back through withData under the action "userBalance" and fills the two text views after trailing
 * zeros are trimmed. Tab labels come from CHANNELS, while page titles are passed to the adapter
 * separately, so both lists must keep the same order. The add icon pushes another routed fragment
 * onto the fragment stack.
 */
package com.system.miyoproject.ui.find;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.baseapplibrary.utils.SizeUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.adapter.ViewPagerAdapter;
import com.system.miyoproject.ui.find.presenter.IndexPresenter;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

/**
 * 座驾
 */
@Route(path = "/find/mount")
public class MountFragment extends MVPBaseFragment<IndexPresenter> {
    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.magic_indicator3)
    MagicIndicator magicIndicator;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_cash)
    TextView tv_cash;
    /**
     * Tab labels for the indicator. CHANNELS is static, so it is already set when this instance
     * field is initialized, even though it is declared at the bottom. A click on tab i selects
     * page i, so this order must match the order of the addFrag calls in initDatas.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private ViewPagerAdapter adapter;
    /**
     * A presenter from the common package, separate from mPresenter. Balance requests go through
     * it, and initDatas attaches it with buildPresenter before the first request is sent.
     */
    private com.system.miyoproject.ui.common.presenter.IndexPresenter commonPresenter;
    /**
     * Holds the two child pages in the order they are added to the adapter.
     */
    private List<SupportFragment> fragments = new ArrayList<>();

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void withData(String action, Object requestData) {
        // Only "userBalance" is acted on, and any other action is ignored. The JSON must contain
        // "money" and "coin". The views cross over: coin is shown in tv_money and money in
        // tv_cash.
        switch (action) {
            case "userBalance"://用户余额
                JsonObject balJson = GsonUtil.GsonToBean(requestData, JsonObject.class);
                String money = balJson.get("money").getAsString();
                String coin = balJson.get("coin").getAsString();
                tv_money.setText(subZeroAndDot(coin));
                tv_cash.setText(subZeroAndDot(money));
                break;
        }
    }

    /**
     * Trims a decimal string for display. For example, "12.500" becomes "12.5", and "10.00" first
     * becomes "10." and then "10".
     */
    public static String subZeroAndDot(String s) {
        // indexOf > 0 needs a dot after the first character. Whole numbers such as "100" keep
        // their zeros, and a string like ".50" is returned unchanged.
        if (s.indexOf(".") > 0) {
            // Although the quantifier is reluctant, the $ anchor makes the match grow until it
            // reaches the end, so the whole run of trailing zeros is removed.
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

    @OnClick(R.id.iv_add)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
                // The cast expects the route to resolve to a SupportFragment. start pushes it on
                // top of this fragment.
                start((SupportFragment) ARouter.getInstance().build("/Mmiyo/earn/cz").navigation());
                break;
        }
    }

    @Override
    protected void initDatas() {
        // This presenter must be created and attached before getUserBanance runs at the end of
        // this method.
        commonPresenter = new com.system.miyoproject.ui.common.presenter.IndexPresenter();
        buildPresenter(commonPresenter);
        titleBar.setTitleMainText("座驾").setLeftTextDrawable(R.mipmap.ic_back).setOnLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        // These paths match the @Route annotations of MountListFragment and MyMountListFragment,
        // so the first page is the catalogue and the second is the owned list.
        SupportFragment allFragment = (SupportFragment) ARouter.getInstance().build("/find/mount/list").navigation();
        fragments.add(allFragment);
        SupportFragment mineFragment = (SupportFragment) ARouter.getInstance().build("/find/mymount/list").navigation();
        fragments.add(mineFragment);
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFrag(allFragment, "座驾");
        adapter.addFrag(mineFragment, "我的车库");
        mViewPager.setAdapter(adapter);
        // A limit of 3 is more than the two pages, so both pages stay alive while swiping and
        // their state is kept.
        mViewPager.setOffscreenPageLimit(3);
        initMagicIndicator3();
        getUserBanance();
    }

    /**
     * 获取用户余额
     */
    private void getUserBanance() {
        // Only the token is sent. mtoken comes from the base fragment.
        HashMap<String, Object> mHashMap = new HashMap<>();
        mHashMap.put("token", mtoken);
        commonPresenter.userBalance(mHashMap);
    }

    /**
     * Builds a CommonNavigator with one clipping title per label and a pill-shaped indicator that
     * slides under the active title. ViewPagerHelper.bind forwards pager scroll and selection
     * events to the strip.
     */
    private void initMagicIndicator3() {
        magicIndicator.setBackgroundResource(R.drawable.round_indicator_bg);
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
                clipPagerTitleView.setTextColor(Color.parseColor("#969696"));
                // The part of a title covered by the moving indicator is drawn white, and the rest
                // stays grey, so the text colour flips as the pill slides.
                clipPagerTitleView.setClipColor(Color.WHITE);
                clipPagerTitleView.setPadding(SizeUtil.dp2px(30), 0, SizeUtil.dp2px(30), 0);
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured as final, so each title selects its own page.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // For a 37dp tab with 1dp padding, the line is 35dp tall and its radius is 17.5dp,
                // which gives fully round ends. The 1dp Y offset keeps the same gap at top and
                // bottom.
                float tabHeight = SizeUtil.dp2px(37);
                float  padding=UIUtil.dip2px(context, 1.0);
                float  mHeight=tabHeight - padding * 2;
                indicator.setLineWidth(100);
                indicator.setLineHeight(mHeight);
                indicator.setRoundRadius(mHeight / 2);
                indicator.setYOffset(padding);
                indicator.setColors(Color.parseColor("#179393"));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                // Every branch returns 2.0, so all tabs get equal weight.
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
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mount;
    }

    /**
     * The refresh, message and failure callbacks are empty, so errors and messages from either
     * presenter are not shown on this screen.
     */
    @Override
    protected void refreshData(String action, Object requestData) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onFaild() {

    }

    /**
     * The trailing comma adds no element, so there are exactly two labels.
     */
    private static final String[] CHANNELS = new String[]{"座驾", "我的车库",};
}
