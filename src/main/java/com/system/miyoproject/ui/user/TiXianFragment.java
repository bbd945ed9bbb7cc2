/*
 * Builds the recharge and withdrawal screen. The screen has two pages, each created from the route
 * "/Mmiyo/earn/dashen" with a JSON params string; the two strings differ only in moneyType. init
 * reads an optional type from this fragment's own params, and initDatas uses that type for the
 * title and passes it to both pages. initDatas then asks the presenter for the user's balance.
 * When the "userBalance" result reaches withData, the two balances become the tab titles, the
 * pager gets its adapter, and the tab bar is built. As a result, the pages and tabs appear only
 * after the balance arrives.
 */
package com.system.miyoproject.ui.user;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.baseapplibrary.utils.SizeUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.adapter.ViewPagerAdapter;
import com.system.miyoproject.ui.user.presenter.IndexPresenter;
import com.system.uilibrary.views.titlebar.TitleBarView;

import java.util.ArrayList;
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

@Route(path = "/Mmiyo/earn/tixian")
public class TiXianFragment extends MVPBaseFragment<IndexPresenter> {

  /**
   * Filled by the generated ARouter injector from the "params" argument. It holds JSON text.
   */
  @Autowired(name = "params")
  public String params;
  /**
   * Stays null when params has no "type" key. The value "duihuan" changes the title, and the value
   * is passed on to both pages.
   */
  private String type;
  @BindView(R.id.titleBar)
  TitleBarView titleBar;
  @BindView(R.id.view_pager)
  ViewPager mViewPager;
  @BindView(R.id.magic_indicator1)
  MagicIndicator magicIndicator;
  /**
   * The tab titles: index 0 is the formatted gift_coin and index 1 is the formatted cash.
   */
  private List<String> mDataList = new ArrayList<>();
  private List<SupportFragment> fragments = new ArrayList<>();
  private ViewPagerAdapter adapter;

  private static final String[] CHANNELS = new String[]{"3000钻石", "3000大神"};

  @Override
  protected IndexPresenter createPresenter() {
    return new IndexPresenter();
  }

  @Override
  protected void init() {
    // A null map leaves type unset. A present key is turned into text with toString.
    HashMap<String, Object> paMap = getHashMapByParams(params);
    if (paMap != null) {
      if (paMap.containsKey("type")) {
        type = paMap.get("type").toString();
      }
    }
  }

  @Override
  protected void withData(String method, Object res) {
    switch (method) {
      case "userBalance":
        JsonObject jsonObject = GsonUtil.GsonToBean(res, JsonObject.class);
        String gift_coin = jsonObject.get("gift_coin").getAsString();
        String cash = jsonObject.get("cash").getAsString();
        // Order matters: index 0 matches the "钻石" page added first in initDatas, and index 1
        // matches the "大神" page. getTitleView also picks its icon by index.
        mDataList.add(subZeroAndDot(gift_coin));
        mDataList.add(subZeroAndDot(cash));
        // The adapter is created in initDatas, so this step depends on initDatas having run before
        // the response arrives.
        mViewPager.setAdapter(adapter);
        // There are only two pages, so a limit of 3 keeps both of them alive.
        mViewPager.setOffscreenPageLimit(3);
        // The tab bar is built only now because its getCount reads mDataList, which was empty
        // until the balance arrived.
        initMagicIndicator1();
        break;
    }
  }

  /**
   * Trailing zeros are trimmed only when a dot appears after the first character. For example,
   * "12.500" becomes "12.5", "3.00" becomes "3." and then "3", and "100" has no dot, so it is left
   * as is. A value such as ".50" has its dot at index 0 and is also returned unchanged.
   */
  public static String subZeroAndDot(String s) {
    if (s.indexOf(".") > 0) {
      // The lazy quantifier is anchored at the end of the text, so it still removes the whole run
      // of trailing zeros.
      s = s.replaceAll("0+?$", "");//去掉多余的0
      s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
    }
    return s;
  }

  @Override
  protected void refreshData(String method, Object res) {

  }

  @Override
  protected void initDatas() {
    // The right-hand "明细" text opens the "/Mmiyo/myaccount" route in front of this fragment.
    titleBar.setTitleMainText("充值提现").setLeftTextDrawable(R.mipmap.ic_back).setRightText("明细")
            .setOnLeftTextClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                pop();
              }
            })
            .setOnRightTextClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                SupportFragment mFragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/myaccount").navigation();
                start(mFragment);
              }
            });
    // TextUtils.isEmpty guards against a null type before equals is called.
    if (!TextUtils.isEmpty(type) && type.equals("duihuan")) {
      titleBar.setTitleMainText("兑换");
    }
    // One map is reused for both pages. Only moneyType is overwritten between the two toJson
    // calls, so the pages get the same type but different money types.
    HashMap<String, Object> sMap = new HashMap<>();
    sMap.put("type", type);
    sMap.put("moneyType", "钻石");
    String json = new Gson().toJson(sMap);
    // navigation returns an Object. The cast assumes that the route resolves to a SupportFragment.
    SupportFragment mFragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/earn/dashen").withString("params", json).navigation();
    fragments.add(mFragment);
    sMap.put("moneyType", "大神");
    String json1 = new Gson().toJson(sMap);
    SupportFragment mFragment2 = (SupportFragment) ARouter.getInstance().build("/Mmiyo/earn/dashen").withString("params", json1).navigation();
    fragments.add(mFragment2);
    adapter = new ViewPagerAdapter(
            getChildFragmentManager());
    // The pages are registered with the adapter in the same order as mDataList, together with
    // their own labels.
    adapter.addFrag(mFragment, "收到");
    adapter.addFrag(mFragment2, "送出");
    // The result comes back later through withData under the method name "userBalance".
    getUserBanance();
  }

  private void getUserBanance() {
    HashMap<String, Object> map = new HashMap<>();
    map.put("token", mtoken);
    ((IndexPresenter) mPresenter).userBalance(map);
  }

  /**
   * 初始化余额标签栏
   */
  private void initMagicIndicator1() {
    CommonNavigator commonNavigator = new CommonNavigator(getContext());
    // Adjust mode spreads the tabs over the full width. Because getTitleWeight returns 1 for each
    // tab, the two tabs get equal shares.
    commonNavigator.setAdjustMode(true);

    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
      @Override
      public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
      }

      @Override
      public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
        simplePagerTitleView.setText(mDataList.get(index));
        simplePagerTitleView.setNormalColor(Color.parseColor("#A0CACA"));
        simplePagerTitleView.setSelectedColor(Color.parseColor("#179393"));
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            mViewPager.setCurrentItem(index);
          }
        });
        // The cash tab (index 1) shows the ic_bz icon, and any other tab shows ic_fz. Apart from
        // the icon, the two branches set the same size and padding.
        if (index == 1) {
          Drawable rightDrawable = getResources().getDrawable(R.mipmap.ic_bz);
          // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be set
          // first, here to a 20 dp square.
          rightDrawable.setBounds(0, 0, SizeUtil.dp2px(20), SizeUtil.dp2px(20));
          simplePagerTitleView.setPadding(0, 0, 100, 0);
          simplePagerTitleView.setCompoundDrawablePadding(-100);
          simplePagerTitleView.setCompoundDrawables(null, null, rightDrawable, null);
        } else {
          Drawable rightDrawable2 = getResources().getDrawable(R.mipmap.ic_fz);
          rightDrawable2.setBounds(0, 0, SizeUtil.dp2px(20), SizeUtil.dp2px(20));
          simplePagerTitleView.setCompoundDrawablePadding(-100);
          simplePagerTitleView.setPadding(0, 0, 100, 0);
          simplePagerTitleView.setCompoundDrawables(null, null, rightDrawable2, null);
        }
        return simplePagerTitleView;
      }

      @Override
      public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setColors(Color.parseColor("#179393"));
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineWidth(UIUtil.dip2px(context, 66));
        indicator.setLineHeight(SizeUtil.dp2px(1));
        return null;
      }

      @Override
      public float getTitleWeight(Context context, int index) {
        return 1f;
      }
    });
    magicIndicator.setNavigator(commonNavigator);
    // Binding keeps the tab selection and the pager's page in step in both directions.
    ViewPagerHelper.bind(magicIndicator, mViewPager);
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_tixian;
  }


  @Override
  public void showMessage(String message) {

  }

  @Override
  public void onFaild() {

  }
}
