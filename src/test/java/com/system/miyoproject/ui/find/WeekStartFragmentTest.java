/*
 * Sets up gifts through give from one giver to two new accounts, gift 4 to one and gift 5 to the
 * other, then opens the weekly star board from the rank tab. On the charm board, the total page
 * lists the first receiver and not the second, the crown page lists the first receiver, and the
 * rose page does not. After a swipe to the contribution board, the total lists the giver and not
 * the receiver. page reads a pager's fragments from its adapter at every level.
 */
package com.system.miyoproject.ui.find;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.google.gson.JsonObject;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.main.RankFragment;
import com.system.miyoproject.ui.root.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.system.miyoproject.AppFlow.*;
import static com.system.miyoproject.ui.main.HomeFragmentTest.*;
import static com.system.miyoproject.ui.main.RankFragmentTest.shows;
import static com.system.miyoproject.ui.main.RankFragmentTest.swipe;
import static org.junit.Assert.*;

/** The weekly star board, per week gift and in total, for charm and for contribution. */
@RunWith(RobolectricTestRunner.class)
public class WeekStartFragmentTest {

    /** A page of the pager: a board of the screen; a list of a board (0: the week's total, then a gift each). */
    private static Fragment page(Fragment parent, int index) {
        return ((FragmentPagerAdapter) ((ViewPager) parent.getView().findViewById(R.id.view_pager)).getAdapter()).getItem(index);
    }

    @Test
    public void ranksWeekGiftsOnlyPerGiftAndInTotal() throws Exception {
        JsonObject giver = account();
        // Names made with n() are unique, so no user from another test can match these boards.
        String crowned = "u" + n();
        String carOnly = "u" + n();
        // The first receiver gets 10 of gift "4" and the second gets 5 of gift "5"; the boards
        // below count only gift "4" as a week gift.
        give(giver, id(account(crowned)), "4", 10, null);
        give(giver, id(account(carOnly)), "5", 5, null);
        MainActivity main = signedIn(user());
        tab(main, 4);
        tap(view(main, RankFragment.class).findViewById(R.id.titleBar), "周星榜");
        WeekStartFragment screen = (WeekStartFragment) main.getTopFragment();

        Fragment charm = page(screen, 0);
        // The boards load from the server after the screen opens, hence the polling.
        until("the week's charm total", () -> shows(page(charm, 0), crowned));
        assertFalse("a gift that is no week gift does not count", shows(page(charm, 0), carOnly));
        tap(charm.getView(), "皇冠");
        // Tapping 皇冠 brings up the crown board, which is page 3 of the charm pager.
        until("the crown's board", () -> shows(page(charm, 3), crowned));
        tap(charm.getView(), "玫瑰");
        // The rose board, page 1, must not list someone who received only crowns.
        assertFalse(shows(page(charm, 1), crowned));

        swipe(screen, 1);
        Fragment contribution = page(screen, 1);
        until("the week's contribution total", () -> shows(page(contribution, 0), nick(giver)));
        // The contribution board ranks givers, so the receiver does not appear there.
        assertFalse(shows(page(contribution, 0), crowned));
    }
}
