/*
 * Shows one star ranking, requested through IndexPresenter and laid out as a top-three podium plus
 * a scrolling list of the remaining entries. The router supplies a JSON params string, and init
 * pulls its type out of that string. getData sends the type as status, together with the token,
 * each time the page becomes visible. withData turns the giftStarList result into StartRankBean
 * entries and fills as many podium slots as there are entries, up to three. Tapping a podium head
 * or a list row opens the profile route with that entry serialized as detail. The profile page is
 * started from the fragment three parent levels up.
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
import com.system.miyoproject.ui.rank.adapter.WeekRankAdapter;
import com.system.miyoproject.ui.rank.beans.StartRankBean;
import com.system.miyoproject.ui.rank.presenter.IndexPresenter;
import com.system.miyoproject.utils.GlideCircleTransUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

@Route(path = "/Mmiyo/rank/startweek")
public class StartWeekRankFragment extends MVPBaseFragment<IndexPresenter> {


    /**
     * Second podium slot's head. one_head is the first slot and three_head the third, matching the
     * order in which withData fills them.
     */
    @BindView(R.id.senend_head)
    SimpleDraweeView senend_head;
    @BindView(R.id.one_tv)
    TextView one_tv;
    @BindView(R.id.senend_tv)
    TextView senend_tv;
    @BindView(R.id.three_tv)
    TextView three_tv;
    @BindView(R.id.one_head)
    SimpleDraweeView one_head;
    @BindView(R.id.three_head)
    SimpleDraweeView three_head;
    @BindView(R.id.mlist)
    RecyclerView mlist;
    /**
     * JSON string taken from the router arguments, for example {"type":"2"} for the weekly tab. It
     * must be filled before init parses it.
     */
    @Autowired(name = "params")
    public String params;
    private WeekRankAdapter adapter;
    /**
     * The ranking kind read from params and sent as the status request field. It stays null if the
     * parsed map is null or has no type key.
     */
    private String type;

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_week_rank;
    }

    @Override
    protected void init() {
        Map<String, Object> parm = getHashMapByParams(params);
        if (parm != null) {
            if (parm.containsKey("type")) {
                // Map values are Objects, so toString turns the stored value, such as "2", into
                // the string sent later.
                type = parm.get("type").toString();
            }
        }
    }

    @Override
    protected void initDatas() {
        mlist.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list starts empty, and rows arrive only when a result has more than three entries.
        adapter = new WeekRankAdapter(new ArrayList<>());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's own data, which begins at the fourth entry of the
                // result.
                StartRankBean.DataBean dataBean = (StartRankBean.DataBean) adapter.getItem(position);
                //跳转到个人主页
                Map<String, Object> parmsMap = new HashMap<>();
                parmsMap.put("detail", GsonUtil.GsonString(dataBean));
                // The route returns a new profile page, and the third ancestor pushes it. So this
                // page must sit at least three fragment levels deep, with every getParentFragment
                // in the chain non-null.
                SupportFragment data = (SupportFragment) ARouter.getInstance().build("/Mmiyo/otheruserinfo").
                        withString("params", new Gson().toJson(parmsMap)).navigation();
                ((SupportFragment) getParentFragment().getParentFragment().getParentFragment()).start(data);
            }
        });
        mlist.setAdapter(adapter);
    }

    @Override
    public void onSupportVisible() {
        // Requesting here instead of in initDatas repeats the request each time the page is shown,
        // such as on every tab switch.
        super.onSupportVisible();
        //获取数据
        getData();
    }

    private void getData() {
        // This local map hides the params field. status carries type, which is 2 or 1 as set by
        // StartRankFragment.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", mtoken);
        params.put("status", type);
        mPresenter.giftStarList(params);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    protected void withData(String method, Object o) {

        // Only the giftStarList result is handled, and any other method key is ignored.
        switch (method) {
            case "giftStarList":
                StartRankBean bean = GsonUtil.GsonToBean(o, StartRankBean.class);
                List<StartRankBean.DataBean> data = bean.getData();
                // An empty or missing list returns early, so nothing on screen is changed.
                if (data == null || data.size() == 0) {
                    return;
                }
                // Each branch fills as many podium slots as there are entries. One entry fills the
                // first slot, two fill the first and second, and three fill all three.
                if (data.size() == 1) {//只有一个
                    StartRankBean.DataBean dataBean = data.get(0);
                    //头像的
                    Glide.with(getContext()).load(dataBean.getHeader_img()).transform(new GlideCircleTransUtils(getContext())).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(one_head);
                    //名称
                    one_tv.setText(dataBean.getNick_name());
                    // The listener captures this entry, so each head opens the profile of the
                    // entry shown in it.
                    one_head.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //跳转到个人主页
                            Map<String, Object> parmsMap = new HashMap<>();
                            // The profile page receives the whole entry as a JSON string under
                            // detail, wrapped again inside a JSON params string.
                            parmsMap.put("detail", GsonUtil.GsonString(dataBean));
                            SupportFragment data = (SupportFragment) ARouter.getInstance().build("/Mmiyo/otheruserinfo").
                                    withString("params", new Gson().toJson(parmsMap)).navigation();
                            ((SupportFragment) getParentFragment().getParentFragment().getParentFragment()).start(data);
                        }
                    });
                } else if (data.size() == 2) {
                    StartRankBean.DataBean dataBean_one = data.get(0);
                    StartRankBean.DataBean dataBean_two = data.get(1);
                    // Heads are cropped to circles by GlideCircleTransUtils. SOURCE disk caching
                    // keeps the original download for later loads.
                    Glide.with(getContext()).load(dataBean_one.getHeader_img()).transform(new GlideCircleTransUtils(getContext())).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(one_head);
                    Glide.with(getContext()).load(dataBean_two.getHeader_img()).transform(new GlideCircleTransUtils(getContext())).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(senend_head);
                    //名称
                    one_tv.setText(dataBean_one.getNick_name());
                    senend_tv.setText(dataBean_two.getNick_name());
                    one_head.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Map<String, Object> parmsMap = new HashMap<>();
                            parmsMap.put("detail", GsonUtil.GsonString(dataBean_one));
                            SupportFragment data = (SupportFragment) ARouter.getInstance().build("/Mmiyo/otheruserinfo").
                                    withString("params", new Gson().toJson(parmsMap)).navigation();
                            ((SupportFragment) getParentFragment().getParentFragment().getParentFragment()).start(data);
                        }
                    });
                    senend_head.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //跳转到个人主页
                            Map<String, Object> parmsMap = new HashMap<>();
                            parmsMap.put("detail", GsonUtil.GsonString(dataBean_two));
                            SupportFragment data = (SupportFragment) ARouter.getInstance().build("/Mmiyo/otheruserinfo").
                                    withString("params", new Gson().toJson(parmsMap)).navigation();
                            ((SupportFragment) getParentFragment().getParentFragment().getParentFragment()).start(data);
                        }
                    });
                } else if (data.size() == 3) {
                    StartRankBean.DataBean dataBean_one = data.get(0);
                    StartRankBean.DataBean dataBean_two = data.get(1);
                    StartRankBean.DataBean dataBean_three = data.get(2);
                    Glide.with(getContext()).load(dataBean_one.getHeader_img()).transform(new GlideCircleTransUtils(getContext())).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(one_head);
                    Glide.with(getContext()).load(dataBean_two.getHeader_img()).transform(new GlideCircleTransUtils(getContext())).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(senend_head);
                    Glide.with(getContext()).load(dataBean_three.getHeader_img()).transform(new GlideCircleTransUtils(getContext())).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(three_head);

                    //名称
                    one_tv.setText(dataBean_one.getNick_name());
                    senend_tv.setText(dataBean_two.getNick_name());
                    three_tv.setText(dataBean_three.getNick_name());
                    one_head.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //跳转到个人主页
                            Map<String, Object> parmsMap = new HashMap<>();
                            parmsMap.put("detail", GsonUtil.GsonString(dataBean_one));
                            SupportFragment data = (SupportFragment) ARouter.getInstance().build("/Mmiyo/otheruserinfo").
                                    withString("params", new Gson().toJson(parmsMap)).navigation();
                            ((SupportFragment) getParentFragment().getParentFragment().getParentFragment()).start(data);
                        }
                    });
                    senend_head.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //跳转到个人主页
                            Map<String, Object> parmsMap = new HashMap<>();
                            parmsMap.put("detail", GsonUtil.GsonString(dataBean_two));
                            SupportFragment data = (SupportFragment) ARouter.getInstance().build("/Mmiyo/otheruserinfo").
                                    withString("params", new Gson().toJson(parmsMap)).navigation();
                            ((SupportFragment) getParentFragment().getParentFragment().getParentFragment()).start(data);
                        }
                    });
                    three_head.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //跳转到个人主页
                            Map<String, Object> parmsMap = new HashMap<>();
                            parmsMap.put("detail", GsonUtil.GsonString(dataBean_three));
                            SupportFragment data = (SupportFragment) ARouter.getInstance().build("/Mmiyo/otheruserinfo").
                                    withString("params", new Gson().toJson(parmsMap)).navigation();
                            ((SupportFragment) getParentFragment().getParentFragment().getParentFragment()).start(data);
                        }
                    });
                } else {
                    //大于三个，更新列表
                    StartRankBean.DataBean dataBean_one = data.get(0);
                    StartRankBean.DataBean dataBean_two = data.get(1);
                    StartRankBean.DataBean dataBean_three = data.get(2);
                    Glide.with(getContext()).load(dataBean_one.getHeader_img()).transform(new GlideCircleTransUtils(getContext())).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(one_head);
                    Glide.with(getContext()).load(dataBean_two.getHeader_img()).transform(new GlideCircleTransUtils(getContext())).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(senend_head);
                    Glide.with(getContext()).load(dataBean_three.getHeader_img()).transform(new GlideCircleTransUtils(getContext())).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(three_head);

                    //名称
                    one_tv.setText(dataBean_one.getNick_name());
                    senend_tv.setText(dataBean_two.getNick_name());
                    three_tv.setText(dataBean_three.getNick_name());

                    // The adapter is given the third entry through setthree before it receives the
                    // remaining rows.
                    adapter.setthree(dataBean_three);
                    // subList is a view from index 3 up to the size. For 5 entries, indices 3 and
                    // 4 become list rows while indices 0 to 2 fill the podium, so list position 0
                    // shows the fourth entry.
                    List<StartRankBean.DataBean> lists = data.subList(3, data.size());
                    adapter.setNewData(lists);


                    // Podium clicks use the same profile route and the same ancestor chain as list
                    // row clicks.
                    one_head.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //跳转到个人主页
                            Map<String, Object> parmsMap = new HashMap<>();
                            parmsMap.put("detail", GsonUtil.GsonString(dataBean_one));
                            SupportFragment data = (SupportFragment) ARouter.getInstance().build("/Mmiyo/otheruserinfo").
                                    withString("params", new Gson().toJson(parmsMap)).navigation();
                            ((SupportFragment) getParentFragment().getParentFragment().getParentFragment()).start(data);
                        }
                    });
                    senend_head.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //跳转到个人主页
                            Map<String, Object> parmsMap = new HashMap<>();
                            parmsMap.put("detail", GsonUtil.GsonString(dataBean_two));
                            SupportFragment data = (SupportFragment) ARouter.getInstance().build("/Mmiyo/otheruserinfo").
                                    withString("params", new Gson().toJson(parmsMap)).navigation();
                            ((SupportFragment) getParentFragment().getParentFragment().getParentFragment()).start(data);
                        }
                    });
                    three_head.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //跳转到个人主页
                            Map<String, Object> parmsMap = new HashMap<>();
                            parmsMap.put("detail", GsonUtil.GsonString(dataBean_three));
                            SupportFragment data = (SupportFragment) ARouter.getInstance().build("/Mmiyo/otheruserinfo").
                                    withString("params", new Gson().toJson(parmsMap)).navigation();
                            ((SupportFragment) getParentFragment().getParentFragment().getParentFragment()).start(data);
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void refreshData(String method, Object o) {

    }

    @Override
    public void onFaild() {

    }
}
