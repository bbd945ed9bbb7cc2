/*
 * Shows a screen with a title bar, a scrolling notice marquee, a banner carousel and a paged grid
 * of recommended users. initDatas builds the list and a second presenter, then issues the notice,
 * banner and first user-page requests. Results come back through withData, whose switch picks the
 * handling by the type key of each response. The inherited page counter mPageIndex is shared by
 * the refresh and load-more listeners, the user request and withData, which uses it to decide
 * whether a response replaces or extends the list.
 */
package com.system.miyoproject.ui.paidan;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sunfusheng.marqueeview.MarqueeView;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.main.adapter.PeiLiaoAdapter;
import com.system.miyoproject.ui.main.bean.RecommendUserBean;
import com.system.miyoproject.ui.paidan.presenter.IndexPresenter;
import com.system.uilibrary.bean.BannerBean;
import com.system.uilibrary.views.NetWorkImageHolderView;
import com.system.uilibrary.views.titlebar.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Registers this fragment under this path, so it can be built through ARouter by path.
 */
@Route(path = "/Mmiyo/pp/list")
public class PeiPeiFragment extends MVPBaseFragment<IndexPresenter> {
    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.list)
    RecyclerView mlist;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    /**
     * Created in initDatas and filled only from the recommendUsers branch of withData.
     */
    private PeiLiaoAdapter adapter;
    /**
     * Fully qualified because it shares the simple name IndexPresenter with the fragment's own
     * presenter type; it issues the notice and banner requests.
     */
    private com.system.miyoproject.ui.home.presenter.IndexPresenter homePresenter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected void refreshData(String type, Object o) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_peipei;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void withData(String type, Object o) {
        // Each case matches a response key; any other key falls through the switch and is ignored.
        switch (type) {
            case "recommendUsers":
                List<RecommendUserBean.DataBean> data = GsonUtil.GsonToBean(o, RecommendUserBean.class).getData();
                List<MultiItemEntity> datas = new ArrayList<>();
                // Both indicators are stopped for every user response, because either a
                // pull-to-refresh or a load-more could have started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Page 1 replaces the list: the first six users get room type 0 and the rest get
                // 1, matching the span lookup that gives positions 0 to 5 one column of three each
                // and later positions a full row. For example, 8 users give indices 0 to 5 type 0
                // and 6 and 7 type 1. An empty or null first page leaves the old list shown.
                if (mPageIndex == 1) {
                    if (data != null && data.size() != 0) {
                        // With fewer than six users, every one is a grid cell of type 0.
                        if (data.size() < 6) {
                            for (int i = 0; i < data.size(); i++) {
                                RecommendUserBean.DataBean dataBean = data.get(i);
                                dataBean.setRoomType(0);
                                datas.add(dataBean);
                            }
                        } else {
                            for (int i = 0; i < data.size(); i++) {
                                RecommendUserBean.DataBean dataBean = data.get(i);
                                if (i < 6) {
                                    dataBean.setRoomType(0);
                                } else {
                                    dataBean.setRoomType(1);
                                }
                                datas.add(dataBean);
                            }
                        }
                        adapter.setNewData(datas);
                    }
                } else if (data != null) {
                    for (int i = 0; i < data.size(); i++) {
                        RecommendUserBean.DataBean dataBean = data.get(i);
                        dataBean.setRoomType(1);
                        datas.add(dataBean);
                    }
                    adapter.addData(datas);
                }
                break;
            case "indexNotice":
                // Only the content string of each notice is kept; notices without a content field
                // are skipped.
                List<JsonObject> notices = GsonUtil.GsonToList(o, JsonObject.class);
                List<String> system = new ArrayList<>();
                for (int i = 0; i < notices.size(); i++) {
                    JsonObject jsonObject = notices.get(i);
                    if (jsonObject.has("content")) {
                        String content = jsonObject.get("content").getAsString();
                        system.add(content);
                    }
                }
                marqueeView.startWithList(system);
                break;
            case "getBanner"://首页轮播图
                List<BannerBean> beans = GsonUtil.GsonToList(o, BannerBean.class);
                // The holder creator inflates home_banner for each page and binds it with
                // NetWorkImageHolderView, one page per parsed BannerBean.
                convenientBanner.setPages(
                        new CBViewHolderCreator() {
                            @Override
                            public NetWorkImageHolderView createHolder(View itemView) {
                                return new NetWorkImageHolderView(itemView);
                            }

                            @Override
                            public int getLayoutId() {
                                return R.layout.home_banner;
                            }
                        }, beans);
                break;

        }
    }

    @Override
    public void showMessage(String msg) {
        // Stops both indicators so a request that ends with a message does not leave a spinner
        // running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onFaild() {

    }

    @Override
    protected void initDatas() {
        // Passed to buildPresenter before getNotice and getBanner use it below.
        homePresenter = new com.system.miyoproject.ui.home.presenter.IndexPresenter();
        buildPresenter(homePresenter);
        titleBar.setTitleMainText("陪陪列表").setLeftTextDrawable(R.mipmap.ic_back).setOnLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        adapter = new PeiLiaoAdapter(new ArrayList<>());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Serializes the tapped user into a map under detail, then sends that map as a
                // JSON string in params to the other-user-info route and starts the returned
                // fragment.
                RecommendUserBean.DataBean dataBean = (RecommendUserBean.DataBean) adapter.getItem(position);
                HashMap<String, String> notices = new HashMap<>();
                notices.put("detail", GsonUtil.GsonString(dataBean));
                SupportFragment fragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/otheruserinfo").withString("params", new Gson().toJson(notices)).navigation();
                start(fragment);
            }
        });
        mlist.setAdapter(adapter);
        mlist.setNestedScrollingEnabled(false);
        // Three columns: positions 0 to 5 take one span each, forming two rows of three, and every
        // later position takes all three spans.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position > 5) {
                    return 3;
                }
                return 1;
            }
        });
        mlist.setLayoutManager(manager);
        mlist.setNestedScrollingEnabled(false);
        // Draws the line drawable as a divider between items in the vertical direction.
        DividerItemDecoration hDivider = new DividerItemDecoration(getThisContext(), LinearLayout.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getThisContext(), R.drawable.line);
        hDivider.setDrawable(drawable);
        mlist.addItemDecoration(hDivider);
        // The notice, banner and first user page are requested once here; only the user list is
        // reloaded by the listeners below.
        getNotice();
        getBanner();
        getMorePeiPei();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes withData replace the list instead of appending.
                mPageIndex = 1;
                getMorePeiPei();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is increased before the request, so withData sees a page above 1 and
                // appends.
                mPageIndex++;
                getMorePeiPei();
            }
        });
    }

    /**
     * Sends the token and the current page through mPresenter, whose response arrives in withData
     * as recommendUsers.
     */
    private void getMorePeiPei() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("token", mtoken);
        hashMap.put("page", mPageIndex);
        mPresenter.recommendUsers(hashMap);
    }

    private void getNotice() {
        HashMap<String, Object> hashMap1 = new HashMap<>();
        hashMap1.put("token", mtoken);
        homePresenter.indexNotice(hashMap1);
    }

    /**
     * Requests the banner list with the token and a cid of 1; the response arrives in withData as
     * getBanner.
     */
    private void getBanner() {
        HashMap<String, Object> hashMap2 = new HashMap<>();
        hashMap2.put("token", mtoken);
        hashMap2.put("cid", 1);
        homePresenter.getBanner(hashMap2);
    }

    /**
     * Returns the paidan-package presenter, a different class from homePresenter.
     */
    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }
}
