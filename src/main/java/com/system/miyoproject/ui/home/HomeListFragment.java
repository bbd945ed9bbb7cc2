/*
 * Runs the home list screen: it requests a banner list and the user's room, then fills the screen
 * from the answers that come back through withData, keyed by a tag string. Banner taps and the
 * room button each build a JSON "params" string and open an ARouter fragment on the grandparent
 * fragment. The room button opens the user's chat room if one is known, otherwise it shows a
 * dialog that sends a create-room request. A "createRoom" answer re-requests the user's rooms, so
 * the button switches to the my-room state. The pager is given a page for the first channel only.
 */
package com.system.miyoproject.ui.home;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.delegate.RadiusTextViewDelegate;
import com.aries.ui.widget.alert.UIAlertDialog;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.baseapplibrary.utils.SizeUtil;
import com.system.baseapplibrary.utils.ToastUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.adapter.ViewPagerAdapter;
import com.system.miyoproject.ui.find.bean.HuoDongBeans;
import com.system.miyoproject.ui.home.bean.MyRoomBean;
import com.system.miyoproject.ui.home.bean.RoomListBean;
import com.system.miyoproject.ui.home.presenter.IndexPresenter;
import com.system.uilibrary.bean.BannerBean;
import com.system.uilibrary.views.NetWorkImageHolderView;
import com.system.uilibrary.views.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

/**
 * Registers this fragment with ARouter so other screens can build it by this path.
 */
@Route(path = "/Mmiyo/list")
public class HomeListFragment extends MVPBaseFragment<IndexPresenter> {

    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.magic_indicator5)
    MagicIndicator magicIndicator;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    private List<RoomListBean.DataBean> objects2;
    private ViewPagerAdapter adapter;
    /**
     * The single channel page created in initDatas; it is kept here and also added to fragments.
     */
    private SupportFragment fragment;
    /**
     * The last parsed room answer; it stays null until a "userRooms" answer arrives, and the room
     * button's click behaviour depends on it.
     */
    private MyRoomBean myRoomBean;
    @BindView(R.id.tv_create_room)
    TextView tv_create_room;
    @BindView(R.id.ll_room)
    LinearLayout ll_room;
    @BindView(R.id.iv_room)
    ImageView iv_room;
    /**
     * Tab titles for the channels; index 0 is also sent as the "type" of the one page that is
     * built.
     */
    private final static String[] CHANNELS = new String[]{"游戏", "电台", "读文"};
    /**
     * Arrays.asList returns a fixed-size view over CHANNELS, so calling add or remove on mDataList
     * would throw.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private List<SupportFragment> fragments = new ArrayList<SupportFragment>();

    @Override
    protected void init() {

    }

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_new_homelist;
    }

    /**
     * Dispatches each answer by its tag; a tag with no matching case is ignored.
     */
    @Override
    protected void withData(String TAG, Object data) {
        switch (TAG) {
            // A created room is not read from data here; the rooms are fetched again so the label
            // and icon refresh from the server's answer.
            case "createRoom":
                getUserRooms();
                break;
            case "userRooms":
                myRoomBean = GsonUtil.GsonToBean(data, MyRoomBean.class);
                // room_id is parsed as a number, and only a nonzero value counts as an existing
                // room: "15" gives 15.0 and switches the label and icon, "0" leaves them as they
                // are. Nothing switches them back.
                if (myRoomBean != null && Float.valueOf(myRoomBean.getRoom_id()) != 0) {
                    tv_create_room.setText("我的房间");
                    iv_room.setBackgroundResource(R.mipmap.ic_myroom);
                }
                break;
            case "getBanner":
                List<BannerBean> banners = GsonUtil.GsonToList(data, BannerBean.class);
                // The holder creator builds one network image view per banner from
                // R.layout.home_banner; the click listener reads the same banners list, so a
                // position maps straight to its bean.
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
                        BannerBean bean = banners.get(position);
                        String url = bean.getUrl();
                        String content = bean.getContent();
                        // A banner with neither a url nor content has nowhere to go, so the tap is
                        // dropped.
                        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(content))
                            return;
                        // Type 1 opens a web page and type 2 opens an activity detail; any other
                        // type does nothing.
                        switch (bean.getType()) {
                            case 1://外链网页
                                String title = bean.getTitle();
                                // The web page receives url and title packed as one JSON string
                                // under "params".
                                Map<String, Object> map = new HashMap<>();
                                map.put("url", url);
                                map.put("title", title);
                                // The new page is started on the grandparent fragment, not on this
                                // one, so it is pushed at the outer level; this needs two
                                // enclosing fragments, the outer one a SupportFragment.
                                SupportFragment fragment = (SupportFragment) ARouter.getInstance()
                                        .build("/Mmiyo/web")
                                        .withString("params", new Gson().toJson(map))
                                        .navigation();
                                ((SupportFragment) getParentFragment().getParentFragment()).start(fragment);
                                break;
                            case 2://活动详情
                                // Only the banner content is copied into the detail bean. It is
                                // serialized to a JSON string and then nested inside the outer
                                // params JSON under "detail".
                                HuoDongBeans beans = new HuoDongBeans();
                                beans.setContent(bean.getContent());
                                Map<String, Object> huodong = new HashMap<>();
                                huodong.put("detail", GsonUtil.GsonString(beans));
                                SupportFragment fragment1 = (SupportFragment) ARouter.getInstance()
                                        .build("/find/huodong/detail")
                                        .withString("params", new Gson().toJson(huodong))
                                        .navigation();
                                ((SupportFragment) getParentFragment().getParentFragment()).start(fragment1);
                                break;
                        }
                    }
                });
                break;
        }
    }

    /*
     * 获取我的房间
     * */
    private void getUserRooms() {
        // The room lookup sends only the login token held by the base fragment.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mtoken);
        mPresenter.userRooms(map);
    }

    @Override
    protected void refreshData(String TAG, Object data) {

    }

    /**
     * Order matters: the banner request goes out first, then the pager is set up, then the room
     * listener is set, and the room lookup is sent last.
     */
    @Override
    protected void initDatas() {
        getBanner();
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        //只加载第一个频道的列表
        Map<String, Object> objectMap = new HashMap<>();
        // The page type equals the first channel title, so the page's content and its tab title
        // describe the same channel.
        objectMap.put("type", "游戏");
        fragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/list/list")
                .withString("params", new Gson().toJson(objectMap)).navigation();
        fragments.add(fragment);
        // Only index 0 is added; the other channel titles have no pages behind them.
        adapter.addFrag(fragment, mDataList.get(0));
        //设置适配器
        mViewpager.setAdapter(adapter);
        //设置预加载页数
        mViewpager.setOffscreenPageLimit(3);
        // The branch repeats the nonzero room_id test from withData. Until a room answer arrives,
        // myRoomBean is null and a tap opens the create dialog.
        ll_room.setOnClickListener(v -> {
            if (myRoomBean != null && Float.valueOf(myRoomBean.getRoom_id()) != 0) {
                Map<String, Object> map = new HashMap<>();
                // The whole room bean is serialized and passed to the chat room as "detail" inside
                // params.
                map.put("detail", GsonUtil.GsonString(myRoomBean));
                SupportFragment fragment = (SupportFragment) ARouter.getInstance()
                        .build("/Mmiyo/chatroom")
                        .withString("params", new Gson().toJson(map))
                        .navigation();
                ((SupportFragment) getParentFragment().getParentFragment()).start(fragment);
            } else {
                // The name field is built in code, not from a layout: a rounded white box with a
                // thin gray border, at least 40dp tall, with 12dp side padding.
                RadiusEditText editText = new RadiusEditText(getContext());
                editText.getDelegate().setTextColor(Color.GRAY)
                        .setRadius(6)
                        .setBackgroundColor(Color.WHITE)
                        .setStrokeColor(Color.GRAY)
                        .setStrokeWidth(SizeUtil.dp2px(0.5f));
                editText.setMinHeight(SizeUtil.dp2px(40));
                editText.setGravity(Gravity.CENTER_VERTICAL);
                editText.setPadding(SizeUtil.dp2px(12), 0, SizeUtil.dp2px(12), 0);
                editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                editText.setHint("请输入房间名");
                // Full width inside the dialog and only as tall as its content.
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                editText.setLayoutParams(params);
                new UIAlertDialog.DividerIOSBuilder(getContext())
                        .setTitle("创建房间")
                        .setTitleTextColorResource(R.color.black)
                        .setView(editText)
                        .setPositiveButtonTextColorResource(R.color.textColor13)
                        .setPositiveButton("创建", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String roomName = editText.getText().toString();
                                // An empty name sends no request; a nonempty one is passed to
                                // createRoom unchanged.
                                if (!TextUtils.isEmpty(roomName)) {
                                    createRoom(roomName);
                                }
                            }
                        })
                        .create()
                        .show();
            }
        });
        getUserRooms();
    }

    /*
     * 获取banner
     * */
    private void getBanner() {
        // The banner request sends the token together with the cid value.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mtoken);
        map.put("cid", 1);
        mPresenter.getBanner(map);
    }


    /**
     * Builds tabs for every entry in mDataList and binds them to mViewpager, so tab selection and
     * page swipes stay in step.
     */
    private void initMagicIndicator5() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the tabs across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each tab is a scaling title, white when not selected and teal when selected,
                // with 5dp side and 15dp vertical padding.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setPadding(UIUtil.dip2px(context, 5), UIUtil.dip2px(context, 15),
                        UIUtil.dip2px(context, 5), UIUtil.dip2px(context, 15));
                simplePagerTitleView.setNormalColor(Color.parseColor("#FFFFFF"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#13B2B2"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is final, so each listener keeps the position of its own tab.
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
                // With adjust mode on, equal weights give each of the three tabs a third of the
                // width.
                return 1.0f;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Feeds the pager's scroll and selection events to the indicator, so the tabs follow
        // swipes.
        ViewPagerHelper.bind(magicIndicator, mViewpager);
    }

    /*
     * 创建房间
     * */
    private void createRoom(String roomName) {
        // Sends the token and the entered name; a "createRoom" answer then starts a fresh room
        // lookup in withData.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mtoken);
        map.put("room_name", roomName);
        mPresenter.createRoom(map);
    }


    @Override
    public void showMessage(String message) {
        // Messages are shown as a snackbar, not as a dialog.
        ToastUtil.showSnack(message);
    }

    @Override
    public void onFaild() {

    }
}
