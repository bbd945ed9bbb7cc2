/*
 * Drives ordering from a companion's profile end to end. A profile without approved skills refuses
 * with a toast. The order page's quantity, price, balance check, skill and time pickers and remark
 * are then driven, and the placed orders are read back through the receipt, detail and balance
 * endpoints. A second order made without touching the time picker shows that the label's default
 * time is the one sent.
 */
package com.system.miyoproject.ui.paidan;

import android.support.v4.app.*;
import android.widget.NumberPicker;
import com.google.gson.*;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.main.HomeFragmentTest;
import com.system.miyoproject.ui.root.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

import static com.system.miyoproject.AppFlow.*;
import static com.system.miyoproject.ui.main.DiscoverHubTest.*;
import static com.system.miyoproject.ui.main.PaidanFragmentTest.companion;
import static org.junit.Assert.*;

/** Placing an order with a companion from their profile. */
@RunWith(RobolectricTestRunner.class)
public class OrderSubmitFragmentTest {

    /** Opens the user's profile as the dispatch tab does. */
    private static Fragment profile(MainActivity main, JsonObject user) {
        // detail is JSON text nested as a string inside params, with isPaiDan set to mark the
        // dispatch entry.
        String detail = "{\"user_id\":\"" + user.get("user_id").getAsString() + "\"}";
        return open(main, "/Mmiyo/otheruserinfo", new Gson().toJson(map("isPaiDan", "isPaiDan", "detail", detail)));
    }

    @Test
    public void ordersTheChosenSkillQuantityAndTime() throws Exception {
        JsonObject c = companion("小陪");
        post("skill/apply", map("token", token(c), "skill_id", "11", "explain", "声音好听", "img", "voice.png"));
        JsonObject buyer = account();
        fund(buyer, 1);
        MainActivity main = signedIn(buyer);

        // A fresh account has no approved skill, so its profile refuses the order and stays on
        // top.
        Fragment plain = profile(main, account());
        tap(plain, R.id.btn_next);
        assertEquals("当前用户还不可下单", toast());
        assertEquals(plain, top(main));

        Fragment profile = profile(main, c);
        tap(profile, R.id.btn_next);
        Fragment order = on(main, OrderSubmitFragment.class);
        // 20钻 is the first skill's price for one order; 接单0次 means no finished orders yet.
        shows(order, "小陪", "接单0次", "订单类型: 王者荣耀", "费用: 20钻");
        // Decreasing from 1 leaves 1, so the quantity never goes below one.
        tap(order, R.id.tv_order_number_delete);
        assertEquals("1", text(order, R.id.tv_order_number));
        for (int i = 0; i < 3; i++) {
            tap(order, R.id.tv_order_number_add);
        }
        // Three increases take the quantity to 4, and 4 × 20 = 80.
        assertEquals("费用: 80钻", text(order, R.id.tv_price));
        tap(order, R.id.btn_next);
        // 80 exceeds the funded balance, so no order is placed and the page stays on top.
        assertEquals("钻石余额不足，请先充值", toast());
        assertEquals(order, top(main));

        tap(order, R.id.tv_order_number_delete);
        // Two decreases bring 4 back to 2.
        tap(order, R.id.tv_order_number_delete);
        tap(order, R.id.skill_name);
        confirmPicker();
        assertEquals("订单类型: 声优聊天", text(order, R.id.skill_name));
        tap(order, R.id.tv_times);
        // Days after today can be picked, into next year.
        NumberPicker years = HomeFragmentTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class, null);
        assertTrue(Arrays.asList(years.getDisplayedValues()).contains(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1)));
        confirmPicker();
        String time = text(order, R.id.tv_times).substring("预约时间: ".length());
        type(order, R.id.ed_remark, "晚上九点前");
        tap(order, R.id.btn_next);
        assertEquals(profile, top(main));

        JsonObject placed = post("skill/receipt", map("token", token(buyer))).getAsJsonArray("data").get(0).getAsJsonObject();
        // Two voice-chat orders at 15 make 30. The string lists form_name, unit price, count and
        // total.
        assertEquals("声优聊天 15 2 30", values(placed, "form_name", "form_price", "num", "price"));
        JsonObject detail = post("skill/inviteDetail", map("token", token(buyer), "id", placed.get("order_id").getAsString()));
        // The detail's order_time is the label's minute-precision value plus ":01" seconds,
        // followed by the remark.
        assertEquals(time + ":01 晚上九点前", values(detail, "order_time", "remark"));
        // 30 left after paying 30 puts the funded balance at 60, which is why 80 failed and 30
        // went through.
        assertEquals("30", post("user/balance", map("token", token(buyer))).get("money").getAsString());

        // Ordered again without picking a time: the time the label shows is the one sent.
        tap(profile, R.id.btn_next);
        Fragment again = on(main, OrderSubmitFragment.class);
        String shown = text(again, R.id.tv_times).substring("预约时间: ".length());
        tap(again, R.id.btn_next);
        assertEquals(profile, top(main));
        placed = post("skill/receipt", map("token", token(buyer))).getAsJsonArray("data").get(0).getAsJsonObject();
        detail = post("skill/inviteDetail", map("token", token(buyer), "id", placed.get("order_id").getAsString()));
        assertEquals(shown + ":01", detail.get("order_time").getAsString());
    }
}
