/*
 * Shows the weekly star rankings as a two-tab pager, with a rounded MagicIndicator tab strip drawn
 * over a bordered background. Both pages come from the same "/find/weekstart/meili" route and
 * differ only in the type, "1" or "2", in their JSON params. createPresenter returns null and
 * every data callback is empty, so this screen sends no requests of its own and only hosts the two
 * child pages.
 */
package com.system.miyoproject.ui.find;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

@Route(path = "/find/weekstart")
public class WeekStartFragment extends MVPBaseFragment {
    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.head)
    SimpleDraweeView head;
    @BindView(R.id.magic_indicator3)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Tab titles by page index; they must stay in the same order as the addFrag calls in
     * initDatas.
     */
    private static final String[] CHANNELS = new String[]{"魅力榜", "贡献榜"};
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private List<SupportFragment> fragments = new ArrayList<>();
    private ViewPagerAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_weekstart;
    }

    @Override
    protected void initDatas() {
        titleBar.setTitleMainText("周星排行榜");

        // One map is reused, but each toJson call turns it into a string right away, so meili
        // keeps type "1" and gx gets type "2".
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "1");
        SupportFragment meili = (SupportFragment) ARouter.getInstance()
                .build("/find/weekstart/meili")
                .withString("params", new Gson().toJson(params)).navigation();
        fragments.add(meili);
        params.put("type", "2");
        SupportFragment gx = (SupportFragment) ARouter.getInstance()
                .build("/find/weekstart/meili")
                .withString("params", new Gson().toJson(params)).navigation();
        fragments.add(gx);
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFrag(meili, "魅力榜");
        adapter.addFrag(gx, "贡献榜");
        mViewPager.setAdapter(adapter);
        // There are only two pages, so a limit of 3 keeps both alive.
        mViewPager.setOffscreenPageLimit(3);
        initMagicIndicator3();

    }


    private void initMagicIndicator3() {
        // The background drawable forms the outline, and the pill indicator is drawn inside it.
        magicIndicator.setBackgroundResource(R.drawable.round_indicator_bg);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Draws the title in grey and re-draws in white the part covered by the indicator,
                // so the selected text stays readable on the teal pill.
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(mDataList.get(index));
                clipPagerTitleView.setTextColor(Color.parseColor("#969696"));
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
                // The pill fills the strip minus a border on the top and bottom. For example, with
                // a 37dp strip and a 1dp border, the line is 35dp high and the radius is 17.5dp,
                // which gives a full capsule. The border-sized y offset keeps the pill off the
                // outline.
                float navigatorHeight = SizeUtil.dp2px(37);
                float borderWidth = UIUtil.dip2px(context, 1);
                float lineHeight = navigatorHeight - 2 * borderWidth;
                // The width is 100 raw pixels, not converted from dp as the height is.
                indicator.setLineWidth(100);
                indicator.setLineHeight(lineHeight);
                indicator.setRoundRadius(lineHeight / 2);
                indicator.setYOffset(borderWidth);
                indicator.setColors(Color.parseColor("#179393"));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                // Every index returns 2.0, so the titles always have equal weight.
                if (index == 0) {
                    return 2.0f;
                } else if (index == 1) {
                    return 2.0f;
                }
                return 2.0f;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    protected void withData(String type, Object data) {

    }

    @Override
    protected void refreshData(String type, Object data) {

    }

    @Override
    public void onFaild() {

    }

    @Override
    protected void init() {

    }

    @Override
    protected MVPBasePresenter createPresenter() {
        return null;
    }
}
