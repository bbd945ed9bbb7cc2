package com.system.miyoproject.ui.home;

import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.system.miyoproject.R;
import com.system.uilibrary.views.titlebar.TitleBarView;

/**
 * Room search results as a screen of its own: the room search page with a title bar, opened with
 * params {"key": keyword} and searching that keyword at once.
 */
@Route(path = "/Mmiyo/search/reasoult")
public class SearchReasoultFragment extends SearchRoomFragment {

    @BindView(R.id.titleBar)
    TitleBarView titleBar;

    @Override
    protected int getLayoutResId() {
        // This layout must also hold every required view of the room page. tv_tiaoj may be left
        // out because its binding is optional.
        return R.layout.fragment_search_reasoult;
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
