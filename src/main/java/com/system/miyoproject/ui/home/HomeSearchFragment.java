/*
 * Hosts two search pages in a ViewPager, each created through ARouter, with two tab labels kept in
 * step with the current page. Tapping a tab selects it and moves the pager, swiping selects the
 * matching tab in onPageSelected, and the back icon pops this fragment. No presenter is created,
 * so the MVP callbacks do nothing.
 */
package com.system.miyoproject.ui.home;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aries.ui.view.radius.RadiusTextView;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.base.MVPBasePresenter;
import com.system.miyoproject.R;
import com.system.miyoproject.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

@Route(path = "/Mmiyo/search")
public class HomeSearchFragment extends MVPBaseFragment {

    private ViewPagerAdapter adapter;
    @BindView(R.id.tv_select_home)
    RadiusTextView tv_select_home;
    @BindView(R.id.tv_select_friend)
    RadiusTextView tv_select_friend;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * Holds the same two fragments handed to the adapter, in page order: room search at 0 and
     * friend search at 1.
     */
    private List<SupportFragment> fragments = new ArrayList<>();

    @Override
    protected MVPBasePresenter createPresenter() {
        // A null presenter, since this screen only hosts child pages.
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_homesearch;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void refreshData(String Tag, Object data) {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onFaild() {

    }

    @Override
    protected void withData(String TAG, Object data) {

    }

    @Override
    protected void initDatas() {
        SupportFragment fragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/search/room").navigation();
        fragments.add(fragment);
        SupportFragment fragment1 = (SupportFragment) ARouter.getInstance().build("/Mmiyo/search/friend").navigation();
        fragments.add(fragment1);
        // Uses the child fragment manager because the pages live inside this fragment.
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFrag(fragment, "座驾");
        adapter.addFrag(fragment1, "我的车库");
        mViewPager.setAdapter(adapter);
        // With two pages, a limit of 3 keeps both alive when switching between them.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps tab selection in step with swipes, and the setCurrentItem call targets the
                // page already shown.
                switch (position) {
                    case 0:
                        tv_select_home.setSelected(true);
                        tv_select_friend.setSelected(false);
                        mViewPager.setCurrentItem(0);
                        break;
                    case 1:
                        tv_select_home.setSelected(false);
                        tv_select_friend.setSelected(true);
                        mViewPager.setCurrentItem(1);
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    @OnClick({R.id.tv_select_home, R.id.tv_select_friend, R.id.ic_back})
    public void onClick(View view) {
        // Tab selection is set here as well as in onPageSelected, which covers swipes.
        switch (view.getId()) {
            case R.id.tv_select_home:
                tv_select_home.setSelected(true);
                tv_select_friend.setSelected(false);
                mViewPager.setCurrentItem(0);
                break;
            case R.id.tv_select_friend:
                tv_select_home.setSelected(false);
                tv_select_friend.setSelected(true);
                mViewPager.setCurrentItem(1);
                break;
            case R.id.ic_back:
                // Removes this fragment from its stack.
                pop();
                break;
        }
    }

}
