/*
 * Shows one ranking list: the top three entries fill three fixed avatar-and-name slots, and
 * entries from the fourth on fill a RecyclerView. init reads type from the JSON params string
 * copied in from the arguments, and initDatas sets up the list adapter. Each time the page becomes
 * visible, getData sends the token and type through the presenter. withData handles data tagged
 * giftPopularityList, parsing the entries and spreading them over the slots and the list. Tapping
 * any avatar or list row opens the other-user page with that entry as JSON under detail.
 */
package com.system.miyoproject.ui.rank;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.rank.adapter.HotRankAdapter;
import com.system.miyoproject.ui.rank.beans.StartRankBean;
import com.system.miyoproject.ui.rank.presenter.IndexPresenter;
import com.system.miyoproject.utils.GlideCircleTransUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 热门排行 子页面
 */

@Route(path = "/Mmiyo/rank/hotweek")
public class HotWeekRankFragment extends MVPBaseFragment<IndexPresenter> {

    /**
     * Filled from the argument params; HotRankFragment passes a JSON object such as {"type":"2"}.
     */
    @Autowired(name = "params")
    public String params;

    /**
     * Avatar and name of the first-place entry; the next two pairs hold second and third place.
     */
    @BindView(R.id.one_head)
    SimpleDraweeView one_head;

    @BindView(R.id.one_tv)
    TextView one_tv;

    @BindView(R.id.senend_head)
    SimpleDraweeView senend_head;

    @BindView(R.id.senend_tv)
    TextView senend_tv;

    @BindView(R.id.three_head)
    SimpleDraweeView three_head;

    @BindView(R.id.three_tv)
    TextView three_tv;

    /**
     * Holds the entries from the fourth onward.
     */
    @BindView(R.id.mlist)
    RecyclerView mlist;
    /**
     * Created in initDatas; withData uses it only when four or more entries arrive.
     */
    private HotRankAdapter adapter;

    /**
     * Ranking type copied from params in init; it stays null if params has no type key, and
     * getData sends it under status.
     */
    private String type;

    @Override
    protected void withData(String tag, Object obj) {
        // Only the giftPopularityList tag is handled; data with any other tag is ignored.
        switch (tag) {
            case "giftPopularityList":
                // Parses the raw result into the bean; the number of entries then decides which
                // slots get filled.
                StartRankBean startRankBean = GsonUtil.GsonToBean(obj, StartRankBean.class);
                List<StartRankBean.DataBean> datas = startRankBean.getData();

                // No entries leaves every slot and the list as they were.
                if (datas == null || datas.size() == 0) {

                } else if (datas.size() == 1) {//有一个头像
                    // One entry fills only the first-place slot; the second and third slots keep
                    // whatever they showed before.
                    StartRankBean.DataBean dataBean = datas.get(0);
                    // Glide loads the avatar, applies GlideCircleTransUtils and keeps the source
                    // image in the disk cache.
                    Glide.with(getContext()).load(dataBean.getHeader_img())
                            .transform(new GlideCircleTransUtils(getContext()))
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(one_head);
                    one_tv.setText(dataBean.getNick_name());
                    // Serializes the captured entry as JSON under detail, builds the other-user
                    // page through the router, and starts it from the fragment three levels up the
                    // parent chain.
                    one_head.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String, String> map = new HashMap<>();
                            map.put("detail", GsonUtil.GsonString(dataBean));
                            // The map becomes {"detail":"<entry JSON>"}, so the entry travels as a
                            // JSON string nested inside the params JSON.
                            SupportFragment fragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/otheruserinfo").withString("params", new Gson().toJson(map)).navigation();
                            ((SupportFragment) getParentFragment().getParentFragment().getParentFragment()).start(fragment);
                        }
                    });
                } else if (datas.size() == 2) {//有两个头像
                    // Two entries fill the first and second slots; the third slot is left
                    // untouched.
                    StartRankBean.DataBean dataBean1 = datas.get(0);
                    StartRankBean.DataBean dataBean2 = datas.get(1);

                    Glide.with(getContext()).load(dataBean1.getHeader_img())
                            .transform(new GlideCircleTransUtils(getContext()))
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(one_head);
                    // The second entry's avatar goes into the second slot, in rank order.
                    Glide.with(getContext()).load(dataBean2.getHeader_img())
                            .transform(new GlideCircleTransUtils(getContext()))
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(senend_head);

                    one_tv.setText(dataBean1.getNick_name());
                    senend_tv.setText(dataBean2.getNick_name());
                    // Each slot's listener captures its own entry, so a tap opens the profile that
                    // matches that avatar.
                    one_head.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String, String> map = new HashMap<>();
                            map.put("detail", GsonUtil.GsonString(dataBean1));
                            SupportFragment fragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/otheruserinfo").withString("params", new Gson().toJson(map)).navigation();
                            ((SupportFragment) getParentFragment().getParentFragment().getParentFragment()).start(fragment);
                        }
                    });
                    senend_head.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String, String> map = new HashMap<>();
                            map.put("detail", GsonUtil.GsonString(dataBean2));
                            SupportFragment fragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/otheruserinfo").withString("params", new Gson().toJson(map)).navigation();
                            ((SupportFragment) getParentFragment().getParentFragment().getParentFragment()).start(fragment);
                        }
                    });
                } else if (datas.size() == 3) {//有三个头像
                    // Exactly three entries fill all three slots; the list keeps the rows it had
                    // before.
                    StartRankBean.DataBean dataBean1 = datas.get(0);
                    StartRankBean.DataBean dataBean2 = datas.get(1);
                    StartRankBean.DataBean dataBean3 = datas.get(2);
                    Glide.with(getContext()).load(dataBean1.getHeader_img())
                            .transform(new GlideCircleTransUtils(getContext()))
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(one_head);
                    Glide.with(getContext()).load(dataBean2.getHeader_img())
                            .transform(new GlideCircleTransUtils(getContext()))
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(senend_head);
                    // The third entry's avatar goes into the third slot.
                    Glide.with(getContext()).load(dataBean3.getHeader_img())
                            .transform(new GlideCircleTransUtils(getContext()))
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(three_head);

                    one_tv.setText(dataBean1.getNick_name());
                    senend_tv.setText(dataBean2.getNick_name());
                    three_tv.setText(dataBean3.getNick_name());

                    one_head.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String, String> map = new HashMap<>();
                            map.put("detail", GsonUtil.GsonString(dataBean1));
                            SupportFragment fragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/otheruserinfo").withString("params", new Gson().toJson(map)).navigation();
                            ((SupportFragment) getParentFragment().getParentFragment().getParentFragment()).start(fragment);
                        }
                    });
                    senend_head.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String, String> map = new HashMap<>();
                            map.put("detail", GsonUtil.GsonString(dataBean2));
                            SupportFragment fragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/otheruserinfo").withString("params", new Gson().toJson(map)).navigation();
                            ((SupportFragment) getParentFragment().getParentFragment().getParentFragment()).start(fragment);
                        }
                    });
                    three_head.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String, String> map = new HashMap<>();
                            map.put("detail", GsonUtil.GsonString(dataBean3));
                            SupportFragment fragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/otheruserinfo").withString("params", new Gson().toJson(map)).navigation();
                            ((SupportFragment) getParentFragment().getParentFragment().getParentFragment()).start(fragment);
                        }
                    });
                } else {//3个以上
                    //前三个
                    StartRankBean.DataBean dataBean1 = datas.get(0);
                    // Four or more entries fill all three slots and pass the rest to the list; the
                    // third entry is also handed to the adapter through setthree.
                    StartRankBean.DataBean dataBean2 = datas.get(1);
                    StartRankBean.DataBean dataBean3 = datas.get(2);
                    one_tv.setText(dataBean1.getNick_name());
                    //第三个
                    adapter.setthree(dataBean3);
                    Glide.with(getContext()).load(dataBean1.getHeader_img())
                            .transform(new GlideCircleTransUtils(getContext()))
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(one_head);
                    Glide.with(getContext()).load(dataBean2.getHeader_img())
                            .transform(new GlideCircleTransUtils(getContext()))
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(senend_head);
                    Glide.with(getContext()).load(dataBean3.getHeader_img())
                            .transform(new GlideCircleTransUtils(getContext()))
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(three_head);

                    one_tv.setText(dataBean1.getNick_name());
                    senend_tv.setText(dataBean2.getNick_name());
                    three_tv.setText(dataBean3.getNick_name());

                    // subList is a view of datas starting at index 3; with 10 entries the list
                    // gets indexes 3 to 9, that is 7 rows.
                    List<StartRankBean.DataBean> others = datas.subList(3, datas.size());
                    // setNewData replaces the adapter's rows with only the entries below the top
                    // three.
                    adapter.setNewData(others);

                    // Same navigation as the other branches, bound to the first three entries of
                    // this result.
                    one_head.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String, String> map = new HashMap<>();
                            map.put("detail", GsonUtil.GsonString(dataBean1));
                            SupportFragment fragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/otheruserinfo").withString("params", new Gson().toJson(map)).navigation();
                            ((SupportFragment) getParentFragment().getParentFragment().getParentFragment()).start(fragment);
                        }
                    });
                    senend_head.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String, String> map = new HashMap<>();
                            map.put("detail", GsonUtil.GsonString(dataBean2));
                            SupportFragment fragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/otheruserinfo").withString("params", new Gson().toJson(map)).navigation();
                            ((SupportFragment) getParentFragment().getParentFragment().getParentFragment()).start(fragment);
                        }
                    });
                    three_head.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String, String> map = new HashMap<>();
                            map.put("detail", GsonUtil.GsonString(dataBean3));
                            SupportFragment fragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/otheruserinfo").withString("params", new Gson().toJson(map)).navigation();
                            ((SupportFragment) getParentFragment().getParentFragment().getParentFragment()).start(fragment);
                        }
                    });
                }
                break;
        }

    }

    @Override
    public void onFaild() {

    }

    @Override
    protected void refreshData(String tag, Object obj) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_week_rank;
    }

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected void init() {
        // Parses the params JSON into a map; when the map is null or has no type key, type stays
        // null.
        Map stringMap = getHashMapByParams(params);
        if (stringMap != null) {
            if (stringMap.containsKey("type")) {
                // For params {"type":"2"} this sets type to "2".
                type = stringMap.get("type").toString();
            }
        }

    }

    @Override
    protected void initDatas() {

        // Vertical list for the entries below the top three; it stays empty until withData
        // supplies rows.
        mlist.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with an empty list, so position 0 exists only after four or more entries arrive.
        adapter = new HotRankAdapter(new ArrayList<StartRankBean.DataBean>());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's rows, which begin at the fourth entry, so
                // position 0 is fourth place.
                StartRankBean.DataBean dd = ((StartRankBean.DataBean)adapter.getItem(position));

                Map<String, String> map = new HashMap<>();
                map.put("detail", GsonUtil.GsonString(dd));
                SupportFragment fragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/otheruserinfo").withString("params", new Gson().toJson(map)).navigation();
                ((SupportFragment) getParentFragment().getParentFragment().getParentFragment()).start(fragment);
            }
        });
        mlist.setAdapter(adapter);
    }

    /**
     * The ranking reloads each time the page becomes visible, so switching back to this tab
     * fetches fresh data.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        getData();
    }

    /**
     * Puts mtoken under token and the ranking type under status; status is null if params gave no
     * type.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mtoken);
        map.put("status", type);

        mPresenter.giftPopularityList(map);
    }

}
