/*
 * Checks the two pages of the earnings screen. Gift income comes from a fan who sent three of gift
 * 1. Order income comes from one finished companion order served by the signed-in user. The
 * earnFromOrder helper builds that order through the server API alone, so the screen only has to
 * read it.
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
 * Earnings: gift income and companion (order) income.
 */
@RunWith(RobolectricTestRunner.class)
public class EarinFragmentTest {

    @Test
    public void earningsShowGiftAndOrderIncome() throws Exception {
        JsonObject me = account(null);
        JsonObject fan = account(null);
        post("gift/giftGiving", map("token", token(fan), "id", "1", "to_user", id(me), "num", 3));
        earnFromOrder(me, fan);

        Fragment earn = drawer(signedIn(me), R.id.ll_earn);
        assertTrue(String.valueOf(earn), earn instanceof EarinFragment);
        // Polls the host view, which holds both pager pages. The order text is the signal that the
        // order page's request has returned. Each page fragment is then read on its own through
        // page.
        AppFlow.until("both pages loaded", () -> shown(earn.getView()).contains("王者荣耀x1"));
        List<String> gifts = shown(page(earn, 0).getView());
        assertTrue(gifts.toString(), gifts.containsAll(Arrays.asList("3", fan.get("nick_name").getAsString(), "送给你的礼物玫瑰x3")));
        List<String> orders = shown(page(earn, 1).getView());
        assertTrue(orders.toString(), orders.containsAll(Arrays.asList("20", "王者荣耀x1")));
    }

    /** The seller serves one 20-point order of the buyer's; the buyer marks it finished. */
    private static void earnFromOrder(JsonObject seller, JsonObject buyer) throws Exception {
        // The seller's skill application gives the apply_id that the order must name.
        String apply = post("skill/apply", map("token", token(seller), "skill_id", "1", "img", "x.png", "skill_form_id", "2"))
                .get("apply_id").getAsString();
        // The buyer tops up with row 1 before ordering, so the order can be paid.
        recharge(buyer, 1);
        String order = post("skill/order", map("token", token(buyer), "to_user", id(seller), "apply_id", apply, "num", 1))
                .get("order_id").getAsString();
        // Status changes go in this order: the seller's type 1, then the buyer's type 3. The order
        // only counts as finished income after the buyer's step.
        post("skill/orderStatus", map("token", token(seller), "id", order, "type", 1));
        post("skill/orderStatus", map("token", token(buyer), "id", order, "type", 3));
    }
}
