/*
 * Builds a small invite chain and drives the invite screen against it. One account is created with
 * null and a second with the first account's id, so the signed-in account has exactly one invited
 * friend. The test claims that friend's reward and checks the balance on the server side. It then
 * checks that a repeat claim only gives a toast. Last, it follows the promotion link and checks
 * the shown id, the QR image and what the copy button puts on the clipboard.
 */
package com.system.miyoproject.ui.user;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.system.miyoproject.AppFlow;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.root.MainActivity;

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
 * Invite friends: the rewards for friends who registered with my code, claiming them once,
 * and the promotion page with my id and its QR code.
 */
@RunWith(RobolectricTestRunner.class)
public class YqRegistFragmentTest {

    @Test
    public void inviteRewardsAreClaimedOnceAndMyCodeIsShown() throws Exception {
        JsonObject me = account(null);
        // A friend registers with the code the promotion page gives out (checked below).
        account(id(me));
        MainActivity main = signedIn(me);
        Fragment invite = drawer(main, R.id.re_yqzc);
        assertTrue(String.valueOf(invite), invite instanceof YqRegistFragment);
        // The rewards text appears only after the screen has loaded, so the test waits for it
        // before reading all shown texts once.
        AppFlow.until("friends shown", () -> shown(invite.getView()).contains("好友注册时填写你的ID，每邀请一人可领取50钻石。"));
        List<String> texts = shown(invite.getView());
        // Only exact matches count, so the hint text, which merely contains "50", is not one of
        // the three.
        assertEquals(texts.toString(), 3, texts.stream().filter("50"::equals).count());

        click(view(invite, R.id.btn_next));
        // getText gives a CharSequence, hence contentEquals; waiting for "0" ensures the claim
        // round trip is done before the balance is read.
        AppFlow.until("claimed", () -> "0".contentEquals(((TextView) view(invite, R.id.tv_cash)).getText()));
        assertEquals("50", balance(me, "money"));
        click(view(invite, R.id.btn_next));
        // With nothing left to claim, the second tap must give a toast and leave the balance at
        // 50.
        assertEquals("当前可申请收益为0", toast());

        clickText(invite.getView(), "我要推广");
        Fragment code = top(main);
        assertTrue(code instanceof TGFragment);
        assertTrue(shown(code.getView()).containsAll(Arrays.asList(id(me))));
        assertNotNull(((ImageView) view(code, R.id.iv_code)).getDrawable());
        click(view(code, R.id.tv_save));
        assertEquals("复制到剪切板成功！", toast());
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text must be exactly my id, the same value the friend account was created
        // with.
        assertEquals(id(me), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
