/*
 * Builds a two-tab home screen and keeps the signed-in user's avatar current. initDatas asks the
 * presenter for an upload token, reads the stored user JSON to load the avatar, creates two child
 * pages through ARouter routes, hands them to a ViewPagerAdapter and then binds a MagicIndicator
 * title strip to the ViewPager. The token reply arrives later in withData under the "uploadToken"
 * type and is kept in the UploadManagerUtils singleton. onSupportVisible repeats the avatar load
 * each time the fragment is shown again. The avatar and search views act on the parent fragment.
 */
package com.system.miyoproject.ui.main;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.baseapplibrary.utils.SPUtils;
import com.system.miyoproject.AppConfig;
import com.system.miyoproject.R;
import com.system.miyoproject.adapter.ViewPagerAdapter;
import com.system.miyoproject.bean.QiNiuToken;
import com.system.miyoproject.bean.UserInfoBean;
import com.system.miyoproject.ui.main.presenter.IndexPresenter;
import com.system.miyoproject.ui.root.AppRootFragment;
import com.system.miyoproject.utils.FrescoUtils;
import com.system.miyoproject.utils.UploadManagerUtils;
import com.system.uilibrary.views.ScaleTransitionPagerTitleView;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

@Route(path = "/Mmiyo/home")
public class HomeFragment extends MVPBaseFragment<IndexPresenter> {

    /**
     * Titles drawn by the indicator, which getCount and getTitleView read through mDataList. The
     * adapter receives the same two literals separately in initDatas, so both places must change
     * together.
     */
    private static final String[] CHANNELS = new String[]{"推荐", "列表"};
    private List<String> mDataList = Arrays.asList(CHANNELS);
    @BindView(R.id.magic_indicator5)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    private ViewPagerAdapter adapter;
    private List<SupportFragment> fragments = new ArrayList<>();
    /**
     * A second presenter, of a different IndexPresenter class, registered next to mPresenter in
     * initDatas.
     */
    private com.system.miyoproject.ui.home.presenter.IndexPresenter homePresenter;
    @BindView(R.id.iv_head)
    SimpleDraweeView iv_head;
    private UserInfoBean userInfo;
    public static AppRootFragment f = null;


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void init() {
    }

    /**
     * 处理请求返回的数据
     *
     * @param type 请求类型
     * @param data 返回数据
     */
    @Override
    protected void withData(String type, Object data) {
        // Only the "uploadToken" reply is handled; any other type is ignored.
        switch (type) {
            case "uploadToken":
                QiNiuToken qnTokenBean = GsonUtil.GsonToBean(data, QiNiuToken.class);
                //保存七牛上传token
                UploadManagerUtils.getInstance().setQnTokenBean(qnTokenBean);
                break;
        }
    }

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected void initDatas() {
        // The extra presenter is attached only when the base class's buildPresenter field is set.
        if (buildPresenter != null) {
            homePresenter = new com.system.miyoproject.ui.home.presenter.IndexPresenter();
            buildPresenter(homePresenter);
        }
        //获取七牛token
        getUploadToken();
        // The user is stored as a JSON string under AppConfig.USERINFO. The cast requires the
        // stored value to be a String, and the parsed userInfo is dereferenced on the next line.
        Object object = SPUtils.get(getContext(), AppConfig.USERINFO, "");
        userInfo = GsonUtil.GsonToBean(((String) object), UserInfoBean.class);
        FrescoUtils.loadImage(iv_head, userInfo.getHeader_img());
        SupportFragment supportFragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/recommend").navigation();
        fragments.add(supportFragment);
        SupportFragment supportFragment1 = (SupportFragment) ARouter.getInstance().build("/Mmiyo/list").navigation();
        fragments.add(supportFragment1);
        // The child fragment manager nests both pages inside this fragment, so they follow its
        // lifecycle.
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        // The addFrag order fixes the page order. It must match the title order in CHANNELS,
        // because a title tap calls setCurrentItem with that title's index.
        adapter.addFrag(supportFragment, "推荐");
        adapter.addFrag(supportFragment1, "列表");
        mViewpager.setAdapter(adapter);
        // With only two pages, a limit of 3 keeps both created, so switching tabs does not rebuild
        // either one.
        mViewpager.setOffscreenPageLimit(3);
        initMagicIndicator5();
    }

    @Override
    public void onSupportVisible() {
        // Re-reads the stored user on every return to this fragment, so an avatar changed on
        // another screen appears here.
        super.onSupportVisible();
        Object object = SPUtils.get(getContext(), AppConfig.USERINFO, "");
        userInfo = GsonUtil.GsonToBean(((String) object), UserInfoBean.class);
        FrescoUtils.loadImage(iv_head, userInfo.getHeader_img());
    }

    private void getUploadToken() {
        // Sends the inherited mtoken under the "token" key through the presenter built by
        // createPresenter. The reply comes back in withData.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mtoken);
        mPresenter.uploadToken(map);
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

    private void initMagicIndicator5() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the titles across the full width. Since every weight is 1, each of
        // the two titles takes half.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Falls back to zero titles if the list is null.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setPadding(UIUtil.dip2px(context, 5), 0, UIUtil.dip2px(context, 5), 0);
                // Titles are white when idle and switch to #13B2B2 when their page is selected.
                simplePagerTitleView.setNormalColor(Color.parseColor("#FFFFFF"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#13B2B2"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final, so each listener keeps its own tab position.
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
        // Forwards the pager's scroll and selection events to the strip, keeping the highlighted
        // title in step with swipes.
        ViewPagerHelper.bind(magicIndicator, mViewpager);
    }


    @OnClick({R.id.iv_head, R.id.iv_search})
    public void onClick(View view) {
        // The avatar and the search view both land here, and the view id picks the action.
        switch (view.getId()) {
            case R.id.iv_head:
                // The parent must be an AppRootFragment or this cast throws; opean is then called
                // on it.
                AppRootFragment drawerViewPager = (AppRootFragment) getParentFragment();
                drawerViewPager.opean();
                break;
            case R.id.iv_search:
                // The search page is started on the parent fragment's stack rather than inside
                // this pager.
                SupportFragment supportFragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/search").navigation();
                ((SupportFragment) getParentFragment()).start(supportFragment);
                break;
        }
    }
}
