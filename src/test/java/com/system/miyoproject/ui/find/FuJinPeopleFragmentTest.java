/*
 * Places two users near and far from a random latitude. It checks that the nearby list stays empty
 * while the device has no last known position. Once a GPS fix exists, the list must show only the
 * near user, with its distance and a man's icon, and open that user's profile.
 */
package com.system.miyoproject.ui.find;

import android.Manifest;
import android.content.*;
import android.location.*;
import android.support.v7.widget.*;
import android.view.View;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.chat.*;
import com.system.miyoproject.ui.root.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

import static com.system.miyoproject.AppFlow.*;
import static com.system.miyoproject.ui.main.DiscoverHubTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Nearby people: searched around the device's last known position. */
@RunWith(RobolectricTestRunner.class)
public class FuJinPeopleFragmentTest {

    /**
     * Creates an account named nick with sex 1 and records its position by calling latSearch as
     * that account.
     */
    private static String placed(String nick, double lat, double lng) throws Exception {
        String token = token(account());
        post("user/editInfo", map("token", token, "nick_name", nick, "sex", 1));
        post("api/latSearch", map("token", token, "lat", lat, "lng", lng));
        return nick;
    }

    private static RecyclerView nearby(MainActivity main) {
        tap(tab(main, 3), R.id.re_fujin);
        return v(top(main), R.id.mlist);
    }

    @Test
    public void listsPeopleNearTheLastKnownPositionOnlyWhenThereIsOne() throws Exception {
        // A random latitude from 20 to 40 is also folded into the names, which keeps each run's
        // users apart from earlier ones.
        double lat = 20 + Math.random() * 20;
        // 0.01 degrees north is about 1.11 km (0.01 × 111.19), which is the "1.11" asserted below.
        // 5 degrees north is about 556 km, well outside the list.
        String near = placed("近邻" + (int) (lat * 1000), lat + 0.01, 110);
        String far = placed("远方" + (int) (lat * 1000), lat + 5, 110);
        MainActivity main = signedIn(account());
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Permission alone is not enough: with no known position the list has no rows.
        assertEquals(0, nearby(main).getAdapter().getItemCount());
        main.onBackPressed();

        LocationManager manager = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(110);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        RecyclerView list = nearby(main);
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.contains(near) && shown.contains("1.11") && !shown.contains(far));
        // Sex 1 is a man.
        View sex = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_sex);
        // getCreatedFromResId identifies the drawable that the sex view's background was built
        // from.
        assertEquals(R.mipmap.ic_man, shadowOf(sex.getBackground()).getCreatedFromResId());
        tapRow(list, 0, 0);
        shows(on(main, OtherUserInfoFragment.class), near);
    }
}
