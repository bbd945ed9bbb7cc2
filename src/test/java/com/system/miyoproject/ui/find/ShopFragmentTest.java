/*
 * After funding, opens the mall from the fourth tab, checks both balances and that the gift pages
 * list items, then buys and toggles head-wear. Every toggle is checked three ways: the button
 * text, headWear from user/getUser on the server, and the user JSON cached in SharedPreferences
 * under AppConfig.USERINFO.
 */
package com.system.miyoproject.ui.find;

import android.support.v4.app.*;
import android.support.v7.widget.*;
import android.widget.*;
import com.google.gson.*;
import com.system.baseapplibrary.utils.*;
import com.system.miyoproject.*;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.root.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

import static com.system.miyoproject.AppFlow.*;
import static com.system.miyoproject.ui.main.DiscoverHubTest.*;
import static org.junit.Assert.*;

/** Mall: balance, gift pages, the bag, and head-wear bought, worn and taken off. */
@RunWith(RobolectricTestRunner.class)
public class ShopFragmentTest {

    private static String button(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_buy)).getText().toString();
    }

    @Test
    public void showsTheMallAndBuysWearsAndTakesOffHeadWear() throws Exception {
        JsonObject me = account();
        fund(me, 2);
        MainActivity main = signedIn(me);
        tap(tab(main, 3), R.id.re_shop);
        Fragment shop = top(main);
        // tv_money and tv_cash are joined with a space, so one assertion covers both balances.
        assertEquals("100 300", text(shop, R.id.tv_money) + " " + text(shop, R.id.tv_cash));
        shows(page(shop, 0), "皇冠");
        shows(page(shop, 3), "玫瑰");

        RecyclerView wear = v(page(shop, 2), R.id.mlist);
        shows(row(wear, 0), "星光头像框");
        tapRow(wear, 1, R.id.tv_buy);
        assertEquals("钻石余额不足，请先充值", toast());
        assertEquals("购买", button(wear, 1));
        // Three taps on row 0: buying leads to 未装备, wearing leads to 卸下, and taking it off leads
        // back to 未装备. The server's headWear ends with frame_star.gif only in the 卸下 state.
        for (String step : new String[]{"未装备", "卸下", "未装备"}) {
            tapRow(wear, 0, R.id.tv_buy);
            assertEquals(step, button(wear, 0));
            String frame = post("user/getUser", map("token", token(me))).get("headWear").getAsString();
            assertEquals(step, "卸下".equals(step), frame.endsWith("frame_star.gif"));
            // The cached user is updated after the server replies, so until polls until it matches
            // the server's frame.
            until("the stored user wears what the server says", () -> frame.equals(new Gson().fromJson(
                    (String) SPUtils.get(main, AppConfig.USERINFO, ""), JsonObject.class).get("headWear").getAsString()));
        }
    }
}
