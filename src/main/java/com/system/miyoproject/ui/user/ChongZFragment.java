/*
 * Runs the wallet recharge screen: it asks the presenter for the recharge options and balance,
 * then lets the user pick one option and pay for it by Alipay or WeChat. Results come back through
 * withData under two tags, "rechargeConfig" and "paysSign". The config result fills the two-column
 * grid and the balance labels. A grid tap stores the single chosen row in rowsBean, and a pay
 * button records the channel in type before calling paySign. When the signed order comes back,
 * withData reads type to decide which payment SDK receives it, so type must be set before paySign
 * is called.
 */
package com.system.miyoproject.ui.user;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.library.flowlayout.SpaceItemDecoration;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.baseapplibrary.utils.SizeUtil;
import com.system.baseapplibrary.utils.ToastUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.user.adapter.ChongZAdapter;
import com.system.miyoproject.ui.user.bean.RechargeConfigBean;
import com.system.miyoproject.ui.user.presenter.IndexPresenter;
import com.system.uilibrary.views.titlebar.TitleBarView;
import com.tsy.sdk.pay.alipay.Alipay;
import com.tsy.sdk.pay.weixin.WXPay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * The ARouter path lets other screens build this fragment with
 * ARouter.getInstance().build(path).navigation().
 */
@Route(path = "/Mmiyo/earn/cz")
public class ChongZFragment extends MVPBaseFragment<IndexPresenter> {


    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.mlist)
    RecyclerView mlist;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.ic_select)
    CheckBox ic_select;
    @BindView(R.id.tv_cash)
    TextView tv_cash;
    /**
     * Created in initDatas; withData calls setNewData on it, so it must exist before any config
     * result arrives.
     */
    private ChongZAdapter adapter;
    /**
     * The recharge option the user last tapped in the grid. It stays null until the first tap, and
     * both pay buttons refuse to continue while it is null.
     */
    private RechargeConfigBean.RowsBean rowsBean;
    /**
     * Payment channel of the latest request: 0 is Alipay and 1 is WeChat. withData reads it when
     * the signed order arrives.
     */
    private int type;


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_chongz;
    }

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected void withData(String type, Object data) {
        // The switch is on the result tag parameter, not on the channel field of the same name.
        switch (type) {
            case "rechargeConfig":
                RechargeConfigBean rechargeConfigBean = GsonUtil.GsonToBean(data, RechargeConfigBean.class);
                RechargeConfigBean.BalanceBean balance = rechargeConfigBean.getBalance();
                List<RechargeConfigBean.RowsBean> rows = rechargeConfigBean.getRows();
                // Replaces the whole grid list with the rows from the server.
                adapter.setNewData(rows);
                // Both amounts are trimmed for display, so "100.00" is shown as "100" and "12.50"
                // as "12.5".
                tv_money.setText(subZeroAndDot(balance.getMoney()));
                tv_cash.setText(subZeroAndDot(balance.getCash()));
                // The card count is wrapped in parentheses, for example 3 is shown as "(3)".
                tv_number.setText("("+rechargeConfigBean.getCardNum()+")");
                break;
            case "paysSign":
                // The payload is parsed as a generic JsonElement because each channel needs a
                // different form. Alipay takes the element as a plain string, and WeChat takes it
                // serialised back to JSON text.
                JsonElement jsonElement = GsonUtil.GsonToBean(data, JsonElement.class);
                // this.type is the channel field set by the button; a value other than 0 or 1
                // starts no payment.
                switch (this.type) {
                    case 0:
                        doAlipay(jsonElement.getAsString());
                        break;
                    case 1:
                        doWXPay(GsonUtil.GsonString(jsonElement));
                        break;
                }

                break;
        }
    }

    /**
     * 使用java正则表达式去掉多余的.与0
     */
    public static String subZeroAndDot(String s) {
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

    /**
     * Hands the signed order string to the Alipay SDK and reports each outcome with a toast. Only
     * success closes the screen.
     */
    private void doAlipay(String payInfo) {

        Alipay alipay = new Alipay(getThisContext(), payInfo, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                Toast.makeText(getThisContext(), "支付成功", Toast.LENGTH_SHORT).show();
                pop();
            }

            @Override
            public void onDealing() {
                Toast.makeText(getThisContext(), "支付处理中...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int error_code) {
                // Codes 1, 2 and 3 get specific messages; any other code gets the generic error
                // text.
                switch (error_code) {
                    case 1:
                        Toast.makeText(getThisContext(), "支付失败:支付结果解析错误", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(getThisContext(), "支付失败:网络连接错误", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(getThisContext(), "支付错误:支付码支付失败", Toast.LENGTH_SHORT).show();
                        break;
                    default:

                        Toast.makeText(getThisContext(), "支付错误", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onCancel() {
                Toast.makeText(getThisContext(), "支付取消", Toast.LENGTH_SHORT).show();
            }
        });
        alipay.doPay();
    }

    /**
     * Hands the signed JSON to the WeChat SDK. The SDK is initialised again on every payment,
     * because getInstance must follow init.
     */
    private void doWXPay(String payInfo) {
        WXPay.init(getThisContext(), "YOUR_WECHAT_APP_ID");  //要在支付前调用
        WXPay.getInstance().doPay(payInfo, new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                Toast.makeText(getThisContext(), "支付成功", Toast.LENGTH_SHORT).show();
                // On success the screen pops back to the previous one, the same as with Alipay.
                pop();
            }

            @Override
            public void onError(int error_code) {
                // Codes outside 1 to 3 show no message at all.
                switch (error_code) {
                    case 1:
                        Toast.makeText(getThisContext(), "未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(getThisContext(), "参数错误", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(getThisContext(), "支付失败", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onCancel() {
                Toast.makeText(getThisContext(), "支付取消", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void initDatas() {
        // The right title text opens the account detail screen, and the left arrow closes this
        // one.
        titleBar.setTitleMainText("钱包").setLeftTextDrawable(R.mipmap.ic_back)
                .setRightText("明细")
                .setOnRightTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The result of navigation is cast to SupportFragment because start only
                        // accepts that type.
                        start((SupportFragment) ARouter.getInstance().build("/Mmiyo/myaccount").navigation());
                    }
                })
                .setOnLeftTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pop();
                    }
                });
        // Two columns with 10dp spacing between the recharge cards.
        mlist.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mlist.addItemDecoration(new SpaceItemDecoration(SizeUtil.dp2px(10)));
        adapter = new ChongZAdapter(new ArrayList<RechargeConfigBean.RowsBean>());
        // Single selection: the tapped row is marked selected and every other row is cleared. The
        // tapped row is then stored, and the whole list is refreshed so the old highlight is
        // redrawn.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<RechargeConfigBean.RowsBean> data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelect(i == position);
                }
                rowsBean = data.get(position);
                adapter.notifyDataSetChanged();
            }
        });
        mlist.setAdapter(adapter);
        // The config request is sent last, after the adapter and its listener exist.
        getData();
    }

    @Override
    protected void init() {

    }

    @OnClick({R.id.btn_zfb, R.id.btn_wx, R.id.btn_tixian})
    public void onClick(View view) {
        // type is set before the null check, so a rejected tap still changes the recorded channel.
        switch (view.getId()) {
            case R.id.btn_wx:
                type = 1;
                if (rowsBean == null) {
                    ToastUtil.showSnack("请选择充值金额");
                    return;
                }
                paySign(rowsBean.getR_id(), "wechat");
                break;
            case R.id.btn_zfb:
                type = 0;
                if (rowsBean == null) {
                    ToastUtil.showSnack("请选择充值金额");
                    return;
                }
                paySign(rowsBean.getR_id(), "alipay");
                break;

        }
    }


    @Override
    public void onFaild() {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    protected void refreshData(String type, Object date) {

    }

    /**
     * A dialog version of the channel choice. Picker index 0 and 1 line up with the type values
     * for Alipay and WeChat, and it sends the sign request at once for the stored row.
     */
    public void onOptionPicker() {


        OptionPicker picker = new OptionPicker(getActivity(), new String[]{
                "支付宝",
                "微信"
        });
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0);
        picker.setShadowColor(0xFFFF0000, 40);
        picker.setSelectedIndex(0);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                type = index;
                switch (index) {
                    case 0:
                        paySign(rowsBean.getR_id(), "alipay");
                        break;
                    case 1:
                        paySign(rowsBean.getR_id(), "wechat");
                        break;
                }
            }
        });


        picker.show();
    }

    /**
     * The config request carries only the session token.
     */
    private void getData() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("token", mtoken);
        mPresenter.rechargeConfig(hashMap);
    }

    /**
     * Builds the sign request for the chosen option. useCard is added only when the checkbox is
     * ticked; otherwise the key is absent rather than sent as 0.
     */
    private void paySign(int id, String payType) {
        HashMap<String, Object> hashMap = new HashMap<>();
        boolean checked = ic_select.isChecked();
        hashMap.put("token", mtoken);
        hashMap.put("type", "recharge");
        hashMap.put("id", id);
        hashMap.put("payType", payType);
        if (checked)
            hashMap.put("useCard", 1);
        mPresenter.paysSign(hashMap);
    }
}
