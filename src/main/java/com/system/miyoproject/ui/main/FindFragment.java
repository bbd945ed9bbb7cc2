/*
 * Builds a screen with a title, a paged image banner, a set of entry buttons and a short list of
 * recent chat-room messages. initDatas wires the list adapter and a second presenter from the home
 * package. It then requests the banner through that presenter and chat info through this
 * fragment's own presenter. withData handles two events by name: chatInfo fills the room image,
 * keeps room_id for later clicks and loads the newest stored messages, while getBanner fills the
 * banner and decides what each page opens. Entry buttons and list rows either start an ARouter
 * route on the parent fragment's stack or open the chat room.
 */
package com.system.miyoproject.ui.main;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.baseapplibrary.utils.SPUtils;
import com.system.miyoproject.R;
import com.system.miyoproject.db.GreenDaoManager;
import com.system.miyoproject.db.MessageEntity;
import com.system.miyoproject.db.MessageEntityDao;
import com.system.miyoproject.ui.find.bean.HuoDongBeans;
import com.system.miyoproject.ui.main.adapter.HisAdapter;
import com.system.miyoproject.ui.main.presenter.IndexPresenter;
import com.system.uilibrary.bean.BannerBean;
import com.system.uilibrary.views.NetWorkImageHolderView;
import com.system.uilibrary.views.titlebar.TitleBarView;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

@Route(path = "/Mmiyo/find")
public class FindFragment extends MVPBaseFragment<IndexPresenter> {
    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.iv_head)
    SimpleDraweeView iv_head;
    @BindView(R.id.user_head)
    SimpleDraweeView user_head;
    @BindView(R.id.his_mlist)
    RecyclerView his_mlist;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    private HisAdapter adapter;
    /**
     * Filled from the chatInfo event. Both the list row click and the chat room button pass it to
     * RongIM, and it stays null until that event has been handled.
     */
    private String room_id;
    /**
     * Second presenter, from the home package, used only for the banner request. It is separate
     * from mPresenter, which createPresenter supplies.
     */
    private com.system.miyoproject.ui.home.presenter.IndexPresenter homePresenter;

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_find;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void withData(String eventName, Object eventData) {
        // Event names other than chatInfo and getBanner match no case and are ignored.
        switch (eventName) {
            case "chatInfo":
                // The event data is converted to a JsonObject and read by field name. chat_img
                // goes to the large image, and room_id is kept both in the field and through
                // SPUtils under the key chat_room_id.
                JsonObject object = GsonUtil.GsonToBean(eventData, JsonObject.class);
                String chat_img = object.get("chat_img").getAsString();
                iv_head.setImageURI(chat_img);
                room_id = object.get("room_id").getAsString();
                SPUtils.put(getContext(), "chat_room_id", room_id);
                // Loads at most three stored messages, highest MessageId first. For example, ids
                // 5, 9, 12 and 20 give 20, 12, 9, and the head image of message 20 goes to
                // user_head.
                List<MessageEntity> list = getMessageDao().queryBuilder().orderDesc(MessageEntityDao.Properties
                        .MessageId).limit(3).list();
                // With no stored messages, the adapter keeps what it showed before and user_head
                // is left unchanged.
                if (list != null && list.size() != 0) {
                    adapter.setNewData(list);
                    MessageEntity messageEntity = list.get(0);
                    user_head.setImageURI(messageEntity.getHeadImage());
                }

                break;
            case "getBanner":
                // The parsed list is also captured by the click listener, so a click position
                // indexes straight into it.
                List<BannerBean> banners = GsonUtil.GsonToList(eventData, BannerBean.class);
                //设置图片加载器
                convenientBanner.setPages(new CBViewHolderCreator() {
                    @Override
                    public NetWorkImageHolderView createHolder(View itemView) {
                        return new NetWorkImageHolderView(itemView);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.home_banner;
                    }
                }, banners)
                        .setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                BannerBean bannerBean = banners.get(position);
                                String url = bannerBean.getUrl();
                                String content = bannerBean.getContent();
                                // A page does nothing unless it has a url or content. Only then
                                // does its type choose the target.
                                if (!TextUtils.isEmpty(url) || !TextUtils.isEmpty(content)) {
                                    switch (bannerBean.getType()) {
                                        // Type 1 opens the web route with url and title packed
                                        // into one JSON object passed as the params string.
                                        case 1:
                                            String title = bannerBean.getTitle();
                                            HashMap<String, String> params = new HashMap<>();
                                            params.put("url", url);
                                            params.put("title", title);
                                            // ARouter returns the route's fragment instance, which
                                            // is pushed with start onto the parent's stack. The
                                            // parent fragment must therefore be a SupportFragment
                                            // for the cast to hold.
                                            SupportFragment fragmentWeb = (SupportFragment) ARouter.getInstance()
                                                    .build("/Mmiyo/web")
                                                    .withString("params", new Gson().toJson(params)).navigation();
                                            ((SupportFragment) getParentFragment()).start(fragmentWeb);
                                            break;
                                        // Type 2 wraps only the content in a HuoDongBeans and
                                        // serialises it to a string. That string is nested inside
                                        // a second JSON map under detail, so the detail route
                                        // receives JSON inside JSON.
                                        case 2:
                                            HuoDongBeans huoDongBeans = new HuoDongBeans();
                                            huoDongBeans.setContent(bannerBean.getContent());
                                            HashMap<String, Object> detailParams = new HashMap<>();
                                            detailParams.put("detail", GsonUtil.GsonString(huoDongBeans));
                                            SupportFragment fragmentDetail = (SupportFragment) ARouter.getInstance()
                                                    .build("/find/huodong/detail")
                                                    .withString("params", new Gson().toJson(detailParams))
                                                    .navigation();
                                            ((SupportFragment) getParentFragment()).start(fragmentDetail);
                                            break;
                                        // Any other type is ignored, even when url or content is
                                        // set.
                                        default:

                                            break;
                                    }
                                }
                            }
                        });
                break;
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    protected void initDatas() {
        // homePresenter is created and passed to buildPresenter before getBanner uses it. The
        // adapter is attached before getChatInfo, so withData has an adapter to fill.
        titleBar.setTitleMainText("发现");
        homePresenter = new com.system.miyoproject.ui.home.presenter.IndexPresenter();
        buildPresenter(homePresenter);
        his_mlist.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is turned off on the list.
        his_mlist.setNestedScrollingEnabled(false);
        adapter = new HisAdapter(new ArrayList<MessageEntity>());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every row opens the same chat room, whichever position was clicked.
                RongIM.getInstance().startChatRoomChat(getThisContext(), room_id, true);
            }
        });
        his_mlist.setAdapter(adapter);
        getBanner();
        getChatInfo();
    }

    private void getChatInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mtoken);
        // Uses mPresenter from createPresenter, unlike getBanner, and sends only the token.
        mPresenter.chatInfo(map);
    }

    private void getBanner() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mtoken);
        map.put("cid", 1);
        // The banner request goes through homePresenter, not mPresenter, with the token and a
        // fixed cid of 1.
        homePresenter.getBanner(map);
    }

    @Override
    protected void refreshData(String eventName, Object eventData) {

    }

    /**
     * Static, so callers reach the message table through the GreenDaoManager singleton's session
     * without needing a fragment instance.
     */
    public static MessageEntityDao getMessageDao() {
        return GreenDaoManager.getInstance().getmDaoSession().getMessageEntityDao();
    }

    @Override
    public void onFaild() {

    }

    @OnClick({R.id.re_shop, R.id.re_room, R.id.re_fujin, R.id.re_mount, R.id.re_huodong, R.id.re_weekstart, R.id
            .re_help})
    public void onClick(View view) {
        // Each entry resolves an ARouter path and starts the result on the parent fragment's
        // stack. The exception is re_room, which opens the chat room directly with room_id.
        switch (view.getId()) {
            case R.id.re_shop://商城
                SupportFragment fragment_shop = (SupportFragment) ARouter.getInstance().build("/find/shop").navigation();
                ((SupportFragment) getParentFragment()).start(fragment_shop);
                break;
            case R.id.re_room://聊天室
                RongIM.getInstance().startChatRoomChat(getThisContext(), room_id, true);

                break;
            case R.id.re_fujin://附近的人
                SupportFragment fragmentFujin = (SupportFragment) ARouter.getInstance().build("/find/fujin").navigation();
                ((SupportFragment) getParentFragment()).start(fragmentFujin);
                break;
            case R.id.re_mount://座驾
                SupportFragment fragment = (SupportFragment) ARouter.getInstance().build("/find/mount").navigation();
                ((SupportFragment) getParentFragment()).start(fragment);
                break;
            case R.id.re_huodong://活动

                SupportFragment fragmentHd = (SupportFragment) ARouter.getInstance().build("/find/huodong").navigation();
                ((SupportFragment) getParentFragment()).start(fragmentHd);
                break;
            case R.id.re_weekstart://周星榜
                SupportFragment fragmentWeek = (SupportFragment) ARouter.getInstance().build("/find/weekstart").navigation();
                ((SupportFragment) getParentFragment()).start(fragmentWeek);
                break;
            case R.id.re_help://助力

                SupportFragment fragmentHelp = (SupportFragment) ARouter.getInstance().build("/find/help").navigation();
                ((SupportFragment) getParentFragment()).start(fragmentHelp);
                break;
        }
    }
}
