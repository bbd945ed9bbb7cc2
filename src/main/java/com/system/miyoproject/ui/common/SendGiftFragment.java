/*
 * Lets the user send a gift in a chat room. Three child pages list gifts and report the tapped one
 * into currentGiftBean, while popups choose recipients into selectItem and a count into number.
 * init parses the arguments into the room (items) and the first recipient list (data), and
 * onResume and later clicks ask the presenter for the balance and the online users. Pressing send
 * posts one delayed giftGiving request per selected recipient. Each successful reply reaches
 * withData, which refreshes the balance, broadcasts a ChatroomGift message through ChatroomKit and
 * asks the host to hide through listener.onHide.
 */
package com.system.miyoproject.ui.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.baseapplibrary.utils.HandlerUtil;
import com.system.baseapplibrary.utils.SizeUtil;
import com.system.baseapplibrary.utils.ToastUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.adapter.ViewPagerAdapter;
import com.system.miyoproject.ui.common.adapter.NumberListStringAdapter;
import com.system.miyoproject.ui.common.adapter.UserListStringAdapter;
import com.system.miyoproject.ui.common.bean.BdUserInfo;
import com.system.miyoproject.ui.common.bean.JoinRoomBean;
import com.system.miyoproject.ui.common.presenter.IndexPresenter;
import com.system.miyoproject.ui.find.MyPageFragment;
import com.system.miyoproject.ui.find.bean.GiftListBean;
import com.system.miyoproject.ui.home.bean.RoomListBean;
import com.system.miyoproject.ui.user.SdGiftFragment;
import com.system.miyoproject.utils.ChatroomKit;
import com.system.miyoproject.views.message.ChatroomGift;

import io.rong.imlib.model.UserInfo;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * ARouter reaches this fragment at the sendgift path. The host must call setListener first,
 * because withData and onClick call listener directly.
 */
@Route(path = "/Mmiyo/chatroom/menu/sendgift")
public class SendGiftFragment extends MVPBaseFragment<IndexPresenter> {


    /**
     * The ARouter injector fills this JSON string from the argument key params, and init reads
     * detail and onLineList from it.
     */
    @Autowired(name = "params")
    public String params;

    @BindView(R.id.magic_indicator1)
    MagicIndicator magicIndicator;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.tv_user_name)
    TextView tv_user_name;

    @BindView(R.id.tv_coin)
    TextView tv_coin;

    @BindView(R.id.tv_number)
    TextView tv_number;


    /**
     * Titles for the tab indicator. getCount and getTitleView read them through mDataList, so
     * their count sets how many tabs the indicator draws.
     */
    private static final String[] CHANNELS = new String[]{"钻石", "金币", "包裹"};
    private List<String> mDataList = Arrays.asList(CHANNELS);
    /**
     * Holds the gift tapped last on any of the three pages and stays null until one reports a tap;
     * send refuses to go on while it is null. sendGift and the giftGiving reply read it when they
     * run, not when send was pressed.
     */
    private GiftListBean.GiftBean currentGiftBean;

    /**
     * The room parsed from the detail argument. getOnLineUser and sendGift read its room id, so
     * detail must be present.
     */
    private RoomListBean.DataBean items;
    /**
     * The recipient list shown in the user popup, holding only beans with a non-empty nick name;
     * it is null when the arguments have no onLineList. The popup adapter is built on this same
     * list, so select flags set there last until send clears them.
     */
    private List<JoinRoomBean.WheatBean> data;
    private JoinRoomBean.WheatBean item;

    private ViewPagerAdapter viewPagerAdapter;

    private SupportFragment fragment01;
    private SupportFragment fragment02;
    private SupportFragment fragment03;

    private List<SupportFragment> fragments = new ArrayList<>();
    /**
     * The gift count as text, chosen in the number popup. It is sent as the num field and parsed
     * with Integer.valueOf for the chat message.
     */
    private String number = "1";

    /**
     * Recipients keyed by user id, so selecting the same user twice keeps one entry and sends one
     * request.
     */
    private HashMap<String, JoinRoomBean.WheatBean> selectItem = new HashMap<>();

    public void setListener(CallBack listener) {
        this.listener = listener;
    }

    private CallBack listener;

    /**
     * Host hooks: onHide runs after each gift message is broadcast, and startFragment runs when
     * tv_cj is clicked.
     */
    public interface CallBack {
        void setmaixu();

        void startFragment();

        void sendLongzhu();

        void onHide();
    }

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_sendgift;
    }

    @Override
    protected void init() {
        // getHashMapByParams comes from the base class. A null result leaves both items and data
        // unset.
        HashMap<String, Object> params = getHashMapByParams(this.params);
        if (params != null && params.containsKey("detail")) {
            items = GsonUtil.GsonToBean(params.get("detail").toString(), RoomListBean.DataBean.class);
        }
        if (params != null && params.containsKey("onLineList")) {
            List<JoinRoomBean.WheatBean> list = GsonUtil.GsonToList(params.get("onLineList").toString(), JoinRoomBean.WheatBean.class);
            data = new ArrayList<>();
            // Beans without a nick name are dropped, so the popup and the name label never show an
            // empty name.
            for (int i = 0; i < list.size(); i++) {
                JoinRoomBean.WheatBean bean = list.get(i);
                if (!TextUtils.isEmpty(bean.getNick_name())) {
                    data.add(bean);
                }
            }
        }

    }

    @Override
    protected void withData(String tag, Object data) {
        // Each tag names the presenter call that answered. giftGiving arrives once per recipient,
        // because send issues one request for each.
        switch (tag) {
            case "userBalance":
                // The balance reply carries money as a string, which is trimmed for display; for
                // example 12.50 shows as 12.5.
                JsonObject jao = GsonUtil.GsonToBean(data, JsonObject.class);
                String money = jao.get("money").getAsString();
                tv_coin.setText(subZeroAndDot(money));
                break;
            case "onlineUser":
                break;
            case "giftGiving":
                // The balance is fetched again so the shown amount follows each successful gift.
                getUserBanance();
                // The user field of the reply is itself a JSON string, so it is parsed twice:
                // first the body into a JsonObject, then its user string into a WheatBean.
                JoinRoomBean.WheatBean wheatBean = GsonUtil.GsonToBean(GsonUtil.GsonToBean(data, JsonObject.class).get("user").getAsString(), JoinRoomBean.WheatBean.class);
                ChatroomGift message = new ChatroomGift();
                message.setTo_user(GsonUtil.GsonString(wheatBean));//to_user 放接收者的用户信息
                // The gift fields and the count are read from currentGiftBean and number at the
                // moment the reply arrives.
                message.setThumbnail(currentGiftBean.getThumbnail());
                message.setNumber(Integer.valueOf(number));
                message.setGifturl(currentGiftBean.getImg());
                message.setExtra(GsonUtil.GsonString(currentGiftBean));
                // The sender is the current chat user, and getPortraitUri must be non-null or
                // toString throws.
                UserInfo userss = ChatroomKit.getCurrentUser();
                String uri = userss.getPortraitUri().toString();
                BdUserInfo bdd = new BdUserInfo(userss.getUserId(), userss.getName(), uri);
                message.setUser(GsonUtil.GsonString(bdd));
                ChatroomKit.sendMessage(message);

                listener.onHide();
                break;
        }
    }


    //去掉小数末尾多余的0和小数点
    public static String subZeroAndDot(String s) {
        // Only strings with a dot after the first character are trimmed. 12.500 becomes 12.5,
        // 12.000 becomes 12. and then 12, while 100 and .50 come back unchanged. The lazy 0+? is
        // anchored at $, so it still removes every trailing zero.
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }
    @Override
    protected void refreshData(String tag, Object data) {

    }

    @Override
    protected void initDatas() {
        // One map is reused for all three pages. Each page's map is turned into JSON before the
        // next put, so the pages receive type 1, 2 and 4 in turn.
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "1");
        fragment01 = (SupportFragment) ARouter.getInstance().build("/Mmiyo/userinfo/sdgift").withString("params", new Gson().toJson(params)).navigation();
        fragments.add(fragment01);

        params.put("type", "2");
        fragment02 = (SupportFragment) ARouter.getInstance().build("/Mmiyo/userinfo/sdgift").withString("params", new Gson().toJson(params)).navigation();
        fragments.add(fragment02);

        params.put("type", "4");
        // The third page comes from the bage route and is later cast to MyPageFragment, while the
        // first two are cast to SdGiftFragment. Changing the class behind either route breaks
        // those casts.
        fragment03 = (SupportFragment) ARouter.getInstance().build("/Mmiyo/userinfo/bage").withString("params", new Gson().toJson(params)).navigation();
        fragments.add(fragment03);

        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        viewPagerAdapter.addFrag(fragment01, "默认排序");
        viewPagerAdapter.addFrag(fragment02, "数量排序");
        viewPagerAdapter.addFrag(fragment03, "价值排序");
        mViewPager.setAdapter(viewPagerAdapter);
        // A limit of 3 is more than the two other pages, so all three stay attached while the user
        // swipes between them.
        mViewPager.setOffscreenPageLimit(3);
        initMagicIndicator1();

        ((SdGiftFragment) fragment01).setListener(new SdGiftFragment.onItemCallBack() {
            @Override
            public void callBack(GiftListBean.GiftBean item) {
                // All three listeners write the same field, so the page tapped last decides which
                // gift is sent.
                currentGiftBean = item;
            }
        });

        ((SdGiftFragment) fragment02).setListener(new SdGiftFragment.onItemCallBack() {
            @Override
            public void callBack(GiftListBean.GiftBean item) {
                currentGiftBean = item;
            }
        });


        ((MyPageFragment) fragment03).setListener(new MyPageFragment.onItemCallBack() {
            @Override
            public void callBack(GiftListBean.GiftBean item) {
                currentGiftBean = item;
            }
        });

    }

    /**
     * Reloads the third page and the balance. fragment03 must already exist, so initDatas has to
     * have run first.
     */
    public void reFresh() {
        ((MyPageFragment) fragment03).reFresh();
        getUserBanance();
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onFaild() {

    }


    private void initMagicIndicator1() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Tab titles come from mDataList. Clicking a title moves the pager to that index, and
        // ViewPagerHelper.bind makes the indicator follow page scrolls.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(mDataList.get(index));
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#A0CACA"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#179393"));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);

                indicator.setColors(Color.parseColor("#179393"));
                // The indicator line is 100dp wide and 1dp high, drawn in the selected title
                // color.
                indicator.setLineWidth(UIUtil.dip2px(context, 100));
                indicator.setLineHeight(SizeUtil.dp2px(1));
                return indicator;
            }


        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @Override
    public void onResume() {
        // Runs on every resume, so the balance and online users are fetched each time the page
        // returns. getOnLineUser needs items, so detail must have been passed.
        super.onResume();
        getUserBanance();
        getOnLineUser();
    }

    /**
     * The reply comes back through withData under userBalance; mtoken comes from the base class.
     */
    private void getUserBanance() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", mtoken);
        mPresenter.userBalance(params);
    }

    @OnClick({R.id.re_user_list, R.id.tv_send, R.id.re_number,R.id.tv_cj})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.re_user_list:
                // Online users are requested again, but the popup opens at once with the current
                // data list, not with that reply.
                getOnLineUser();
                showUserListWindow(view);
                break;
            case R.id.tv_send:
                // Sending needs a gift and at least one recipient. If either is missing, a snack
                // is shown and the selection is left as it is.
                if (currentGiftBean == null) {
                    ToastUtil.showSnack("请选择礼物！");
                    return;
                }
                if (selectItem.size() == 0) {
                    ToastUtil.showSnack("请选择人");
                    return;
                }
                for (String key: selectItem.keySet()) {
                    final JoinRoomBean.WheatBean wheatBean = selectItem.get(key);
                    // Each recipient gets its own runnable with the same 500 ms delay, so the
                    // requests go out together after this click returns. By then selectItem has
                    // already been cleared, which is why each bean is captured in a final local.
                    HandlerUtil.runOnUiThreadDelay(new Runnable() {
                        @Override
                        public void run() {
                            sendGift(wheatBean);
                        }
                    }, 500);
                }
                // Clears the selected flags on the beans, the name label and selectItem, so the
                // next send needs recipients to be selected again.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelect(false);
                }
                tv_user_name.setText("");
                selectItem.clear();
                break;
            case R.id.re_number:
                showNumberListWindow(view);
                break;
            case R.id.tv_cj:
                listener.startFragment();
                break;
        }
    }

    private void showNumberListWindow(View view) {
        // measure(0, 0) measures the content with unspecified size, so it has dimensions before
        // the wrap-content popup is shown.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_list2, null, false);
        contentView.measure(0, 0);
        RecyclerView recyclerView = contentView.findViewById(R.id.mlist);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Fixed choices. The pick is stored as a string in number and shown in tv_number.
        List<String> dataList = Arrays.asList("1", "10", "38", "66", "188", "520","1314");
        NumberListStringAdapter adapter = new NumberListStringAdapter(dataList);
        recyclerView.setAdapter(adapter);
        // Kept final so the item click can dismiss the popup.
        final PopupWindow windowUtil = makeWrapContentPopupWindow(view, contentView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapters, View view, int position) {
                number = (String) adapters.getItem(position);
                tv_number.setText(number);
                windowUtil.dismiss();
            }
        });
    }

    private void sendGift(JoinRoomBean.WheatBean wheatBean) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("token", mtoken);
        // Each request carries the gift id, the recipient id, the current count and the room id.
        // The recipient bean is also passed to the presenter.
        params.put("id", currentGiftBean.getGift_id());
        params.put("to_user", wheatBean.getUser_id());
        params.put("num", number);
        params.put("room_id", items.getRoom_id());
        mPresenter.giftGiving(params, wheatBean);

    }


    private void getOnLineUser() {

        HashMap<String, Object> params = new HashMap<>();
        params.put("token", mtoken);
        // items must be non-null here, which requires the detail argument.
        params.put("room_id", items.getRoom_id());
        mPresenter.onlineUser(params);
    }

    private void showUserListWindow(View view) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_list2, null, false);
        contentView.measure(0, 0);
        RecyclerView recyclerView = contentView.findViewById(R.id.mlist);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter wraps the shared data list directly, so toggles here set the beans' select
        // flags, which send later clears.
        final UserListStringAdapter adapter = new UserListStringAdapter(data);
        View header = LayoutInflater.from(getContext()).inflate(R.layout.string_userlist_item, null, false);
        TextView tv = (TextView) header.findViewById(R.id.tv_name);
        CheckBox checkBox = header.findViewById(R.id.tv_select);
        // The header row works as select-all. Checking it flags every bean, adds each to
        // selectItem and leaves the label on the last bean's nick name; unchecking removes each
        // bean from selectItem.
        tv.setText("全选");
        checkBox.setClickable(true);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                List<JoinRoomBean.WheatBean> data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    JoinRoomBean.WheatBean bean = data.get(i);
                    bean.setSelect(isChecked);
                    if (isChecked) {
                        selectItem.put(bean.getUser_id(), bean);
                        tv_user_name.setText(bean.getNick_name());
                    } else {
                        if (selectItem.containsKey(bean.getUser_id())) {
                            selectItem.remove(bean.getUser_id());
                        }
                    }
                }
                // Redraws the rows so their checkboxes match the new flags.
                adapter.notifyDataSetChanged();
            }
        });

        adapter.addHeaderView(header);
        recyclerView.setAdapter(adapter);
        makeWrapContentPopupWindow(view, contentView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapters, View view, int position) {
                JoinRoomBean.WheatBean wheatBean = (JoinRoomBean.WheatBean) adapters.getItem(position);
                // Tapping a row toggles that user: an unselected user becomes selected and is
                // added under its user id, and a second tap removes it. The label shows the tapped
                // user's name either way.
                wheatBean.setSelect(!wheatBean.isSelect());
                if (wheatBean.isSelect()) {
                    selectItem.put(wheatBean.getUser_id(), wheatBean);
                } else {
                    if (selectItem.containsKey(wheatBean.getUser_id())) {
                        selectItem.remove(wheatBean.getUser_id());
                    }
                }
                tv_user_name.setText(wheatBean.getNick_name());
                adapters.notifyDataSetChanged();
            }
        });
    }


    /**
     * Shows contentView as a wrap-content popup above the anchor view and returns it. With
     * Gravity.BOTTOM, y counts up from the screen bottom. For example, screen height 1920, anchor
     * top 1500, anchor height 120 and 15dp as 45 px give 1920 - 1500 + 120 + 45 = 585, which puts
     * the popup's bottom edge at 1335: the anchor height plus 15dp above the anchor's top. x is
     * the anchor's left edge.
     */
    public PopupWindow makeWrapContentPopupWindow(View token, View contentView) {

        int[] location = new int[2];
        token.getLocationOnScreen(location);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int heights = size.y;

        PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        window.setContentView(contentView);
        // Focusable together with outside-touchable lets a tap outside the popup close it.
        window.setFocusable(true);
        window.setTouchable(true);
        window.setOutsideTouchable(true);
        window.showAtLocation(token, Gravity.START | Gravity.BOTTOM, location[0], heights - location[1] + token.getHeight() + SizeUtil.dp2px(15));
        return window;
    }

    /**
     * Preselects one recipient by adding it to selectItem and showing its name. The views must
     * already be bound, so call this after the view is created.
     */
    public void setCurrentUser(JoinRoomBean.WheatBean item) {
        this.item = item;
        //默认选中
        selectItem.put(this.item.getUser_id(), this.item);
        tv_user_name.setText(item.getNick_name());
    }

    /**
     * Refills data in place so the popup adapter, which holds the same list, sees the new users.
     * Nameless beans are skipped as in init, and nothing happens if init left data null.
     */
    public void setUserList(List<JoinRoomBean.WheatBean> list) {
        if (data != null) {
            data.clear();
            for (int i = 0; i < list.size(); i++) {
                JoinRoomBean.WheatBean bean = list.get(i);
                if (!TextUtils.isEmpty(bean.getNick_name())) {
                    data.add(bean);
                }
            }
        }
    }


}
