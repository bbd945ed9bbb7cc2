/*
 * Hosts a two-page ranking screen for one chat room. init parses the room detail out of the routed
 * params JSON. initDatas passes that detail to two fragments built through the
 * "/Mmiyo/chatroom/ranksecend" route, one with status "1" and one with "2", and shows them in a
 * ViewPager. A MagicIndicator bar above the pager draws one tab per entry of CHANNELS and is bound
 * to the pager, so taps and swipes stay in step. initDatas relies on items having been set by
 * init. No presenter is created, and the view callbacks are left empty.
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

@Route(path = "/Mmiyo/chatroom/rank")
public class RoomRankFragment extends MVPBaseFragment {
    /**
     * Filled from the "params" arguments string by the ARouter autowired injector; holds the JSON
     * that init parses.
     */
    @Autowired(name = "params")
    public String params;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.magic_indicator1)
    MagicIndicator magicIndicator;
    private final static String[] CHANNELS = new String[]{"魅力榜", "财富榜"};
    /**
     * Fixed-size list backed by CHANNELS. The indicator adapter takes its tab count and titles
     * from here, not from the page titles given to ViewPagerAdapter, so its length must match the
     * pages added in initDatas.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private ViewPagerAdapter adapter;

    /**
     * Room detail decoded from params; initDatas serializes it again into each child page's
     * params.
     */
    private RoomListBean.DataBean items;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_roomrank;
    }

    @Override
    protected void init() {
        // A null map, or one without "detail", leaves items null.
        HashMap hashMap = getHashMapByParams(params);
        if (hashMap != null) {
            if (hashMap.containsKey("detail"))
                items = GsonUtil.GsonToBean(hashMap.get("detail").toString(), RoomListBean.DataBean.class);
        }
    }

    @Override
    protected MVPBasePresenter createPresenter() {
        // No presenter, because this fragment only builds child pages and issues no requests of
        // its own.
        return null;
    }

    @Override
    protected void initDatas() {

        // One map serves both pages. Each route call turns it into a JSON string at once, so
        // overwriting "status" afterwards does not change the string already given to the first
        // page.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("detail", GsonUtil.GsonString(items));
        hashMap.put("status", "1");
        // navigation() creates the routed fragment; the cast requires that route to resolve to a
        // SupportFragment.
        SupportFragment secondFragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/chatroom/ranksecend").withString("params", new Gson().toJson(hashMap)).navigation();
        fragments.add(secondFragment);

        // Only status differs between the two pages; the detail stays the same.
        hashMap.put("status", "2");
        SupportFragment totalFragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/chatroom/ranksecend").withString("params", new Gson().toJson(hashMap)).navigation();
        fragments.add(totalFragment);

        // Uses the child fragment manager because the pages live inside this fragment.
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFrag(secondFragment, "本周");
        adapter.addFrag(totalFragment, "总榜");
        mViewPager.setAdapter(adapter);
        // With only two pages, a limit of 3 keeps both alive while off screen.
        mViewPager.setOffscreenPageLimit(3);
        initMagicIndicator1();
    }
    /**
     * Field initializers run at construction, so this list exists before initDatas adds to it,
     * even though it is declared below that method.
     */
    private List<SupportFragment> fragments = new ArrayList<>();
    /**
     * 上导航主题
     */
    private void initMagicIndicator1() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the tabs evenly across the bar's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Two labels give two tabs, matching the two pages.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                // The title colour moves between the normal and selected colours as the pager
                // scrolls.
                simplePagerTitleView.setNormalColor(Color.parseColor("#A0CACA"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#179393"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap jumps the pager to the same index, so tab order must match page
                        // order.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#179393"));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // MODE_EXACTLY draws the line at this fixed 100dp width rather than the tab width;
                // it is 1dp high.
                indicator.setLineWidth(UIUtil.dip2px(context, 100));
                indicator.setLineHeight(SizeUtil.dp2px(1));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Feeds pager scroll and selection events to the indicator so the highlight follows
        // swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    /**
     * Left empty, like the three callbacks below, so any data, messages or failures delivered here
     * are ignored.
     */
    @Override
    protected void withData(String tag, Object msg) {

    }

    @Override
    protected void refreshData(String tag, Object msg) {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onFaild() {

    }

}
