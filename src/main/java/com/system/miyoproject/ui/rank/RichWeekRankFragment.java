/*
 * Shows one rich-list ranking: three podium slots, each a circular head image with a nickname, and
 * a RecyclerView for the remaining entries. init reads "type" out of the JSON params string. Every
 * time the fragment becomes visible, getData calls the presenter's giftRichList with the token and
 * that type as "status". withData's "giftRichList" case fills the podium from the first three
 * entries and hands the entries from the fourth on to the list. Tapping a podium head or a list
 * row opens "/Mmiyo/otheruserinfo" with that entry serialized under "detail", started from the
 * fragment three parent levels up.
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

@Route(path = "/Mmiyo/rank/richweek")
public class RichWeekRankFragment extends MVPBaseFragment<IndexPresenter> {

    /**
     * In the podium views, one_* shows the first entry, senend_* the second and three_* the third;
     * WeekRankAdapter shows the rest.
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
     * Filled by the ARouter autowired injector from the "params" argument; RichRankFragment passes
     * JSON such as {"type":"2"}.
     */
    @Autowired(name = "params")
    public String params;
    /**
     * Stays null when params yields no "type" entry, and getData then sends a null "status".
     */
    private String type;
    private WeekRankAdapter adapter;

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
        // The inherited parser may return null, which the check below tolerates; a null map or a
        // missing key leaves type null.
        Map<String, Object> hashMapByParams = getHashMapByParams(params);

        if (hashMapByParams != null) {
            if (hashMapByParams.containsKey("type")) {
                type = hashMapByParams.get("type").toString();
            }
        }
    }

    @Override
    protected void initDatas() {
        mlist.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty; rows arrive only from the four-or-more branch in withData.
        adapter = new WeekRankAdapter(new ArrayList<StartRankBean.DataBean>());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // After a result with four or more entries, the adapter holds the entries from
                // index 3 on, so row 0 is the fourth entry.
                StartRankBean.DataBean dataBean = (StartRankBean.DataBean) adapter.getItem(i);
                Map<String, String> hashMap = new HashMap<>();
                // The entry is serialized to JSON and then the whole map is serialized again, so
                // "detail" reaches the profile page as a JSON string nested inside the params
                // JSON.
                hashMap.put("detail", GsonUtil.GsonString(dataBean));
                // The fragment three parent levels up must exist and be a SupportFragment, or the
                // chained calls or the cast throw; start pushes the new page onto that fragment's
                // stack.
                SupportFragment supportFragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/otheruserinfo").withString("params", new Gson().toJson(hashMap)).navigation();
                ((SupportFragment) getParentFragment().getParentFragment().getParentFragment()).start(supportFragment);
            }
        });
        mlist.setAdapter(adapter);
    }

    @Override
    protected void withData(String name, Object data) {
        // Only "giftRichList" is handled; any other name has no effect.
        switch (name) {
            case "giftRichList":
                // Converts the raw data to StartRankBean through the project's Gson helper before
                // reading its entry list.
                StartRankBean startRankBean = GsonUtil.GsonToBean(data, StartRankBean.class);
                List<StartRankBean.DataBean> data1 = startRankBean.getData();
                // A null or empty list changes nothing, so the podium and the list keep whatever
                // an earlier result showed.
                if (data1 != null && data1.size() != 0) {
                    // The branch depends on the entry count. Counts of 1, 2 and 3 fill that many
                    // podium slots and leave the list adapter untouched. A count of 4 or more
                    // fills all three slots and sends the rest to the list.
                    if (data1.size() == 1) {
                        final StartRankBean.DataBean dataBean = data1.get(0);
                        // Glide treats the SimpleDraweeView as a plain ImageView and crops the
                        // head to a circle with GlideCircleTransUtils; DiskCacheStrategy.SOURCE
                        // caches the downloaded original rather than the transformed image.
                        Glide.with(getContext())
                                .load(dataBean.getHeader_img())
                                .transform(new GlideCircleTransUtils(getContext()))
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .into(one_head);
                        one_tv.setText(dataBean.getNick_name());
                        // The listener captures this result's entry as a final local, so a later
                        // result that fills this slot replaces both the image and the entry a tap
                        // opens.
                        one_head.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Map<String, String> hashMap = new HashMap<>();
                                hashMap.put("detail", GsonUtil.GsonString(dataBean));
                                SupportFragment supportFragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/otheruserinfo").withString("params", new Gson().toJson(hashMap)).navigation();
                                ((SupportFragment) getParentFragment().getParentFragment().getParentFragment()).start(supportFragment);
                            }
                        });
                    }else if (data1.size() == 2) {
                        // Two entries fill the first and second slots in order; the third slot
                        // keeps its previous image, name and listener.
                        final StartRankBean.DataBean dataBean = data1.get(0);
                        final StartRankBean.DataBean dataBean1 = data1.get(1);
                        Glide.with(getContext()).load(dataBean.getHeader_img())
                                .transform(new GlideCircleTransUtils(getContext()))
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(one_head);
                        Glide.with(getContext())
                                .load(dataBean1.getHeader_img())
                                .transform(new GlideCircleTransUtils(getContext()))
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .into(senend_head);
                        one_tv.setText(dataBean.getNick_name());
                        senend_tv.setText(dataBean1.getNick_name());
                        one_head.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Map<String, String> hashMap = new HashMap<>();
                                hashMap.put("detail", GsonUtil.GsonString(dataBean));
                                SupportFragment supportFragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/otheruserinfo").withString("params", new Gson().toJson(hashMap)).navigation();
                                ((SupportFragment) getParentFragment().getParentFragment().getParentFragment()).start(supportFragment);
                            }
                        });
                        // Each head gets its own listener bound to its own entry, and a slot's
                        // listener is replaced only when a later result fills that slot.
                        senend_head.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Map<String, String> hashMap = new HashMap<>();
                                hashMap.put("detail", GsonUtil.GsonString(dataBean1));
                                SupportFragment supportFragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/otheruserinfo").withString("params", new Gson().toJson(hashMap)).navigation();
                                ((SupportFragment) getParentFragment().getParentFragment().getParentFragment()).start(supportFragment);
                            }
                        });
                    } else if (data1.size() == 3) {
                        // Three entries refresh all podium slots, while the list still shows
                        // whatever rows it held before.
                        final StartRankBean.DataBean dataBean = data1.get(0);
                        final StartRankBean.DataBean dataBean1 = data1.get(1);
                        final StartRankBean.DataBean dataBean2 = data1.get(2);
                        Glide.with(getContext()).load(dataBean.getHeader_img())
                                .transform(new GlideCircleTransUtils(getContext()))
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(one_head);
                        Glide.with(getContext())
                                .load(dataBean1.getHeader_img())
                                .transform(new GlideCircleTransUtils(getContext()))
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .into(senend_head);
                        Glide.with(getContext())
                                .load(dataBean2.getHeader_img())
                                .transform(new GlideCircleTransUtils(getContext()))
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .into(three_head);
                        one_tv.setText(dataBean.getNick_name());
                        senend_tv.setText(dataBean1.getNick_name());
                        three_tv.setText(dataBean2.getNick_name());
                        one_head.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Map<String, String> hashMap = new HashMap<>();
                                hashMap.put("detail", GsonUtil.GsonString(dataBean));
                                SupportFragment supportFragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/otheruserinfo").withString("params", new Gson().toJson(hashMap)).navigation();
                                ((SupportFragment) getParentFragment().getParentFragment().getParentFragment()).start(supportFragment);
                            }
                        });
                        senend_head.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Map<String, String> hashMap = new HashMap<>();
                                hashMap.put("detail", GsonUtil.GsonString(dataBean1));
                                SupportFragment supportFragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/otheruserinfo").withString("params", new Gson().toJson(hashMap)).navigation();
                                ((SupportFragment) getParentFragment().getParentFragment().getParentFragment()).start(supportFragment);
                            }
                        });
                        three_head.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Map<String, String> hashMap = new HashMap<>();
                                hashMap.put("detail", GsonUtil.GsonString(dataBean2));
                                SupportFragment supportFragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/otheruserinfo").withString("params", new Gson().toJson(hashMap)).navigation();
                                ((SupportFragment) getParentFragment().getParentFragment().getParentFragment()).start(supportFragment);
                            }
                        });
                    } else {
                        // Reached only with four or more entries, since counts 0 through 3 are
                        // handled above, so indices 0 to 2 exist.
                        final StartRankBean.DataBean dataBean = data1.get(0);
                        final StartRankBean.DataBean dataBean1 = data1.get(1);
                        final StartRankBean.DataBean dataBean2 = data1.get(2);
                        one_tv.setText(dataBean.getNick_name());
                        // The third-place entry is also handed to the adapter, before the
                        // adapter's rows are replaced below.
                        adapter.setthree(dataBean2);
                        Glide.with(getContext()).load(dataBean.getHeader_img()).transform(new GlideCircleTransUtils(getContext())).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(one_head);
                        Glide.with(getContext()).load(dataBean1.getHeader_img()).transform(new GlideCircleTransUtils(getContext())).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(senend_head);
                        Glide.with(getContext()).load(dataBean2.getHeader_img()).transform(new GlideCircleTransUtils(getContext())).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(three_head);
                        one_tv.setText(dataBean.getNick_name());
                        senend_tv.setText(dataBean1.getNick_name());
                        three_tv.setText(dataBean2.getNick_name());
                        // The entries from index 3 on form the list; with 10 entries that is
                        // subList(3, 10), seven rows for ranks four to ten.
                        List<StartRankBean.DataBean> dataBeans = data1.subList(3, data1.size());
                        // setNewData replaces the adapter's whole data set, so rows from an
                        // earlier result do not remain in this branch.
                        adapter.setNewData(dataBeans);
                        one_head.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Map<String, String> hashMap = new HashMap<>();
                                hashMap.put("detail", GsonUtil.GsonString(dataBean));
                                SupportFragment supportFragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/otheruserinfo").withString("params", new Gson().toJson(hashMap)).navigation();
                                ((SupportFragment) getParentFragment().getParentFragment().getParentFragment()).start(supportFragment);
                            }
                        });
                        senend_head.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Map<String, String> hashMap = new HashMap<>();
                                hashMap.put("detail", GsonUtil.GsonString(dataBean1));
                                SupportFragment supportFragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/otheruserinfo").withString("params", new Gson().toJson(hashMap)).navigation();
                                ((SupportFragment) getParentFragment().getParentFragment().getParentFragment()).start(supportFragment);
                            }
                        });
                        three_head.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Map<String, String> hashMap = new HashMap<>();
                                hashMap.put("detail", GsonUtil.GsonString(dataBean2));
                                SupportFragment supportFragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/otheruserinfo").withString("params", new Gson().toJson(hashMap)).navigation();
                                ((SupportFragment) getParentFragment().getParentFragment().getParentFragment()).start(supportFragment);
                            }
                        });
                    }
                }
                break;
        }
    }

    @Override
    protected void refreshData(String name, Object data) {
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        getData();
    }

    @Override
    public void onFaild() {
    }

    /**
     * Builds the request map with "token" from the inherited mtoken and "status" from type; for
     * example, type "2" sends status "2", and a null type is sent as null.
     */
    private void getData () {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("token", mtoken);
        hashMap.put("status", type);
        mPresenter.giftRichList(hashMap);
    }
}
