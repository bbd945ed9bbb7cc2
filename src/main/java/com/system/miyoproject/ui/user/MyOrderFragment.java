/*
 * Shows an order center with four tabs: all, dispatched, in progress and completed. init reads an
 * optional start page from the routed params. initDatas then builds one list fragment per tab
 * through router paths, each given its own JSON params, and puts them in a ViewPager. It then
 * attaches a MagicIndicator title strip that follows and drives the pager. There is no presenter,
 * and the data callbacks do nothing.
 */
package com.system.miyoproject.ui.user;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * @desc 我的订单
 */
@Route(path = "/Mmiyo/myoder")
public class MyOrderFragment extends MVPBaseFragment {

    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    /**
     * Filled from the arguments bundle before init reads it; holds a JSON-style map string that
     * may carry a "page" key.
     */
    @Autowired(name = "params")
    public String params;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.magic_indicator1)
    MagicIndicator magicIndicator;

    private ViewPagerAdapter adapter;
    /**
     * Tab index as text, set only when the params map has "page"; null means the pager stays on
     * tab 0.
     */
    private String page;
    /**
     * Instance fields are initialized after static ones, so CHANNELS is already set here even
     * though it is declared below.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    /**
     * Order must match the titles passed to addFrag, because the indicator labels come from this
     * array while the pages come from the adapter.
     */
    private static final String[] CHANNELS = new String[]{"全部", "派单", "进行中", "已完成"};
    private List<SupportFragment> fragments = new ArrayList<>();

    @Override
    protected MVPBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_myorder;
    }

    @Override
    protected void init() {
        // The map is null-checked because params may be absent or produce no map.
        HashMap<String, Object> hashMapByParams = getHashMapByParams(params);
        if (hashMapByParams != null && hashMapByParams.containsKey("page")) {
            // toString lets "page" arrive as a number or a string; a JSON number such as 2 may
            // come back as "2.0", which Integer.valueOf later rejects.
            page = hashMapByParams.get("page").toString();
        }
    }

    @Override
    protected void initDatas() {
        titleBar.setTitleMainText("订单中心")
                .setLeftTextDrawable(R.mipmap.ic_back)
                .setOnLeftTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // pop removes this fragment from the Fragmentation stack, returning to the
                        // previous screen.
                        pop();
                    }
                });

        // One map is reused for all four tabs; each put overwrites "type" before the next toJson
        // call, so the tabs get {"type":"1"}, {"type":"paidan"}, {"type":"2"} and {"type":"3"} in
        // turn.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "1");
        SupportFragment requestSkills = (SupportFragment) ARouter.getInstance().build("/Mmiyo/myoder/orderlist")
                .withString("params", new Gson().toJson(map))//参数以map字符串形式传递
                .navigation();
        fragments.add(requestSkills);

        map.put("type", "paidan");
        // The dispatched tab uses a separate route from the other three, which share the order
        // list route and differ only by type.
        SupportFragment myOrder = (SupportFragment) ARouter.getInstance().build("/Mmiyo/myoder/paidanorderlist")
                .withString("params", new Gson().toJson(map))//参数以map字符串形式传递
                .navigation();
        fragments.add(myOrder);
        map.put("type", "2");
        SupportFragment myAttention = (SupportFragment) ARouter.getInstance().build("/Mmiyo/myoder/orderlist")
                .withString("params", new Gson().toJson(map))//参数以map字符串形式传递
                .navigation();
        fragments.add(myAttention);
        map.put("type", "3");
        SupportFragment myMessage = (SupportFragment) ARouter.getInstance().build("/Mmiyo/myoder/orderlist")
                .withString("params", new Gson().toJson(map))//参数以map字符串形式传递
                .navigation();
        fragments.add(myMessage);
        // Child fragment manager ties the pages' lifecycle to this fragment rather than the
        // activity.
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFrag(requestSkills, "全部");
        adapter.addFrag(myOrder, "派单");
        adapter.addFrag(myAttention, "进行中");
        adapter.addFrag(myMessage, "已完成");
        mViewPager.setAdapter(adapter);
        // A limit of 3 with four pages keeps every tab alive, so swiping never destroys and
        // reloads a list.
        mViewPager.setOffscreenPageLimit(CHANNELS.length - 1);
        initMagicIndicator1();
        if (!TextUtils.isEmpty(page)) {
            // Integer.valueOf throws NumberFormatException for non-integer text; "2", for example,
            // opens the in-progress tab.
            mViewPager.setCurrentItem(Integer.valueOf(page));
        }
    }


    private void initMagicIndicator1() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the four titles evenly across the strip width instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The null guard makes an empty strip rather than a crash, though mDataList is
                // always set here.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends from the normal to the selected color as
                // the page scroll offset changes.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#A0CACA"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#179393"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final so each title's click opens its own page.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#179393"));
                // MODE_EXACTLY draws the underline at the fixed width set below, 66dp, instead of
                // matching the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 66));
                indicator.setLineHeight(SizeUtil.dp2px(1));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding passes the ViewPager's scroll and page events to the indicator, so swipes move
        // the underline and recolor the titles.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }


    @Override
    protected void withData(String tag, Object data) {

    }

    @Override
    public void showMessage(String message) {

    }


    @Override
    protected void refreshData(String tag, Object data) {

    }

    @Override
    public void onFaild() {

    }


}
