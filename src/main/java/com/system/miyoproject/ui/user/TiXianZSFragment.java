/*
 * Screen that withdraws or exchanges an account balance. init reads the mode (types) and currency
 * (moneyType) from the routed params. initDatas requests the cash view and relabels the screen.
 * withData handles each presenter reply by action name: "cashView" fills the alipay and balance
 * state, "editAccount" reloads it, and "moneyCash" closes the parent. The click handlers read that
 * shared state to bind an account, fill or check the amount, and build the request in tixian.
 * Balances arrive in hundredths and are shown divided by 100, while amounts are sent multiplied by
 * 100.
 */
package com.system.miyoproject.ui.user;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.baseapplibrary.utils.ToastUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.user.bean.CashViewEntity;
import com.system.miyoproject.ui.user.presenter.IndexPresenter;

import java.util.HashMap;

import me.yokeyword.fragmentation.SupportFragment;

//兑换钻石
@Route(path = "/Mmiyo/earn/dashen")
public class TiXianZSFragment extends MVPBaseFragment<IndexPresenter> {


    /**
     * Set from the "params" argument before init runs, and parsed by getHashMapByParams into a map
     * holding "type" and "moneyType".
     */
    @Autowired(name = "params")
    public String params;

    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.re_name)
    TextView re_name;
    @BindView(R.id.tv_change)
    TextView tv_change;
    @BindView(R.id.tv_all_balance)
    TextView tv_all_balance;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.btn_next)
    TextView btn_next;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.ll_tixian)
    LinearLayout ll_tixian;
    @BindView(R.id.ll_msk)
    LinearLayout ll_msk;
    @BindView(R.id.ed_blalance)
    EditText ed_blalance;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.ic_select)
    CheckBox ic_select;

    /**
     * Empty means a plain withdrawal and "duihuan" means exchange mode. Any other non-empty value
     * means a withdrawal to diamonds, with the method switch hidden.
     */
    private String types;//判断页面进入
    /**
     * Index chosen in the method picker, where 0, 1 and 2 match its three options. Index 2 makes
     * tixian send type 2 even outside exchange mode.
     */
    int type = 0;
    /**
     * "钻石" reads and spends gift_coin, and "大神" reads and spends cash. withData and every amount
     * path call equals on it, so params must carry "moneyType".
     */
    private String moneyType;//金额类型：钻石 or 大神
    /**
     * Both stay null until the first "cashView" reply arrives.
     */
    private CashViewEntity.AlipayBean alipay;
    private CashViewEntity.BalanceBean balance;
    /**
     * Verb used in the balance label, the picker label and the empty-amount message. initDatas
     * switches it to "兑换" in exchange mode.
     */
    private String text="提现";

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected void refreshData(String action, Object data) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tixian_zuanshi;
    }

    @Override
    protected void init() {
        // A null map leaves both types and moneyType null.
        HashMap<String, Object> params1 = getHashMapByParams(params);
        if (params1 != null && params1.containsKey("type")) {
            types = params1.get("type").toString();
        }

        //金额类型：钻石 or 大神
        if (params1 != null && params1.containsKey("moneyType")) {
            moneyType = params1.get("moneyType").toString();
        }
    }

    @Override
    protected void withData(String action, Object data) {
        switch (action) {
            case "cashView":
                CashViewEntity cashViewEntity1 = GsonUtil.GsonToBean(data, CashViewEntity.class);

                alipay = cashViewEntity1.getAlipay();
                balance = cashViewEntity1.getBalance();
                // Shows the bound account only for a plain withdrawal where the account is
                // non-empty. Exchange mode keeps the header set by initDatas, and every other case
                // prompts the user to bind an account.
                if (TextUtils.isEmpty(types) && !TextUtils.isEmpty(alipay.getAccount())) {
                    tv_account.setText("支付宝账号:" + alipay.getAccount());
                    re_name.setText("实名认证：" + alipay.getReal_name());
                    tv_tip.setText(cashViewEntity1.getTips());
                    tv_all_balance.setText("可" + text + balance.getCash());
                } else if (!TextUtils.isEmpty(types) && types.equals("duihuan")) {

                } else {
                    tv_account.setText("点击绑定支付账号");
                    re_name.setText("");
                }

                if (moneyType.equals("钻石")) {
                    tv_all_balance.setText("可" + text + (Float.valueOf(balance.getGift_coin())) / 100 + "元");
                } else if (moneyType.equals("大神")) {
                    tv_all_balance.setText("可" + text + (Float.valueOf(balance.getCash())) / 100 + "元");
                }

                //兑换钻石的提示文案
                if (!TextUtils.isEmpty(types)) {
                    if (types.equals("duihuan")) {
                        tv_tip.setText(cashViewEntity1.getExchange());
                    } else {
                        tv_tip.setText(cashViewEntity1.getTips());
                    }
                }

                // The card count is shown in parentheses, for example "(3)".
                String cardNum = cashViewEntity1.getCardNum();
                tv_number.setText("(" + cardNum + ")");

                break;
            case "editAccount":
                // After an account edit the cash view is fetched again, so the header and alipay
                // reflect the new account.
                getData();
                break;
            case "moneyCash":
                ((SupportFragment) getParentFragment()).pop();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initDatas() {
        // The reply is handled later in withData under "cashView". The labels below are set
        // without waiting for it.
        getData();
        if (!TextUtils.isEmpty(types)) {
            tv_account.setText("提现到钻石");
            re_name.setText("");
            iv1.setBackgroundResource(R.mipmap.ic_zuanshi);
            tv_change.setVisibility(View.INVISIBLE);
        }

        // Overrides the header set just above, so exchange mode wins. The new text value also
        // applies to the balance label when the cashView reply arrives.
        if (!TextUtils.isEmpty(types) && types.equals("duihuan")) {
            tv_account.setText("兑换到钻石");
            text="兑换";
            tv1.setText("兑换账户");
            ed_blalance.setHint("请输入" + "兑换金额");
            tv_all.setText("全部兑换");
            ll_msk.setVisibility(View.GONE);
            btn_next.setText("确认兑换");
            tv2.setText("兑换免税卡");
        }

    }


    @Override
    public void showMessage(String msg) {
        ToastUtil.showSnack(msg);
    }

    /**
     * The request carries only the token. Its result drives the whole "cashView" branch.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mtoken);
        mPresenter.cashView(map);
    }

    @OnClick({R.id.tv_all, R.id.btn_next, R.id.tv_change, R.id.tv_account})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_account:
                // Account binding is offered in every mode except exchange.
                if (TextUtils.isEmpty(types) || !types.equals("duihuan")) {
                    tv_account.getText().toString();
                    BindZfAccountDialogFragment fragment = new BindZfAccountDialogFragment();
                    fragment.setZfbEntity(alipay);
                    fragment.setListener(new BindZfAccountDialogFragment.OnClickListener() {
                        @Override
                        public void onClick(String count, String name) {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("token", mtoken);
                            map.put("real_name", name);
                            map.put("account", count);
                            map.put("type", 2);
                            // The existing account id goes along only when alipay already has a
                            // real name. Otherwise the map has no id.
                            if (alipay != null && !TextUtils.isEmpty(alipay.getReal_name())) {
                                map.put("id", alipay.getAccount_id());
                            }
                            // A successful reply reaches withData as "editAccount", which reloads
                            // the cash view.
                            mPresenter.editAccount(map);
                        }
                    });
                    fragment.show(getChildFragmentManager(), "");
                }
                break;
            case R.id.tv_all:
                // Does nothing until the cash view has loaded.
                if (balance == null) {
                    break;
                }
                if (moneyType.equals("钻石")) {
                    // Fills in the whole balance in display units. For example, cash "2500"
                    // becomes 25.0 and the field shows "25.0".
                    float f = (float) (Float.valueOf(balance.getGift_coin())) / 100;
                    ed_blalance.setText(f + "");
                } else if (moneyType.equals("大神")) {
                    float f = (float) (Float.valueOf(balance.getCash())) / 100;
                    ed_blalance.setText(f + "");
                }

                break;
            case R.id.tv_change:
                onOptionPicker();
                break;
            case R.id.btn_next:
                if (balance == null) {
                    break;
                }
                // Stays 0 if moneyType matches neither value, so then any positive amount is
                // rejected as too large.
                float c = 0;
                if (moneyType.equals("钻石")) {
                    c = (float) (Float.valueOf(balance.getGift_coin())) / 100;
                } else if (moneyType.equals("大神")) {
                    c = (float) (Float.valueOf(balance.getCash())) / 100;
                }
                String b = ed_blalance.getText().toString();
                if (TextUtils.isEmpty(b)) {
                    ToastUtil.showSnack("金额不能为空！");
                    break;
                }
                float amount;
                try {
                    amount = Float.valueOf(b);
                } catch (NumberFormatException e) {
                    ToastUtil.showSnack("请输入正确的金额");
                    break;
                }
                // Example: a gift_coin balance of "1234" gives c = 12.34. An input of 20 is
                // refused, while 12.34 or less goes to tixian.
                if (amount > c) {
                    ToastUtil.showSnack("不能大于可提现金额");
                } else {
                    tixian();
                }
                break;
        }
    }

    /**
     * Offers three methods, opening on index 1. Scrolling does not wrap around.
     */
    public void onOptionPicker() {
        OptionPicker picker = new OptionPicker(getActivity(), new String[]{
                "支付宝", "微信", "钻石"
        });
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0.0F);
        picker.setShadowColor(Color.RED, 40);
        picker.setSelectedIndex(1);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // The index is kept for tixian. Options 0 and 1 read alipay, so they need the cash
                // view loaded first.
                type = index;
                switch (type) {
                    case 0:
                        tv_account.setText("支付宝账号:" + alipay.getAccount());
                        re_name.setText("实名认证：");
                        iv1.setBackgroundResource(R.mipmap.ic_zfb);
                        break;
                    case 1:
                        tv_account.setText("微信账号:" + alipay.getAccount());
                        re_name.setText("");
                        iv1.setBackgroundResource(R.mipmap.ic_weixi);
                        break;
                    case 2:
                        tv_account.setText(text+"到钻石");
                        re_name.setText("");
                        iv1.setBackgroundResource(R.mipmap.ic_zuanshi);
                }
            }
        });
        picker.show();
    }

    /**
     * 提现
     */
    private void tixian() {
        // Repeats the empty check so tixian stays guarded when called on its own.
        String balance = ed_blalance.getText().toString();
        if (TextUtils.isEmpty(balance)) {
            ToastUtil.showSnack("请输入"+text+"金额");
            return;
        }
        boolean checked = ic_select.isChecked();
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mtoken);
        // Converts back to hundredths. For example, "5.5" is sent as 550.0 as a Float.
        map.put("money", Float.valueOf(balance) * 100);
        // The checked box sends use_card 1, meaning the user chose to apply the card counted in
        // tv_number.
        if (checked) {
            map.put("use_card", 1);
        } else {
            map.put("use_card", 0);
        }
        // type 2 marks an exchange (also a withdrawal to diamonds, picked as type 2) and needs no
        // account; type 1 is a withdrawal and sends the bound account id, so alipay must already
        // be loaded.
        if ((!TextUtils.isEmpty(types) && types.equals("duihuan")) || type == 2) {
            map.put("type", 2);
        } else {
            map.put("type", 1);
            map.put("account_id", alipay.getAccount_id());
        }

        // coin_type names the balance being spent, matching the field that the limit check read.
        if (moneyType.equals("大神")) {
            map.put("coin_type", "cash");
        } else if (moneyType.equals("钻石")) {
            map.put("coin_type", "gift_coin");
        }
        // The reply comes back to withData as "moneyCash".
        mPresenter.moneyCash(map);
    }

    @Override
    public void onFaild() {

    }
}
