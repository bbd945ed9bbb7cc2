/*
 * Builds a two-tab screen. initDatas creates the "/Mmiyo/friend" and "/Mmiyo/message" pages
 * through ARouter, places them in a ViewPager and binds a MagicIndicator title strip to it. There
 * is no presenter, so the request callbacks stay empty. A click on iv_gz opens "/Mmiyo/addfriend".
 * A click on tv_gz shows a dropdown popup whose two rows open "/Mmiyo/attention" or
 * "/Mmiyo/attentionroom". Every page is started on the parent fragment's stack.
 */
package com.system.miyoproject.ui.main;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.base.MVPBasePresenter;
import com.system.miyoproject.R;
import com.system.miyoproject.adapter.ViewPagerAdapter;
import com.system.miyoproject.ui.common.adapter.StringPopAdapter;
import com.system.miyoproject.ui.root.AppRootFragment;
import android.support.v7.widget.DividerItemDecoration;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

@Route(path = "/Mmiyo/main/message")
public class MainMessageFragment extends MVPBaseFragment {


    /**
     * Indicator titles by page index: index 0 labels the "/Mmiyo/friend" page and index 1 the
     * "/Mmiyo/message" page, since tapping a title selects that index. The titles passed to
     * addFrag do not feed the strip.
     */
    private static final String[] CHANNELS = new String[]{"我的好友", "消息"};
    private List<String> mDataList = Arrays.asList(CHANNELS);
    @BindView(R.id.magic_indicator5)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    private ViewPagerAdapter adapter;
    private List<SupportFragment> fragments = new ArrayList<>();
    public static AppRootFragment f = null;

    @Override
    protected void init() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mian_message;
    }

    @Override
    protected void withData(String type, Object data) {

    }

    @Override
    protected MVPBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initDatas() {
        // Both pages are resolved first. The addFrag calls below, not these lines, set the page
        // order.
        SupportFragment friendListFragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/message").navigation();
        SupportFragment friendfragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/friend").navigation();
        fragments.add(friendfragment);
        fragments.add(friendListFragment);
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFrag(friendfragment, "列表");
        adapter.addFrag(friendListFragment, "推荐");
        mViewpager.setAdapter(adapter);
        // A limit of 3 over two pages keeps both alive while swiping.
        mViewpager.setOffscreenPageLimit(3);
        initMagicIndicator5();
    }

    @Override
    protected void refreshData(String type, Object data) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onFaild() {

    }

    @OnClick({R.id.tv_gz, R.id.iv_gz})
    public void onClick(View view) {
        // iv_gz starts the add-friend route directly; tv_gz opens a popup menu first.
        switch (view.getId()) {
            case R.id.iv_gz:
                SupportFragment supportFragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/addfriend").navigation();
                ((SupportFragment) getParentFragment()).start(supportFragment);
                break;
            case R.id.tv_gz:
                // The row layout is inflated without a parent because the popup window becomes its
                // container.
                View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_view, null, false);
                RecyclerView contentRcy = contentView.findViewById(R.id.mlist);
                // Orientation 1 is the vertical setting, so the line4 drawable is drawn between
                // stacked rows.
                DividerItemDecoration decoration = new DividerItemDecoration(getThisContext(), 1);
                decoration.setDrawable(ContextCompat.getDrawable(getThisContext(), R.drawable.line4));
                contentRcy.addItemDecoration(decoration);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
                // Row order matters: onItemClick maps position 0 to "/Mmiyo/attention" and
                // position 1 to "/Mmiyo/attentionroom".
                List<String> strings = Arrays.asList("关注用户", "关注房间");
                contentRcy.setLayoutManager(mLayoutManager);
                StringPopAdapter stringPopAdapter = new StringPopAdapter(strings);
                contentRcy.setAdapter(stringPopAdapter);
                // The popup is shown at once under the tapped view. It is kept final so the item
                // listener can dismiss it.
                final PopupWindow windowUtil = makeWrapContentPopupWindow(view, contentView);
                stringPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (position) {
                            case 0:
                                SupportFragment supportFragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/attention").navigation();
                                ((SupportFragment) getParentFragment()).start(supportFragment);
                                break;
                            case 1:
                                SupportFragment supportFragment2 = (SupportFragment) ARouter.getInstance().build("/Mmiyo/attentionroom").navigation();
                                ((SupportFragment) getParentFragment()).start(supportFragment2);
                                break;
                        }
                        // The popup closes after any row tap, once the page start has been
                        // requested.
                        windowUtil.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * Creates and shows a focusable popup sized to its content and anchored below parentView. It
     * returns the popup so the caller can dismiss it later.
     */
    public PopupWindow makeWrapContentPopupWindow(View parentView, View contentView) {
        // 创建PopupWindow对象
        final PopupWindow window = new PopupWindow(contentView, -2, -2, true);
        // The -2 width and height given to the constructor are
        // ViewGroup.LayoutParams.WRAP_CONTENT, so the window measures itself to the list.
        window.setContentView(contentView);
        // 设置透明背景
        window.setBackgroundDrawable(new BitmapDrawable());
        // 设置外面点击事件
        window.setFocusable(true);
        window.setTouchable(true);
        // Outside touches dismiss the window. The background drawable set above is needed because
        // PopupWindow on older Android versions reacts to outside touches only when it has one.
        window.setOutsideTouchable(true);
        // showAsDropDown places the window just below the anchor view's bottom-left corner.
        window.showAsDropDown(parentView);
        return window;
    }

    private void initMagicIndicator5() {
        // Adjust mode is left off here, unlike the home screen. Titles therefore take their
        // natural widths, and getTitleWeight has no effect.
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Plain titles at 18 sp: white when idle and #13B2B2 when their page is selected.
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setPadding(UIUtil.dip2px(context, 5), 0, UIUtil.dip2px(context, 5), 0);
                simplePagerTitleView.setNormalColor(Color.parseColor("#FFFFFF"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#13B2B2"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager to that title's index.
                        mViewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setColors(Color.parseColor("#F0302F"));
                return null;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the strip's selection in step with swipes on the pager.
        ViewPagerHelper.bind(magicIndicator, mViewpager);
    }
}
