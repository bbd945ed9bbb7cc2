/*
 * Covers the gift-income page of the cash screen: binding an Alipay account and withdrawing
 * everything, the input checks in their order, exchanging into diamonds, and switching the
 * withdraw target to diamonds. Each test starts from incomeOf3, an account with 3 gift coins that
 * the page shows as 0.03 yuan. The open helper taps a button on the earnings page and waits until
 * the cash screen's income page shows that sum.
 */
package com.system.miyoproject.ui.user;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.system.miyoproject.AppFlow;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.root.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.system.miyoproject.AppFlow.map;
import static com.system.miyoproject.AppFlow.post;
import static com.system.miyoproject.ui.user.UserInfoFragmentTest.*;
import static org.junit.Assert.*;

/**
 * Withdraw income to a bound Alipay account, or exchange it into diamonds.
 */
@RunWith(RobolectricTestRunner.class)
public class TiXianFragmentTest {

    @Test
    public void withdrawAllGiftIncomeToTheBoundAccount() throws Exception {
        JsonObject me = incomeOf3();
        MainActivity main = signedIn(me);
        Fragment earn = drawer(main, R.id.ll_earn);
        Fragment income = open(earn, R.id.tv_tixian);
        // With no bound account, the account row asks the user to bind one.
        assertTrue(shown(income.getView()).contains("点击绑定支付账号"));
        click(view(income, R.id.tv_account));
        View dialog = bindDialog(income);
        ((EditText) dialog.findViewById(R.id.ed_account)).setText("me@alipay.com");
        ((EditText) dialog.findViewById(R.id.ed_name)).setText("张三");
        click(dialog.findViewById(R.id.btn_next));
        AppFlow.until("account bound", () -> shown(income.getView()).contains("支付宝账号:me@alipay.com"));

        click(view(income, R.id.tv_all));
        // tv_all fills in the whole 3 coins as 0.03.
        assertEquals("0.03", ((EditText) view(income, R.id.ed_blalance)).getText().toString());
        click(view(income, R.id.btn_next));
        // A successful withdrawal closes the cash screen, leaving earnings on top, and the balance
        // then reads 0.
        AppFlow.until("withdrawn", () -> top(main) == earn);
        assertEquals("0", balance(me, "gift_coin"));
    }

    @Test
    public void withdrawNeedsAnAccountAnAmountWithinTheBalance() throws Exception {
        JsonObject me = incomeOf3();
        Fragment income = open(drawer(signedIn(me), R.id.ll_earn), R.id.tv_tixian);
        EditText amount = view(income, R.id.ed_blalance);
        click(view(income, R.id.btn_next));
        // The checks run in this order: empty, not a number ("." alone), above the 0.03 available,
        // then no bound account. The bind dialog after that also requires an account.
        assertEquals("金额不能为空！", toast());
        amount.setText(".");
        click(view(income, R.id.btn_next));
        assertEquals("请输入正确的金额", toast());
        amount.setText("0.04");
        click(view(income, R.id.btn_next));
        assertEquals("不能大于可提现金额", toast());
        amount.setText("0.02");
        click(view(income, R.id.btn_next));
        assertEquals("请先绑定支付宝账号", toast());
        click(view(income, R.id.tv_account));
        View dialog = bindDialog(income);
        ((EditText) dialog.findViewById(R.id.ed_name)).setText("张三");
        click(dialog.findViewById(R.id.btn_next));
        assertEquals("账号不能为空", toast());
        // None of the refused attempts moved the 3 coins.
        assertEquals("3", balance(me, "gift_coin"));
    }

    @Test
    public void exchangeTurnsGiftIncomeIntoDiamonds() throws Exception {
        JsonObject me = incomeOf3();
        MainActivity main = signedIn(me);
        Fragment earn = drawer(main, R.id.ll_earn);
        Fragment income = open(earn, R.id.tv_cz);
        // The exchange entry shows the same page with exchange wording.
        assertTrue(shown(top(main).getView()).containsAll(java.util.Arrays.asList("兑换", "兑换到钻石", "确认兑换")));
        ((EditText) view(income, R.id.ed_blalance)).setText("0.02");
        click(view(income, R.id.btn_next));
        AppFlow.until("exchanged", () -> top(main) == earn);
        JsonObject balance = post("user/balance", map("token", token(me)));
        // 0.02 yuan is 2 coins, exchanged one for one into 2 diamonds, leaving 1 coin.
        assertEquals("2", balance.get("money").getAsString());
        assertEquals("1", balance.get("gift_coin").getAsString());
    }

    @Test
    public void withdrawToDiamondsPickedForTheAccountExchanges() throws Exception {
        JsonObject me = incomeOf3();
        MainActivity main = signedIn(me);
        Fragment earn = drawer(main, R.id.ll_earn);
        Fragment income = open(earn, R.id.tv_tixian);
        click(view(income, R.id.tv_change));
        // Row 2 of the account picker is the diamond target, and withdrawing to it exchanges 2
        // coins as in the exchange test.
        RongYaoMainFragmentTest.turnWheel(2);
        confirmPicker();
        assertTrue(shown(income.getView()).contains("提现到钻石"));
        ((EditText) view(income, R.id.ed_blalance)).setText("0.02");
        click(view(income, R.id.btn_next));
        AppFlow.until("exchanged", () -> top(main) == earn);
        assertEquals("2", balance(me, "money"));
    }

    private static View bindDialog(Fragment income) {
        // The bind dialog is the income page's first child fragment.
        return ((DialogFragment) income.getChildFragmentManager().getFragments().get(0)).getDialog().getWindow().getDecorView();
    }

    /** A new account whose gift income is 3 (three roses received), i.e. 0.03 yuan. */
    private static JsonObject incomeOf3() throws Exception {
        JsonObject me = account(null);
        JsonObject fan = account(null);
        post("gift/giftGiving", map("token", token(fan), "id", "1", "to_user", id(me), "num", 3));
        return me;
    }

    /** Taps a button of the earnings' gift page and returns the gift-income page of the screen it opens. */
    private static Fragment open(Fragment earn, int button) throws Exception {
        shown(earn.getView());
        click(page(earn, 0).getView().findViewById(button));
        Fragment cash = top((MainActivity) earn.getActivity());
        assertTrue(String.valueOf(cash), cash instanceof TiXianFragment);
        // The balance tabs show the raw 3 before the page itself is checked for the yuan sum.
        AppFlow.until("balance tabs", () -> shown(cash.getView()).contains("3"));
        Fragment income = page(cash, 0);
        // tv_cz opens the exchange wording, "可兑换0.03元", and tv_tixian opens "可提现0.03元".
        AppFlow.until("income page", () -> shown(income.getView()).contains("可" + (button == R.id.tv_cz ? "兑换" : "提现") + "0.03元"));
        return income;
    }
}
