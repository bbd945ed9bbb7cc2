/*
 * Shows the dispatch screen: a banner, a scrolling notice line, a grid of order rooms and a grid
 * of recommended companions, each grid with a footer that opens its full list. initDatas wires the
 * views and sends four requests, two through mPresenter and two through a second presenter from
 * the home package. withData receives the responses and switches on apiName to fill the matching
 * view. Pull-to-refresh repeats all four requests. Item taps serialize the tapped bean to JSON and
 * start the target route inside the parent fragment.
 */
package com.system.miyoproject.ui.main;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sunfusheng.marqueeview.MarqueeView;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.find.bean.HuoDongBeans;
import com.system.miyoproject.ui.main.adapter.PaiDanAdapter;
import com.system.miyoproject.ui.main.adapter.PeiLiaoAdapter;
import com.system.miyoproject.ui.main.bean.OrderRoomBean;
import com.system.miyoproject.ui.main.bean.RecommendUserBean;
import com.system.miyoproject.ui.main.presenter.IndexPresenter;
import com.system.uilibrary.bean.BannerBean;
import com.system.uilibrary.views.NetWorkImageHolderView;
import com.system.uilibrary.views.titlebar.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

@Route(path = "/Mmiyo/paidan")
public class PaidanFragment extends MVPBaseFragment<IndexPresenter> {

    @BindView(R.id.titleBar)
    TitleBarView titleBar;

    @Override
    public void showMessage(String message) {

    }

    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;

    /**
     * Second presenter, built by hand in initDatas, that serves the notice and banner requests,
     * while mPresenter serves the two lists.
     */
    private com.system.miyoproject.ui.home.presenter.IndexPresenter homePresenter;
    private PaiDanAdapter paidanAdapter;
    private PeiLiaoAdapter peiliaoAdapter;


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_paidan;
    }

    @BindView(R.id.pd_list)
    RecyclerView pd_list;
    @BindView(R.id.pl_list)
    RecyclerView pl_list;

    @Override
    protected void init() {

    }

    @Override
    protected void initDatas() {
        titleBar.setTitleMainText("派单");

        // homePresenter must exist before getNotice and getBanner run, because both call it
        // directly.
        homePresenter = new com.system.miyoproject.ui.home.presenter.IndexPresenter();
        buildPresenter(homePresenter);

        getNotice();
        getBanner();

        // Each adapter starts empty and is created before its request is sent, because the
        // response handler calls setNewData on it.
        paidanAdapter = new PaiDanAdapter(new ArrayList<>());
        paidanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item is serialized to JSON under "detail", and that map is serialized
                // again into the single "params" string the chat room route receives.
                OrderRoomBean.DataBean bean = (OrderRoomBean.DataBean) adapter.getItem(position);
                HashMap<String, Object> maps = new HashMap<>();
                maps.put("detail", GsonUtil.GsonString(bean));
                // getParentFragment is cast to SupportFragment, so this fragment must be hosted as
                // a child of one; the new page is started on the parent.
                SupportFragment fragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/chatroom")
                        .withString("params", new Gson().toJson(maps))
                        .navigation();
                ((SupportFragment) getParentFragment()).start(fragment);
            }
        });
        pd_list.setAdapter(paidanAdapter);
        pd_list.setNestedScrollingEnabled(false);

        // Three-column grid: positions 0 to 2 take one span each and share the first row, and
        // every later position takes all three spans as a full-width row. For example, with five
        // rooms, positions 0, 1 and 2 sit side by side, and 3 and 4 each fill a row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position > 2) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        pd_list.setLayoutManager(manager);

        // The footer is inflated without a parent, and the adapter places it after the data rows;
        // tapping it opens the full dispatch room list.
        View moreView = LayoutInflater.from(getContext()).inflate(R.layout.add_more, null, false);
        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SupportFragment fragment = (SupportFragment) ARouter.getInstance()
                        .build("/Mmiyo/paidanroomlist")
                        .navigation();
                ((SupportFragment) PaidanFragment.this.getParentFragment()).start(fragment);
            }
        });
        paidanAdapter.addFooterView(moreView);

        pd_list.setNestedScrollingEnabled(false);
        // Rows are separated by a vertical divider drawn with the line drawable.
        DividerItemDecoration divider = new DividerItemDecoration(getThisContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getThisContext(), R.drawable.line));
        pd_list.addItemDecoration(divider);

        getPaidanList();

        peiliaoAdapter = new PeiLiaoAdapter(new ArrayList<>());
        peiliaoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same double JSON wrapping as the room list, with an extra "isPaiDan" entry in
                // the params map for the user info route.
                RecommendUserBean.DataBean bean = (RecommendUserBean.DataBean) adapter.getItem(position);
                HashMap<String, Object> maps = new HashMap<>();
                maps.put("isPaiDan", "isPaiDan");
                maps.put("detail", GsonUtil.GsonString(bean));
                SupportFragment fragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/otheruserinfo")
                        .withString("params", new Gson().toJson(maps))
                        .navigation();
                ((SupportFragment) getParentFragment()).start(fragment);
            }
        });
        pl_list.setAdapter(peiliaoAdapter);
        pl_list.setNestedScrollingEnabled(false);

        GridLayoutManager peiliaoManager = new GridLayoutManager(getContext(), 3);
        peiliaoManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position > 2) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        pl_list.setLayoutManager(peiliaoManager);

        // Reuses the add_more footer layout with a different label for the companion list; its
        // click opens the companion list route with an empty params map, which serializes to {}.
        View moreview = LayoutInflater.from(getContext()).inflate(R.layout.add_more, null, false);
        TextView tv_name = moreview.findViewById(R.id.tv_name);
        tv_name.setText("更多陪陪");
        peiliaoAdapter.addFooterView(moreview);
        moreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> maps = new HashMap<>();
                SupportFragment fragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/pp/list")
                        .withString("params", new Gson().toJson(maps))
                        .navigation();
                ((SupportFragment) PaidanFragment.this.getParentFragment()).start(fragment);
            }
        });
        pl_list.setNestedScrollingEnabled(false);
        DividerItemDecoration dividerPl = new DividerItemDecoration(getThisContext(), DividerItemDecoration.VERTICAL);
        dividerPl.setDrawable(ContextCompat.getDrawable(getThisContext(), R.drawable.line));
        pl_list.addItemDecoration(dividerPl);
        getMorePeiPei();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh resets the page index to 1 and repeats all four requests; withData
                // stops the spinner when the first response arrives.
                mPageIndex = 1;
                getBanner();
                getNotice();
                getMorePeiPei();
                getPaidanList();
            }
        });
        // Only pull-down refresh is enabled; this screen has no load-more paging.
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * 更多陪陪
     */
    private void getMorePeiPei() {
        // Each request carries the inherited token; this response is handled in withData under
        // "recommendUsers".
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("token", mtoken);
        mPresenter.recommendUsers(maps);
    }

    /**
     * 获取派单列表
     */
    private void getPaidanList() {
        // This response is handled in withData under "orderRooms".
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("token", mtoken);
        mPresenter.orderRooms(maps);
    }

    /**
     * get notice
     */
    private void getNotice() {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("token", mtoken);
        homePresenter.indexNotice(maps);
    }

    /**
     * 获取顶部Banner图
     */
    private void getBanner() {
        // Besides the token, the banner request sends cid = 1; the response is handled under
        // "getBanner".
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("token", mtoken);
        maps.put("cid", 1);
        homePresenter.getBanner(maps);
    }

    @Override
    public void onFaild() {

    }

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }


    @Override
    protected void withData(String apiName, Object data) {
        // The refresh indicator is finished on every response, so it stops when the first of the
        // four replies arrives, before the others are shown.
        refreshLayout.finishRefresh();
        switch (apiName) {
            case "indexNotice":
                // Each notice is a JSON object. Objects without a "content" member are skipped,
                // and the remaining strings go to the marquee in order.
                List<JsonObject> jsonObjectList = GsonUtil.GsonToList(data, JsonObject.class);
                List<String> list = new ArrayList<>();

                for (int i = 0; i < jsonObjectList.size(); i++) {
                    JsonObject jsonObject = jsonObjectList.get(i);
                    if (jsonObject.has("content")) {
                        list.add(jsonObject.get("content").getAsString());
                    }
                }

                marqueeView.startWithList(list);
                break;
            case "getBanner":
                // Final so the click listener below reads the same list the pages were built from;
                // the click position indexes into it directly.
                final List<BannerBean> lists_banner2 = GsonUtil.GsonToList(data, BannerBean.class);

                convenientBanner.setPages(new CBViewHolderCreator() {
                    @Override
                    public NetWorkImageHolderView createHolder(View itemView) {
                        return new NetWorkImageHolderView(itemView);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.home_banner;
                    }
                }, lists_banner2).setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) { //配置点击事件
                        BannerBean bean = lists_banner2.get(position);
                        String url = bean.getUrl();
                        String content = bean.getContent();
                        // A banner with neither a url nor content does nothing when tapped.
                        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(content)) {
                            return;
                        }

                        // Type 1 opens the web page with url and title. Type 2 opens the activity
                        // detail page with only the content copied into a new HuoDongBeans. Any
                        // other type is ignored.
                        switch (bean.getType()) {
                            case 1:
                                String title = bean.getTitle();
                                HashMap<String, String> maps = new HashMap<>();
                                maps.put("url", url);
                                maps.put("title", title);
                                SupportFragment fragment = (SupportFragment) ARouter.getInstance()
                                        .build("/Mmiyo/web")
                                        .withString("params", new Gson().toJson(maps))
                                        .navigation();
                                ((SupportFragment) getParentFragment()).start(fragment);
                                break;
                            case 2:
                                final HuoDongBeans detailBean = new HuoDongBeans();
                                detailBean.setContent(bean.getContent());
                                HashMap<String, String> mapss = new HashMap<>();
                                mapss.put("detail", GsonUtil.GsonString(detailBean));
                                SupportFragment fragments = (SupportFragment) ARouter.getInstance()
                                        .build("/find/huodong/detail")
                                        .withString("params", new Gson().toJson(mapss))
                                        .navigation();
                                ((SupportFragment) getParentFragment()).start(fragments);
                                break;
                            default:
                                break;
                        }
                    }
                });
                break;
            case "orderRooms":
                OrderRoomBean bean = GsonUtil.GsonToBean(data, OrderRoomBean.class);
                List<MultiItemEntity> lists = new ArrayList<>();
                List<OrderRoomBean.DataBean> obeans = bean.getData();
                // A null or empty list returns before setNewData, so the rooms already shown stay
                // on screen.
                if (obeans == null || obeans.size() == 0) {
                    return;
                }
                // Items at index 0 to 2 get room type 0 and later items get type 1, which matches
                // the grid's three small cells followed by full-width rows. With five rooms the
                // types are 0, 0, 0, 1, 1. With two or fewer items, both branches give all zeros.
                if (obeans.size() <= 2) {
                    for (int i = 0; i < obeans.size(); i++) {
                        OrderRoomBean.DataBean obean = obeans.get(i);
                        obean.setRoomType(0);
                        lists.add(obean);
                    }
                } else {
                    for (int i = 0; i < obeans.size(); i++) {
                        OrderRoomBean.DataBean obean = obeans.get(i);
                        if (i <= 2) {
                            obean.setRoomType(0);
                        } else {
                            obean.setRoomType(1);
                        }
                        lists.add(obean);
                    }
                }
                paidanAdapter.setNewData(lists);
                break;
            case "recommendUsers":
                // Same rule as orderRooms: an empty list keeps the old companions, and items past
                // index 2 become type 1 rows.
                RecommendUserBean pbean = GsonUtil.GsonToBean(data, RecommendUserBean.class);
                List<RecommendUserBean.DataBean> pobeans = pbean.getData();
                List<MultiItemEntity> plists = new ArrayList<>();

                if (pobeans == null || pobeans.size() == 0) {
                    return;
                }
                if (pobeans.size() <= 2) {
                    for (int i = 0; i < pobeans.size(); i++) {
                        RecommendUserBean.DataBean obean = pobeans.get(i);
                        obean.setRoomType(0);
                        plists.add(obean);
                    }
                } else {
                    for (int i = 0; i < pobeans.size(); i++) {
                        RecommendUserBean.DataBean obean = pobeans.get(i);
                        if (i <= 2) {
                            obean.setRoomType(0);
                        } else {
                            obean.setRoomType(1);
                        }
                        plists.add(obean);
                    }
                }
                peiliaoAdapter.setNewData(plists);

                break;
        }
    }

    /**
     * Left empty; every response this screen uses is handled in withData.
     */
    @Override
    protected void refreshData(String apiName, Object data) {

    }
}
