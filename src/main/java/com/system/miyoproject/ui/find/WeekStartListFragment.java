/*
 * Shows a weekly ranking: the first three entries go into fixed avatar-and-name slots and the rest
 * go into a RecyclerView. init reads type and gift_id from the routed params string. initDatas
 * builds the list and adapter and sends the first request through getData, and the presenter's
 * reply arrives in withData under the route "weekList". Each time the fragment becomes visible it
 * reloads, as long as a type is known. Tapping any slot or row serializes that entry into a
 * "detail" JSON value and opens the "/Mmiyo/otheruserinfo" route from the grandparent fragment.
 */
package com.system.miyoproject.ui.find;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.find.adapter.WeekStartListdapter;
import com.system.miyoproject.ui.find.presenter.IndexPresenter;
import com.system.miyoproject.ui.rank.beans.StartRankBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Registered under this router path. Callers pass a "params" string, which the generated injector
 * copies into params.
 */
@Route(path = "/find/weekstart/list")
public class WeekStartListFragment extends MVPBaseFragment<IndexPresenter> {

    /**
     * The three head/name pairs are the top slots, filled in list order: one_* for index 0,
     * senend_* for index 1 and three_* for index 2.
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
    /**
     * Shows the entries from index 3 onward, and is emptied when a reply has three or fewer
     * entries.
     */
    @BindView(R.id.mlist)
    RecyclerView mlist;


    /**
     * Created in initDatas before the first request is sent from there, so the reply to that
     * request finds it set.
     */
    private WeekStartListdapter adapter;

    /**
     * Filled by the generated injector from the arguments bundle, and parsed by getHashMapByParams
     * in init.
     */
    @Autowired(name = "params")
    public  String params;

    /**
     * The ranking type sent with every request. It stays null when params lacks it, and
     * setUserVisibleHint only reloads when it is non-empty.
     */
    private String type;
    /**
     * Optional gift filter. getData sends 0 in its place when it is null or empty.
     */
    private String gift_id;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_weekstartlist;
    }

    @Override
    protected void init() {
        HashMap map=getHashMapByParams(params);
        if ((map!=null)&&map.containsKey("type")){
            type=map.get("type").toString();
        }

        if ((map!=null)&&map.containsKey("gift_id")){
            gift_id=map.get("gift_id").toString();
        }

    }

    @Override
    protected void initDatas() {
        mlist.setLayoutManager(new LinearLayoutManager(getContext()));

        // A vertical divider draws R.drawable.line between rows in place of the default divider.
        DividerItemDecoration itemDecoration=new DividerItemDecoration(getThisContext(),DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getThisContext(),R.drawable.line));
        mlist.addItemDecoration(itemDecoration);

        // Starts empty; each weekList reply replaces its data with setNewData.
        adapter =new WeekStartListdapter(new ArrayList<>());

        // Row click: the entry at that position is serialized to JSON under "detail", and the
        // whole map is serialized again as the "params" string. The resulting fragment is started
        // on the grandparent, so this fragment must sit two levels below a SupportFragment.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            StartRankBean.DataBean dataBean =(StartRankBean.DataBean) adapter1.getItem(position);
            HashMap map =new HashMap();

            map.put("detail", GsonUtil.GsonString(dataBean));
            SupportFragment fragment = (SupportFragment)  ARouter.getInstance().build("/Mmiyo/otheruserinfo")
                    .withString("params", new Gson().toJson(map)).navigation();
            ((SupportFragment)getParentFragment().getParentFragment()).start(fragment);
        });

        mlist.setAdapter(adapter);

        // First request; its reply is delivered to withData.
        getData();
    }

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    /**
     * Only the "weekList" route is handled, and its payload is parsed as StartRankBean. A null or
     * empty list changes nothing on screen. Lists of one, two or three entries clear the adapter
     * and fill that many top slots. Longer lists fill all three slots and hand the remainder to
     * the adapter.
     */
    @Override
    protected void withData(String route, Object data) {
        switch (route){
            case "weekList":
                List<StartRankBean.DataBean> dataBeanList= GsonUtil.GsonToBean(data,StartRankBean.class).getData();
                if (dataBeanList!=null&&dataBeanList.size()!=0){
                    // With three or fewer entries nothing is left for the RecyclerView, so rows
                    // from an earlier reply are cleared here.
                    if (dataBeanList.size()<=3){
                        adapter.setNewData(new ArrayList<>());
                    }
                    if (dataBeanList.size()==1){
                        // The bean is final so the click listener can capture it; each slot's
                        // listener opens the profile of the entry shown in that slot.
                        final StartRankBean.DataBean dataBean=dataBeanList.get(0);
                        one_head.setImageURI(dataBean.getHeader_img());
                        one_tv.setText(dataBean.getNick_name());

                        one_head.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                HashMap map =new HashMap();
                                map.put("detail",GsonUtil.GsonString(dataBean));
                                SupportFragment fragment = (SupportFragment)ARouter.getInstance().build("/Mmiyo/otheruserinfo")
                                        .withString("params", new Gson().toJson(map)).navigation();
                                ((SupportFragment)getParentFragment().getParentFragment()).start(fragment);
                            }
                        });
                    }
                    else if (dataBeanList.size()==2){
                        // Index 0 goes to the first slot and index 1 to the second; the third slot
                        // is not set in this branch.
                        final StartRankBean.DataBean dataBean1=dataBeanList.get(0);
                        final StartRankBean.DataBean dataBean2=dataBeanList.get(1);

                        one_head.setImageURI(dataBean1.getHeader_img());
                        senend_head.setImageURI(dataBean2.getHeader_img());
                        one_tv.setText(dataBean1.getNick_name());
                        senend_tv.setText(dataBean2.getNick_name());

                        one_head.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                HashMap map =new HashMap();
                                map.put("detail",GsonUtil.GsonString(dataBean1));
                                SupportFragment fragment = (SupportFragment)ARouter.getInstance().build("/Mmiyo/otheruserinfo")
                                        .withString("params", new Gson().toJson(map)).navigation();
                                ((SupportFragment)getParentFragment().getParentFragment()).start(fragment);
                            }
                        });
                        senend_head.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                HashMap map =new HashMap();
                                map.put("detail",GsonUtil.GsonString(dataBean2));
                                SupportFragment fragment = (SupportFragment)ARouter.getInstance().build("/Mmiyo/otheruserinfo")
                                        .withString("params", new Gson().toJson(map)).navigation();
                                ((SupportFragment)getParentFragment().getParentFragment()).start(fragment);
                            }
                        });

                    }
                    else if (dataBeanList.size()==3){
                        // Exactly three entries fill all three slots, and the adapter was already
                        // cleared above.
                        final StartRankBean.DataBean dataBean1=dataBeanList.get(0);
                        final StartRankBean.DataBean dataBean2=dataBeanList.get(1);
                        final StartRankBean.DataBean dataBean3=dataBeanList.get(2);

                        one_head.setImageURI(dataBean1.getHeader_img());
                        senend_head.setImageURI(dataBean2.getHeader_img());
                        three_head.setImageURI(dataBean3.getHeader_img());

                        one_tv.setText(dataBean1.getNick_name());
                        senend_tv.setText(dataBean2.getNick_name());
                        three_tv.setText(dataBean3.getNick_name());

                        one_head.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                HashMap map =new HashMap();
                                map.put("detail",GsonUtil.GsonString(dataBean1));
                                SupportFragment fragment = (SupportFragment)ARouter.getInstance().build("/Mmiyo/otheruserinfo")
                                        .withString("params", new Gson().toJson(map)).navigation();
                                ((SupportFragment)getParentFragment().getParentFragment()).start(fragment);
                            }
                        });
                        senend_head.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                HashMap map =new HashMap();
                                map.put("detail",GsonUtil.GsonString(dataBean2));
                                SupportFragment fragment = (SupportFragment)ARouter.getInstance().build("/Mmiyo/otheruserinfo")
                                        .withString("params", new Gson().toJson(map)).navigation();
                                ((SupportFragment)getParentFragment().getParentFragment()).start(fragment);
                            }
                        });
                        three_head.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                HashMap map =new HashMap();
                                map.put("detail",GsonUtil.GsonString(dataBean3));
                                SupportFragment fragment = (SupportFragment)ARouter.getInstance().build("/Mmiyo/otheruserinfo")
                                        .withString("params", new Gson().toJson(map)).navigation();
                                ((SupportFragment)getParentFragment().getParentFragment()).start(fragment);
                            }
                        });

                    }else {
                        // More than three entries: indices 0 to 2 fill the slots exactly as in the
                        // three-entry case.
                        final StartRankBean.DataBean dataBean1=dataBeanList.get(0);
                        final StartRankBean.DataBean dataBean2=dataBeanList.get(1);
                        final StartRankBean.DataBean dataBean3=dataBeanList.get(2);

                        one_head.setImageURI(dataBean1.getHeader_img());
                        senend_head.setImageURI(dataBean2.getHeader_img());
                        three_head.setImageURI(dataBean3.getHeader_img());

                        one_tv.setText(dataBean1.getNick_name());
                        senend_tv.setText(dataBean2.getNick_name());
                        three_tv.setText(dataBean3.getNick_name());

                        // Example: 10 entries give subList(3, 10), the 7 entries at indices 3 to
                        // 9. subList returns a view backed by dataBeanList, not a copy.
                        List<StartRankBean.DataBean> dataBeanList2=dataBeanList.subList(3,dataBeanList.size());

                        // Adapter positions therefore start at the fourth entry, so position 0 in
                        // the row click listener is dataBeanList index 3.
                        adapter.setNewData(dataBeanList2);

                        one_head.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                HashMap map =new HashMap();
                                map.put("detail",GsonUtil.GsonString(dataBean1));
                                SupportFragment fragment = (SupportFragment)ARouter.getInstance().build("/Mmiyo/otheruserinfo")
                                        .withString("params", new Gson().toJson(map)).navigation();
                                ((SupportFragment)getParentFragment().getParentFragment()).start(fragment);
                            }
                        });
                        senend_head.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                HashMap map =new HashMap();
                                map.put("detail",GsonUtil.GsonString(dataBean2));
                                SupportFragment fragment = (SupportFragment)ARouter.getInstance().build("/Mmiyo/otheruserinfo")
                                        .withString("params", new Gson().toJson(map)).navigation();
                                ((SupportFragment)getParentFragment().getParentFragment()).start(fragment);
                            }
                        });
                        three_head.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                HashMap map =new HashMap();
                                map.put("detail",GsonUtil.GsonString(dataBean3));
                                SupportFragment fragment = (SupportFragment)ARouter.getInstance().build("/Mmiyo/otheruserinfo")
                                        .withString("params", new Gson().toJson(map)).navigation();
                                ((SupportFragment)getParentFragment().getParentFragment()).start(fragment);
                            }
                        });
                    }
                }
                break;

        }
    }

    /**
     * Left empty, so presenter messages and failures are not shown and the screen keeps its last
     * content.
     */
    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onFaild() {

    }

    /**
     * Empty; only withData updates this screen.
     */
    @Override
    protected void refreshData(String route, Object data) {

    }

    /**
     * Reloads every time the fragment becomes visible. This only happens after init has set a
     * non-empty type and while a presenter exists, since getData calls the presenter directly.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            if (!TextUtils.isEmpty(type)){
                if (mPresenter!=null){
                    getData();
                }
            }
        }
    }

    /**
     * Builds the request from the base class's token, type and gift_id. gift_id is sent as the
     * integer 0 when empty and as the stored string otherwise, so the map holds mixed value types.
     */
    private void getData() {
        HashMap<String,Object> map=new HashMap<>();
        map.put("token",mtoken);
        map.put("type",type);
        if (TextUtils.isEmpty(gift_id)){
            map.put("gift_id",0);
        }else {
            map.put("gift_id",gift_id);
        }
        ((IndexPresenter)mPresenter).weekList(map);
    }

    /**
     * Creates and attaches a presenter only when none exists, so a presenter kept across view
     * recreation is reused. This runs before delegating to the base class.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        System.out.println();
        if (mPresenter==null){
            mPresenter=createPresenter();
            if (mPresenter!=null){
                mPresenter.attachView(this);
            }
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }


    /**
     * After the view is destroyed, the presenter is dropped only if it is no longer attached, so
     * the next onCreateView builds and attaches a fresh one. An attached presenter is kept.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (!mPresenter.isViewAttached()){
            mPresenter=null;
        }
    }

}
