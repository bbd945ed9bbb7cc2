/*
 * Follows two orders for one companion through the order centre. The buyer places orders of 1 and
 * 2 units against the companion's first skill offer. The companion refuses the larger order, which
 * returns its cost to the buyer, and starts the smaller one. The buyer then finishes it and rates
 * it, after which the companion's cash holds the earnings. The orders helper signs in as whichever
 * side is passed and opens a page of the order centre, so the same activity switches between
 * seller and buyer.
 */
package com.system.miyoproject.ui.user;

import android.support.v4.app.*;
import android.support.v7.widget.*;
import android.widget.*;
import com.google.gson.*;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.root.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

import static com.system.miyoproject.AppFlow.*;
import static com.system.miyoproject.ui.main.DiscoverHubTest.*;
import static com.system.miyoproject.ui.main.PaidanFragmentTest.companion;
import static org.junit.Assert.*;

/** Order centre: the companion refuses or starts, the buyer finishes and rates. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailFragmentTest {

    /**
     * Set once the seller signs in. The orders and detail helpers read it, so they can only run
     * after that.
     */
    private MainActivity main;

    /** The order centre opened from the drawer by this user, on one page; answers its list. */
    private RecyclerView orders(JsonObject user, int page) {
        // Signs in as the given user before opening the order centre, so the list shows that
        // user's side.
        signIn(user);
        tap(main.findFragment(AppRootFragment.class), R.id.re_order);
        // Returns the list on the given page of the order centre.
        return v(page(top(main), page), R.id.mlist);
    }

    private Fragment detail(RecyclerView list, int position) {
        // Taps child 0 of the row at the position, then expects the order detail screen on top.
        tapRow(list, position, 0);
        return on(main, OrderDetailFragment.class);
    }

    private static JsonObject order(JsonObject user, String id) throws Exception {
        // Reads the server's view of one order, which the assertions compare field by field.
        return post("skill/inviteDetail", map("token", token(user), "id", id));
    }

    @Test
    public void refusedStartedFinishedAndRatedByTheRightSide() throws Exception {
        JsonObject seller = companion("接单陪陪");
        JsonObject buyer = account();
        post("user/editInfo", map("token", token(buyer), "nick_name", "老板"));
        fund(buyer, 1);
        String to = seller.get("user_id").getAsString();
        String apply = post("skill/invite", map("token", token(buyer), "id", to))
                .getAsJsonArray("rows").get(0).getAsJsonObject().get("apply_id").getAsString();
        String[] ids = new String[2];
        // The loop makes orders of 1 and 2 units, so ids[0] holds the 1-unit order and ids[1] the
        // 2-unit one.
        for (int i = 0; i < 2; i++) {
            ids[i] = post("skill/order", map("token", token(buyer), "to_user", to, "apply_id", apply, "num", 1 + i))
                    .get("order_id").getAsString();
        }
        main = signedIn(seller);

        RecyclerView all = orders(seller, 0);
        // Row 0 is the newer order, ids[1] with two units, hence 2单 and a total of 40.
        shows(row(all, 0), "老板", "2单", "40");
        Fragment waiting = detail(all, 0);
        shows(waiting, "待确定", "拒绝订单", "开始订单");
        // btn1 on a waiting order refuses it: the order's status becomes 5 and the refund brings
        // the buyer's money to 40.
        tap(waiting, R.id.btn1);
        assertEquals("5", values(order(seller, ids[1]), "status"));
        assertEquals("40", values(post("user/balance", map("token", token(buyer))), "money"));
        // Row 1 is ids[0]. btn2 starts it, and once started its detail no longer shows btn1.
        tap(detail(all, 1), R.id.btn2);
        assertEquals("2", values(order(seller, ids[0]), "status"));
        assertFalse(v(detail(all, 1), R.id.btn1).isShown());

        // Page 2 of the buyer's order centre holds only the started order.
        RecyclerView going = orders(buyer, 2);
        assertEquals(1, going.getAdapter().getItemCount());
        Fragment buying = detail(going, 0);
        shows(buying, "进行中", "完成订单");
        tap(buying, R.id.btn1);
        assertEquals("3", values(order(buyer, ids[0]), "status"));
        Fragment done = detail(going, 0);
        assertTrue(v(done, R.id.ll_pj).isShown());
        ((RatingBar) v(done, R.id.ratingBar)).setRating(4);
        type(done, R.id.remark, "技术很好");
        tap(done, R.id.tv_pj);
        shows(done, "已评论", "4分", "技术很好");
        // values joins the named fields with spaces, giving status 4, score 4 and the remark.
        assertEquals("4 4 技术很好", values(order(buyer, ids[0]), "status", "score", "content"));
        // Once rated, the companion's cash shows 20, the price of the one finished unit.
        assertEquals("20", values(post("user/balance", map("token", token(seller))), "cash"));
    }
}
