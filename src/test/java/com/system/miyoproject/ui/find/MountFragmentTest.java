/*
 * Funds an account, opens the mount store from the fourth tab, fails to buy a car it cannot
 * afford, and then buys the first one. On the garage page it equips that car, which the server
 * confirms through is_use from car/myCars. It then starts a test drive, builds the started
 * activity from the recorded intent, and checks that the SVGA animation plays from the car's file
 * and that the activity finishes two seconds later.
 */
package com.system.miyoproject.ui.find;

import android.content.*;
import android.os.*;
import android.support.v7.widget.*;
import android.widget.*;
import com.google.gson.*;
import com.opensource.svgaplayer.*;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.root.*;
import java.time.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

import static com.system.miyoproject.AppFlow.*;
import static com.system.miyoproject.ui.main.DiscoverHubTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Mounts: bought, equipped in the garage, and test-driven with the SVGA player. */
@RunWith(RobolectricTestRunner.class)
public class MountFragmentTest {

    /**
     * Reads a label from row 0 only; both lists are checked through their first row.
     */
    private static String label(RecyclerView list, int id) {
        return ((TextView) row(list, 0).findViewById(id)).getText().toString();
    }

    @Test
    public void buysEquipsAndTestDrivesAMount() throws Exception {
        JsonObject me = account();
        fund(me, 2);
        MainActivity main = signedIn(me);
        tap(tab(main, 3), R.id.re_mount);
        // After fund(me, 2), the store shows 300 in tv_cash.
        assertEquals("300", text(top(main), R.id.tv_cash));
        RecyclerView cars = v(page(top(main), 0), R.id.mlist);
        assertEquals("7天", label(cars, R.id.tv_time));
        tapRow(cars, 2, R.id.tv_buy);
        assertEquals("钻石余额不足，请先充值", toast());
        tapRow(cars, 0, R.id.tv_buy);
        // The balance goes from 300 to 200, so the first car costs 100, while the car in row 2
        // costs more than 300.
        assertEquals("200", post("user/balance", map("token", token(me))).get("money").getAsString());

        RecyclerView garage = v(page(top(main), 1), R.id.mlist);
        assertEquals(1, garage.getAdapter().getItemCount());
        assertEquals("未装备", label(garage, R.id.tv_zb));
        tapRow(garage, 0, R.id.tv_zb);
        assertEquals("装备", label(garage, R.id.tv_zb));
        assertEquals(1, post("car/myCars", map("token", token(me))).getAsJsonArray("data").get(0).getAsJsonObject().get("is_use").getAsInt());

        tapRow(garage, 0, R.id.tv_sj);
        String url = server().baseUrl() + "files/seed/car_bike.svga";
        // Robolectric records started activities without running them, so the test takes the
        // intent and builds the activity itself.
        Intent started = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(url, started.getStringExtra("url"));
        AnimationFromNetworkActivity drive = Robolectric.buildActivity(AnimationFromNetworkActivity.class, started).setup().get();
        // Lets the animation file load and playback start before the checks.
        idle();
        SVGAImageView svg = drive.findViewById(R.id.svg);
        assertTrue(svg.isAnimating() && !drive.isFinishing());
        assertEquals(url, ((SVGADrawable) svg.getDrawable()).getVideoItem().getSource());
        // Advancing the main looper by two seconds ends the drive, and the activity finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(drive.isFinishing());
    }
}
