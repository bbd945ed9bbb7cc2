/*
 * Shows a home recommendation screen: a clickable banner carousel, a scrolling notice marquee, a
 * grid of recommended rooms and a list of rookie rooms. `initDatas` builds both adapters and sends
 * four presenter requests, each with the stored token. Each reply comes back through `withData`,
 * keyed by a tag string, which fills the widget that belongs to that tag. Clicks on banners and
 * rooms serialize the chosen item to JSON and open a routed fragment on the grandparent fragment's
 * stack. Pull-to-refresh sends all four requests again.
 */
package com.system.miyoproject.ui.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.widget.alert.UIAlertDialog;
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
import com.system.baseapplibrary.utils.SizeUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.common.RoomActivity;
import com.system.miyoproject.ui.find.bean.HuoDongBeans;
import com.system.miyoproject.ui.home.adapter.ReUser2Adapter;
import com.system.miyoproject.ui.home.adapter.ReUserRoomAdapter;
import com.system.miyoproject.ui.home.bean.RookieRoomsBean;
import com.system.miyoproject.ui.home.bean.RoomItemBean;
import com.system.miyoproject.ui.home.presenter.IndexPresenter;
import com.system.uilibrary.bean.BannerBean;
import com.system.uilibrary.views.NetWorkImageHolderView;
import com.system.uilibrary.views.recyclerview.decoration.VerticalSpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Registered with ARouter under this path. The presenter's replies arrive through `withData`, so
 * each request helper needs a matching case there.
 */
@Route(path = "/Mmiyo/recommend")
public class RecommendFragment extends MVPBaseFragment<IndexPresenter> {
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.re_room_list)
    RecyclerView re_room_list;
    @BindView(R.id.re_user_list)
    RecyclerView re_user_list;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Backs the recommended-room grid; `withData` replaces its list on each "playTopRoom" reply.
     * It must be created before `getRecommendRoom` is called.
     */
    private ReUserRoomAdapter adapter;
    /**
     * Backs the rookie-room list; the "rookieRooms" branch of `withData` writes into it. It is
     * created before `getNewRoom` sends that request.
     */
    private ReUser2Adapter adapter1;

    @Override
    public void showMessage(String message) {

    }

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected void refreshData(String tag, Object body) {

    }

    @Override
    protected void withData(String tag, Object body) {
        // Ends the pull-to-refresh spinner on any reply, whatever its tag, so the first reply of a
        // refresh cycle stops it.
        refreshLayout.finishRefresh();
        switch (tag) {
            case "getBanner":
                // `banners` is captured by the click listener below, so a click position indexes
                // the same list that was paged into the carousel.
                List<BannerBean> banners = GsonUtil.GsonToList(body, BannerBean.class);
                convenientBanner.setPages(new CBViewHolderCreator() {
                    @Override
                    public NetWorkImageHolderView createHolder(View itemView) {
                        return new NetWorkImageHolderView(itemView);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.home_banner;
                    }
                }, banners).setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        BannerBean homeBanner = banners.get(position);
                        String url = homeBanner.getUrl(); // 链接地址, 跳转web页面
                        String content = homeBanner.getContent(); // 文本内容, 跳转活动详情页
                        // A banner with neither a link nor text content has nowhere to go, so the
                        // click is ignored before the type is checked.
                        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(content)) {
                            return;
                        }
                        // Type 1 opens a web page with the banner's url and title, and type 2
                        // opens an activity detail built from its content; any other type does
                        // nothing.
                        switch (homeBanner.getType()) {
                            case 1:
                                String title = homeBanner.getTitle();
                                Map<String, String> params = new HashMap<>();
                                params.put("url", url);
                                params.put("title", title);
                                SupportFragment fragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/web").withString("params", new Gson().toJson(params)).navigation();
                                // Navigation goes two fragment levels up, so this fragment must
                                // sit inside a parent whose own parent is a SupportFragment;
                                // otherwise this cast or call fails.
                                SupportFragment parentFragment = (SupportFragment) getParentFragment().getParentFragment();
                                parentFragment.start(fragment);
                                break;
                            case 2:
                                // Only the content field is filled in, so the detail page receives
                                // an object whose other fields keep their defaults.
                                HuoDongBeans huoDongBeans = new HuoDongBeans();
                                huoDongBeans.setContent(homeBanner.getContent());
                                Map<String, String> params2 = new HashMap<>();
                                params2.put("detail", GsonUtil.GsonString(huoDongBeans));
                                SupportFragment fragment2 = (SupportFragment) ARouter.getInstance().build("/find/huodong/detail").withString("params", new Gson().toJson(params2)).navigation();
                                SupportFragment parentFragment2 = (SupportFragment) getParentFragment().getParentFragment();
                                parentFragment2.start(fragment2);
                                break;
                        }
                    }
                });
                break;
            case "indexNotice":
                // Each notice arrives as a raw JSON object and only its "content" string is kept.
                // For example, three objects where one lacks "content" give a two-line marquee.
                List<JsonObject> gglist =  GsonUtil.GsonToList(body, JsonObject.class);
                List<String> gg2lsit = new ArrayList<>();
                for (int i = 0; i < gglist.size(); i++) {
                    JsonObject js = gglist.get(i);
                    if (js.has("content")) {
                        String content = js.get("content").getAsString();
                        gg2lsit.add(content);
                    }
                }
                marqueeView.startWithList(gg2lsit);
                break;
            case "rookieRooms":
                RookieRoomsBean rookieRoomsBean = GsonUtil.GsonToBean(body, RookieRoomsBean.class);
                // `setNewData` replaces whatever rookie rooms were shown before, so a refresh does
                // not append duplicates.
                List<RookieRoomsBean.DataBean> data = rookieRoomsBean.getData();
                adapter1.setNewData(data);
                break;
            case "playTopRoom":
                // RoomItemBean is parsed into a MultiItemEntity list so that the room type set
                // below can choose each row's layout in the adapter.
                List<MultiItemEntity> playtop = GsonUtil.GsonToList(body, RoomItemBean.class);
                if (body == null || playtop.size() == 0) return;
                // The first three rooms (indices 0 to 2) get type 0 and the rest get type 1. With
                // two or fewer rooms, all of them are type 0.
                if (playtop.size() <= 2) {
                    for (int i = 0; i < playtop.size(); i++) {
                        ((RoomItemBean)playtop.get(i)).setRoomType(0);
                    }
                } else {
                    for (int i = 0; i < playtop.size(); i++) {
                        RoomItemBean roomItemBean = (RoomItemBean) playtop.get(i);
                        // This matches the span lookup in `initDatas`. For five rooms, indices 0
                        // to 2 are type 0 and share one three-column row, while indices 3 and 4
                        // are type 1 and each fill a whole row.
                        if (i <= 2) {
                            roomItemBean.setRoomType(0);
                        } else {
                            roomItemBean.setRoomType(1);
                        }
                    }
                }
                adapter.setNewData(playtop);
                break;
        }
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initDatas() {
        // Banner and notice replies do not touch the adapters, so they can be requested before the
        // adapters exist.
        getBanner();
        getNotice();

        adapter = new ReUserRoomAdapter(new ArrayList<>());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a lock flag of 0 opens the room straight away. Any other value asks for a
                // password first.
                RoomItemBean item = (RoomItemBean) adapter.getItem(position);
                if (item.getIs_lock() == 0) {
                    Map<String, String> params = new HashMap<>();
                    // The whole room item travels as a JSON string under "detail", wrapped again
                    // as JSON in the single "params" route argument.
                    params.put("detail", GsonUtil.GsonString(item));
                    SupportFragment fragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/chatroom").withString("params", new Gson().toJson(params)).navigation();
                    SupportFragment parentFragment = (SupportFragment) getParentFragment().getParentFragment();
                    parentFragment.start(fragment);
                } else {
                    // The password field is built in code and styled through its radius delegate:
                    // rounded grey stroke on white, 40dp minimum height and 12dp side padding.
                    final RadiusEditText editText = new RadiusEditText(getContext());
                    // 设置参数
                    ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    editText.getDelegate().setTextColor(Color.GRAY)
                            .setRadius(6)
                            .setBackgroundColor(Color.WHITE)
                            .setStrokeColor(Color.GRAY)
                            .setStrokeWidth(SizeUtil.dp2px(0.5f));
                    editText.setMinHeight(SizeUtil.dp2px(40));
                    editText.setGravity(Gravity.CENTER_VERTICAL);
                    editText.setPadding(SizeUtil.dp2px(12), 0, SizeUtil.dp2px(12), 0);
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    editText.setHint("请输入房间密码");
                    editText.setLayoutParams(layoutParams);

                    new UIAlertDialog.DividerIOSBuilder(getContext())
                            .setTitle("房间密码")
                            .setTitleTextColorResource(R.color.black)
                            .setView(editText)
                            .setPositiveButtonTextColorResource(R.color.textColor13)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // An empty entry returns without opening the room. A non-empty
                                    // one is stored on the item so it is serialized together with
                                    // the rest of the room data.
                                    String password = editText.getText().toString();
                                    if (TextUtils.isEmpty(password)) return;
                                    // The room checks the password when it joins.
                                    item.setPassword(password);
                                    Map<String, String> params = new HashMap<>();
                                    params.put("detail", GsonUtil.GsonString(item));
                                    SupportFragment fragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/chatroom").withString("params", new Gson().toJson(params)).navigation();
                                    SupportFragment parentFragment = (SupportFragment) getParentFragment().getParentFragment();
                                    parentFragment.start(fragment);
                                }
                            }).create().show();
                }
            }
        });
        re_room_list.setAdapter(adapter);
        // Nested scrolling is turned off so both lists scroll with the page that holds them.
        re_room_list.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions 0 to 2 take one column each in the three-column grid and later
                // positions take all three. This keeps the grid in step with the room types set in
                // `withData`.
                if (position > 2) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        re_room_list.setLayoutManager(gridLayoutManager); // 三列
        DividerItemDecoration decoration2 = new DividerItemDecoration(getThisContext(), DividerItemDecoration.VERTICAL);
        decoration2.setDrawable(ContextCompat.getDrawable(getThisContext(), R.drawable.line2));
        re_room_list.addItemDecoration(decoration2);
        // Sent only after the grid adapter is created and attached, because its reply writes into
        // `adapter`.
        getRecommendRoom();


        re_user_list.setLayoutManager(new LinearLayoutManager(getThisContext()));
        DividerItemDecoration decoration = new DividerItemDecoration(getThisContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getThisContext(), R.drawable.line2));
        re_user_list.addItemDecoration(decoration);
        re_user_list.setNestedScrollingEnabled(false);
        re_user_list.addItemDecoration(new VerticalSpaceItemDecoration(SizeUtil.dp2px(5))); // 间距

        adapter1 = new ReUser2Adapter(new ArrayList<>());
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rookie rooms open directly with no lock check, using the same "detail" JSON
                // route argument as the grid.
                RookieRoomsBean.DataBean item = (RookieRoomsBean.DataBean) adapter.getItem(position);
                Map<String, String> params = new HashMap<>();
                params.put("detail", GsonUtil.GsonString(item));
                SupportFragment fragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/chatroom").withString("params", new Gson().toJson(params)).navigation();
                SupportFragment parentFragment = (SupportFragment) getParentFragment().getParentFragment();
                parentFragment.start(fragment);
            }
        });
        re_user_list.setAdapter(adapter1);
        // Sent after `adapter1` exists, because the "rookieRooms" reply calls `setNewData` on it.
        getNewRoom();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resets the inherited page index, then sends all four requests again. Each reply
                // replaces its widget's data rather than adding to it.
                mPageIndex = 1;
                getNewRoom();
                getBanner();
                getNotice();
                getRecommendRoom();
            }
        });
        // Load-more is disabled, so this screen only ever fetches the first page.
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * Requests the notice list with only the token. The reply is handled under the "indexNotice"
     * tag.
     */
    private void getNotice() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", mtoken);
        mPresenter.indexNotice(params);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_recommend;
    }

    /**
     * Asks the user to choose a role before opening a room. The negative button starts the room as
     * role 2 (audience) and the positive button as role 1 (broadcaster). The channel mode, channel
     * and title are passed through unchanged.
     */
    public void onClickJoin(final int cHANELMODE, final String cHANEL, final String eTITLE) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.msg_choose_role);
        builder.setNegativeButton(R.string.label_audience, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startRoomActivity(2,  cHANELMODE,  cHANEL,  eTITLE);
            }
        });
        builder.setPositiveButton(R.string.label_broadcaster, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startRoomActivity(1, cHANELMODE,  cHANEL,  eTITLE);
            }
        });

        builder.create().show();
    }

    /**
     * Starts RoomActivity with the role and channel data as intent extras, under the key names
     * that activity reads.
     */
    private void startRoomActivity(int role,final int cHANELMODE, final String cHANEL, final String eTITLE) {
        Intent i = new Intent(getActivity(), RoomActivity.class);
        i.putExtra("C_Role", role);
        i.putExtra("ecHANELMODE", cHANELMODE);
        i.putExtra("ecHANEL", cHANEL);
        i.putExtra("eTITLE", eTITLE);
        startActivity(i);
    }

    /**
     * The reply comes back as "playTopRoom" and fills the recommended-room grid.
     */
    private void getRecommendRoom() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", mtoken);
        mPresenter.playTopRoom(params);
    }

    /**
     * The reply comes back as "rookieRooms" and fills the rookie-room list.
     */
    private void getNewRoom() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", mtoken);
        mPresenter.rookieRooms(params);
    }

    private void getBanner() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", mtoken);
        // Unlike the other requests, the banner request also sends a "cid" value of 1 along with
        // the token.
        params.put("cid", 1);
        mPresenter.getBanner(params);
    }

    @Override
    public void onFaild() {

    }
}
