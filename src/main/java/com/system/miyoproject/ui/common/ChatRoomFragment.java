/*
 * Drives one visit to a room, from the route parameters to leaving. init reads the room, initDatas
 * builds the lists and asks the presenter to join, and the first "joinRoom" answer in withData
 * sets up the menu pages, the voice channel and the chat room once. Server answers come back to
 * withData by key and are often rebroadcast to the room as chat messages. onChatMessage applies
 * other users' messages (seats, bans, the public-chat switch, gifts, pairing) only when they were
 * sent after joinedAt. The seats list is the shared state: my seat, the mic, the client role and
 * the gift targets all derive from it, and leaveRoom's teardown runs at most once thanks to the
 * left flag.
 */
package com.system.miyoproject.ui.common;

import android.app.AlertDialog;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aries.ui.view.radius.RadiusLinearLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.baseapplibrary.utils.HandlerUtil;
import com.system.baseapplibrary.utils.LiveEventBus;
import com.system.baseapplibrary.utils.SPUtils;
import com.system.baseapplibrary.utils.ToastUtil;
import com.system.miyoproject.AppConfig;
import com.system.miyoproject.R;
import com.system.miyoproject.adapter.ViewPagerAdapter;
import com.system.miyoproject.bean.UserInfoBean;
import com.system.miyoproject.ui.common.adapter.ChatUserAdapter;
import com.system.miyoproject.ui.common.adapter.MessageAdapter;
import com.system.miyoproject.ui.common.api.service.ApiService;
import com.system.miyoproject.ui.common.bean.BdUserInfo;
import com.system.miyoproject.ui.common.bean.BgBean;
import com.system.miyoproject.ui.common.bean.ChatMessageBean;
import com.system.miyoproject.ui.common.bean.HotChange;
import com.system.miyoproject.ui.common.bean.JoinRoomBean;
import com.system.miyoproject.ui.common.bean.OnLineUserBean;
import com.system.miyoproject.ui.common.bean.PdEndBean;
import com.system.miyoproject.ui.common.bean.PlayDrawBean;
import com.system.miyoproject.ui.common.bean.WeatListBean;
import com.system.miyoproject.ui.common.presenter.IndexPresenter;
import com.system.miyoproject.ui.find.bean.GiftListBean;
import com.system.miyoproject.ui.home.bean.RoomListBean;
import com.system.miyoproject.ui.root.MainActivity;
import com.system.miyoproject.utils.ChatroomKit;
import com.system.miyoproject.views.CusDragFloatActionButton;
import com.system.miyoproject.views.CustomViewPager;
import com.system.miyoproject.views.message.ChatroomAdminAdd;
import com.system.miyoproject.views.message.ChatroomAdminRemove;
import com.system.miyoproject.views.message.ChatroomEnd;
import com.system.miyoproject.views.message.ChatroomExpression;
import com.system.miyoproject.views.message.ChatroomGift;
import com.system.miyoproject.views.message.ChatroomStart;
import com.system.miyoproject.views.message.ChatroomUserBan;
import com.system.miyoproject.views.message.ChatroomUserBlock;
import com.system.miyoproject.views.message.ChatroomUserUnBan;
import com.system.miyoproject.views.message.ChatroomUserUnBlock;
import com.system.miyoproject.views.message.ChatroomWelcome;

import io.agora.rtc.Constants;
import io.agora.rtc.RtcEngine;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * The voice chat room: joins the room on the server, its RongCloud chat room and its Agora
 * channel; shows the host seat and the mic seats, the chat, gift banners and animations; the
 * bottom panels (gift, expressions, more, prizes, order rank, order queue) are pages of a pager
 * over the room, the other room screens are started on top of it.
 */
@Route(path = "/Mmiyo/chatroom")
public class ChatRoomFragment extends MVPBaseFragment<IndexPresenter>
        implements SendGiftFragment.CallBack, ChouJFragment.onClickListener {

    /**
     * Holds the route parameters as a JSON map: "detail" is the room as RoomListBean.DataBean
     * JSON, and the mere presence of an "isPaiDan" key marks an entry from a dispatch.
     */
    @Autowired(name = "params")
    public String params;

    @BindView(R.id.iv_head)
    RelativeLayout iv_head;
    @BindView(R.id.iv)
    SimpleDraweeView iv;
    @BindView(R.id.iv_dialog_head)
    ImageView iv_dialog_head;
    @BindView(R.id.iv_add)
    SimpleDraweeView iv_add;
    @BindView(R.id.mlist)
    RecyclerView mlist;
    @BindView(R.id.mlist_chat)
    RecyclerView mlist_chat;
    @BindView(R.id.viewpager)
    CustomViewPager mViewPager;
    @BindView(R.id.re_menu)
    RelativeLayout re_menu;
    @BindView(R.id.tv_dd)
    TextView tv_dd;
    @BindView(R.id.tv_statue)
    TextView tv_statue;
    @BindView(R.id.iv_bq)
    ImageView iv_bq;
    @BindView(R.id.iv_music)
    ImageView iv_music;
    @BindView(R.id.tv_pd)
    TextView tv_pd;
    @BindView(R.id.tv_js)
    TextView tv_js;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.tv_hot)
    TextView tv_hot;
    @BindView(R.id.iv_dialog_number)
    ImageView iv_dialog_number;
    @BindView(R.id.tv_room_number)
    TextView tv_room_number;
    @BindView(R.id.tv_room_name)
    TextView tv_room_name;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_join_name)
    TextView tv_join_name;
    @BindView(R.id.ed_message)
    EditText ed_message;
    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.ll_ed)
    LinearLayout ll_ed;
    @BindView(R.id.ic_gz)
    ImageView ic_gz;
    @BindView(R.id.iv_gift)
    ImageView iv_gift;
    @BindView(R.id.microphone_layout)
    RelativeLayout microphone_layout;
    @BindView(R.id.re_jy_dialog)
    RelativeLayout re_jy_dialog;
    @BindView(R.id.svg)
    SVGAImageView svgaImageView;
    @BindView(R.id.ed_title)
    EditText ed_title;
    @BindView(R.id.iv_mac)
    ImageView iv_mac;
    @BindView(R.id.tv_gg)
    TextView tv_gg;
    @BindView(R.id.iv_voice)
    ImageView iv_voice;
    @BindView(R.id.ll_userlist)
    RadiusLinearLayout ll_userlist;
    @BindView(R.id.iv_background)
    SimpleDraweeView iv_background;
    @BindView(R.id.iv_user)
    SimpleDraweeView iv_user;
    @BindView(R.id.re_qf_gg)
    RelativeLayout re_qf_gg;
    @BindView(R.id.tv_gift_number)
    TextView tv_gift_number;
    @BindView(R.id.tv_user)
    TextView tv_user;
    @BindView(R.id.tv_sm)
    TextView tv_sm;
    @BindView(R.id.tv_touser)
    TextView tv_touser;
    @BindView(R.id.iv_touser)
    SimpleDraweeView iv_touser;
    @BindView(R.id.iv_gifts)
    SimpleDraweeView iv_gifts;
    @BindView(R.id.head_wear)
    SimpleDraweeView head_wear;
    @BindView(R.id.gif)
    SimpleDraweeView gif;
    @BindView(R.id.iv_longzhu)
    CusDragFloatActionButton iv_longzhu;
    @BindView(R.id.tv_notification)
    TextView marqueeView;

    /** Pages of the bottom panel (mViewPager), in the order they are added. */
    private static final int PAGE_GIFT = 0, PAGE_BQ = 1, PAGE_MORE = 2, PAGE_CJ = 3, PAGE_DPH = 4, PAGE_DD = 5;
    /** Request code of the audience list opened to pick a user for a seat. */
    private static final int REQ_SEAT = 101;

    /**
     * Gives other room screens access through getmInstance; it is set in initDatas and cleared in
     * onDestroy only while it still points at this fragment, so a newer room's instance survives
     * an older one's destruction.
     */
    private static ChatRoomFragment mInstance;

    /**
     * The room picked from the list; its room_id keys every request through base(), the Agora
     * channel and the chat room, so a missing id stops initDatas before joining.
     */
    private RoomListBean.DataBean items;
    private boolean isPaiDan;
    /**
     * Stays null until the first "joinRoom" answer; onClick, the event observer and several
     * handlers refuse to act while it is null.
     */
    private JoinRoomBean joinBean;
    /**
     * Every seat as last received, with the host seat at index 0 when its wheat_id is 0; mySeat,
     * giftUsers, nameOf and showExpression all search this list.
     */
    private List<JoinRoomBean.WheatBean> seats = new ArrayList<>();
    private ChatUserAdapter seatAdapter;
    private MessageAdapter msgAdapter;
    private SendGiftFragment sendGift;
    private ChouJFragment chouJ;
    private DanPaiHangFragment danPaiHang;
    private DianDListFragment dianDList;
    /** Whether my last queueing was in the boss queue (老板排麦). */
    private boolean bossQueued;

    /**
     * Set by joinVoice and cleared by leaveRoom; role and mute calls on the engine are skipped
     * while it is false.
     */
    private boolean channelJoined;
    /**
     * The mic switch; every setSeats reloads it from my seat's is_close, and the mic button
     * toggles it.
     */
    private boolean micOff;
    /**
     * The speaker switch: when true all remote audio is muted, and joinVoice applies it again
     * after joining.
     */
    private boolean speakerOff;
    /**
     * Once true, leaveRoom does nothing more; it also records a leave that was asked for before
     * the join answer arrived.
     */
    private boolean left;
    /** Chat messages sent before this moment are history: shown, but they change no state. */
    private long joinedAt;
    /**
     * Background music volume from 0 to 100, changed in steps of 10 and applied to each new track.
     */
    private int volume = 100;
    /**
     * Path of the last track started, used to skip restarting a track that is still playing.
     */
    private String currentPath;
    private final Random random = new Random();

    /**
     * Bound to the main looper, so chat events from ChatroomKit update views on the UI thread;
     * joinChat registers it and leaveRoom removes it.
     */
    private final Handler chatHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg.what == ChatroomKit.MESSAGE_ARRIVED && msg.obj instanceof Message) {
                // Our own messages come back as arrived too, so they are shown from here only.
                onChatMessage((Message) msg.obj);
            } else if (msg.what == ChatroomKit.MESSAGE_SEND_ERROR) {
                ToastUtil.showSnack("消息发送失败");
            }
        }
    };

    /**
     * Returns null before any room has opened and after the current one is destroyed.
     */
    public static ChatRoomFragment getmInstance() {
        return mInstance;
    }

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_chatroom;
    }

    @Override
    protected void init() {
        // A null map, or one without "detail", leaves items null, and initDatas then reports the
        // room as missing.
        HashMap<String, Object> map = getHashMapByParams(params);
        if (map != null && map.containsKey("detail")) {
            items = GsonUtil.GsonToBean(map.get("detail").toString(), RoomListBean.DataBean.class);
        }
        isPaiDan = map != null && map.containsKey("isPaiDan");
    }

    @Override
    protected void initDatas() {
        mInstance = this;
        // The grid shows four seats per row.
        mlist.setLayoutManager(new GridLayoutManager(getContext(), 4));
        seatAdapter = new ChatUserAdapter(new ArrayList<>());
        seatAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items are the grid's seat beans, which exclude the host seat whenever setSeats
                // found one.
                onSeat((JoinRoomBean.WheatBean) adapter.getItem(position));
            }
        });
        mlist.setAdapter(seatAdapter);

        mlist_chat.setLayoutManager(new LinearLayoutManager(getContext()));
        msgAdapter = new MessageAdapter(new ArrayList<MultiItemEntity>());
        // The same red dragon-ball image list is passed for both arguments.
        int[] longzhu = resourceIds(R.array.longzhu_red_list);
        msgAdapter.setRescoreData(longzhu, longzhu);
        mlist_chat.setAdapter(msgAdapter);

        iv_add.setBackgroundResource(R.mipmap.ic_shafa);
        re_jy_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the visible pairing banner asks the server to end pairing; its "endPair"
                // answer then broadcasts ChatroomEnd.
                mPresenter.endPair(base());
            }
        });
        // Subscribed before the room check; while joinBean is null every event is dropped, so a
        // room that never joins ignores them.
        observeEvents();

        // Without a room id nothing is joined; only the back button still works, since it is
        // handled before the joinBean check.
        if (items == null || TextUtils.isEmpty(items.getRoom_id())) {
            ToastUtil.showSnack("房间不存在");
            return;
        }
        // Shows the list entry's header at once; showRoom overwrites it with the join answer.
        tv_room_name.setText(items.getRoom_name());
        tv_id.setText("ID:" + items.getRoom_id());
        tv_hot.setText(items.getHot());
        HashMap<String, Object> map = base();
        // Locked rooms send the list entry's password with the join request.
        if (!TextUtils.isEmpty(items.getPassword())) {
            map.put("password", items.getPassword());
        }
        mPresenter.joinRoom(map);
    }

    @Override
    protected void withData(String key, Object data) {
        switch (key) {
            case "joinRoom":
                // Tells the first answer from later ones, so the one-time setup below runs once.
                boolean first = joinBean == null;
                joinBean = GsonUtil.GsonToBean(data, JoinRoomBean.class);
                // leaveRoom was called while joinBean was still null and only set left. Resetting
                // left lets this second call do the full teardown, now that there is a joined room
                // to leave.
                if (first && left) {
                    left = false;
                    leaveRoom();
                    break;
                }
                showRoom();
                // The setup below needs joinBean: the pages receive it as "joinbean", the welcome
                // carries its level, and mySeat may use its self id.
                if (first) {
                    initMenu();
                    joinVoice();
                    joinChat();
                    mPresenter.roomLog(base());
                    if (isPaiDan && mySeat() == null) {
                        mPresenter.upWheat(ApiService.UPWHEAT, base());
                    }
                }
                break;
            case "finish":
                pop();
                break;
            case "upWheat":
            // For these keys the answer is the new seat list.
            case "downWheat":
            case "wheatChange":
            case "radioVoice":
                List<JoinRoomBean.WheatBean> list = GsonUtil.GsonToList(data, JoinRoomBean.WheatBean.class);
                setSeats(list);
                // The others learn the new seats from this message.
                sendSignal("wheat", GsonUtil.GsonString(list), null);
            // There is no break above, so seat-list answers fall through to this case and the
            // order queue is refreshed after them too.
            case "wheatRequest":
                // Taking a seat or queueing for one changes the order queue; a boss who queued is shown his.
                if (key.equals("wheatRequest") && bossQueued) {
                    showMenu(PAGE_DD);
                }
                refreshQueue();
                break;
            case "radioBanned":
                // The answer says whose ban changed and whether it is now on; the ChatroomUserBan
                // or ChatroomUserUnBan message then lets every client, the target included, update
                // through onUserState.
                JsonObject ban = GsonUtil.GsonToBean(data, JsonObject.class);
                String id = ban.get("user_id").getAsString();
                if (ban.get("baned").getAsBoolean()) {
                    ChatroomUserBan m = new ChatroomUserBan();
                    m.setId(id);
                    ChatroomKit.sendMessage(m);
                } else {
                    ChatroomUserUnBan m = new ChatroomUserUnBan();
                    m.setId(id);
                    ChatroomKit.sendMessage(m);
                }
                break;
            case "roomFollow":
            case "roomCancel":
                // The follow state comes from which answer key arrived, not from its payload.
                joinBean.setIs_follow(key.equals("roomFollow") ? 1 : 0);
                ic_gz.setSelected(joinBean.getIs_follow() == 1);
                break;
            case "roomLog":
            case "giftCount":
                // The data is re-serialized to JSON and parsed again. A null hot keeps the old
                // text, and an online count of 0 or less keeps the old number.
                HotChange hot = bean(GsonUtil.GsonString(data), HotChange.class);
                if (hot != null && hot.getHot() != null) {
                    tv_hot.setText(hot.getHot());
                }
                if (hot != null && hot.getOnlineUser() > 0) {
                    tv_room_number.setText(String.valueOf(hot.getOnlineUser()));
                }
                break;
            case "radioCount":
                PdEndBean end = bean(GsonUtil.GsonString(data), PdEndBean.class);
                // Shows the settlement summary (all, normal and average orders); confirming sends
                // orderEnd, and a null answer leaves the message empty.
                new AlertDialog.Builder(getContext()).setTitle("点单记录")
                        .setMessage(end == null ? "" : "共" + end.getAll() + "单，正常" + end.getNormal() + "单，平均" + end.getAvg())
                        .setPositiveButton("完成点单", (d, w) -> mPresenter.orderEnd(base()))
                        .setNegativeButton("取消", null).show();
                break;
            case "clickPair":
                ChatroomStart start = new ChatroomStart();
                // The start time is sent in Unix seconds.
                start.setTime(String.valueOf(System.currentTimeMillis() / 1000));
                ChatroomKit.sendMessage(start);
                break;
            case "endPair":
                // Every client, this one included, shows or hides the pairing banner from these
                // start and end messages in onChatMessage.
                ChatroomKit.sendMessage(new ChatroomEnd());
                break;
            case "playDraw":
                // The prizes are asked for once the two-second egg animation would be over.
                HandlerUtil.runOnUiThreadDelay(() -> mPresenter.drawSsec(base()), 2000);
                break;
            case "drawSsec":
                // Each prize becomes "name xN" on its own line; two prizes give "A x1\nB x3", and
                // trim drops the final newline. An empty list shows the no-prize text instead.
                StringBuilder won = new StringBuilder();
                for (PlayDrawBean prize : GsonUtil.GsonToList(data, PlayDrawBean.class)) {
                    won.append(prize.getName()).append(" x").append(prize.getNum()).append('\n');
                }
                new AlertDialog.Builder(getContext()).setTitle("恭喜获得")
                        .setMessage(won.length() == 0 ? "很遗憾，没有抽中" : won.toString().trim())
                        .setPositiveButton("确定", null).show();
                // Reloads the prize page after the draw.
                chouJ.refresh();
                break;
            case "playChat":
                // Flips the public-chat flag, where 1 is open and 0 closed. For example, chat 1
                // becomes 0 and the notice "房主关闭了公屏" goes out with "chat": 0, which others apply
                // in onChatMessage.
                int chat = joinBean.getChat() == 1 ? 0 : 1;
                joinBean.setChat(chat);
                JsonObject extra = new JsonObject();
                extra.addProperty("chat", chat);
                sendSignal("createRoom", chat == 1 ? "房主打开了公屏" : "房主关闭了公屏", extra);
                break;
            default:
                break;
        }
    }

    /** The join answer on screen: header, notice, seats, background, follow state. */
    private void showRoom() {
        tv_room_name.setText(joinBean.getRoom_name());
        // The show_id is preferred, and the room id is used when show_id is 0.
        tv_id.setText("ID:" + (joinBean.getShow_id() != 0 ? joinBean.getShow_id() : joinBean.getRoom_id()));
        tv_hot.setText(joinBean.getHot());
        tv_room_number.setText(String.valueOf(joinBean.getOnLineUser()));
        // The notice button falls back to the label "公告" when there is no notice.
        tv_gg.setText(TextUtils.isEmpty(joinBean.getNotice()) ? "公告" : joinBean.getNotice());
        ed_title.setText(joinBean.getTopic());
        marqueeView.setText(joinBean.getNotice());
        // Selecting the TextView starts its marquee scrolling.
        marqueeView.setSelected(true);
        ic_gz.setSelected(joinBean.getIs_follow() == 1);
        // The dragon-ball button is shown only when show_lz is 1.
        iv_longzhu.setVisibility(joinBean.getShow_lz() == 1 ? View.VISIBLE : View.GONE);
        showOrders();
        if (!TextUtils.isEmpty(joinBean.getBg_img())) {
            iv_background.setImageURI(joinBean.getBg_img());
        }
        setSeats(joinBean.getWheat());
        if (!TextUtils.isEmpty(joinBean.getNotice())) {
            // The notice line carries a createRoom type in its extra, like the public-chat
            // notices.
            addChat(new ChatMessageBean(MessageAdapter.DATA_TYPE2, null, "公告：" + joinBean.getNotice(), "{\"type\":\"createRoom\"}"));
        }
    }

    /** Orders (点单, 结算) belong to order rooms; its managers dispatch (派单) in any room, which makes it one. */
    private void showOrders() {
        boolean order = joinBean.getIs_order() == 1;
        tv_dd.setVisibility(order ? View.VISIBLE : View.GONE);
        // Lower power means more rights. For example, power 2 in a non-order room shows the
        // dispatch button but hides ordering and settlement.
        tv_pd.setVisibility(joinBean.getPower() <= 2 ? View.VISIBLE : View.GONE);
        tv_js.setVisibility(order && joinBean.getPower() <= 2 ? View.VISIBLE : View.GONE);
    }

    /** Seat 0 is the host seat above the grid; the grid shows the others. */
    private void setSeats(List<JoinRoomBean.WheatBean> list) {
        // mlist is null once the views are unbound, so late messages are dropped; an empty list
        // keeps the current seats.
        if (list == null || list.isEmpty() || mlist == null) {
            return;
        }
        seats = list;
        // With wheat ids 0 to 8, seat 0 fills the host views and the grid gets ids 1 to 8. If the
        // first id is not 0, the whole list goes to the grid and the host views keep their old
        // content.
        JoinRoomBean.WheatBean host = list.get(0).getWheat_id() == 0 ? list.get(0) : null;
        // The adapter gets its own list rather than the subList view onto seats.
        seatAdapter.setNewData(new ArrayList<>(host == null ? list : list.subList(1, list.size())));
        if (host != null) {
            boolean empty = TextUtils.isEmpty(host.getUser_id());
            iv.setImageURI(empty ? "" : host.getHeader_img());
            iv_add.setVisibility(empty ? View.VISIBLE : View.GONE);
            head_wear.setImageURI(empty ? "" : host.getHeadWear());
            tv_name.setText(empty ? "主持" : host.getNick_name());
            // st 1 marks an open seat; any other value shows the seat as locked.
            tv_statue.setText(host.getSt() == 1 ? "" : "已锁");
        }
        JoinRoomBean.WheatBean me = mySeat();
        // The mic switch follows the server's seat state on every update.
        micOff = me != null && me.getIs_close() == 1;
        tv_sm.setText(me == null ? "上麦" : "下麦");
        // The Agora role follows the seat, but only once the channel has been joined.
        if (engine() != null && channelJoined) {
            engine().setClientRole(me != null ? Constants.CLIENT_ROLE_BROADCASTER : Constants.CLIENT_ROLE_AUDIENCE);
        }
        applyMic();
        // The gift panel exists only after initMenu, so earlier seat lists skip it.
        if (sendGift != null) {
            sendGift.setUserList(giftUsers());
        }
    }

    /** The microphone is heard only from a seat and when not switched off. */
    private void applyMic() {
        // Without a seat the mic is muted, whatever micOff says.
        boolean muted = mySeat() == null || micOff;
        iv_mac.setSelected(muted);
        if (engine() != null && channelJoined) {
            engine().muteLocalAudioStream(muted);
        }
    }

    /** The bottom panel's pages; they need the join answer ("joinbean"). */
    private void initMenu() {
        // The gift page receives the initial recipients as JSON under "onLineList".
        sendGift = (SendGiftFragment) route("/Mmiyo/chatroom/menu/sendgift", "onLineList", GsonUtil.GsonString(giftUsers()));
        BiaoQFragment biaoQ = (BiaoQFragment) route("/Mmiyo/chatroom/menu/biaoq");
        SupportFragment more = route("/Mmiyo/chatroom/menu/more");
        chouJ = (ChouJFragment) route("/Mmiyo/chatroom/menu/choujianlist");
        danPaiHang = (DanPaiHangFragment) route("/Mmiyo/chatroom/menu/danpaih");
        dianDList = (DianDListFragment) route("/Mmiyo/chatroom/menu/diandanlist");
        // The gift and expression panels report back through SendGiftFragment.CallBack, and the
        // prize page through onClickListener, all implemented here.
        sendGift.setListener(this);
        biaoQ.setListener(this);
        chouJ.setListener(this);
        ViewPagerAdapter pages = new ViewPagerAdapter(getChildFragmentManager());
        pages.addFrag(sendGift, "礼物");
        pages.addFrag(biaoQ, "表情");
        pages.addFrag(more, "更多");
        pages.addFrag(chouJ, "奖品");
        pages.addFrag(danPaiHang, "排行");
        pages.addFrag(dianDList, "点单");
        mViewPager.setAdapter(pages);
        // With six pages and a limit of 6, every page fragment stays created, so refresh calls
        // reach them even when they are off screen.
        mViewPager.setOffscreenPageLimit(6);
    }

    /** Broadcaster on a seat, audience otherwise; the channel is named by the room id. */
    private void joinVoice() {
        RtcEngine engine = engine();
        if (engine == null) {
            return;
        }
        // Any channel still joined is left first, so the join starts clean.
        engine.leaveChannel();
        engine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
        engine.setClientRole(mySeat() != null ? Constants.CLIENT_ROLE_BROADCASTER : Constants.CLIENT_ROLE_AUDIENCE);
        // Joins with no token, the room id as channel name, empty optional info and uid 0, which
        // lets the engine assign one.
        engine.joinChannel(null, items.getRoom_id(), "", 0);
        engine.muteAllRemoteAudioStreams(speakerOff);
        // Setting the flag before applyMic lets it mute or unmute now that the channel exists.
        channelJoined = true;
        applyMic();
    }

    private void joinChat() {
        // Set before joining, so history delivered on entry counts as old.
        joinedAt = System.currentTimeMillis();
        ChatroomKit.addEventHandler(chatHandler);
        ChatroomKit.joinChatRoom(items.getRoom_id(), 10, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                // Announces my arrival with my level and noble id; others show it as the welcome
                // line.
                ChatroomWelcome welcome = new ChatroomWelcome();
                welcome.setLevel(joinBean.getLevel());
                welcome.setNoble_id(joinBean.getNoble_id());
                ChatroomKit.sendMessage(welcome);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ToastUtil.showSnack("进入聊天室失败");
            }
        });
    }

    /** Leaves the room on the server, the chat room and the voice channel; once. */
    private void leaveRoom() {
        // Before the join answer this only records the wish to leave; the "joinRoom" case finishes
        // it.
        if (left || items == null || joinBean == null) {
            left = true;
            return;
        }
        left = true;
        mPresenter.outRoom(base());
        ChatroomKit.removeEventHandler(chatHandler);
        // The chat room is quit only when it is this room's, so a different room's chat is left
        // alone.
        if (items.getRoom_id().equals(ChatroomKit.getCurrentRoomId())) {
            ChatroomKit.quitChatRoom(null);
        }
        RtcEngine engine = engine();
        if (engine != null && channelJoined) {
            engine.leaveChannel();
        }
        channelJoined = false;
    }

    @Override
    public void onDestroy() {
        // Tears down before the base class's destroy, so the presenter can still send outRoom.
        leaveRoom();
        if (mInstance == this) {
            mInstance = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_head, R.id.re_menu, R.id.tv_dd, R.id.iv_bq, R.id.iv_music, R.id.tv_pd, R.id.tv_js, R.id.ic_gz,
            R.id.iv_gift, R.id.iv_mac, R.id.iv_voice, R.id.ll_userlist, R.id.tv_sm, R.id.head_wear, R.id.iv_longzhu,
            R.id.tv_notification, R.id.iv_back, R.id.tv_send, R.id.iv_message, R.id.iv_rank, R.id.iv_more, R.id.iv_jd,
            R.id.ll_number, R.id.iv_room})
    public void onClick(View view) {
        // Back works even before the join answer; every other button waits for it.
        if (view.getId() == R.id.iv_back) {
            leaveRoom();
            pop();
            return;
        }
        if (joinBean == null) {
            ToastUtil.showSnack("正在进入房间");
            return;
        }
        switch (view.getId()) {
            case R.id.iv_head:
            case R.id.head_wear:
                // The host avatar acts as a seat only when index 0 really is the host seat.
                if (!seats.isEmpty() && seats.get(0).getWheat_id() == 0) {
                    onSeat(seats.get(0));
                }
                break;
            case R.id.re_menu:
                onHide();
                break;
            case R.id.iv_gift:
                showMenu(PAGE_GIFT);
                // The gift page reloads each time it is opened.
                sendGift.reFresh();
                break;
            case R.id.iv_bq:
                showMenu(PAGE_BQ);
                break;
            case R.id.iv_more:
                showMenu(PAGE_MORE);
                break;
            case R.id.iv_jd:
                showMenu(PAGE_DPH);
                danPaiHang.onfresh();
                break;
            case R.id.tv_dd:
                showMenu(PAGE_DD);
                refreshQueue();
                break;
            case R.id.iv_music:
                // Sub-screens are started on top of the room, and route gives each of them the
                // room and the join answer.
                start(route("/Mmiyo/chatroom/music"));
                break;
            case R.id.tv_pd:
                start(route("/Mmiyo/chatroom/paidan"));
                break;
            case R.id.iv_rank:
                start(route("/Mmiyo/chatroom/rank"));
                break;
            case R.id.ll_userlist:
            case R.id.ll_number:
                // The audience list also receives the join answer under "room".
                start(route("/Mmiyo/chatroom/userlist", "room", GsonUtil.GsonString(joinBean)));
                break;
            case R.id.tv_js:
                // The answer opens the settlement dialog in withData.
                mPresenter.radioCount(base());
                break;
            case R.id.ic_gz:
                // The follow icon changes only when the server answers, in the roomFollow and
                // roomCancel cases.
                if (joinBean.getIs_follow() == 1) {
                    mPresenter.roomCancel(base());
                } else {
                    mPresenter.roomFollow(base());
                }
                break;
            case R.id.iv_mac:
                if (mySeat() == null) {
                    ToastUtil.showSnack("请先上麦");
                } else {
                    // Muted at once; the seat's mic icon follows when the server has it.
                    micOff = !micOff;
                    applyMic();
                    seatAction(micOff ? "闭麦" : "开麦", mySeat());
                }
                break;
            case R.id.iv_voice:
                speakerOff = !speakerOff;
                // Speaker muting is local only; the server is not told.
                iv_voice.setSelected(speakerOff);
                if (engine() != null) {
                    engine().muteAllRemoteAudioStreams(speakerOff);
                }
                break;
            case R.id.tv_sm:
                if (mySeat() != null) {
                    // Leaving my own seat sends no wheat_id or id.
                    mPresenter.downWheat(ApiService.DOWNWHEAT, base());
                } else if (joinBean.getIs_order() == 1 && joinBean.getPower() > 2) {
                    // Order rooms queue for a seat: companion queue (2) or boss queue (1).
                    new AlertDialog.Builder(getContext()).setItems(new String[]{"陪陪排麦", "老板排麦"}, (d, which) -> {
                        HashMap<String, Object> map = base();
                        // Companion queueing is type 2 and boss queueing type 1; bossQueued
                        // decides which queue the answer shows.
                        map.put("type", which == 0 ? 2 : 1);
                        bossQueued = which == 1;
                        mPresenter.wheatRequest(map);
                    }).show();
                } else {
                    // Outside order rooms, and for managers, the mic button goes straight up a
                    // seat.
                    mPresenter.upWheat(ApiService.UPWHEAT, base());
                }
                break;
            case R.id.iv_longzhu:
                sendLongzhu();
                break;
            case R.id.tv_notification:
                new AlertDialog.Builder(getContext()).setTitle("房间公告")
                        .setMessage(TextUtils.isEmpty(joinBean.getNotice()) ? "暂无公告" : joinBean.getNotice())
                        .setPositiveButton("确定", null).show();
                break;
            case R.id.iv_message:
                // Toggles the input bar.
                ll_ed.setVisibility(ll_ed.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                ed_message.requestFocus();
                break;
            case R.id.tv_send:
                sendText();
                break;
            case R.id.iv_room:
                roomMenu();
                break;
            default:
                break;
        }
    }

    private void sendText() {
        // The text is trimmed, so whitespace-only input is refused.
        String text = ed_message.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtil.showSnack("请输入内容");
            return;
        }
        if (joinBean.isBaned()) {
            ToastUtil.showSnack("你已被禁言");
            return;
        }
        // Managers, with power 2 or less, may still talk while public chat is closed.
        if (joinBean.getChat() == 0 && joinBean.getPower() > 2) {
            ToastUtil.showSnack("公屏已关闭");
            return;
        }
        // Not added to the chat here; the chat handler shows it when it arrives.
        sendSignal("message", text, null);
        ed_message.setText("");
        hideSoftInput();
    }

    /** A text message whose extra JSON carries the type ("message", "wheat", "longzhu", "createRoom") and the level. */
    private void sendSignal(String type, String content, JsonObject extra) {
        // A passed extra object is changed in place, gaining the type and level.
        JsonObject json = extra == null ? new JsonObject() : extra;
        json.addProperty("type", type);
        json.addProperty("level", joinBean.getLevel());
        TextMessage message = TextMessage.obtain(content);
        message.setExtra(GsonUtil.GsonString(json));
        ChatroomKit.sendMessage(message);
    }

    /** The room's own menu: share, gift record, report; theme, admins and public chat for managers. */
    private void roomMenu() {
        final List<String> menu = new ArrayList<>();
        menu.add("分享");
        menu.add("礼物记录");
        menu.add("举报房间");
        // Power 2 or less adds theme and public chat; only power 1 gets the admin list.
        if (joinBean.getPower() <= 2) {
            menu.add("房间主题");
            menu.add(joinBean.getChat() == 1 ? "关闭公屏" : "打开公屏");
        }
        if (joinBean.getPower() == 1) {
            menu.add("管理员");
        }
        // The choice is matched by its label text, so the labels above must match the cases below.
        new AlertDialog.Builder(getContext()).setItems(menu.toArray(new String[0]), (d, which) -> {
            switch (menu.get(which)) {
                case "分享":
                    ShareDialogFragment share = new ShareDialogFragment();
                    share.setJoinRoom(joinBean);
                    share.show(getChildFragmentManager(), "share");
                    break;
                case "礼物记录":
                    start(route("/Mmiyo/chatroom/gifthis"));
                    break;
                case "举报房间":
                    start(route("/Mmiyo/chatroom/report", "roomdetail", GsonUtil.GsonString(joinBean), "type", "room"));
                    break;
                case "房间主题":
                    start(route("/Mmiyo/chatroom/theme"));
                    break;
                case "管理员":
                    start(route("/Mmiyo/chatroom/admin"));
                    break;
                default:
                    // Only the two public-chat labels reach this branch; the request asks for the
                    // opposite of the current flag.
                    HashMap<String, Object> map = base();
                    map.put("chat", joinBean.getChat() == 1 ? 0 : 1);
                    mPresenter.playChat(map);
                    break;
            }
        }).show();
    }

    /** What a tap on a seat offers depends on the seat (empty, locked, mine, someone's) and on my power. */
    private void onSeat(final JoinRoomBean.WheatBean seat) {
        // Power 2 or less counts as a manager.
        boolean admin = joinBean.getPower() <= 2;
        boolean empty = TextUtils.isEmpty(seat.getUser_id());
        boolean mine = !empty && seat.getUser_id().equals(myId());
        final List<String> actions = new ArrayList<>();
        // For example, an open empty seat gives a plain user only "上麦", which runs at once; my own
        // seat gives "下麦" plus the mic switch.
        if (empty && seat.getSt() == 1) {
            actions.add("上麦");
            if (admin) {
                actions.add("抱人上麦");
                actions.add("锁麦");
            }
        } else if (empty && admin) {
            actions.add("解锁");
        } else if (!empty) {
            if (!mine) {
                actions.add("送礼物");
            }
            if (mine || admin) {
                actions.add(mine ? "下麦" : "抱下麦");
                actions.add(seat.getIs_close() == 1 ? "开麦" : "闭麦");
            }
            if (admin && !mine) {
                actions.add("禁言/解禁");
            }
        }
        // Only an empty locked seat tapped by a non-manager yields no actions.
        if (actions.isEmpty()) {
            ToastUtil.showSnack("该麦位已锁");
        } else if (actions.size() == 1) {
            // A single action runs without a dialog.
            seatAction(actions.get(0), seat);
        } else {
            new AlertDialog.Builder(getContext()).setItems(actions.toArray(new String[0]),
                    (d, which) -> seatAction(actions.get(which), seat)).show();
        }
    }

    private void seatAction(String action, JoinRoomBean.WheatBean seat) {
        HashMap<String, Object> map = base();
        // Every action sends the seat's wheat_id, except the ban toggle, which removes it.
        map.put("wheat_id", seat.getWheat_id());
        switch (action) {
            case "上麦":
                mPresenter.upWheat(ApiService.UPWHEAT, map);
                break;
            case "抱人上麦":
                // The audience list receives this seat's wheat id, and its pick comes back to
                // onFragmentResult.
                startForResult(route("/Mmiyo/chatroom/userlist", "room", GsonUtil.GsonString(joinBean),
                        "wheat", String.valueOf(seat.getWheat_id())), REQ_SEAT);
                break;
            case "锁麦":
            case "解锁":
                // st 0 locks the seat and 1 opens it.
                map.put("st", action.equals("锁麦") ? 0 : 1);
                mPresenter.wheatChange(ApiService.WHEATCHANGE, map);
                break;
            case "下麦":
            case "抱下麦":
                // The occupant's user id is sent for both leaving and removing someone.
                map.put("id", seat.getUser_id());
                mPresenter.downWheat(ApiService.DOWNWHEAT, map);
                break;
            case "开麦":
            case "闭麦":
                // is_close 1 closes the mic and 0 opens it.
                map.put("is_close", action.equals("闭麦") ? 1 : 0);
                mPresenter.wheatChange(ApiService.WHEATCHANGE, map);
                break;
            case "送礼物":
                showMenu(PAGE_GIFT);
                // Opens the gift panel with this seat's user chosen as recipient.
                sendGift.setCurrentUser(seat);
                break;
            default:
                // The ban toggle sends only the user id; the "radioBanned" answer says the new
                // state.
                map.remove("wheat_id");
                map.put("id", seat.getUser_id());
                mPresenter.radioBanned(map);
                break;
        }
    }

    /** The audience list picked a user for a seat ("抱人上麦"). */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Ignores other requests, cancelled picks, empty results and results that arrive before
        // the join answer.
        if (requestCode != REQ_SEAT || resultCode != RESULT_OK || data == null || joinBean == null) {
            return;
        }
        OnLineUserBean.DataBean user = GsonUtil.GsonToBean(data.getString("useritem"), OnLineUserBean.DataBean.class);
        HashMap<String, Object> map = base();
        map.put("id", user.getUser_id());
        // The wheat id comes back from the list screen as a string.
        map.put("wheat_id", data.getString("wheat"));
        mPresenter.upWheat(ApiService.UPWHEAT, map);
    }

    /** Events of the room's sub-screens on the "ChatRoomFragment" channel. */
    private void observeEvents() {
        // The channel keeps its last value: one posted before this room opened is not for it.
        final Object[] stale = {LiveEventBus.get().with("ChatRoomFragment").getValue()};
        // Bound to this fragment's lifecycle, so the observer goes with the room.
        LiveEventBus.get().with("ChatRoomFragment", String.class).observe(this, s -> {
            // The check compares references. The first delivery of the pre-existing value is
            // dropped, and any dropped delivery clears stale, so a later post of equal text still
            // passes.
            if (s == null || s == stale[0] || joinBean == null) {
                stale[0] = null;
                return;
            }
            JsonObject event = GsonUtil.GsonToBean(s, JsonObject.class);
            // Events without "value" get an empty string.
            String value = event.has("value") ? event.get("value").getAsString() : "";
            switch (event.get("type").getAsString()) {
                case "background":
                    BgBean bg = GsonUtil.GsonToBean(value, BgBean.class);
                    iv_background.setImageURI(bg.getImg());
                    joinBean.setBg_img(bg.getImg());
                    break;
                case "jiaoyou":
                    onHide();
                    // The pairing toggles: a visible banner ends it, otherwise it starts.
                    if (re_jy_dialog.getVisibility() == View.VISIBLE) {
                        mPresenter.endPair(base());
                    } else {
                        mPresenter.clickPair(base());
                    }
                    break;
                case "opeanDan":
                    onHide();
                    HashMap<String, Object> draw = base();
                    // Each event draws once; the "playDraw" answer then schedules the prize
                    // request.
                    draw.put("num", 1);
                    mPresenter.playDraw(draw);
                    break;
                case "diandan":
                    WeatListBean queued = GsonUtil.GsonToBean(value, WeatListBean.class);
                    HashMap<String, Object> up = base();
                    // The queued user is sent up with their id and no wheat_id.
                    up.put("id", queued.getUser_id());
                    mPresenter.upWheat(ApiService.UPWHEAT, up);
                    break;
                case "giftsend":
                    JsonObject holder = GsonUtil.GsonToBean(value, JsonObject.class);
                    // The value holds the recipient's JSON under "detail", copied into a seat bean
                    // for the gift panel.
                    OnLineUserBean.DataBean user = GsonUtil.GsonToBean(holder.get("detail").getAsString(), OnLineUserBean.DataBean.class);
                    JoinRoomBean.WheatBean to = new JoinRoomBean.WheatBean();
                    to.setUser_id(user.getUser_id());
                    to.setNick_name(user.getNick_name());
                    to.setHeader_img(user.getHeader_img());
                    showMenu(PAGE_GIFT);
                    sendGift.setCurrentUser(to);
                    break;
                default:
                    break;
            }
        });
    }

    private void onChatMessage(Message message) {
        // Drops messages that arrive after the views are gone.
        if (mlist_chat == null) {
            return;
        }
        MessageContent content = message.getContent();
        UserInfo user = content.getUserInfo();
        String name = user == null ? "" : user.getName();
        // For example, a message sent one second before joinedAt is shown but changes no state.
        boolean live = message.getSentTime() >= joinedAt;
        boolean mine = myId() != null && myId().equals(message.getSenderUserId());
        if (content instanceof TextMessage) {
            TextMessage text = (TextMessage) content;
            JsonObject extra = bean(text.getExtra(), JsonObject.class);
            // Text without an extra, or without a type, counts as plain chat.
            String type = extra != null && extra.has("type") ? extra.get("type").getAsString() : "message";
            if (type.equals("wheat")) {
                // My own seat broadcasts are skipped because setSeats already ran on the server
                // answer; old ones are skipped too.
                if (live && !mine) {
                    setSeats(GsonUtil.GsonToList(text.getContent(), JoinRoomBean.WheatBean.class));
                }
                return;
            }
            // Only a live notice that has a "chat" value changes the public-chat flag.
            if (type.equals("createRoom") && live && extra.has("chat") && joinBean != null) {
                joinBean.setChat(extra.get("chat").getAsInt());
            }
            // Dragon-ball rolls get their own row type; every other text uses the chat row.
            int itemType = type.equals("longzhu") ? MessageAdapter.DATA_TYPE5 : MessageAdapter.DATA_TYPE2;
            addChat(new ChatMessageBean(itemType, user, text.getContent(), extra == null ? null : text.getExtra()));
        } else if (content instanceof ChatroomWelcome) {
            notice(name + " 进入了房间");
            if (live) {
                tv_join_name.setText("欢迎 " + name + " 进入房间");
                flash(tv_join_name);
            }
        } else if (content instanceof ChatroomGift) {
            onGift((ChatroomGift) content, name, live);
        } else if (content instanceof ChatroomExpression) {
            String img = ((ChatroomExpression) content).getImgName();
            // The image name is looked up among this package's mipmap resources; an unknown name
            // gives 0.
            int res = img == null ? 0 : getResources().getIdentifier(img, "mipmap", getContext().getPackageName());
            ChatMessageBean bean = new ChatMessageBean(MessageAdapter.DATA_TYPE4, user, "", ((ChatroomExpression) content).getExtra());
            bean.setIcon(String.valueOf(res));
            addChat(bean);
            // The chat row is always added, but the seat animation plays only for new messages
            // with a found image.
            if (live && res != 0) {
                showExpression(message.getSenderUserId(), res);
            }
        } else if (content instanceof ChatroomUserBan) {
            onUserState(((ChatroomUserBan) content).getId(), " 被禁言", live, 1);
        } else if (content instanceof ChatroomUserUnBan) {
            onUserState(((ChatroomUserUnBan) content).getId(), " 被解除禁言", live, 2);
        } else if (content instanceof ChatroomUserBlock) {
            onUserState(((ChatroomUserBlock) content).getId(), " 被移出房间", live, 3);
        } else if (content instanceof ChatroomUserUnBlock) {
            onUserState(((ChatroomUserUnBlock) content).getId(), " 被解除移出", live, 0);
        } else if (content instanceof ChatroomAdminAdd) {
            onUserState(((ChatroomAdminAdd) content).getId(), " 成为管理员", live, 4);
        } else if (content instanceof ChatroomAdminRemove) {
            onUserState(((ChatroomAdminRemove) content).getId(), " 被取消管理员", live, 5);
        } else if (content instanceof ChatroomStart) {
            notice("交友开始");
            // Old start and end messages add the notice line but keep the banner as it is.
            re_jy_dialog.setVisibility(live ? View.VISIBLE : re_jy_dialog.getVisibility());
        } else if (content instanceof ChatroomEnd) {
            notice("交友结束");
            re_jy_dialog.setVisibility(live ? View.GONE : re_jy_dialog.getVisibility());
        }
    }

    /** A room notice about a user; when it is about me and new: 1 banned, 2 unbanned, 3 kicked, 4 admin, 5 no longer admin. */
    private void onUserState(String id, String what, boolean live, int change) {
        notice(nameOf(id) + what);
        // Everyone sees the notice; only a new message about me changes my state.
        if (!live || joinBean == null || id == null || !id.equals(myId())) {
            return;
        }
        if (change == 1 || change == 2) {
            joinBean.setBaned(change == 1);
        } else if (change == 3) {
            ToastUtil.showSnack("你已被移出房间");
            leaveRoom();
            // popTo with true removes this room fragment as well.
            popTo(ChatRoomFragment.class, true);
        } else if (change == 4 || change == 5) {
            // Granted admin sets power to 2 and revoked admin sets it to 4; showOrders then
            // updates the buttons.
            joinBean.setPower(change == 4 ? 2 : 4);
            showOrders();
        }
    }

    /** A gift line in the chat; when new, the banner, the animation and a fresh gift count. */
    private void onGift(ChatroomGift gift, String name, boolean live) {
        // The sender, the recipient and the gift arrive as JSON strings; each parses to null when
        // empty.
        BdUserInfo from = bean(gift.getUser(), BdUserInfo.class);
        JoinRoomBean.WheatBean to = bean(gift.getTo_user(), JoinRoomBean.WheatBean.class);
        GiftListBean.GiftBean giftBean = bean(gift.getExtra(), GiftListBean.GiftBean.class);
        String fromName = from != null ? from.getName() : name;
        // Falls back to the raw to_user text when it does not parse.
        String toName = to != null ? to.getNick_name() : gift.getTo_user();
        String giftName = giftBean != null ? giftBean.getGift_name() : "礼物";
        notice(fromName + " 送给 " + toName + " " + giftName + " x" + gift.getNumber());
        // Old gifts only add the chat line.
        if (!live) {
            return;
        }
        iv_user.setImageURI(from != null ? from.getPortrait() : "");
        tv_user.setText(fromName);
        tv_touser.setText(" 送给 " + toName);
        iv_touser.setImageURI(to != null ? to.getHeader_img() : "");
        iv_gifts.setImageURI(gift.getThumbnail());
        tv_gift_number.setText("x" + gift.getNumber());
        flash(re_qf_gg);
        // "isGift" is the settings switch that turns the gift animations off.
        if (!(Boolean) SPUtils.get(getContext(), "isGift", false)) {
            // Plays only when the saved setting is false.
            playSvga(gift.getGifturl());
        }
        // Asks for fresh hot and online numbers after each new gift.
        mPresenter.giftCount(base());
    }

    private void playSvga(String url) {
        // Only URLs ending in .svga are decoded; anything else is ignored.
        if (TextUtils.isEmpty(url) || !url.endsWith(".svga")) {
            return;
        }
        try {
            new SVGAParser(getContext()).decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    // The parse finishes later, so the view may already be unbound.
                    if (svgaImageView != null) {
                        // The animation plays once.
                        svgaImageView.setLoops(1);
                        svgaImageView.setVideoItem(videoItem);
                        svgaImageView.startAnimation();
                    }
                }

                @Override
                public void onError() {
                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /** The expression plays on the sender's seat for a moment. */
    private void showExpression(String userId, int res) {
        for (int i = 0; i < seats.size(); i++) {
            JoinRoomBean.WheatBean seat = seats.get(i);
            if (userId != null && userId.equals(seat.getUser_id())) {
                // The host seat has no grid cell, so its expression shows in the gif view and is
                // cleared after 3 seconds.
                if (seat.getWheat_id() == 0 && i == 0) {
                    gif.setImageURI("res:///" + res);
                    HandlerUtil.runOnUiThreadDelay(() -> {
                        if (gif != null) {
                            gif.setImageURI("");
                        }
                    }, 3000);
                } else {
                    // Other seats carry the expression as the seat's icon for the adapter to draw.
                    seat.setIcon(res);
                    seatAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /** The order queue: the boss queue (老板队列) for a boss who queued, else the companions'. */
    private void refreshQueue() {
        if (bossQueued) {
            // refresh(1) loads the boss queue.
            dianDList.refresh(1);
        } else {
            dianDList.refresh();
        }
    }

    private void showMenu(int page) {
        re_menu.setVisibility(View.VISIBLE);
        // Jumps to the page without the smooth scroll.
        mViewPager.setCurrentItem(page, false);
    }

    // SendGiftFragment.CallBack (gift and expression panels) and ChouJFragment.onClickListener

    @Override
    public void setmaixu() {
        onHide();
        if (mySeat() == null) {
            ToastUtil.showSnack("请先上麦");
            return;
        }
        // The answer comes back to withData as a seat list under "radioVoice".
        mPresenter.radioVoice(base());
    }

    @Override
    public void startFragment() {
        showMenu(PAGE_CJ);
        chouJ.refresh();
    }

    /** Rolls three dragon balls (number 1-10, colour 0/1 each) and sends them to the room. */
    @Override
    public void sendLongzhu() {
        onHide();
        // Each ball gets a number from 1 to 10 and a colour of 0 or 1; a roll is sent as "3 7 10,0
        // 1 1", numbers before the comma and colours after it.
        String numbers = (random.nextInt(10) + 1) + " " + (random.nextInt(10) + 1) + " " + (random.nextInt(10) + 1);
        String colours = random.nextInt(2) + " " + random.nextInt(2) + " " + random.nextInt(2);
        sendSignal("longzhu", numbers + "," + colours, null);
    }

    @Override
    public void onHide() {
        if (re_menu != null) {
            // INVISIBLE keeps the panel's space in the layout.
            re_menu.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onListener() {
        showMenu(PAGE_GIFT);
    }

    // Background music and its volume, for MyMusicFragment, through MainActivity's engine

    public void startMusic(String path) {
        RtcEngine engine = engine();
        if (engine == null || TextUtils.isEmpty(path)) {
            return;
        }
        // The same path with a positive duration means the track is still playing, so it is not
        // restarted.
        if (path.equals(currentPath) && engine.getAudioMixingDuration() > 0) {
            return;
        }
        // Agora's audio mixing is started without loopback and without replacing the mic, played
        // once; 0 means it started.
        if (engine.startAudioMixing(path, false, false, 1) == 0) {
            // The current volume is applied to each new track.
            engine.adjustAudioMixingVolume(volume);
            currentPath = path;
        } else {
            ToastUtil.showSnack("无法播放该歌曲");
        }
    }

    public void stopMusic() {
        if (engine() != null) {
            engine().stopAudioMixing();
        }
        // Clearing the path lets the same track start again.
        currentPath = null;
    }

    public int getMusicDuration() {
        // Both getters return 0 without an engine.
        return engine() == null ? 0 : engine().getAudioMixingDuration();
    }

    public int getMusicPosition() {
        return engine() == null ? 0 : engine().getAudioMixingCurrentPosition();
    }

    public void setCurrentPath(String currentPath) {
        this.currentPath = currentPath;
    }

    public String getVoice() {
        return String.valueOf(volume);
    }

    public void addVoice() {
        // Steps of 10 are clamped: 95 plus 10 gives 100, and 5 minus 10 gives 0.
        setVolume(Math.min(100, volume + 10));
    }

    public void deleteVoice() {
        setVolume(Math.max(0, volume - 10));
    }

    private void setVolume(int value) {
        volume = value;
        if (engine() != null) {
            engine().adjustAudioMixingVolume(volume);
        }
    }

    // Helpers

    private RtcEngine engine() {
        // There is an engine only when the host activity is MainActivity; otherwise every voice
        // call is skipped.
        return getActivity() instanceof MainActivity ? ((MainActivity) getActivity()).getmRtcEngine() : null;
    }

    private HashMap<String, Object> base() {
        HashMap<String, Object> map = new HashMap<>();
        // Needs items to be set; every caller runs after the room check or the joinBean check.
        map.put("token", mtoken);
        map.put("room_id", items.getRoom_id());
        return map;
    }

    /** A room screen by route, with "detail" (the room), "joinbean" (the join answer) and the given extra pairs. */
    private SupportFragment route(String path, String... extra) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("detail", GsonUtil.GsonString(items));
        map.put("joinbean", GsonUtil.GsonString(joinBean));
        // Extras are read in pairs and a trailing odd one is ignored. For example, ("room", json)
        // adds one key next to "detail" and "joinbean".
        for (int i = 0; i + 1 < extra.length; i += 2) {
            map.put(extra[i], extra[i + 1]);
        }
        // Builds a new fragment for the path, carrying the map as its "params" string.
        return (SupportFragment) ARouter.getInstance().build(path).withString("params", new Gson().toJson(map)).navigation();
    }

    private String myId() {
        // The join answer's self id wins; otherwise the saved user info is used, and null if there
        // is none.
        if (joinBean != null && !TextUtils.isEmpty(joinBean.getSelf())) {
            return joinBean.getSelf();
        }
        UserInfoBean user = bean((String) SPUtils.get(getContext(), AppConfig.USERINFO, ""), UserInfoBean.class);
        return user == null ? null : user.getUser_id();
    }

    private JoinRoomBean.WheatBean mySeat() {
        String me = myId();
        for (JoinRoomBean.WheatBean seat : seats) {
            // Returns the first seat held by me, or null.
            if (me != null && me.equals(seat.getUser_id())) {
                return seat;
            }
        }
        return null;
    }

    /** The people on the seats but me: whom the gift panel can send to. */
    private List<JoinRoomBean.WheatBean> giftUsers() {
        List<JoinRoomBean.WheatBean> list = new ArrayList<>();
        for (JoinRoomBean.WheatBean seat : seats) {
            // Empty seats and my own seat are left out.
            if (!TextUtils.isEmpty(seat.getUser_id()) && !seat.getUser_id().equals(myId())) {
                list.add(seat);
            }
        }
        return list;
    }

    private String nameOf(String id) {
        for (JoinRoomBean.WheatBean seat : seats) {
            if (id != null && id.equals(seat.getUser_id())) {
                return seat.getNick_name();
            }
        }
        // Users who are not seated are named by their id.
        return id;
    }

    private void notice(String text) {
        // Notice rows have no user and no extra.
        addChat(new ChatMessageBean(MessageAdapter.DATA_TYPE3, null, text, null));
    }

    private void addChat(ChatMessageBean bean) {
        msgAdapter.addData(bean);
        // Keeps the newest line in view.
        mlist_chat.scrollToPosition(msgAdapter.getData().size() - 1);
    }

    /** Shows a view for three seconds. */
    private void flash(final View view) {
        view.setVisibility(View.VISIBLE);
        // Each call schedules its own hide after 3 seconds.
        HandlerUtil.runOnUiThreadDelay(() -> view.setVisibility(View.GONE), 3000);
    }

    /** Parses JSON; an empty text gives null. */
    private static <T> T bean(String json, Class<T> type) {
        // Both null and "" give null, so callers fall back instead of failing to parse.
        return TextUtils.isEmpty(json) ? null : GsonUtil.GsonToBean(json, type);
    }

    private int[] resourceIds(int arrayId) {
        // Missing entries become 0, and the array is recycled once read.
        TypedArray array = getResources().obtainTypedArray(arrayId);
        int[] ids = new int[array.length()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = array.getResourceId(i, 0);
        }
        array.recycle();
        return ids;
    }

    @Override
    public void showMessage(String msg) {
        // Presenter messages are shown as snackbars.
        ToastUtil.showSnack(msg);
    }

    @Override
    public void onFaild() {

    }
}
