/*
 * Hosts the honour screen: a header with the avatar and nickname, a title bar with back and
 * explanation buttons, and a two-page pager. init takes the "detail" string from the routed
 * params. initDatas wraps that string again as {"detail": ...} JSON and passes it to the rank
 * page. It also creates the VIP and rank pages through their routes and ties a tab indicator to
 * the pager. onSupportVisible reloads the header from stored user info each time the fragment
 * becomes visible.
 */
package com.system.miyoproject.ui.user;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.base.MVPBasePresenter;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.baseapplibrary.utils.SPUtils;
import com.system.baseapplibrary.utils.SizeUtil;
import com.system.miyoproject.AppConfig;
import com.system.miyoproject.R;
import com.system.miyoproject.adapter.ViewPagerAdapter;
import com.system.miyoproject.bean.UserInfoBean;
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
 * Describe: 荣耀展示
 */
@Route(path = "/Mmiyo/rongyao/main")
public class RongYaoMainFragment extends MVPBaseFragment {
    /**
     * Holds the two child pages, which are managed through the child fragment manager.
     */
    private ViewPagerAdapter adapter;
    @BindView(R.id.magic_indicator3)
    MagicIndicator magicIndicator;   //指示器
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_head)
    SimpleDraweeView tv_head;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.titleBar)
    TitleBarView titleBar;

    @Autowired(name = "params")
    public String params;

    /**
     * The raw detail JSON, forwarded unchanged to the rank page; it is null when params has no
     * "detail".
     */
    private String detail;


    @Override
    protected void withData(String key, Object obj) {

    }

    @Override
    protected void refreshData(String key, Object obj) {

    }

    @Override
    protected void init() {
        HashMap<String, String> mHashMap = getHashMapByParams(params);
        if (mHashMap != null) {
            if (mHashMap.containsKey("detail")) {
                detail = mHashMap.get("detail").toString();
            }
        }
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onFaild() {

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // Reads the stored user-info JSON, with "" as the default when nothing is saved, so the
        // header shows the latest saved profile each time the fragment becomes visible.
        UserInfoBean userInfoBean = GsonUtil.GsonToBean((String) SPUtils.get(getContext(), AppConfig.USERINFO, ""), UserInfoBean.class);
        tv_head.setImageURI(userInfoBean.getHeader_img());
        tv_nickname.setText(userInfoBean.getNick_name());
    }

    /**
     * The tab labels shown by the indicator, in the same order as the pages: VIP first, rank
     * second. The indicator shows these labels, not the titles passed to addFrag. CHANNELS is a
     * static constant, so it already exists when this instance field is set.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private List<SupportFragment> fragments = new ArrayList<>();
    private static final String[] CHANNELS = new String[]{"VIP等级", "爵位等级"};

    @Override
    protected void initDatas() {

        titleBar.setTitleMainText("荣耀展示")
                .setLeftTextDrawable(R.mipmap.ic_back)
                .setRightText("说明")
                .setOnRightTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The explanation screen is created from its route and pushed onto this
                        // fragment's stack.
                        SupportFragment targetFragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/membersm").navigation();
                        start(targetFragment);
                    }
                })
                .setOnLeftTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes this fragment from the stack.
                        pop();
                    }
                });

        // The rank page's init looks for this "detail" key in the params it receives.
        HashMap<String, String> mapGift = new HashMap<>();
        mapGift.put("detail", detail);//额外的数据

        SupportFragment rongYaoVipFragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/rongyao/vip").navigation();
        fragments.add(rongYaoVipFragment);
        // The map becomes a JSON string route argument, which the rank page's injector copies into
        // its params field.
        SupportFragment rongYaoJueWeiFragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/rongyao/jw").withString("params", new Gson().toJson(mapGift)).navigation();
        fragments.add(rongYaoJueWeiFragment);
        adapter = new ViewPagerAdapter(getChildFragmentManager());

        adapter.addFrag(rongYaoVipFragment, "礼物");
        adapter.addFrag(rongYaoJueWeiFragment,"大神");

        mViewPager.setAdapter(adapter);
        // A limit of 3 is more than the two pages, so both pages stay alive while the user swipes.
        mViewPager.setOffscreenPageLimit(3);
        initMagicIndicator3();

    }


    private void initMagicIndicator3() {
        magicIndicator.setBackgroundResource(R.drawable.round_indicator_bg3);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Gives 2, one title for each channel.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(mDataList.get(index));
                clipPagerTitleView.setTextColor(Color.WHITE);
                clipPagerTitleView.setClipColor(Color.WHITE);
                clipPagerTitleView.setPadding(SizeUtil.dp2px(30f), 0, SizeUtil.dp2px(30f), 0);
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured per title, so tapping a title jumps to its own page.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line is as tall as the 37dp bar and has a radius of half that height, so the
                // selected tab gets a pill-shaped highlight behind its title.
                float navigatorHeight = SizeUtil.dp2px(37f);
                UIUtil.dip2px(context, 1);
                indicator.setLineWidth(100);
                indicator.setLineHeight(navigatorHeight);
                indicator.setRoundRadius(navigatorHeight / 2);
                indicator.setColors(Color.parseColor("#179393"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator in step with the pager's scrolling and selected page.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @Override
    protected MVPBasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_rongyaomain;
    }

}
