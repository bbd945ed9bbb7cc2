/*
 * Shows another user's profile and lets the viewer follow, befriend, message, block, report, order
 * from or join the room of that user. init decodes the caller's params into items,
 * onEnterAnimationEnd asks IndexPresenter for the profile by items' user id, and withData handles
 * results by key: "userOtherInfo" fills the views and stores selfInfoBean, while the follow,
 * friend and block keys fetch the profile again. The @OnClick handler and the title-bar menu read
 * selfInfoBean and return early until it is set. Other screens open through ARouter and start, or
 * by posting a JSON string on the LiveEventBus channel "PaidanFragment".
 */
package com.system.miyoproject.ui.chat;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.widget.BasisDialog;
import com.aries.ui.widget.action.sheet.UIActionSheetDialog;
import com.aries.ui.widget.alert.UIAlertDialog;
import com.awen.photo.photopick.controller.PhotoPagerConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.library.flowlayout.SpaceItemDecoration;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.baseapplibrary.utils.HandlerUtil;
import com.system.baseapplibrary.utils.LiveEventBus;
import com.system.baseapplibrary.utils.SizeUtil;
import com.system.baseapplibrary.utils.ToastUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.adapter.ViewPagerAdapter;
import com.system.miyoproject.ui.chat.beas.SearchUserBean;
import com.system.miyoproject.ui.common.ChatRoomFragment;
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
import com.system.uilibrary.dialog.UIAlerDialogTools;
import com.system.uilibrary.views.titlebar.TitleBarView;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Registered with ARouter under this path; the generated injector fills params from the fragment's
 * arguments.
 */
@Route(path = "/Mmiyo/otheruserinfo")
public class OtherUserInfoFragment extends MVPBaseFragment<IndexPresenter> {


    /**
     * Profile from the latest "userOtherInfo" result; it stays null until then, and the ids for
     * block, unblock and friend removal come from it.
     */
    private SelfInfoBean selfInfoBean;
    /**
     * JSON string from the caller; init reads its "detail" entry into items.
     */
    @Autowired(name = "params")
    public String params;
    private ViewPagerAdapter viewPagerAdapter;
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private List<SupportFragment> fragments = new ArrayList<>();

    @BindView(R.id.titleBar)
    TitleBarView titleBar;

    @BindView(R.id.mlist_ry)
    RecyclerView mlist_ry;

    @BindView(R.id.iv_background)
    SimpleDraweeView iv_background;
    @BindView(R.id.iv_head)
    SimpleDraweeView iv_head;
    @BindView(R.id.iv_vip)
    ImageView iv_vip;
    @BindView(R.id.iv_gz)
    ImageView iv_gz;
    @BindView(R.id.tv_gz)
    TextView tv_gz;
    @BindView(R.id.iv_message)
    ImageView iv_message;


    @BindView(R.id.tv_juew)
    TextView tv_juew;
    @BindView(R.id.tv_sign)
    TextView tv_sign;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_miyouid)
    TextView tv_miyouid;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_age)
    TextView tv_age;


    @BindView(R.id.mlist)
    RecyclerView mlist;
    @BindView(R.id.mlist_jj)
    RecyclerView mlist_jj;
    @BindView(R.id.mlist_jw)
    RecyclerView mlist_jw;
    @BindView(R.id.mlist_zj)
    RecyclerView mlist_zj;
    @BindView(R.id.mlist_gift)
    RecyclerView mlist_gift;
    @BindView(R.id.tv_friend)
    TextView tv_friend;
    @BindView(R.id.tv_fans)
    TextView tv_fans;
    @BindView(R.id.tv_ry)
    TextView tv_ry;

    @BindView(R.id.wear_head)
    SimpleDraweeView wear_head;

    @BindView(R.id.re_ry)
    LinearLayout re_ry;
    @BindView(R.id.re_zj)
    LinearLayout re_zj;
    @BindView(R.id.re_sign)
    LinearLayout re_sign;


    private UserInfoIvAdapter ivAdapter;
    private UserInfoSkillAdapter skillAdapter;
    private UserInfoZjAdapter adapter4;
    private SdGift2Adapter adapterGift;
    /**
     * Presenter from the chat package, separate from mPresenter; only friend deletion goes through
     * it.
     */
    private com.system.miyoproject.ui.chat.presenter.IndexPresenter chatUserPresenter;

    /**
     * The same gifts in three orders: defaultData as received, NumberData by count and JzData by
     * price, both descending; positions 0, 1 and 2 of CHANNELS select them.
     */
    List<GiftListBean.GiftBean> defaultData = new ArrayList<>();
    //    数量排序
    List<GiftListBean.GiftBean> NumberData = new ArrayList<>();
    //    价值排序
    List<GiftListBean.GiftBean> JzData = new ArrayList<>();
    /**
     * User passed in by the caller; its user id is what getData, addFriend, followUser and
     * cancelUser send.
     */
    private SearchUserBean items;


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_otheruserinfo;
    }


    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected void init() {
        // items must be set here, because getData and the follow and friend calls read its user
        // id; the caller has to supply a "detail" entry holding a SearchUserBean as JSON.
        HashMap convert=getHashMapByParams(params);
        if(convert!=null&&convert.containsKey("detail")){
            items= GsonUtil.GsonToBean(convert.get("detail").toString(),SearchUserBean.class);
        }
    }

    @Override
    protected void refreshData(String key, Object t) {


    }

    /**
     * Dispatches presenter results by key; t is the raw result that GsonUtil turns into a
     * SelfInfoBean where one is needed.
     */
    @Override
    protected void withData(String key, Object t) {

        switch (key) {

            // These keys only call getData, which requests the profile again; the "userOtherInfo"
            // case then rebuilds the follow and friend labels, and the more menu reads the new
            // selfInfoBean.
            case "followCancel":
                getData();
                break;
            case "friendDelete":
                getData();
                break;
            case "pullBlack":
                getData();
                break;
            case "removeBlack":
                getData();
                break;
            // Parsed as a SelfInfoBean whose room_id and room info decide whether and how the room
            // is entered.
            case "roomid":
                //用户的房间id
                SelfInfoBean selfInfoBean1 = GsonUtil.GsonToBean(t, SelfInfoBean.class);

                if(selfInfoBean1==null){
                    return;
                }
                // A room_id of 0 stops here with a notice that the user is not in a room.
                if (selfInfoBean1.getRoom_id() == 0) {
                    ToastUtil.showSnack("当前用户没有在房间里");
                    return;
                }
                // If a chat room is already on the fragment stack, popTo with true removes it
                // together with everything above it before the new room is requested.
                ChatRoomFragment findFragment = findFragment(ChatRoomFragment.class);
                if (findFragment != null) {
                    popTo(ChatRoomFragment.class,true);
                }
                // Runs 500 ms later on the UI thread, after the popTo above has been issued; both
                // branches request /Mmiyo/chatroom through the "PaidanFragment" channel with type
                // "otherFragment".
                HandlerUtil.runOnUiThreadDelay(new Runnable() {
                    @Override
                    public void run() {
                        // is_lock 0 enters at once with the room detail; any other value asks for
                        // a password first.
                        if (selfInfoBean1.getRoomInfo().getIs_lock() == 0) {
                            JsonObject jsonObject = new JsonObject();
                            jsonObject.addProperty("router", "/Mmiyo/chatroom");
                            jsonObject.addProperty("detail", GsonUtil.GsonString(selfInfoBean1));
                            JsonObject jsonObject1 = new JsonObject();
                            jsonObject1.addProperty("type", "otherFragment");
                            jsonObject1.addProperty("value", GsonUtil.GsonString(jsonObject));
                            LiveEventBus.get().with("PaidanFragment").postValue(GsonUtil.GsonString(jsonObject1));

                        } else {

                            // Rounded, gray-bordered input built in code to serve as the dialog's
                            // content view.
                            RadiusEditText editText = new RadiusEditText(getContext());
                            ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams
                                    .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            editText.getDelegate().setTextColor(Color.GRAY)
                                    .setRadius(6)
                                    .setBackgroundColor(Color.WHITE)
                                    .setStrokeColor(Color.GRAY)
                                    .setStrokeWidth(SizeUtil.dp2px(0.5f));
                            editText.setMinHeight(SizeUtil.dp2px(40));
                            editText.setGravity(Gravity.CENTER_VERTICAL);
                            editText.setPadding(SizeUtil.dp2px(12), 0, SizeUtil.dp2px(12), 0);
                            editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                            editText.setHint("请输入房间密码");
                            editText.setLayoutParams(marginParams);

                            new UIAlertDialog.DividerIOSBuilder(getContext())
                                    .setTitle("房间密码")
                                    .setTitleTextColorResource(R.color.black)
                                    .setView(editText)
                                    .setPositiveButtonTextColorResource(R.color.textColor13)
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // An empty password closes the dialog without entering
                                            // the room; any other goes with the room's detail, and
                                            // the room checks it when it joins.
                                            if (!TextUtils.isEmpty(editText.getText().toString())) {
                                                // Round-trips the bean through Gson into a
                                                // JsonObject so a "password" field can sit next to
                                                // its own fields.
                                                JsonObject detail = GsonUtil.GsonToBean(GsonUtil.GsonString(selfInfoBean1), JsonObject.class);
                                                detail.addProperty("password", editText.getText().toString());
                                                JsonObject jsonObject = new JsonObject();
                                                jsonObject.addProperty("router", "/Mmiyo/chatroom");
                                                jsonObject.addProperty("detail", GsonUtil.GsonString(detail));
                                                JsonObject jsonObject1 = new JsonObject();
                                                jsonObject1.addProperty("type", "otherFragment");
                                                jsonObject1.addProperty("value", GsonUtil.GsonString(jsonObject));

                                                LiveEventBus.get().with("PaidanFragment").postValue(GsonUtil.GsonString(jsonObject1));

                                            }
                                        }
                                    }).create().show();

                        }

                    }
                }, 500);

                break;


            case "userOtherInfo":
                // Stored for the click handlers and the menu; from here on they stop returning
                // early.
                selfInfoBean = GsonUtil.GsonToBean(t, SelfInfoBean.class);
//                头像框
                String headWear = selfInfoBean.getHeadWear();

                // A controller with setAutoPlayAnimations(true) is used so an animated head-frame
                // image plays on its own.
                AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                        .setUri(headWear)
                        .setAutoPlayAnimations(true)
                        .build();
                wear_head.setController(draweeController);
                iv_background.setImageURI(selfInfoBean.getBg());


                List<String> imgs1 = selfInfoBean.getImgs();
                // No photos hides the grid; otherwise the adapter gets the list as it is.
                if (imgs1 == null || imgs1.size() == 0) {
                    mlist.setVisibility(View.GONE);
                } else {
                    ivAdapter.setNewData(imgs1);
                }
                // Appending "" hands setText a String; a bare int would be taken as a string
                // resource id. The uuid below is handled the same way.
                tv_fans.setText(selfInfoBean.getFans_num() + "");
                // An empty signature hides the whole signature row instead of showing blank text.
                String sign = selfInfoBean.getSign();
                if (!TextUtils.isEmpty(sign)) {
                    tv_sign.setText(sign);
                } else {
                    re_sign.setVisibility(View.GONE);
                }
                tv_nickname.setText(selfInfoBean.getNick_name());
                tv_miyouid.setText(selfInfoBean.getUuid() + "");

                // 1 shows 男 (male) and 2 shows 女 (female); any other value leaves the text as it
                // was.
                switch (selfInfoBean.getSex()) {
                    case 1:
                        tv_sex.setText("男");
                        break;
                    case 2:
                        tv_sex.setText("女");
                        break;
                }

                FrescoUtils.loadImage(iv_head, selfInfoBean.getHeader_img());

                // Age and constellation share one label with a space between, so age 22 gives "22
                // " followed by the constellation.
                tv_age.setText(selfInfoBean.getAge() + " " + selfInfoBean.getConstellation());
                List<SelfInfoBean.SkillListBean> skill_list = selfInfoBean.getSkill_list();
                skillAdapter.setNewData(skill_list);

                // No cars hides the whole car row; otherwise the car adapter gets the list.
                List<SelfInfoBean.CarsBean> adapter3 = selfInfoBean.getCars();
                if (adapter3 == null || adapter3.size() == 0) {
                    re_zj.setVisibility(View.GONE);
                } else {
                    adapter4.setNewData(adapter3);
                }
                List<GiftListBean.GiftBean> gift_list = selfInfoBean.getGift_list();

                // a reload must not append to the lists of the previous load
                defaultData.clear();
                NumberData.clear();
                JzData.clear();
                // defaultData takes its copy before gift_list is sorted in place, so it keeps the
                // received order; both sorts must stay after this copy.
                defaultData.addAll(gift_list);
                adapterGift.setNewData(defaultData);
                // Descending by count: for counts 3 and 7 the comparator returns 7 - 3 = 4 for (3,
                // 7), so the gift with 7 comes first. NumberData copies this order before the next
                // sort reorders gift_list again.
                Collections.sort(gift_list, (bean,bean1) -> bean1.getNum()-bean.getNum() );
                NumberData.addAll(gift_list);
                // Descending by price, with an empty price read as "0": comparing ("3", "12") sets
                // price to "12" and price1 to "3" and returns 12 - 3 = 9, so the "12" gift comes
                // first. The float difference is cast to int before it is returned.
                Collections.sort(gift_list, (o, o1) -> {
                    String price = o1.getPrice();
                    String price1 = o.getPrice();

                    if (TextUtils.isEmpty(price)){
                        price="0";
                    }
                    if (TextUtils.isEmpty(price1)){
                        price1="0";
                    }
                    Float f1 = Float.valueOf(price);
                    Float f2 = Float.valueOf(price1);
                    return (int) (f1 - f2);

                });
                // JzData gets the price order, and gift_list itself is left in that order.
                JzData.addAll(gift_list);

                //                会员等级
                if (selfInfoBean.getLevel() != 0 || selfInfoBean.getNoble_id() != 0) {
                    // Reached when level or noble_id is non-zero. The badge goes by bands of five
                    // above 10: level 12 fails the first test, passes level <= 15 and gets
                    // vip_11_15; above 40 no branch matches and the previous image stays.
                    int level = selfInfoBean.getLevel();
                    if (0 < level && level <= 10) {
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
                    tv_ry.setText("会员等级:" + selfInfoBean.getLevel());
                } else {
                    // A level and noble_id of 0 both hide the member row.
                    re_ry.setVisibility(View.GONE);
                }
                // is_follow 0 offers 关注 (follow); any other value, 2 included, offers 取消关注
                // (unfollow), and the ll_gz click picks followUser or cancelUser by the same test.
                if (selfInfoBean.getIs_follow() == 0) {
                    iv_gz.setImageResource(R.mipmap.ic_new_gz1);
                    tv_gz.setText("关注");
                } else {
                    iv_gz.setImageResource(R.mipmap.ic_new_gz1);
                    tv_gz.setText("取消关注");
                }
                //              好友
                if (selfInfoBean.getIs_friend()==1) {
                    // Only is_friend 1 turns the button into 发送消息 (send message); any other value
                    // shows 加为好友 (add friend).
                    tv_friend.setText("发送消息");
                    iv_message.setImageResource(R.mipmap.ic_new_send);
                } else{
                    tv_friend.setText("加为好友");
                }


                break;
            // Like the relation keys at the top of the switch, this just fetches the profile
            // again.
            case "followUser":
                getData();
                break;
        }
    }


    /**
     * Sends the shown user's id from selfInfoBean, so it needs a loaded profile; the menu offers
     * it only when is_follow is 2. withData reloads on "removeBlack".
     */
    private  void removeBlack(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mtoken);
        map.put("id", selfInfoBean.getUser_id());
        mPresenter.removeBlack(map);
    }


    /**
     * Sets up the title bar, the more menu and each list with an empty adapter that the
     * "userOtherInfo" case later fills; the bound views must already exist.
     */
    @Override
    protected void initDatas() {
        // Registered through buildPresenter; removeFriend sends friendDelete through it.
        chatUserPresenter = new com.system.miyoproject.ui.chat.presenter.IndexPresenter();
        buildPresenter(chatUserPresenter);
        titleBar.setTitleMainText("个人资料")
                .setLeftTextDrawable(R.mipmap.ic_back)
                .setRightTextDrawable(R.mipmap.ic_new_more)
                .setOnRightTextClickListener(v -> {

                    // Until the first profile arrives the menu does not open.
                    if(selfInfoBean==null){
                        return;
                    }

                    // Items are [block or unblock, delete friend only when is_friend is 1,
                    // report], so index 1 is delete friend or report depending on the friend
                    // state.
                    ArrayList<CharSequence> item = new ArrayList<CharSequence>();
                    if(selfInfoBean.getIs_follow()==2){
                        item.add("取消拉黑");
                    }else{
                        item.add("拉黑");
                    }
                    if(selfInfoBean.getIs_friend()==1){
                        item.add("删除好友");
                    }
                    item.add("举报");
                    new UIActionSheetDialog.ListIOSBuilder(getContext())
                            .addItems(item)
                            .setCancel(R.string.cancel)
                            .setCancelMarginTop(SizeUtil.dp2px(8))
                            .setOnItemClickListener(new UIActionSheetDialog.OnItemClickListener() {
                                @Override
                                public void onClick(BasisDialog dialog, View view, int which) {
                                    // which is the position in item: 0 is always block or unblock,
                                    // 1 is looked up by label, and 2 exists only for friends and
                                    // is report.
                                    switch (which){
                                        case 0:
                                            // is_follow 2 matches the 取消拉黑 (unblock) label built
                                            // above, so the action follows the shown item;
                                            // blocking asks for confirmation first.
                                            if(selfInfoBean.getIs_follow()==2){
                                                removeBlack();
                                            }else{
                                                UIAlerDialogTools.getInstance()
                                                        .setDialogText("提示", "是否拉黑用户", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                // Only a BUTTON_NEGATIVE click calls blackFriend;
                                                                // any other button does nothing here.
                                                                if(which==DialogInterface.BUTTON_NEGATIVE){
                                                                    blackFriend();
                                                                }
                                                            }

                                                        })
                                                        .getTools()
                                                        .createIosDialog();
                                            }
                                            break;
                                        case 1:
                                            // Reads the label because index 1 holds a different
                                            // item for friends and non-friends; report opens
                                            // /Mmiyo/chatroom/report with type "user" through the
                                            // "PaidanFragment" channel.
                                            CharSequence charSequence = item.get(which);
                                            if(charSequence.equals("删除好友")){
                                                removeFriend();
                                            }
                                            else if(charSequence.equals("举报")){
                                                JsonObject jsonObject = new JsonObject();
                                                jsonObject.addProperty("router", "/Mmiyo/chatroom/report");
                                                jsonObject.addProperty("detail", GsonUtil.GsonString(selfInfoBean));
                                                jsonObject.addProperty("type", "user");
                                                JsonObject jsonObject1 = new JsonObject();
                                                jsonObject1.addProperty("type", "reportftagment");
                                                jsonObject1.addProperty("value", GsonUtil.GsonString(jsonObject));

                                                LiveEventBus.get().with("PaidanFragment").postValue(GsonUtil.GsonString(jsonObject1));
                                            }
                                            break;
                                        // Reached only when the delete-friend item pushed report
                                        // to index 2; builds the same report request as the index
                                        // 1 case.
                                        case 2:
                                            JsonObject jsonObject = new JsonObject();
                                            jsonObject.addProperty("router", "/Mmiyo/chatroom/report");
                                            jsonObject.addProperty("detail", GsonUtil.GsonString(selfInfoBean));
                                            jsonObject.addProperty("type", "user");
                                            JsonObject jsonObject1 = new JsonObject();
                                            jsonObject1.addProperty("type", "reportftagment");
                                            jsonObject1.addProperty("value", GsonUtil.GsonString(jsonObject));

                                            LiveEventBus.get().with("PaidanFragment").postValue(GsonUtil.GsonString(jsonObject1));
                                            break;
                                    }

                                }
                            })
                            .create()
                            .setDimAmount(0.6f)
                            .setAlpha(1.0f)
                            .show();

                })

                .setOnLeftTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pop();
                    }
                });
        // Photo grid with 3 columns; tapping a photo opens the pager on all photos, starting at
        // the tapped one.
        mlist.setLayoutManager(new GridLayoutManager(getContext(), 3));
        ivAdapter = new UserInfoIvAdapter(new ArrayList<>());
        ivAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<String> data = ivAdapter.getData();
            PhotoPagerConfig.Builder builder = new PhotoPagerConfig
                    .Builder(getActivity());
            // The raw casts throw ClassCastException unless the adapter's data list is an
            // ArrayList.
            builder.setBigImageUrls((ArrayList) data)
                    .setSmallImageUrls((ArrayList) data)
                    .setSavaImage(false)
                    .setPosition(position)  //设置开始播放位置
                    .setOpenDownAnimate(false)
                    .build();
        });
        mlist.addItemDecoration(new SpaceItemDecoration(SizeUtil.dp2px(4)));
        mlist.setAdapter(ivAdapter);

        // Skills use a 4-column grid, replaced wholesale by the profile's skill_list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        mlist_jj.setLayoutManager(gridLayoutManager);
        mlist_jj.addItemDecoration(new SpaceItemDecoration(SizeUtil.dp2px(4)));
        skillAdapter = new UserInfoSkillAdapter(new ArrayList<>());
        mlist_jj.setAdapter(skillAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mlist_jw.setLayoutManager(linearLayoutManager);

        mlist_jw.addItemDecoration(new SpaceItemDecoration(SizeUtil.dp2px(2)));
        // This horizontal list gets two empty-string items here and is not touched again by this
        // fragment, so it stays at two entries.
        UserInfoJwAdapter adapter3 = new UserInfoJwAdapter(new ArrayList<>());
        mlist_jw.setAdapter(adapter3);
        adapter3.addData("");
        adapter3.addData("");

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext());
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        mlist_zj.setLayoutManager(linearLayoutManager2);
        mlist_zj.addItemDecoration(new SpaceItemDecoration(SizeUtil.dp2px(2)));
        // Horizontal car list; adapter4 is filled only when the profile has cars.
        adapter4 = new UserInfoZjAdapter(new ArrayList<>());
        mlist_zj.setAdapter(adapter4);

        mlist_gift.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mlist_gift.addItemDecoration(new SpaceItemDecoration(SizeUtil.dp2px(1)));

        // Gift grid with 4 columns; its data is swapped between defaultData, NumberData and JzData
        // by the sort choices.
        adapterGift = new SdGift2Adapter(new ArrayList<>());
        mlist_gift.setAdapter(adapterGift);


    }
//    删除好友
    private void removeFriend(){
        // Uses chatUserPresenter, not mPresenter, with the user id from selfInfoBean; the menu
        // offers it only when is_friend is 1.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mtoken);
        map.put("id", selfInfoBean.getUser_id());
        chatUserPresenter.friendDelete(map);
    }
//    拉黑
    private void  blackFriend(){
        // Runs after the block confirmation; withData reloads the profile on "pullBlack".
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mtoken);
        map.put("id", selfInfoBean.getUser_id());
        mPresenter.pullBlack(map);
    }

    /**
     * The profile is first fetched when the enter animation ends, not in init.
     */
    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        getData();
    }

    /**
     * Asks mPresenter for the profile of items' user id, sent along with mtoken.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mtoken);
        map.put("id", items.getUser_id());
        mPresenter.userOtherInfo(map);
    }
    /**
     * The same request tagged with key; ll_gs uses "roomid", which withData handles as the room
     * lookup.
     */
    private void getData(String key) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mtoken);
        map.put("id", items.getUser_id());
        mPresenter.userOtherInfo(map,key);
    }

    @OnClick({R.id.ll_friend, R.id.btn_next, R.id.re_vip, R.id.re_gift, R.id.ll_gz, R.id.ll_gs})
    public void onClick(View view) {
        // Ignores every click until the first profile is loaded; most handlers below read
        // selfInfoBean without checking again.
        if(selfInfoBean==null){
            return;
        }
        switch (view.getId()) {
            case R.id.ll_gz:
                if(selfInfoBean==null){
                    return;
                }
                if (selfInfoBean.getIs_follow() == 0) {
                    followUser();
                } else {
                    cancelUser();
                }
                break;
            // Fetches the profile again under "roomid"; entering the room happens in withData.
            case R.id.ll_gs:
//                跳转到房间页面
                getData("roomid");
                break;
            case R.id.ll_friend:
                // is_friend 0 sends a friend request; any other value opens a RongIM private chat
                // with the user's id and nickname.
                if (selfInfoBean.getIs_friend() == 0) {
                    addFriend();
                } else {
                    //发起私聊
                    RongIM.getInstance().startPrivateChat(getThisContext(), selfInfoBean.getUser_id(), selfInfoBean.getNick_name());
                }

                break;
            case R.id.btn_next:


                // Ordering needs at least one skill; the order screen gets items as "detail"
                // inside a JSON params map, the same shape init reads.
                if (selfInfoBean.getSkill_list().size() != 0) {
                    HashMap<String, Object> hashMap = new HashMap<>();

                    hashMap.put("detail", GsonUtil.GsonString(items));
                    Gson gson = new Gson();
                    start((SupportFragment) ARouter.getInstance().build("/Mmiyo/myoder/submit")
                            .withString("params", gson.toJson(hashMap)).navigation());
                } else {
                    ToastUtil.showSnack("当前用户还不可下单");
                }


                break;
            case R.id.re_gift:
                // Builds a sort popup from CHANNELS shown below the tapped row; picking position
                // 0, 1 or 2 shows defaultData, NumberData or JzData and closes it.
                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_view, null, false);
                RecyclerView mlist = inflate.findViewById(R.id.mlist);

                DividerItemDecoration decoration = new DividerItemDecoration(getThisContext(), LinearLayoutManager.VERTICAL);
                decoration.setDrawable(ContextCompat.getDrawable(getThisContext(), R.drawable.line4));
                mlist.addItemDecoration(decoration);

                LinearLayoutManager manager = new LinearLayoutManager(getContext());
                List<String> dataList = Arrays.asList(CHANNELS);
                mlist.setLayoutManager(manager);
                StringPopAdapter stringPopAdapter = new StringPopAdapter(dataList);
                mlist.setAdapter(stringPopAdapter);
                int[] i = new int[1];
                i[0] = -1;
                // The popup is already showing when this returns; the listener below closes it
                // through this reference.
                PopupWindow windowUtil = makeWrapContentPopupWindow(view, inflate);
                stringPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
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
                // Opens the /Mmiyo/novip screen through ARouter.
                start((SupportFragment) ARouter.getInstance().build("/Mmiyo/novip").navigation());
                break;

        }
    }


    /**
     * Sort labels: default order, by count, by value; their index is the one the gift sort choices
     * switch on.
     */
    private static final String[] CHANNELS = new String[]{"默认排序", "数量排序", "价值排序"};



    /**
     * Builds a focusable popup sized to its content that closes on an outside touch, and shows it
     * under anchor with no offset before returning it.
     */
    public PopupWindow makeWrapContentPopupWindow(View anchor, View contentView) {

        PopupWindow popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(contentView);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);

        popupWindow.showAsDropDown(anchor, 0, 0,5);
        return popupWindow;
    }
    /**
     * Wheel-picker form of the gift sort choice with the same three labels and lists; it opens
     * with 数量排序 (index 1) preselected.
     */
    public void onOptionPicker() {
        final OptionPicker picker = new OptionPicker(getActivity(), new String[]{
                "默认排序", "数量排序", "价值排序",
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

    /**
     * Sends a friend request for items' user id; unlike the block and friend-removal calls, this
     * method does not read selfInfoBean.
     */
    private void addFriend() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mtoken);
        map.put("id", items.getUser_id());
        mPresenter.friendApply(map);
    }


    /**
     * Follows items' user id; withData reloads the profile on "followUser".
     */
    private void followUser() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mtoken);
        map.put("id", items.getUser_id());
        mPresenter.followUser(map);
    }

    /**
     * Unfollows items' user id; withData reloads on "followCancel".
     */
    private void cancelUser() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mtoken);
        map.put("id", items.getUser_id());
        mPresenter.followCancel(map);
    }


    /**
     * Presenter messages show as a snackbar.
     */
    @Override
    public void showMessage(String message) {
        ToastUtil.showSnack(message);
    }

    @Override
    public void onFaild() {

    }
}
