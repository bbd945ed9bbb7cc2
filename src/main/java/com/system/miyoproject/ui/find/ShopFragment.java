/*
 * Builds a shop screen with a title bar, a coin and money balance readout, and a four-tab pager
 * whose pages are child fragments fetched through ARouter routes. initDatas does all the setup in
 * order: title bar, a second presenter for the balance call, the four pages each handed a JSON
 * "params" string with a type from "1" to "4", the pager adapter, the tab strip, and finally the
 * balance request. The balance reply comes back through the "userBalance" case of withData and is
 * shown with trailing zeros trimmed. The add button opens a separately routed fragment on top of
 * this one.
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
import com.google.gson.Gson;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Registered with ARouter under "/find/shop", so other screens open it by path rather than by
 * class.
 */
@Route(path = "/find/shop")
public class ShopFragment extends MVPBaseFragment<IndexPresenter> {
    @BindView(R.id.titleBar)
    TitleBarView titleBar;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_cash)
    TextView tv_cash;

    @BindView(R.id.magic_indicator1)
    MagicIndicator magicIndicator;
    private ViewPagerAdapter viewPagerAdapter;

    /**
     * Tab titles by page index; this order must match the addFrag order in initDatas, because a
     * title tap calls setCurrentItem with the title's index.
     */
    private static final String[] CHANNELS = new String[]{"钻石礼物", "金币礼物", "装饰", "我的背包"};
    /**
     * Arrays.asList returns a fixed-size list backed by CHANNELS, so add or remove on it throws
     * UnsupportedOperationException.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private List<SupportFragment> fragments = new ArrayList<>();
    /**
     * A different IndexPresenter type from the one created by createPresenter; only this one
     * handles the balance request.
     */
    private com.system.miyoproject.ui.common.presenter.IndexPresenter commonPresenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_shop;
    }


    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void withData(String type, Object data) {
        switch (type) {
            case "userBalance":
                // Both keys must be present: JsonObject.get returns null for an absent key, and
                // calling getAsString on that throws.
                JsonObject object = GsonUtil.GsonToBean(data, JsonObject.class);
                String coin = object.get("coin").getAsString();
                String money = object.get("money").getAsString();
                // The "coin" value goes to tv_money and the "money" value goes to tv_cash.
                tv_money.setText(subZeroAndDot(coin));
                tv_cash.setText(subZeroAndDot(money));
                break;
        }
    }

    /**
     * Trims a decimal string, for example "12.500" becomes "12.5" and "10.00" becomes "10." and
     * then "10", while "100" is left alone. A null argument throws.
     */
    public static String subZeroAndDot(String s) {
        // The dot must come after position 0: with no dot, trailing zeros are significant digits,
        // and a string that starts with a dot, such as ".50", is returned unchanged.
        if (s.indexOf(".") > 0) {
            // Although the quantifier is lazy, the end anchor forces it to take the whole run of
            // trailing zeros.
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
            return s;
        }
        return s;
    }

    @Override
    protected void initDatas() {
        titleBar.setTitleMainText("商城")
                .setLeftTextDrawable(R.mipmap.ic_back)
                .setOnLeftTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The back arrow pops this fragment off the fragmentation stack.
                        ShopFragment.this.pop();
                    }
                });
        // This must happen before getUserBanance at the end of this method, which calls
        // userBalance on commonPresenter.
        commonPresenter = new com.system.miyoproject.ui.common.presenter.IndexPresenter();
        buildPresenter(commonPresenter);
        // The same map is reused for every page, but each toJson call turns it into a string right
        // away. The first page therefore keeps {"type":"1"} even after later puts change the map.
        HashMap<String,Object> params=new HashMap<>();
        params.put("type","1");
        // The first two pages use the same route and differ only by type "1" or "2" in their
        // params.
        SupportFragment diamond=(SupportFragment) ARouter.getInstance()
                .build("/Mmiyo/userinfo/sdgift")
                .withString("params",new Gson().toJson(params)).navigation();
        fragments.add(diamond);
        params.put("type","2");
        SupportFragment coin = (SupportFragment) ARouter.getInstance()
                .build("/Mmiyo/userinfo/sdgift")
                .withString("params",new Gson().toJson(params)).navigation();
        fragments.add(coin);
        params.put("type","3");
        SupportFragment tx = (SupportFragment) ARouter.getInstance()
                .build("/find/tx/list")
                .withString("params",new Gson().toJson(params)).navigation();
        fragments.add(tx);
        params.put("type","4");
        SupportFragment mybag = (SupportFragment) ARouter.getInstance()
                .build("/Mmiyo/userinfo/bage")
                .withString("params",new Gson().toJson(params)).navigation();
        fragments.add(mybag);

        // The addFrag order fixes the page indexes 0 to 3, which must line up with the CHANNELS
        // titles.
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        viewPagerAdapter.addFrag(diamond, "钻石礼物");
        viewPagerAdapter.addFrag(coin, "金币礼物");
        viewPagerAdapter.addFrag(tx, "装饰");
        viewPagerAdapter.addFrag(mybag, "我的背包");
        mViewPager.setAdapter(viewPagerAdapter);
        // With four pages, a limit of 3 keeps every page alive once it has been created, so
        // switching tabs does not recreate it.
        mViewPager.setOffscreenPageLimit(3);
        initMagicIndicator1();
        getUserBanance();
    }

    /**
     * The token comes from the inherited mtoken field. The reply is handled in the "userBalance"
     * case of withData.
     */
    private void getUserBanance() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", mtoken);
        commonPresenter.userBalance(params);

    }


    @OnClick(R.id.iv_add)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_add) {
            // start pushes the routed fragment on top of this one, so back returns to the shop.
            start((SupportFragment) ARouter.getInstance()
                    .build("/Mmiyo/earn/cz")
                    .navigation());
        }
    }


    private void initMagicIndicator1() {

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode makes the four titles share the navigator's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title fades between the normal and selected colours as the pager scrolls.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#D0DEDE"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#179393"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title selects the page at the same index, and the binding
                        // below then moves the indicator.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#179393"));
                indicator.setMode(2);
                indicator.setLineWidth(UIUtil.dip2px(context, 100));
                //设置指示器高度
                indicator.setLineHeight(SizeUtil.dp2px(1));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the ViewPager's scroll and page-selection events to the indicator, so swipes
        // and title taps stay in step.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @Override
    public void onFaild() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    protected void refreshData(String key, Object object) {

    }
}
