/*
 * Hosts the main screen: a five-tab bottom bar that swaps child fragments resolved through
 * ARouter, and a left drawer showing the user's avatar, name, balances and shortcut entries.
 * initDatas builds the tabs and the fragment list, connects RongIM, registers its portrait-click
 * and connection listeners, and subscribes to the "PaidanFragment" LiveEventBus channel, whose
 * messages choose a route to start. Results keyed by event type arrive in withData, which fills
 * the balance labels and the selfInfo state. Each time the drawer opens, opean re-reads the stored
 * user JSON and asks the presenter for fresh balance and profile data.
 */
package com.system.miyoproject.ui.root;

import android.Manifest;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.interfaces.PermissionInterface;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.baseapplibrary.utils.HandlerUtil;
import com.system.baseapplibrary.utils.LiveEventBus;
import com.system.baseapplibrary.utils.PermissionHelper;
import com.system.baseapplibrary.utils.SPUtils;
import com.system.baseapplibrary.utils.SizeUtil;
import com.system.baseapplibrary.utils.ToastUtil;
import com.system.miyoproject.AppConfig;
import com.system.miyoproject.R;
import com.system.miyoproject.bean.UserInfoBean;
import com.system.miyoproject.db.GreenDaoManager;
import com.system.miyoproject.db.PaiDanBean;
import com.system.miyoproject.db.PaiDanBeanDao;
import com.system.miyoproject.recriver.bean.NotificBean;
import com.system.miyoproject.ui.chat.beas.SearchUserBean;
import com.system.miyoproject.ui.user.bean.OrderListBean;
import com.system.miyoproject.ui.user.bean.SelfInfoBean;
import com.system.miyoproject.ui.user.presenter.IndexPresenter;
import com.system.miyoproject.utils.ChatroomKit;
import com.system.miyoproject.utils.FrescoUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Registered under the ARouter path "/fragment/main", so other code can get this root screen by
 * path. It also acts as the bottom bar's tab listener, which is how onTabSelected swaps the
 * visible child fragment.
 */
@Route(path = "/fragment/main")
public class AppRootFragment extends MVPBaseFragment<IndexPresenter> implements BottomNavigationBar.OnTabSelectedListener{
    /**
     * Holds the single instance that newInstance hands out; it is public and static, so it stays
     * set after the first call.
     */
    public static AppRootFragment instance;

    /**
     * Creates the fragment lazily on the first call and returns that same object on every later
     * call.
     */
    public static AppRootFragment newInstance() {
        if (instance == null) {
            instance = new AppRootFragment();
        }
        return instance;
    }

    @BindView(R.id.wear_head)
    SimpleDraweeView wear_head;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_root;
    }

    @BindView(R.id.bottom)
    BottomNavigationBar mBottomNavigationBar;


    @BindView(R.id.tv_name_rz)
    TextView tv_name_rz;

    /**
     * Tab fragments in the same order as the bar items: home, dispatch, messages, discover,
     * ranking. onTabSelected looks them up by tab position, so the two orders must stay in step.
     */
    private List<SupportFragment> fragments = new ArrayList<>();

    @BindView(R.id.drawer)
    DrawerLayout drawer;

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected void init() {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onFaild() {

    }

    @BindView(R.id.re_roomhis)
    RelativeLayout re_roomhis;

    @Override
    protected void withData(String eventType, Object data) {
        // Dispatches on the event type the presenter result was tagged with; any other type is
        // ignored.
        switch (eventType) {
            case "userBalance":
                JsonObject mUserExamBean = GsonUtil.GsonToBean(data,JsonObject.class);
                // Both keys must be present before either label is touched, so a reply carrying
                // only one of them leaves both balances as they were.
                if(mUserExamBean.has("money")&&mUserExamBean.has("gift_coin")){
                    String money = mUserExamBean.get("money").getAsString();
                    String gift_coin = mUserExamBean.get("gift_coin").getAsString();
                    // Trailing zeros are trimmed for display, e.g. "12.500" shows as "12.5" and
                    // "8.00" as "8".
                    String money2 = subZeroAndDot(money);
                    tv_zuanshi.setText(money2);
                    String gift_coin2 = subZeroAndDot(gift_coin);
                    tv_sy.setText(gift_coin2);
                }
                break;

            case "selfInfo":
                 // Keeps the parsed profile in a field and reveals the room-history entry in the
                 // drawer.
                 selfInfoBean = GsonUtil.GsonToBean(data, SelfInfoBean.class);
                selfInfoBean.getNoble_id();
                re_roomhis.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Trims only when a dot appears after the first character. The first regex strips every
     * trailing zero, because the reluctant "0+?" is still anchored to the end; the second drops a
     * dot left dangling. Traces: "12.00" becomes "12." and then "12"; "3.50" becomes "3.5"; "100"
     * stays "100" because it has no dot; ".50" stays ".50" because the dot is at index 0.
     */
    public static String subZeroAndDot(String s){
        if(s.indexOf(".") > 0){
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

    @Override
    protected void refreshData(String eventType, Object data) {

    }

    @Override
    protected void initDatas() {
        // Runtime permission prompts exist only from Android 6.0 (API 23) on, so older devices
        // skip this block entirely. The request uses code 0, and both the success and failure
        // callbacks are empty, so startup goes on whatever the user chooses.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            new PermissionHelper(getActivity(), new PermissionInterface() {
                @Override
                public int getPermissionsRequestCode() {
                    return 0;
                }

                @Override
                public String[] getPermissions() {
                    return new String[]{Manifest.permission.ACCESS_NETWORK_STATE,
                            Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
                            Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_LOGS, Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.MODIFY_AUDIO_SETTINGS};
                }

                @Override
                public void requestPermissionsSuccess() {

                }

                @Override
                public void requestPermissionsFail() {

                }
            }).requestPermissions();
        }
        // Fixed mode shows every label, and the static background style keeps the bar color the
        // same when the tab changes.
        mBottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED)
                .setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);

        BottomNavigationItem homeItem = new BottomNavigationItem(R.mipmap.ic_new_home2, "首页").setInactiveIconResource(R.mipmap.ic_new_home2);
        BottomNavigationItem orderItem = new BottomNavigationItem(R.mipmap.ic_new_dingd2, "派单").setInactiveIconResource(R.mipmap.ic_new_dingd2);
        BottomNavigationItem messageItem = new BottomNavigationItem(R.mipmap.ic_new_news, "消息").setInactiveIconResource(R.mipmap.ic_new_news);
        BottomNavigationItem findItem = new BottomNavigationItem(R.mipmap.ic_new_fjdr, "发现").setInactiveIconResource(R.mipmap.ic_new_fjdr);
        BottomNavigationItem meItem = new BottomNavigationItem(R.mipmap.ic_new_rank, "排行榜").setInactiveIconResource(R.mipmap.ic_new_rank);


        mBottomNavigationBar.setActiveColor(R.color.textColor03);
        mBottomNavigationBar.setBarBackgroundColor(R.color.background_na);
        mBottomNavigationBar.setInActiveColor(R.color.background);

        // setFirstSelectedPosition(0) matches the initial value of currentTabIndex and the home
        // fragment added below, so the first tab switch hides the right fragment.
        mBottomNavigationBar.addItem(homeItem)
                .addItem(orderItem)
                .addItem(messageItem)
                .addItem(findItem)
                .addItem(meItem)
                .setFirstSelectedPosition(0)
                .initialise();
        // Runs after initialise(), which fills the tab container, so the reflective resize finds
        // tab views to restyle.
        setBottomNavigationItem(1, 25);
        // Each route is resolved to a SupportFragment here, but only home is attached now; the
        // others are added the first time their tab is selected.
        SupportFragment home = (SupportFragment) ARouter.getInstance().build("/Mmiyo/home").navigation();
        fragments.add(home);
        SupportFragment order = (SupportFragment) ARouter.getInstance().build("/Mmiyo/paidan").navigation();
        fragments.add(order);
        SupportFragment message = (SupportFragment) ARouter.getInstance().build("/Mmiyo/main/message").navigation();
        fragments.add(message);
        SupportFragment find = (SupportFragment) ARouter.getInstance().build("/Mmiyo/find").navigation();
        fragments.add(find);
        SupportFragment compact = (SupportFragment) ARouter.getInstance().build("/Mmiyo/rank").navigation();
        fragments.add(compact);

        mBottomNavigationBar.setTabSelectedListener(this);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.content, home);
        transaction.show(home).commitAllowingStateLoss();
        // The stored user JSON is parsed once here for the chat identity, the avatar and the name;
        // opean parses it again later to pick up changes.
        userInfo = GsonUtil.GsonToBean((String) SPUtils.get(getContext(), AppConfig.USERINFO, ""), UserInfoBean.class);
        re_roomhis.setVisibility(View.VISIBLE);
        String mtoken = (String) SPUtils.get(getContext(), "r_token", "");
        // RongIM.connect is attempted only when the inherited mtoken field is non-empty and not
        // equal to "123"; otherwise no chat connection is made from here.
        if (!TextUtils.isEmpty(this.mtoken) && !this.mtoken.equals("123")) {//登录融云
            RongIM.connect(mtoken, new RongIMClient.ConnectCallback() {

                @Override
                public void onTokenIncorrect() {
                    System.out.println();
                }

                @Override
                public void onSuccess(String userId) {
                    // After a successful connect, the current chat user is built from the returned
                    // id plus the stored nickname and avatar. It is then cached and attached to
                    // outgoing messages, so other clients can show it.
                    UserInfo mUserInfo = new UserInfo(userId, userInfo.getNick_name(),
                            Uri.parse(userInfo.getHeader_img()));
                    ChatroomKit.setCurrentUser(mUserInfo);//设置当前用户的信息
                    RongIM.getInstance().refreshUserInfoCache(mUserInfo);
                    RongIM.getInstance().setMessageAttachedUserInfo(true);
                }


                @Override
                public void onError(RongIMClient.ErrorCode e) {
                    ToastUtil.showSnack("链接融云服务器失败！");
                }
            });
        }
        RongIM.setConversationClickListener(new RongIM.ConversationClickListener() {

            @Override
            public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId) {

                // Wraps the tapped user's id in nested JSON: an inner map under "detail", then an
                // outer map naming the target fragment route and carrying that inner JSON as
                // "data". The outer JSON is passed to "/main/fragment" as its params string.
                SearchUserBean bean = new SearchUserBean();
                bean.setUser_id(user.getUserId());
                HashMap hashMap = new HashMap();
                hashMap.put("detail", GsonUtil.GsonString(bean));

                HashMap hashMap2 = new HashMap();
                hashMap2.put("fragment", "/Mmiyo/otheruserinfo");
                hashMap2.put("data", GsonUtil.GsonString(hashMap));
                ARouter.getInstance().build("/main/fragment").withString("params", new Gson().toJson(hashMap2)).navigation();

                // Returning true tells RongIM the portrait tap is handled, so its default action
                // does not run. The other callbacks return false and keep the default behaviour.
                return true;
            }

            @Override
            public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId) {
                return false;
            }

            @Override
            public boolean onMessageClick(Context context, View view, Message message) {
                return false;
            }

            @Override
            public boolean onMessageLinkClick(Context context, String s, Message message) {
                return false;
            }

            @Override
            public boolean onMessageLongClick(Context context, View view, Message message) {
                return false;
            }
        });
        // Both a kick by another login and a rejected token end the session the same way: a toast,
        // auto-login turned off, navigation to the login screen and the host activity finished.
        // The work is posted to the UI thread because it touches views and the activity.
        RongIM.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
                //连接状态监听器，以获取与服务器的连接状态
                if (connectionStatus.equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT)) {
                    HandlerUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showSnack("登录过期，请重新登录");
                            AppConfig.setAutoLogin(getThisContext(), false);
                            ARouter.getInstance().build("/login/login").navigation();
                            getActivity().finish();
                        }
                    });
                } else if (connectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT) {
                    HandlerUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showSnack("登录过期，请重新登录");
                            AppConfig.setAutoLogin(getThisContext(), false);
                            ARouter.getInstance().build("/login/login").navigation();
                            getActivity().finish();
                        }
                    });
                }
            }
        });

        // Fills the drawer header right away from the stored user data, before any presenter
        // result arrives.
        FrescoUtils.loadImage(iv, userInfo.getHeader_img());
        tv_name.setText(userInfo.getNick_name());
        // Keeps an explicit reference to this fragment so the event handler below starts the new
        // screens from the root fragment.
        AppRootFragment that = this;
        LiveEventBus.get()
                .with("PaidanFragment", String.class)
                .observe(this, value -> {
                    JsonObject jsonObject = GsonUtil.GsonToBean(value, JsonObject.class);
                    String aggregate = jsonObject.get("type").getAsString();
                    switch (aggregate) {
                        // Generic navigation: the inner JSON supplies the route to start and the
                        // "detail" string to pass on as params.
                        case "otherFragment":
                            JsonObject jsonObject1 = GsonUtil.GsonToBean(jsonObject.get("value").getAsString(), JsonObject.class);
                            String router = jsonObject1.get("router").getAsString();
                            String detail = jsonObject1.get("detail").getAsString();
                            HashMap hashMap = new HashMap();
                            hashMap.put("detail", detail);
                            that.start((SupportFragment) ARouter.getInstance().build(router).withString("params", new Gson().toJson(hashMap)).navigation());
                            break;
                        // Copies the notification fields into a PaiDanBean and saves it only when
                        // no stored row has the same tips_id, so the same dispatch arriving twice
                        // is kept once. The order screen opens either way, flagged as a dispatch,
                        // on page "1".
                        case "opeandiandan":
                            NotificBean bean = GsonUtil.GsonToBean(jsonObject.get("value").getAsString(), NotificBean.class);
                            PaiDanBean paiDanBean = new PaiDanBean();
                            paiDanBean.setCreate_time(bean.getCreate_time());
                            paiDanBean.setRoom_id(bean.getRoom_id());
                            paiDanBean.setSkill_name(bean.getSkill_name());
                            paiDanBean.setTips_id(bean.getTips_id());
                            paiDanBean.setRemark(bean.getRemark());
                            paiDanBean.setSkill_img(bean.getSkill_img());
                            PaiDanBeanDao paiDanBeanDao = GreenDaoManager.getInstance().getNewSession().getPaiDanBeanDao();
                            List<PaiDanBean> paiDanBeans = paiDanBeanDao.queryBuilder().where(PaiDanBeanDao.Properties.Tips_id.eq(paiDanBean.getTips_id())).list();
                            if(paiDanBeans == null || paiDanBeans.size() ==0 ){
                                paiDanBeanDao.save(paiDanBean);
                            }

                            HashMap map = new HashMap();
                            map.put("isPaiDan","isPaiDan");
                            map.put("detail", GsonUtil.GsonString(bean));
                            map.put("page", "1");
                            that.start((SupportFragment) ARouter.getInstance().build("/Mmiyo/myoder").withString("params", new Gson().toJson(map)).navigation());
                            break;

                        // Opens the order detail screen with the order re-serialized under "item".
                        case "dd":
                            OrderListBean.DataBean dataBean = GsonUtil.GsonToBean(jsonObject.get("value").getAsString(),OrderListBean.DataBean.class);
                            HashMap hashMap1 = new HashMap();
                            hashMap1.put("item", GsonUtil.GsonString(dataBean));
                            that.start((SupportFragment) ARouter.getInstance().build("/Mmiyo/myoder/detail").withString("params", new Gson().toJson(hashMap1)).navigation());

                            break;

                        // "detail" wins when both keys are present; "roomdetail" is used only when
                        // "detail" is absent. The "type" field is always required and always
                        // forwarded.
                        case "reportftagment":
                            HashMap hashMapr = new HashMap();

                            JsonObject jsonObjectr = GsonUtil.GsonToBean(jsonObject.get("value").getAsString(), JsonObject.class);
                            String routerr = jsonObjectr.get("router").getAsString();
                            if(jsonObjectr.has("detail")){
                                hashMapr.put("detail",jsonObjectr.get("detail").getAsString());
                            }else if(jsonObjectr.has("roomdetail")){
                                hashMapr.put("roomdetail",jsonObjectr.get("roomdetail").getAsString());
                            }
                            hashMapr.put("type",jsonObjectr.get("type").getAsString());
                            that.start((SupportFragment) ARouter.getInstance().build(routerr).withString("params", new Gson().toJson(hashMapr)).navigation());
                            break;
                    }

                });
        // Asks for the balance once at startup; the reply comes back through withData as
        // "userBalance".
        getUserBanance();
    }

    /**
     * Requests the profile; the result arrives in withData as "selfInfo" and makes the
     * room-history entry visible.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mtoken);
        mPresenter.selfInfo(map);
    }

    private void getUserBanance(){
        HashMap<String, Object> postParams = new HashMap<>();
        postParams.put("token",mtoken);
        mPresenter.userBalance(postParams);
    }

    /**
     * Reaches the bar's private "mTabContainer" field through reflection, because the library has
     * no public setter for label and icon size. getDeclaredFields covers only fields declared on
     * the runtime class itself. With scale 1 and size 25, the label becomes √2 × (36 − 25 − 1) ≈
     * 14.1 dip and each icon a centered 25 dp square.
     */
    private void setBottomNavigationItem(int scale,int size) {
        Field[] fields = mBottomNavigationBar.getClass().getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            field.setAccessible(true);
            if (field.getName().equals("mTabContainer")) {
                try {
                    LinearLayout linearLayout = (LinearLayout) field.get(mBottomNavigationBar);
                    for (int j = 0; j < linearLayout.getChildCount(); j++) {
                        View child = linearLayout.getChildAt(j);
                        TextView itemView = child.findViewById(R.id.fixed_bottom_navigation_title);
                        itemView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) (Math.sqrt(2) * (36 - size - scale)));
                        ImageView ivImage = child.findViewById(R.id.fixed_bottom_navigation_icon);
                        ivImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(SizeUtil.dp2px(size), SizeUtil.dp2px(size));
                        layoutParams.gravity = Gravity.CENTER;
                        ivImage.setLayoutParams(layoutParams);
                    }

                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Index of the visible tab fragment. It starts at 0, matching the first selected position and
     * the home fragment attached in initDatas.
     */
    private int currentTabIndex;

    @Override
    public void onTabSelected(int position) {
        // Switching hides the old fragment instead of replacing it, so each tab keeps its state. A
        // fragment is added to the container only the first time its tab is picked. For example,
        // going from tab 0 to tab 2 hides home, adds the message fragment if it is not yet added,
        // and shows it.
        if (currentTabIndex != position) {
            FragmentTransaction trx = getChildFragmentManager().beginTransaction();
            trx.hide(fragments.get(currentTabIndex));
            if (!fragments.get(position).isAdded()) {
                trx.add(R.id.content, fragments.get(position));
            }
            trx.show(fragments.get(position)).commitAllowingStateLoss();

        }
        currentTabIndex = position;
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }

    @OnClick({R.id.re_set, R.id.ll_account, R.id.re_bb, R.id.re_order, R.id.re_truename, R.id.re_yqzc, R.id.re_zz,R.id.ll_earn,R.id.re_roomhis,R.id.iv})
    public void onClick(View view) {
        // The drawer is closed before every routed click, so a started screen never opens with the
        // drawer still covering the root.
        drawer.closeDrawer(Gravity.LEFT);
        switch (view.getId()) {
            case R.id.re_roomhis:
                start((SupportFragment) ARouter.getInstance().build("/Mmiyo/roomhis").navigation());
                break;
            case R.id.re_set:
                start((SupportFragment) ARouter.getInstance().build("/Mmiyo/set").navigation());
                break;
            case R.id.ll_account:
                start((SupportFragment) ARouter.getInstance().build("/Mmiyo/earn/cz").navigation());
                break;
            case R.id.re_bb:
                start((SupportFragment) ARouter.getInstance().build("/Mmiyo/gift").navigation());
                break;
            case R.id.re_order:
                start((SupportFragment) ARouter.getInstance().build("/Mmiyo/myoder").navigation());
                break;
            case R.id.re_truename:
                start((SupportFragment) ARouter.getInstance().build("/Mmiyo/turenamerz").navigation());
                break;
            case R.id.re_yqzc:
                start((SupportFragment) ARouter.getInstance().build("/Mmiyo/yqzc").navigation());
                break;
            case R.id.re_zz:
                start((SupportFragment) ARouter.getInstance().build("/Mmiyo/zz/apply").navigation());
                break;
            case R.id.ll_earn:
                start((SupportFragment) ARouter.getInstance().build("/Mmiyo/earn").navigation());
                break;
            case R.id.iv:
                start((SupportFragment) ARouter.getInstance().build("/Mmiyo/userinfo").navigation());
                break;

        }

    }

    @BindView(R.id.iv)
    SimpleDraweeView iv;

    @BindView(R.id.tv_zuanshi)
    TextView tv_zuanshi;

    @BindView(R.id.tv_sy)
    TextView tv_sy;

    @BindView(R.id.tv_page_number)
    TextView tv_page_number;

    @BindView(R.id.tv_name)
    TextView tv_name;

    private SelfInfoBean selfInfoBean;
    private UserInfoBean userInfo;

    /**
     * While the drawer is open, back only closes it and reports the press as handled. Otherwise
     * the press goes to the default handling.
     */
    @Override
    public boolean onBackPressedSupport() {
        if (drawer.isDrawerOpen(Gravity.LEFT)) {
            drawer.closeDrawers();
            return true;
        }
        return super.onBackPressedSupport();
    }

    /**
     * Opens the drawer and refreshes its contents from the stored user JSON each time: the
     * animated head-wear frame, the avatar and the name. It then asks for balance and profile,
     * whose replies update the labels through withData.
     */
    public void opean() {
        drawer.openDrawer(Gravity.LEFT);
        userInfo = GsonUtil.GsonToBean((String) SPUtils.get(getContext(), AppConfig.USERINFO, ""), UserInfoBean.class);
        String headWear = userInfo.getHeadWear();
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(headWear).setAutoPlayAnimations(true).build();
        wear_head.setController(controller);
        FrescoUtils.loadImage(iv, userInfo.getHeader_img());

        // An ID of 0 shows the "unverified" label; any other value shows "verified".
        if (userInfo.getID() == 0) {
            tv_name_rz.setText("未认证");
        } else {
            tv_name_rz.setText("已认证");
        }
        tv_name.setText(userInfo.getNick_name());
        getUserBanance();
        getData();
    }
}
