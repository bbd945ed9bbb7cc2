/*
 * Shows a list of gift records, with a formatted total, for the type named in the route arguments.
 * init pulls "type" out of the injected params string. initDatas builds the RecyclerView and
 * adapter and then calls getData, which sends the token and type through the presenter's
 * giftDetail request. The reply comes back to withData under the "giftDetail" flag, where it is
 * parsed and pushed into the adapter and the total label.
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
import com.system.miyoproject.ui.user.adapter.GiftScListAdapter;
import com.system.miyoproject.ui.user.bean.GiftBeans;
import com.system.miyoproject.ui.user.presenter.IndexPresenter;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;

@Route(path = "/Mmiyo/gift/sc")
public class GiftScFragment extends MVPBaseFragment<IndexPresenter> {

    @BindView(R.id.mlist)
    RecyclerView mlist;

    @BindView(R.id.tv_total)
    TextView tv_total;

    @Autowired(name = "params")
    public String params;


    private GiftScListAdapter adapter;

    /**
     * Set only by init. It stays null when params has no "type" entry, and getData then sends a
     * null type.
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
                // NumberFormat.getInstance uses the default locale, so under a US locale a total
                // of "1234.5678" shows as "1,234.568": grouping separators are added and at most
                // three fraction digits are kept.
                DecimalFormat df = (DecimalFormat) NumberFormat.getInstance();
                // Double.valueOf throws on a null or non-numeric total, so the server must send
                // the total as a plain number string.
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

        // The adapter has to exist before getData runs, because withData writes into it when the
        // reply arrives.
        adapter = new GiftScListAdapter(new ArrayList<>());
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
        return R.layout.fragment_gift_sc;
    }
}
