/*
 * Lists gift records of the type named in the route arguments together with a formatted total,
 * using GiftSDListAdapter and the fragment_gift_sd layout. init reads "type" from the injected
 * params string. initDatas sets up the list and then calls getData, which sends the token and type
 * through the presenter's giftDetail request. The parsed reply reaches withData under the
 * "giftDetail" flag, which replaces the adapter rows and writes the total.
 */
package com.system.miyoproject.ui.user;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.user.adapter.GiftSDListAdapter;
import com.system.miyoproject.ui.user.bean.GiftBeans;
import com.system.miyoproject.ui.user.presenter.IndexPresenter;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;

@Route(path = "/Mmiyo/gift/sd")
public class GiftSdFragment extends MVPBaseFragment<IndexPresenter> {

    @BindView(R.id.mlist)
    RecyclerView mlist;

    @BindView(R.id.tv_total)
    TextView tv_total;

    @Autowired(name = "params")
    public String params;


    private GiftSDListAdapter adapter;

    /**
     * Filled only by init from the "type" key of params. If that key is absent it stays null, and
     * getData sends null as the type.
     */
    private String type;


    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected void withData(String flag, Object data) {
        switch (flag) {
            case "giftDetail":
                GiftBeans bean = GsonUtil.GsonToBean(data, GiftBeans.class);
                adapter.setNewData(bean.getData());
                String total = bean.getTotal();
                // The default-locale number format adds grouping and keeps at most three fraction
                // digits, so "2500.12345" shows as "2,500.123" under a US locale.
                DecimalFormat df = (DecimalFormat) NumberFormat.getInstance();
                // A null or non-numeric total makes Double.valueOf throw before the label is set.
                tv_total.setText(df.format(Double.valueOf(total)));
                break;
        }
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    protected void init() {
        HashMap<String, Object> map = getHashMapByParams(params);
        if (map != null)
            if (map.containsKey("type"))
                type = map.get("type").toString();
    }


    @Override
    protected void initDatas() {
        mlist.setLayoutManager(new LinearLayoutManager(getContext()));

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getThisContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getThisContext(), R.drawable.line));
        mlist.addItemDecoration(itemDecoration);

        // The adapter is created before getData because withData fills it when the reply comes in.
        adapter = new GiftSDListAdapter(new ArrayList<>());
        mlist.setAdapter(adapter);

        getData();
    }


    @Override
    public void onFaild() {

    }

    @Override
    protected void refreshData(String flag, Object data) {

    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mtoken);
        map.put("type", type);
        mPresenter.giftDetail(map);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_gift_sd;
    }
}
