/*
 * Shows the signed-in user's profile page and keeps it current. Each time the fragment becomes
 * visible, and whenever a "refresh" message arrives on the "UserInfoFragment" event channel,
 * getData sends the token to the presenter's selfInfo call. The result comes back through withData
 * under the tag "selfInfo", where it is parsed into a SelfInfoBean and spread over the header
 * views and five lists. initDatas must run first, because withData fills the adapters that
 * initDatas creates. The received gifts are kept in three lists, one per ordering, and the sort
 * popup or option picker only swaps which list the gift adapter shows.
 */
package com.system.miyoproject.ui.user;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aries.ui.view.radius.RadiusTextView;
import com.aries.ui.widget.alert.UIAlertDialog;
import com.awen.photo.photopick.controller.PhotoPagerConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;
import com.library.flowlayout.SpaceItemDecoration;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.baseapplibrary.utils.LiveEventBus;
import com.system.baseapplibrary.utils.SizeUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.adapter.ViewPagerAdapter;
import com.system.miyoproject.ui.common.adapter.StringPopAdapter;
import com.system.miyoproject.ui.find.bean.GiftListBean;
import com.system.miyoproject.ui.user.adapter.SdGift2Adapter;
import com.system.miyoproject.ui.user.adapter.UserInfoIvAdapter;
import com.system.miyoproject.ui.user.adapter.UserInfoJwAdapter;
import com.system.miyoproject.ui.user.adapter.UserInfoSkillAdapter;
import com.system.miyoproject.ui.user.adapter.UserInfoZjAdapter;
import com.system.miyoproject.ui.user.bean.SelfInfoBean;
import com.system.miyoproject.ui.user.presenter.IndexPresenter;
import com.system.miyoproject.utils.FrescoUtils;
import android.support.v7.widget.DividerItemDecoration;
import com.system.uilibrary.views.titlebar.TitleBarView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 *  个人资料
 */
@Route(path = "/Mmiyo/userinfo")
public class UserInfoFragment extends MVPBaseFragment<IndexPresenter> {
    /**
     * Labels for the three gift orderings, in the same index order (0 default, 1 by count, 2 by
     * value) that the sort handlers switch on.
     */
    private static final String[] CHANNELS = new String[]{"默认排序", "数量排序", "价值排序"};
    @BindView(R.id.titleBar) TitleBarView titleBar;
    @BindView(R.id.mlist) RecyclerView mlist;
    @BindView(R.id.mlist_jj) RecyclerView mlist_jj;
    @BindView(R.id.mlist_jw) RecyclerView mlist_jw;
    @BindView(R.id.iv_vip) ImageView iv_vip;
    @BindView(R.id.mlist_zj) RecyclerView mlist_zj;
    @BindView(R.id.mlist_gift) RecyclerView mlist_gift;
    @BindView(R.id.wear_head) SimpleDraweeView wear_head;
    @BindView(R.id.iv_background) SimpleDraweeView iv_background;
    @BindView(R.id.iv_head) SimpleDraweeView iv_head;
    @BindView(R.id.tv_fans) TextView tv_fans;
    @BindView(R.id.level) RadiusTextView level;
    @BindView(R.id.nobile) RadiusTextView nobile;
    @BindView(R.id.tv_sign) TextView tv_sign;
    @BindView(R.id.tv_nickname) TextView tv_nickname;
    @BindView(R.id.tv_miyouid) TextView tv_miyouid;
    @BindView(R.id.tv_sex) TextView tv_sex;
    @BindView(R.id.tv_age) TextView tv_age;
    @BindView(R.id.tv_ry) TextView tv_ry;
    @BindView(R.id.tv_juew) TextView tv_juew;
    @BindView(R.id.mlist_ry) RecyclerView mlist_ry;
    @BindView(R.id.re_jj) LinearLayout re_jj;
    /**
     * Arrays.asList gives a fixed-size list backed by CHANNELS, so add or remove on it would
     * throw.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private ViewPagerAdapter viewPagerAdapter;
    private SupportFragment fragment01, fragment02, fragment03;
    private List<SupportFragment> fragments = new ArrayList<>();
    /**
     * Last parsed profile; it stays null until the first "selfInfo" result arrives, and the
     * honor-list touch handler serializes it as it stands.
     */
    private SelfInfoBean selfInfoBean;
    private UserInfoIvAdapter ivAdapter;
    private UserInfoSkillAdapter skillAdapter;
    private UserInfoZjAdapter adapter4;
    private SdGift2Adapter adapterGift;

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_userinfo;
    }

    @Override
    protected void init() {
    }
    @Override
    protected void withData(String tag, Object data) {
        switch (tag) {
            case "selfInfo":
                // Gson maps the raw payload onto the bean; every view update below reads from this
                // one object.
                selfInfoBean = GsonUtil.GsonToBean(data, SelfInfoBean.class);
                String headWear = selfInfoBean.getHeadWear();//头像框
                // The controller has auto-play turned on so that an animated head-frame image
                // plays without further calls, which a plain setImageURI would not set up.
                AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                        .setUri(headWear)//设置uri
                        .setAutoPlayAnimations(true)
                        .build();
                wear_head.setController(draweeController);
                List<String> urls = selfInfoBean.getImgs();//形象照
                // setNewData replaces the whole grid content, so a reload shows only the latest
                // photos.
                ivAdapter.setNewData(urls);
                iv_background.setImageURI(selfInfoBean.getBg());
                // Appending an empty string turns the count into text before it is given to
                // setText.
                tv_fans.setText(selfInfoBean.getFans_num() + "");
                tv_sign.setText(selfInfoBean.getSign());
                tv_nickname.setText(selfInfoBean.getNick_name());
                tv_miyouid.setText(selfInfoBean.getUuid() + "");
                // Only the codes 1 and 2 are handled; any other value leaves the sex label as it
                // was.
                switch (selfInfoBean.getSex()) {
                    case 1:
                        tv_sex.setText("男");
                        break;
                    case 2:
                        tv_sex.setText("女");
                        break;
                }
                // Age and constellation are joined with no separator between them.
                tv_age.setText(selfInfoBean.getAge() + selfInfoBean.getConstellation());
                List<SelfInfoBean.SkillListBean> skill_list = selfInfoBean.getSkill_list();//技能
                // The skill section is hidden when the list is null or empty, and shown again on a
                // later load that has skills, so the visibility always follows the latest data.
                if (skill_list == null || skill_list.size() == 0) {
                    re_jj.setVisibility(View.GONE);
                } else {
                    skillAdapter.setNewData(skill_list);
                    re_jj.setVisibility(View.VISIBLE);
                }//坐驾
                List<SelfInfoBean.CarsBean> cars = selfInfoBean.getCars();
                // When the list is empty the adapter shows the empty_car view from initDatas,
                // whose buy button opens the mount page.
                adapter4.setNewData(cars);
                //收到礼物
                List<GiftListBean.GiftBean> gift_list = selfInfoBean.getGift_list();
                // The three lists are cleared first because this runs on every reload; without it
                // each visit would append the gifts again as duplicates.
                defaultData.clear();
                NumberData.clear();
                JzData.clear();
                // The copy is taken before sorting, since the sorts below reorder gift_list in
                // place; this keeps the server order in defaultData.
                defaultData.addAll(gift_list);
                // The adapter is handed the defaultData instance itself, and the sort handlers
                // later swap between the three list instances.
                adapterGift.setNewData(defaultData);

                // Descending by count: with counts 3 and 8, o2 minus o1 gives 8 minus 3, which is
                // 5 and positive, so the gift with 8 comes first.
                Collections.sort(gift_list, (o1, o2) -> o2.getNum() - o1.getNum());
                NumberData.addAll(gift_list);
                // Price is parsed as a float and sorted descending; prices "5" and "12.5" end up
                // as 12.5 then 5, and JzData is then copied from that order.
                Collections.sort(gift_list, (o1, o2) -> Float.compare(Float.valueOf(o2.getPrice()), Float.valueOf(o1.getPrice())));
                JzData.addAll(gift_list);
                //会员等级
                int level = selfInfoBean.getLevel();
                if (level <= 0) {
                    // Level 0 or below keeps the previous icon.
                } else if (level <= 10) {
                    iv_vip.setImageResource(R.mipmap.vip_1_10);
                } else if (level <= 15) {
                    iv_vip.setImageResource(R.mipmap.vip_11_15);
                } else if (level <= 20) {
                    iv_vip.setImageResource(R.mipmap.vip_16_20);
                } else if (level <= 25) {
                    iv_vip.setImageResource(R.mipmap.vip_21_25);
                } else if (level <= 30) {
                    iv_vip.setImageResource(R.mipmap.vip_26_30);
                } else if (level <= 35) {
                    iv_vip.setImageResource(R.mipmap.vip_31_35);
                } else if (level <= 40) {
                    iv_vip.setImageResource(R.mipmap.vip_36_40);
                }
                tv_ry.setText("会员等级:" + level);
                tv_juew.setText("爵位等级:" + selfInfoBean.getNoble_id());
                FrescoUtils.loadImage(iv_head, selfInfoBean.getHeader_img());
                tv_fans.setText(selfInfoBean.getFans_num() + "");
                // The field is qualified with this because the local int level declared above
                // shadows it.
                this.level.setText("V" + selfInfoBean.getLevel());//会员等级
                this.nobile.setText("V" + selfInfoBean.getNoble_id());//爵位等级
                break;
        }
    }
    @Override
    protected void refreshData(String tag, Object data) {
    }
    @Override
    protected void initDatas() {
        // The back arrow pops this fragment. The edit button pushes the edit page; when that page
        // is popped, onSupportVisible fires here again and reloads the profile.
        titleBar.setTitleMainText("个人资料")
                .setRightText("编辑")
                .setLeftTextDrawable(R.mipmap.ic_back)
                .setOnLeftTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pop();
                    }
                }).setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SupportFragment startFragment = (SupportFragment) ARouter.getInstance().
                        build("/Mmiyo/edituserinfo")
                        .navigation();
                start(startFragment);
            }
        });
        // The photo grid uses three columns, and nested scrolling is turned off so the grid does
        // not handle scroll gestures on its own.
        mlist.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mlist.setNestedScrollingEnabled(false);
        ivAdapter = new UserInfoIvAdapter(new ArrayList<>());
        ivAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped photo opens in a pager at its position, with the same URL list used
                // for both large and small images. The ArrayList casts require the adapter data to
                // be an ArrayList.
                List<String> data = (List<String>) ivAdapter.getData();
                PhotoPagerConfig.Builder builder = new PhotoPagerConfig.Builder(getActivity());
                builder.setBigImageUrls((ArrayList<String>) data)
                        .setSmallImageUrls((ArrayList<String>) data)
                        .setSavaImage(false)
                        .setPosition(position)
                        .setOpenDownAnimate(false)
                        .build();
            }
        });
        mlist.addItemDecoration(new SpaceItemDecoration(SizeUtil.dp2px(4f)));
        mlist.setAdapter(ivAdapter);
        //技能
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        mlist_jj.setLayoutManager(gridLayoutManager);
        mlist_jj.addItemDecoration(new SpaceItemDecoration(SizeUtil.dp2px(4f)));
        skillAdapter = new UserInfoSkillAdapter(new ArrayList<>());
        mlist_jj.setAdapter(skillAdapter);
        //爵位
        LinearLayoutManager llm5 = new LinearLayoutManager(getContext());
        llm5.setOrientation(LinearLayoutManager.HORIZONTAL);
        mlist_jw.setLayoutManager(llm5);
        mlist_jw.addItemDecoration(new SpaceItemDecoration(SizeUtil.dp2px(2f)));
        UserInfoJwAdapter userInfoJwAdapter = new UserInfoJwAdapter(new ArrayList<>());
        mlist_jw.setAdapter(userInfoJwAdapter);
        // Two empty-string entries are added, so this strip always shows two items whatever the
        // profile holds.
        userInfoJwAdapter.addData("");
        userInfoJwAdapter.addData("");
        //坐驾
        LinearLayoutManager llm6 = new LinearLayoutManager(getContext());
        llm6.setOrientation(LinearLayoutManager.HORIZONTAL);
        mlist_zj.setLayoutManager(llm6);
        mlist_zj.addItemDecoration(new SpaceItemDecoration(SizeUtil.dp2px(2f)));
        adapter4 = new UserInfoZjAdapter(new ArrayList<>());
        // The view is inflated with no parent, so it is attached only when the adapter shows it as
        // the empty view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.empty_car, null, false);
        view.findViewById(R.id.tv_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SupportFragment startFragment = (SupportFragment) ARouter.getInstance().
                        build("/find/mount")
                        .navigation();
                start(startFragment);
            }
        });
        adapter4.setEmptyView(view);
        mlist_zj.setAdapter(adapter4);
        //礼物
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getContext(), 4);
        mlist_gift.setLayoutManager(gridLayoutManager1);
        mlist_gift.addItemDecoration(new SpaceItemDecoration(SizeUtil.dp2px(1f)));
        adapterGift = new SdGift2Adapter(new ArrayList<>());
        mlist_gift.setAdapter(adapterGift);

        // Opening the honor page is handled on ACTION_UP, so one tap navigates once instead of
        // once per move event. Returning false leaves the event to the RecyclerView's own
        // handling.
        mlist_ry.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // The nobility page reads the profile from "detail"; without it it fails on open.
                    HashMap<String, Object> params = new HashMap<>();
                    // The profile is serialized into a map, and that map is serialized again and
                    // passed as the "params" string.
                    params.put("detail", GsonUtil.GsonString(selfInfoBean));
                    SupportFragment startFragment = (SupportFragment) ARouter.getInstance().
                            build("/Mmiyo/rongyao/main").withString("params", GsonUtil.GsonString(params))
                            .navigation();
                    start(startFragment);
                }
                return false;
            }
        });

        // The observer is bound to this fragment's lifecycle. Each message is a JSON string whose
        // "type" field picks the action, and only "refresh" does anything here.
        LiveEventBus.get().with("UserInfoFragment", String.class).observe(this, s -> {
            JsonObject baseEventBusBean = GsonUtil.GsonToBean(s, JsonObject.class);
            String type = baseEventBusBean.get("type").getAsString();
            switch (type) {
                case "refresh":
                    getData();
                    break;
            }
        });
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
    }


    /**
     * A reload runs every time the fragment becomes visible, including on return from pages
     * started from here, so edits made elsewhere show up.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        getData();
    }

    /**
     * mtoken and mPresenter come from the base class. The reply reaches withData, not this method.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mtoken);
        mPresenter.selfInfo(map);
    }

    @Override
    public void onFaild() {

    }

    @Override
    public void showMessage(String mMessage) {

    }

    /**
     * The handler dispatches on the id of the clicked view; ids without a case do nothing.
     */
    @OnClick({2131297109, 2131296675, 2131297381, 2131297434, 2131297062, 2131297385})
    public void onClick(View view) {
        switch (view.getId()) {
            // A sort menu with the same three labels is built and shown as a popup under the
            // tapped view.
            case R.id.re_gift:
                View view1 = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_view, null, false);
                RecyclerView mlist = view1.findViewById(R.id.mlist);
                DividerItemDecoration decor4 = new DividerItemDecoration(getThisContext(), LinearLayoutManager.VERTICAL);
                decor4.setDrawable(ContextCompat.getDrawable(getThisContext(), R.drawable.line4));
                mlist.addItemDecoration(decor4);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                List<String> contents = Arrays.asList("默认排序", "数量排序", "价值排序");
                mlist.setLayoutManager(linearLayoutManager);
                StringPopAdapter redPagerPopAdapter1 = new StringPopAdapter(contents);
                mlist.setAdapter(redPagerPopAdapter1);
                int[] location = new int[1];
                location[0] = -1;
                // The popup is already on screen when this returns; the item listener is attached
                // just after, which is still in time because a tap can only come later.
                PopupWindow windowUtil = makeWrapContentPopupWindow(view, view1);

                redPagerPopAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The position maps onto the three prepared lists, so changing the order
                        // needs no new sorting, only a swap of the adapter data. The popup closes
                        // after any choice.
                        switch (position) {
                            case 0:
                                adapterGift.setNewData(defaultData);
                                break;
                            case 1:
                                adapterGift.setNewData(NumberData);
                                break;
                            case 2:
                                adapterGift.setNewData(JzData);
                                break;
                        }
                        windowUtil.dismiss();
                    }
                });
                break;
            case R.id.re_vip:
                // Opens the VIP page through the router, in the same way as the other navigations
                // here.
                SupportFragment startFragment = (SupportFragment) ARouter.getInstance().
                        build("/Mmiyo/novip")
                        .navigation();
                start(startFragment);
                break;
            case R.id.tv_rongyao:
                // The next three cases each show a simple dialog with a title, a message, a 160dp
                // minimum height and a single confirm button whose listener is empty.
                UIAlertDialog.DividerIOSBuilder mBuilder1 = new UIAlertDialog.DividerIOSBuilder(getContext());
                mBuilder1.setTitle("荣耀").setMessage("荣耀。。。。。。");
                mBuilder1.setMinHeight(SizeUtil.dp2px(160));
                mBuilder1.setNeutralButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                mBuilder1.create().show();
                break;
            case R.id.tv_rzjn:
                UIAlertDialog.DividerIOSBuilder mBuilder2 = new UIAlertDialog.DividerIOSBuilder(getContext());
                mBuilder2.setTitle("认证技能").setMessage("认证技能。。。。。。");
                mBuilder2.setMinHeight(SizeUtil.dp2px(160));
                mBuilder2.setNeutralButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                mBuilder2.create().show();
                break;
            case R.id.tv_zuojia:
                UIAlertDialog.DividerIOSBuilder mBuilder3 = new UIAlertDialog.DividerIOSBuilder(getContext());
                mBuilder3.setTitle("座驾").setMessage("座驾。。。。。。");
                mBuilder3.setMinHeight(SizeUtil.dp2px(160));
                mBuilder3.setNeutralButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                mBuilder3.create().show();
                break;
        }
    }

    /**
     * The same gift items in three orders: server order, by count and by price. withData refills
     * them on each load, and they are never reassigned, so any of them can safely be handed to the
     * adapter.
     */
    List<GiftListBean.GiftBean> defaultData = new ArrayList<>();
    List<GiftListBean.GiftBean> NumberData = new ArrayList<>();
    List<GiftListBean.GiftBean> JzData = new ArrayList<>();

    /**
     * The popup wraps its content and is focusable and outside-touchable, so a tap outside closes
     * it. It is shown at once, anchored below triggerView with zero offsets, and returned so
     * callers can dismiss it.
     */
    public PopupWindow makeWrapContentPopupWindow(View triggerView, View contentView) {
        PopupWindow mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setContentView(contentView);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(triggerView, 0, 0, 5);
        return mPopupWindow;
    }

    /**
     * A wheel-picker version of the same sort choice. It starts on index 1, does not wrap around,
     * and maps indices to the three lists just as the popup does.
     */
    public void onOptionPicker() {
        OptionPicker picker = new OptionPicker(getActivity(), new String[]{
                "默认排序", "数量排序", "价值排序"
        });
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0);
        picker.setShadowColor(Color.RED, 40);
        picker.setSelectedIndex(1);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                switch (index) {
                    case 0:
                        adapterGift.setNewData(defaultData);
                        break;
                    case 1:
                        adapterGift.setNewData(NumberData);
                        break;
                    case 2:
                        adapterGift.setNewData(JzData);
                        break;
                }
            }
        });
        picker.show();
    }

}
