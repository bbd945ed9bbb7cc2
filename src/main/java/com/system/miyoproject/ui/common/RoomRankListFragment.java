/*
 * Shows one ranking list for a room. init reads status, type and the room detail from the routed
 * params JSON. initDatas sets up the RecyclerView and the podium icons, and getData asks
 * IndexPresenter for the ranking each time the fragment becomes visible. withData's "rankingList"
 * case puts the first three entries on the podium views and the rest into RoomRankAdapter. Tapping
 * a podium head or a list row opens "/Mmiyo/otheruserinfo" with that entry as its detail, started
 * from the fragment two levels up. status, type and items are shared by init, initDatas and
 * getData.
 */
package com.system.miyoproject.ui.common;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
import com.system.miyoproject.ui.common.adapter.RoomRankAdapter;
import com.system.miyoproject.ui.common.bean.RoomRankBeans;
import com.system.miyoproject.ui.common.presenter.IndexPresenter;
import com.system.miyoproject.ui.home.bean.RoomListBean;
import com.system.miyoproject.utils.GlideCircleTransUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

@Route(path = "/Mmiyo/chatroom/ranklist")
public class RoomRankListFragment extends MVPBaseFragment<IndexPresenter> {
    /**
     * Backs the list below the podium. It is created empty in initDatas and filled only when four
     * or more entries arrive.
     */
    private RoomRankAdapter adapter;
    @Autowired(name = "params")
    public String params;

    /**
     * Podium slots: the one_*, senend_* and three_* views show the avatar, nickname and total of
     * the first, second and third entries.
     */
    @BindView(R.id.one_head)
    SimpleDraweeView one_head;
    @BindView(R.id.senend_head)
    SimpleDraweeView senend_head;
    @BindView(R.id.three_head)
    SimpleDraweeView three_head;
    @BindView(R.id.one_tv)
    TextView one_tv;
    @BindView(R.id.senend_tv)
    TextView senend_tv;
    @BindView(R.id.three_tv)
    TextView three_tv;

    @BindView(R.id.one_tv_number)
    TextView one_tv_number;
    @BindView(R.id.senend_tv_number)
    TextView senend_tv_number;
    @BindView(R.id.three_tv_number)
    TextView three_tv_number;
    /**
     * Podium icons; initDatas replaces all three with ic_fz when status is "1".
     */
    @BindView(R.id.iv_zs_one)
    ImageView iv_zs_one;
    @BindView(R.id.iv_zs_two)
    ImageView iv_zs_two;
    @BindView(R.id.iv_zs_three)
    ImageView iv_zs_three;

    /**
     * Copied from params in init and sent back unchanged with every ranking request. status also
     * picks the podium icons and is handed to the adapter.
     */
    private String status;
    private String type;
    /**
     * Room detail from params. getData reads its room id, so it must be set before the fragment
     * becomes visible.
     */
    private RoomListBean.DataBean items;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_roomranklist;
    }

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected void init() {
        // Keys missing from params leave the matching field null. status must be present, because
        // initDatas compares it directly.
        HashMap hashMap = getHashMapByParams(params);
        if (hashMap != null) {
            if (hashMap.containsKey("status")) {
                status = hashMap.get("status").toString();
            }
            if (hashMap.containsKey("type")) {
                type = hashMap.get("type").toString();
            }
            if (hashMap.containsKey("detail"))
                items = GsonUtil.GsonToBean(hashMap.get("detail").toString(), RoomListBean.DataBean.class);
        }
    }

    @Override
    protected void initDatas() {
        mlist.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RoomRankAdapter(new ArrayList<RoomRankBeans.DataBean>());
        // Row taps look up the entry in the adapter by position, so they follow whatever list
        // setNewData last supplied.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RoomRankBeans.DataBean items = (RoomRankBeans.DataBean) adapter.getItem(position);
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("detail", GsonUtil.GsonString(items));
                // The entry is serialized under "detail", routed to "/Mmiyo/otheruserinfo" and
                // started from the grandparent fragment, which must exist and be a
                // SupportFragment.
                SupportFragment myFragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/otheruserinfo").withString("params", new Gson().toJson(hashMap)).navigation();
                ((SupportFragment) RoomRankListFragment.this.getParentFragment().getParentFragment()).start(myFragment);
            }
        });
        mlist.setAdapter(adapter);
        // Status "1" swaps all three podium icons to ic_fz; any other value keeps the layout's
        // icons. The adapter gets the same status below.
        if (status.equals("1")) {
            iv_zs_one.setImageResource(R.mipmap.ic_fz);
            iv_zs_two.setImageResource(R.mipmap.ic_fz);
            iv_zs_three.setImageResource(R.mipmap.ic_fz);
        }
        adapter.setstatue(status);
    }

    /**
     * Bound by ButterKnife like the fields above. initDatas uses it, so binding must happen first.
     */
    @BindView(R.id.mlist)
    RecyclerView mlist;


    @Override
    protected void withData(String tag, Object msg) {
        // Only the "rankingList" tag is handled; any other tag does nothing.
        switch (tag) {
            case "rankingList":
                // msg is decoded into RoomRankBeans, and entries are used in response order, with
                // index 0 as first place.
                RoomRankBeans roomRankBeans = GsonUtil.GsonToBean(msg, RoomRankBeans.class);
                List<RoomRankBeans.DataBean> data = roomRankBeans.getData();
                // An empty or missing list changes nothing, so the podium and the list keep what
                // they last showed.
                if (data == null || data.size() == 0) {
                } else if (data.size() == 1) {
                    // One entry: only the first podium slot is filled and given a click handler.
                    final RoomRankBeans.DataBean dataBean = data.get(0);
                    // The avatar is loaded through Glide with a circle transform, and the source
                    // image is cached on disk.
                    Glide.with(getContext()).load(dataBean.getHeader_img()).transform(new GlideCircleTransUtils(getContext())).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(one_head);
                    // Each head opens the same user page as a list row, with its own entry
                    // captured in a final local.
                    one_head.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HashMap<String, Object> hashMap = new HashMap<>();
                            hashMap.put("detail", GsonUtil.GsonString(dataBean));
                            SupportFragment myFragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/otheruserinfo").withString("params", new Gson().toJson(hashMap)).navigation();
                            ((SupportFragment) getParentFragment().getParentFragment()).start(myFragment);
                        }
                    });
                    one_tv.setText(dataBean.getNick_name());
                    // The total is shortened by subZeroAndDot, for example "250.0" becomes "250".
                    one_tv_number.setText(subZeroAndDot(dataBean.getTotal()));
                } else if (data.size() == 2) {
                    // Two entries: the first and second slots are filled, and the third slot keeps
                    // its previous content.
                    final RoomRankBeans.DataBean dataBean = data.get(0);
                    final RoomRankBeans.DataBean dataBean1 = data.get(1);

                    Glide.with(getContext()).load(dataBean.getHeader_img()).transform(new GlideCircleTransUtils(getContext())).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(one_head);
                    Glide.with(getContext()).load(dataBean1.getHeader_img()).transform(new GlideCircleTransUtils(getContext())).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(senend_head);

                    one_tv.setText(dataBean.getNick_name());
                    one_tv_number.setText(subZeroAndDot(dataBean.getTotal()));

                    senend_tv.setText(dataBean1.getNick_name());
                    senend_tv_number.setText(subZeroAndDot(dataBean1.getTotal()));

                    one_head.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HashMap<String, Object> hashMap = new HashMap<>();
                            hashMap.put("detail", GsonUtil.GsonString(dataBean));
                            SupportFragment myFragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/otheruserinfo").withString("params", new Gson().toJson(hashMap)).navigation();
                            ((SupportFragment) getParentFragment().getParentFragment()).start(myFragment);
                        }
                    });

                    senend_head.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HashMap<String, Object> hashMap = new HashMap<>();
                            hashMap.put("detail", GsonUtil.GsonString(dataBean1));
                            SupportFragment myFragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/otheruserinfo").withString("params", new Gson().toJson(hashMap)).navigation();
                            ((SupportFragment) getParentFragment().getParentFragment()).start(myFragment);
                        }
                    });

                } else if (data.size() == 3) {
                    // Three entries: all podium slots are filled, and the list below is not
                    // updated.
                    final RoomRankBeans.DataBean dataBean = data.get(0);
                    final RoomRankBeans.DataBean dataBean1 = data.get(1);
                    final RoomRankBeans.DataBean dataBean2 = data.get(2);

                    Glide.with(getContext()).load(dataBean.getHeader_img()).transform(new GlideCircleTransUtils(getContext())).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(one_head);
                    Glide.with(getContext()).load(dataBean1.getHeader_img()).transform(new GlideCircleTransUtils(getContext())).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(senend_head);
                    Glide.with(getContext()).load(dataBean2.getHeader_img()).transform(new GlideCircleTransUtils(getContext())).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(three_head);

                    one_tv.setText(dataBean.getNick_name());
                    one_tv_number.setText(subZeroAndDot(dataBean.getTotal()));

                    senend_tv.setText(dataBean1.getNick_name());
                    senend_tv_number.setText(subZeroAndDot(dataBean1.getTotal()));

                    three_tv.setText(dataBean2.getNick_name());
                    three_tv_number.setText(subZeroAndDot(dataBean2.getTotal()));

                    one_head.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HashMap<String, Object> hashMap = new HashMap<>();
                            hashMap.put("detail", GsonUtil.GsonString(dataBean));
                            SupportFragment myFragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/otheruserinfo").withString("params", new Gson().toJson(hashMap)).navigation();
                            ((SupportFragment) getParentFragment().getParentFragment()).start(myFragment);
                        }
                    });

                    senend_head.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HashMap<String, Object> hashMap = new HashMap<>();
                            hashMap.put("detail", GsonUtil.GsonString(dataBean1));
                            SupportFragment myFragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/otheruserinfo").withString("params", new Gson().toJson(hashMap)).navigation();
                            ((SupportFragment) getParentFragment().getParentFragment()).start(myFragment);
                        }
                    });

                    three_head.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HashMap<String, Object> hashMap = new HashMap<>();
                            hashMap.put("detail", GsonUtil.GsonString(dataBean2));
                            SupportFragment myFragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/otheruserinfo").withString("params", new Gson().toJson(hashMap)).navigation();
                            ((SupportFragment) getParentFragment().getParentFragment()).start(myFragment);
                        }
                    });
                } else {

                    // Four or more entries: the podium takes indices 0 to 2, and the rest goes to
                    // the list.
                    final RoomRankBeans.DataBean dataBean = data.get(0);
                    final RoomRankBeans.DataBean dataBean1 = data.get(1);
                    final RoomRankBeans.DataBean dataBean2 = data.get(2);


                    Glide.with(getContext()).load(dataBean.getHeader_img()).transform(new GlideCircleTransUtils(getContext())).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(one_head);
                    Glide.with(getContext()).load(dataBean1.getHeader_img()).transform(new GlideCircleTransUtils(getContext())).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(senend_head);
                    Glide.with(getContext()).load(dataBean2.getHeader_img()).transform(new GlideCircleTransUtils(getContext())).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(three_head);

                    one_tv.setText(dataBean.getNick_name());
                    one_tv_number.setText(subZeroAndDot(dataBean.getTotal()));

                    senend_tv.setText(dataBean1.getNick_name());
                    senend_tv_number.setText(subZeroAndDot(dataBean1.getTotal()));

                    three_tv.setText(dataBean2.getNick_name());
                    three_tv_number.setText(subZeroAndDot(dataBean2.getTotal()));

                    // subList is a view over data starting at index 3. For example, 10 entries
                    // give indices 3 to 9, which makes 7 rows.
                    List<RoomRankBeans.DataBean> subList = data.subList(3, data.size());
                    adapter.setNewData(subList);

                    one_head.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HashMap<String, Object> hashMap = new HashMap<>();
                            hashMap.put("detail", GsonUtil.GsonString(dataBean));
                            SupportFragment myFragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/otheruserinfo").withString("params", new Gson().toJson(hashMap)).navigation();
                            ((SupportFragment) getParentFragment().getParentFragment()).start(myFragment);
                        }
                    });

                    senend_head.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HashMap<String, Object> hashMap = new HashMap<>();
                            hashMap.put("detail", GsonUtil.GsonString(dataBean1));
                            SupportFragment myFragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/otheruserinfo").withString("params", new Gson().toJson(hashMap)).navigation();
                            ((SupportFragment) getParentFragment().getParentFragment()).start(myFragment);
                        }
                    });

                    three_head.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HashMap<String, Object> hashMap = new HashMap<>();
                            hashMap.put("detail", GsonUtil.GsonString(dataBean2));
                            SupportFragment myFragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/otheruserinfo").withString("params", new Gson().toJson(hashMap)).navigation();
                            ((SupportFragment) getParentFragment().getParentFragment()).start(myFragment);
                        }
                    });

                }
                break;
        }
    }

    /**
     * Formats a numeric total string for display; s must parse as a double, or Double.valueOf
     * throws.
     */
    public static String subZeroAndDot(String s) {
        Double value = Double.valueOf(s);
        String dealString;
        // At one million or more, the value is shown in units of ten thousand with a literal "w"
        // suffix and at most two decimals: 1234567 becomes 123.4567, which is shown as "123.46w".
        if (value >= 1000000) {
            DecimalFormat decimalFormat = new DecimalFormat("#.##w");
            decimalFormat.setGroupingUsed(false);
            dealString = decimalFormat.format(Double.valueOf(value / 10000));
        } else {
            // Below one million, the default-locale number format is used without grouping and
            // keeps up to three decimals, so "1234.5000" becomes "1234.5". The decimal mark
            // follows the device locale.
            DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance();
            decimalFormat.setGroupingUsed(false);
            dealString = decimalFormat.format(value);
        }
        return dealString;
    }

    /**
     * Left empty, like showMessage and onFaild below, so refresh data, messages and failures are
     * ignored here.
     */
    @Override
    protected void refreshData(String tag, Object msg) {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onFaild() {

    }

    @Override
    public void onSupportVisible() {
        // The ranking is requested again on every visibility change, so returning to this page
        // refreshes it.
        super.onSupportVisible();
        getData();
    }

    private void getData() {
        // The request carries token, type, status and room id. A type missing from params is sent
        // as null, and items must be non-null for the room id.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("token", mtoken);
        hashMap.put("type", type);
        hashMap.put("status", status);
        hashMap.put("room_id", items.getRoom_id());
        mPresenter.rankingList(hashMap);
    }
}
