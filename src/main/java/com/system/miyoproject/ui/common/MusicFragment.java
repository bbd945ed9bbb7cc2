/*
 * Builds a music screen with a title bar, a popup menu and two swipeable child pages whose tab
 * strip follows the pager. All setup happens in initDatas, which runs after the bound views are in
 * place: it wires the title bar buttons, loads both child pages by route into a ViewPagerAdapter,
 * and then calls initMagicIndicator3 to attach a pill-shaped tab indicator to the same ViewPager.
 * The tab labels come from mDataList, so the indicator shows one tab per entry there.
 */
package com.system.miyoproject.ui.common;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aries.ui.widget.alert.UIAlertDialog;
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

@Route(path = "/Mmiyo/chatroom/music")
public class MusicFragment extends MVPBaseFragment {
    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    private static final String[] CHANNELS = new String[]{"我的曲库", "热门歌曲"};
    /**
     * Backs the indicator's tab count and labels, so its order must match the order pages are
     * added to the adapter.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private ViewPagerAdapter adapter;
    private List<SupportFragment> fragments = new ArrayList<>();
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.magic_indicator3)
    MagicIndicator magicIndicator;

    @Override
    protected void withData(String tag, Object data) {

    }

    @Override
    protected void refreshData(String tag, Object data) {

    }

    @Override
    protected void init() {

    }

    @Override
    protected void initDatas() {
        // The left button pops this fragment off the inherited fragment stack, and the right
        // button opens the popup menu.
        titleBar.setTitleMainText("音乐台").setLeftTextDrawable(R.mipmap.ic_back).setRightTextDrawable(R.mipmap.ic_more).setOnLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        }).setRightTextDrawable(R.mipmap.ic_more).setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View popView = LayoutInflater.from(getContext()).inflate(R.layout.ic_pop, null, false);
                // A new popup is inflated on every tap and anchored below the tapped view by
                // showAsDropDown, so earlier popups are not reused.
                PopupWindow mPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                LinearLayout llBdMusic = popView.findViewById(R.id.ll_bdmusic);
                LinearLayout llUploade = popView.findViewById(R.id.ll_uploade);

                llBdMusic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopupWindow.dismiss();
                        // The route resolves to a fragment instance, which start pushes on top of
                        // this screen after the popup is closed.
                        SupportFragment mFragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/chatroom/bdmusic").navigation();
                        start(mFragment);
                    }
                });

                llUploade.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopupWindow.dismiss();
                        // The neutral button's listener is empty, so tapping it only dismisses the
                        // dialog.
                        new UIAlertDialog.DividerIOSBuilder(getContext())
                                .setTitle("请到电脑端MIYO官网上传")
                                .setMessage("UPLOAD.EXAMPLE")
                                .setMinHeight(SizeUtil.dp2px(160))
                                .setNeutralButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .create().show();
                    }
                });

                mPopupWindow.setContentView(popView);

                //使其获取焦点
                mPopupWindow.setFocusable(true);
                //设置PopupWindow可触摸
                mPopupWindow.setTouchable(true);
                //设置点击外边可消失
                mPopupWindow.setOutsideTouchable(true);

                mPopupWindow.showAsDropDown(v);
            }
        });
        // Both pages come from routes, are kept in fragments, and are also handed to the adapter
        // in the same order as mDataList, so tab index 0 shows the first page.
        SupportFragment fragment1= (SupportFragment) ARouter.getInstance().build("/Mmiyo/chatroom/music/my").navigation();
        fragments.add(fragment1);
        SupportFragment fragment2= (SupportFragment) ARouter.getInstance().build("/Mmiyo/chatroom/music/hot").navigation();
        fragments.add(fragment2);
        // The child fragment manager nests the pages under this fragment rather than under the
        // activity.
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFrag(fragment1,"座驾");
        adapter.addFrag(fragment2,"我的车库");
        mViewPager.setAdapter(adapter);
        // A limit of 2 covers both pages, so neither is destroyed and rebuilt when the user swipes
        // between them.
        mViewPager.setOffscreenPageLimit(2);

        initMagicIndicator3();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_music;
    }

    @Override
    protected MVPBasePresenter createPresenter() {
        // No presenter is created.
        return null;
    }

    @Override
    public void onFaild() {

    }

    @Override
    public void showMessage(String message) {

    }

    private void initMagicIndicator3() {
        magicIndicator.setBackgroundResource(R.drawable.round_indicator_bg);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against a null list by reporting zero tabs; with the two channels this
                // returns 2.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                // Each title shows grey text, and the part the indicator covers is drawn white by
                // clipping.
                clipPagerTitleView.setText(mDataList.get(index));
                clipPagerTitleView.setTextColor(Color.parseColor("#969696"));
                clipPagerTitleView.setClipColor(Color.WHITE);
                clipPagerTitleView.setPadding(SizeUtil.dp2px(30), 0, SizeUtil.dp2px(30), 0);
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager. The indicator then follows through the
                        // binding made at the end of this method.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                float navigatorHeight = SizeUtil.dp2px(37);
                float borderWidth = UIUtil.dip2px(context, 1);
                // The line fills the bar height minus one border at the top and one at the bottom.
                // If navigatorHeight is 74 and borderWidth is 2, lineHeight is 70, the radius is
                // 35 (fully round ends), and the Y offset of 2 keeps it inside the border.
                float lineHeight = navigatorHeight - 2 * borderWidth;
                indicator.setLineWidth(100);
                indicator.setLineHeight(lineHeight);
                indicator.setRoundRadius(lineHeight / 2);
                indicator.setYOffset(borderWidth);
                indicator.setColors(Color.parseColor("#179393"));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                if (index == 0) {
                    return 2.0f;
                } else if (index == 1) {
                    return 2.0f;
                }
                return 2.0f;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so its line and
        // clipped text track swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }
}
