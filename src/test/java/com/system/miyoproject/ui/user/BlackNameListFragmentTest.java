/*
 * Drives the blacklist screen end to end. Two fresh accounts are blocked through the server API.
 * The signed-in user then goes from the root screen to the settings and on to the blacklist, and
 * the test waits until both nicknames are listed. It taps the removal text in the first user's row
 * and checks two things: the row is gone from the screen, and the server's blacklist holds only
 * the second user. The rows helper lays the list out before reading it, because texts can only be
 * read from rows the RecyclerView has bound.
 */
package com.system.miyoproject.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.system.miyoproject.AppFlow;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.root.AppRootFragment;
import com.system.miyoproject.ui.root.MainActivityTest;
import com.system.miyoproject.ui.root.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My blacklist, opened from the settings. */
@RunWith(RobolectricTestRunner.class)
public class BlackNameListFragmentTest {

    /**
     * Measures the list exactly 1080 wide and at most 1920 high, then lays it out, so the adapter
     * binds rows and the nicknames can be read. Without this step the RecyclerView has no children
     * and the returned list is empty. The helper is called again on each poll of AppFlow.until, so
     * every check sees the rows as they are after the adapter changes.
     */
    private static List<String> rows(BlackNameListFragment list) {
        RecyclerView view = list.getView().findViewById(R.id.mlist);
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        return AppFlow.texts(view);
    }

    @Test
    public void listsBlockedUsersAndRemovesOne() throws Exception {
        JsonObject me = AppFlow.newAccount("secret1");
        String token = me.get("token").getAsString();
        JsonObject first = AppFlow.newAccount("secret2");
        JsonObject second = AppFlow.newAccount("secret3");
        // Both blocks go through the server before sign-in, so the blacklist screen has them when
        // it first loads.
        AppFlow.post("follow/pullBlack", AppFlow.map("token", token, "id", first.get("user_id").getAsString()));
        AppFlow.post("follow/pullBlack", AppFlow.map("token", token, "id", second.get("user_id").getAsString()));
        AppFlow.signIn(me);
        MainActivityTest.newProcess();
        MainActivity main = AppFlow.openMain();
        main.findFragment(AppRootFragment.class).getView().findViewById(R.id.re_set).performClick();
        AppFlow.idle();
        ((SetFragment) main.getTopFragment()).getView().findViewById(R.id.re_blackname).performClick();
        AppFlow.idle();
        BlackNameListFragment list = (BlackNameListFragment) main.getTopFragment();
        String firstName = first.get("nick_name").getAsString();
        String secondName = second.get("nick_name").getAsString();
        // Waits for both names, not just one, so the removal below is made from a fully loaded
        // list.
        AppFlow.until("both listed", () -> rows(list).contains(firstName) && rows(list).contains(secondName));
        RecyclerView view = list.getView().findViewById(R.id.mlist);
        // Scans only the rows currently attached, which are those laid out within the 1920 height.
        // It taps item_text1 in every row whose texts include the first nickname.
        for (int i = 0; i < view.getChildCount(); i++) {
            if (AppFlow.texts(view.getChildAt(i)).contains(firstName)) {
                view.getChildAt(i).findViewById(R.id.item_text1).performClick();
            }
        }
        AppFlow.until("first one removed", () -> !rows(list).contains(firstName));
        assertTrue(rows(list).contains(secondName));
        // Asks the server directly, so the test fails if the screen only hid the row without
        // sending the removal.
        JsonArray left = AppFlow.post("follow/blackList", AppFlow.map("token", token)).getAsJsonArray("data");
        assertEquals(1, left.size());
        assertEquals(second.get("user_id").getAsString(), left.get(0).getAsJsonObject().get("user_id").getAsString());
    }
}
