/*
 * Checks the three pages of the gifts screen: gifts received, gifts sent and the bag. Received and
 * sent each come from one exchange of gift 1 with a single fan, three to the user and two back.
 * The test waits on the host view for the bag's prop-card text, then reads each page fragment
 * through the view pager.
 */
package com.system.miyoproject.ui.user;

import android.support.v4.app.Fragment;

import com.google.gson.JsonObject;
import com.system.miyoproject.AppFlow;
import com.system.miyoproject.R;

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
 * My gifts: received, sent, and the bag.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftFragmentTest {

    @Test
    public void giftPagesShowReceivedSentAndTheBag() throws Exception {
        JsonObject me = account(null);
        JsonObject fan = account(null);
        post("gift/giftGiving", map("token", token(fan), "id", "1", "to_user", id(me), "num", 3));
        // The user sends two back, so the sent page lists the same fan with a count of 2.
        post("gift/giftGiving", map("token", token(me), "id", "1", "to_user", id(fan), "num", 2));
        String fanName = fan.get("nick_name").getAsString();

        Fragment gifts = drawer(signedIn(me), R.id.re_bb);
        assertTrue(String.valueOf(gifts), gifts instanceof GiftFragment);
        // The bag is the last page, so the test waits for its text before reading any page.
        AppFlow.until("pages loaded", () -> shown(gifts.getView()).contains("道具卡"));
        List<String> received = shown(page(gifts, 0).getView());
        assertTrue(received.toString(), received.containsAll(Arrays.asList("3", fanName, "送给你的礼物玫瑰x3")));
        List<String> sent = shown(page(gifts, 1).getView());
        assertTrue(sent.toString(), sent.containsAll(Arrays.asList("2", fanName, "收到你的礼物玫瑰x2")));
        List<String> bag = shown(page(gifts, 2).getView());
        assertTrue(bag.toString(), bag.containsAll(Arrays.asList("100", "0", "礼物", "玫瑰", "3", "道具卡", "充值加赠卡", "提现免手续费卡")));
    }
}
