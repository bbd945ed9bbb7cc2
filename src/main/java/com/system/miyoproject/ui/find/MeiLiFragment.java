/*
 * Builds a tabbed ranking screen with one "本周总榜" overall tab followed by one tab per weekly gift,
 * each page being a list fragment routed at "/find/weekstart/list". init reads an optional "type"
 * from the routed params JSON. initDatas requests the gift list with the token and creates the
 * pager adapter. withData handles "weekGiftsList" by filling fragments and mDataList in step,
 * setting the pager adapter and attaching the MagicIndicator. Titles and pages must stay in the
 * same order, because a tab's index is used directly as the pager item.
 */
package com.system.miyoproject.ui.find;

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
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.baseapplibrary.utils.SizeUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.adapter.ViewPagerAdapter;
import com.system.miyoproject.ui.find.bean.WeekGifts;
import com.system.miyoproject.ui.find.presenter.IndexPresenter;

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

@Route(path = "/find/weekstart/meili")
public class MeiLiFragment extends MVPBaseFragment<IndexPresenter> {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private ViewPagerAdapter adapter;

    /**
     * Tab titles in page order: entry i labels page i.
     */
    private List<String> mDataList = new ArrayList<>();
    @BindView(R.id.magic_indicator1)
    MagicIndicator magicIndicator;
    /**
     * Holds the same page fragments that are handed to the adapter, in the same order.
     */
    private List<SupportFragment> fragments = new ArrayList<>();

    /**
     * Expected to be a JSON object string; only its "type" key is read here.
     */
    @Autowired(name = "params")
    public String params;
    private String type;

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_meili;
    }


    @Override
    protected void init() {
        // getHashMapByParams may return null; with no map or no "type" key, type stays null.
        HashMap map = getHashMapByParams(params);
        if (map != null && map.containsKey("type")) {
            type = map.get("type").toString();
        }
    }

    @Override
    protected void withData(String type, Object data) {
        switch (type) {
            case "weekGiftsList":
                List<WeekGifts> list = GsonUtil.GsonToList(data, WeekGifts.class);
                // One map is reused for every page. With type "x" and gifts with ids 7 and 9, the
                // pages get JSON for {type:x}, then {type:x, gift_id:"7"}, then {type:x,
                // gift_id:"9"}. Each JSON string is taken before the next put overwrites gift_id.
                HashMap map = new HashMap();
                map.put("type", this.type);
                final SupportFragment fragmnet = (SupportFragment) ARouter.getInstance().build("/find/weekstart/list").withString("params", new Gson().toJson(map)).navigation();
                fragments.add(fragmnet);
                mDataList.add("本周总榜");
                // addFrag gets the title "本周" for every page; the visible tab text comes from
                // mDataList through the navigator instead.
                adapter.addFrag(fragmnet, "本周");
                for (int i = 0; i < list.size(); i++) {
                    WeekGifts bean = list.get(i);
                    // gift_id is stored as a string by concatenating it with an empty string.
                    map.put("gift_id", "" + bean.getGift_id());
                    final SupportFragment fragment = (SupportFragment) ARouter.getInstance().build("/find/weekstart/list").withString("params", new Gson().toJson(map)).navigation();
                    fragments.add(fragment);
                    mDataList.add(bean.getGift_name());
                    adapter.addFrag(fragment, "本周");
                }
                mViewPager.setAdapter(adapter);
                // Keeps up to three pages on each side of the current one alive, so neighbouring
                // lists are not recreated while swiping.
                mViewPager.setOffscreenPageLimit(3);
                // Built after mDataList is filled, because the navigator takes its tab count and
                // titles from that list.
                initMagicIndicator1();
                break;
        }
    }

    private void initMagicIndicator1() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null or empty title list gives no tabs.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // This title view blends between the normal and selected colours as the pager
                // scrolls.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#A0CACA"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#179393"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured separately for each tab, so each title jumps to its
                        // own page.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#179393"));
                // MODE_EXACTLY draws the underline at the fixed 50dp width set below rather than
                // at the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 50));
                indicator.setLineHeight(SizeUtil.dp2px(1));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Links pager scrolls and page changes to the indicator's position.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }


    @Override
    public void onFaild() {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    protected void initDatas() {
        getData();
        // Uses the child fragment manager so the page fragments are nested in this fragment rather
        // than the activity.
        adapter = new ViewPagerAdapter(getChildFragmentManager());
    }

    private void getData() {
        HashMap map = new HashMap();
        map.put("token", mtoken);
        mPresenter.weekGiftsList(map);
    }


    @Override
    protected void refreshData(String type, Object data) {

    }
}
