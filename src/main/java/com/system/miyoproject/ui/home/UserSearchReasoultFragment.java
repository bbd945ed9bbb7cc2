package com.system.miyoproject.ui.home;

import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.system.miyoproject.R;
import com.system.uilibrary.views.titlebar.TitleBarView;

/**
 * User search results as a screen of its own: the user search page with a title bar, opened with
 * params {"key": nickname} and searching that nickname at once.
 */
@Route(path = "/Mmiyo/search/userreasoult")
public class UserSearchReasoultFragment extends SearchFriendFragment {

    @BindView(R.id.titleBar)
    TitleBarView titleBar;

    @Override
    protected int getLayoutResId() {
        // This layout must also hold every view the user page requires: ed_search, mlist and
        // tv_search.
        return R.layout.fragment_user_search_reasoult;
    }

    @Override
    protected void initDatas() {
        // The title bar is set before super.initDatas(), which starts the search from params. Back
        // pops this screen.
        titleBar.setTitleMainText("搜索结果")
                .setLeftTextDrawable(R.mipmap.ic_back)
                .setOnLeftTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pop();
                    }
                });
        super.initDatas();
    }
}
