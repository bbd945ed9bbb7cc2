/*
 * Drives one recharge round trip through the shared IndexPresenter. initDatas builds the
 * two-column grid and asks for the options, and withData("getRecharge") fills it. A tap marks one
 * row and stores it in rowsBean, and the button turns that row into a paysSign request whose
 * answer, arriving at withData("paysSign"), starts the Alipay SDK. rowsBean is the only state
 * shared between the tap handler, the button and the reload, and the button sends nothing while it
 * is null.
 */
package com.system.miyoproject.ui.user;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.baseapplibrary.utils.ToastUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.user.adapter.ChongZAdapter;
import com.system.miyoproject.ui.user.bean.RechargeConfigBean;
import com.system.miyoproject.ui.user.presenter.IndexPresenter;
import com.system.uilibrary.views.titlebar.TitleBarView;
import com.tsy.sdk.pay.alipay.Alipay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Alipay-only recharge ("/Mmiyo/earn/czzfb", opened by nobody): lists the recharge options from
 * getRecharge and pays the chosen one with the same payment sign and Alipay call as ChongZFragment.
 */
@Route(path = "/Mmiyo/earn/czzfb")
public class CfbCzFragment extends MVPBaseFragment<IndexPresenter> {

    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.mlist)
    RecyclerView mlist;
    /**
     * Created in initDatas before getRecharge is sent, so it exists by the time withData fills it.
     */
    private ChongZAdapter adapter;
    /**
     * The tapped option; null until one is chosen.
     */
    private RechargeConfigBean.RowsBean rowsBean;

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_cfb_cz;
    }

    @Override
    protected void withData(String type, Object data) {
        switch (type) {
            case "getRecharge":
                // Cleared because the new rows replace the list the old choice came from; without
                // this, the button could pay for a row that is no longer shown.
                rowsBean = null;
                adapter.setNewData(GsonUtil.GsonToBean(data, RechargeConfigBean.class).getRows());
                break;
            case "paysSign":
                // The sign is handed to Alipay as text; a payload that is not a String is first
                // turned into its JSON text.
                doAlipay(data instanceof String ? (String) data : GsonUtil.GsonString(data));
                break;
        }
    }

    private void doAlipay(String payInfo) {
        // Only success closes the screen. Cancel, pending and error each just show a message and
        // keep the choice, so the user can press the button again.
        new Alipay(getThisContext(), payInfo, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                ToastUtil.showSnack("支付成功");
                pop();
            }

            @Override
            public void onDealing() {
                ToastUtil.showSnack("支付处理中...");
            }

            @Override
            public void onCancel() {
                ToastUtil.showSnack("支付取消");
            }

            @Override
            public void onError(int error_code) {
                ToastUtil.showSnack("支付失败");
            }
        }).doPay();
    }

    @Override
    protected void initDatas() {
        titleBar.setTitleMainText("支付宝充值").setLeftTextDrawable(R.mipmap.ic_back).setOnLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        mlist.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new ChongZAdapter(new ArrayList<RechargeConfigBean.RowsBean>());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<RechargeConfigBean.RowsBean> data = adapter.getData();
                // Single choice: tapping position 2 of four rows sets the flags to false, false,
                // true, false. notifyDataSetChanged then redraws every row, so the old mark
                // disappears.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelect(i == position);
                }
                rowsBean = data.get(position);
                adapter.notifyDataSetChanged();
            }
        });
        mlist.setAdapter(adapter);

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("token", mtoken);
        mPresenter.getRecharge(hashMap);
    }

    @Override
    protected void init() {

    }

    @OnClick({R.id.btn_zfb})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_zfb:
                // Guards against a tap before any option is chosen, or right after the list was
                // reloaded.
                if (rowsBean == null) {
                    ToastUtil.showSnack("请选择充值金额");
                    return;
                }
                // The server identifies the option by its r_id; the amount itself is not sent.
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("token", mtoken);
                hashMap.put("type", "recharge");
                hashMap.put("id", rowsBean.getR_id());
                hashMap.put("payType", "alipay");
                mPresenter.paysSign(hashMap);
                break;
        }
    }

    @Override
    public void onFaild() {

    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showSnack(msg);
    }
}
