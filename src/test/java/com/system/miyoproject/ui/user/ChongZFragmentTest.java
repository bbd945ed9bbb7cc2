/*
 * Covers the wallet screen opened from the drawer. It checks the packages loaded from the server,
 * the checks made before paying through Alipay, and the statement page that lists diamond records.
 * Alipay.setPaidForTest decides the payment outcome: the first paid attempt fails and leaves the
 * wallet on top, and the later one succeeds and returns to the root screen. Accounts, taps and
 * text reads come from the shared helpers of UserInfoFragmentTest.
 */
package com.system.miyoproject.ui.user;

import android.support.v4.app.Fragment;

import com.google.gson.JsonObject;
import com.system.miyoproject.AppFlow;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.root.AppRootFragment;
import com.system.miyoproject.ui.root.MainActivity;
import com.tsy.sdk.pay.alipay.Alipay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static com.system.miyoproject.AppFlow.map;
import static com.system.miyoproject.AppFlow.post;
import static com.system.miyoproject.ui.user.UserInfoFragmentTest.*;
import static org.junit.Assert.*;

/**
 * Wallet: recharge diamonds (the Alipay stand-in answers unpaid unless the test says paid) and
 * the account statement.
 */
@RunWith(RobolectricTestRunner.class)
public class ChongZFragmentTest {

    @Test
    public void rechargeNeedsAPackageAndClosesOnlyWhenPaid() throws Exception {
        JsonObject me = account(null);
        recharge(me, 1);
        MainActivity main = signedIn(me);
        Fragment wallet = drawer(main, R.id.ll_account);
        assertTrue(String.valueOf(wallet), wallet instanceof ChongZFragment);
        // Waits for one package price before reading the whole list, because the packages come
        // from a server request.
        AppFlow.until("packages shown", () -> shown(wallet.getView()).contains("/￥30"));
        List<String> texts = shown(wallet.getView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("60", "(1)", "300", "/￥6", "980", "/￥98")));

        // With no package chosen, the Alipay button only shows the prompt toast and no payment
        // starts.
        click(view(wallet, R.id.btn_zfb));
        assertEquals("请选择充值金额", toast());
        clickText(wallet.getView(), "/￥30");
        click(view(wallet, R.id.btn_zfb));
        // The failed payment leaves the wallet on top, so the user can try again.
        assertEquals("支付错误:支付码支付失败", toast());
        assertSame(wallet, top(main));

        view(wallet, R.id.ic_select).performClick();
        // From here on the Alipay class reports success, so the next tap closes the wallet and
        // shows the root screen.
        Alipay.setPaidForTest(true);
        click(view(wallet, R.id.btn_zfb));
        assertEquals("支付成功", toast());
        assertTrue(top(main) instanceof AppRootFragment);
        assertEquals("0", post("user/rechargeConfig", map("token", token(me))).get("cardNum").getAsString());
    }

    @Test
    public void statementListsTheDiamondRecords() throws Exception {
        JsonObject me = account(null);
        recharge(me, 5);
        post("money/buyNoble", map("token", token(me), "noble_id", 1));
        MainActivity main = signedIn(me);
        Fragment wallet = drawer(main, R.id.ll_account);
        clickText(wallet.getView(), "明细");
        Fragment statement = top(main);
        assertTrue(statement instanceof MyAccountFragment);
        AppFlow.until("records shown", () -> shown(statement.getView()).contains("充值"));
        List<String> texts = shown(statement.getView());
        // The balances trace the records: the recharge brings the balance to 5180, the noble
        // purchase takes 3000, and 5180 − 3000 = 2180 is left.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("2180", "购买爵位", "-3000", "充值", "5180")));
        // The noble purchase was made after the recharge and must be listed above it, so the
        // statement runs newest first.
        assertTrue(texts.indexOf("购买爵位") < texts.indexOf("充值"));
    }
}
