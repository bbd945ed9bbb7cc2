/*
 * Robolectric test of the ranking tab (tab 4), built from one gift given by a giver to a star
 * inside a third account's room. The star must appear on the star board, the giver on the rich
 * board and the room owner on the popularity board, while the giver is absent from the star board
 * and the star from the rich board. The shows() helper searches a board's podium and list, and
 * swipe() moves the pager between boards. At the end the star's entry, on the podium or in the
 * list, is tapped to open their profile.
 */
package com.system.miyoproject.ui.main;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.chat.OtherUserInfoFragment;
import com.system.miyoproject.ui.rank.HotWeekRankFragment;
import com.system.miyoproject.ui.rank.RichWeekRankFragment;
import com.system.miyoproject.ui.rank.StartWeekRankFragment;
import com.system.miyoproject.ui.root.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static com.system.miyoproject.AppFlow.*;
import static com.system.miyoproject.ui.main.HomeFragmentTest.*;
import static org.junit.Assert.*;

/** The star, rich and popularity boards, made from gifts given on the server. */
@RunWith(RobolectricTestRunner.class)
public class RankFragmentTest {

    /** Whether the board shows the name, on its podium or in the list below. */
    public static boolean shows(Fragment board, String nick) {
        // The top three sit in the podium's text views and the rest in mlist, so both places are
        // searched.
        return texts(board).contains(nick) || listed(board.getView().findViewById(R.id.mlist), nick);
    }

    /** Swipes the screen's pager to the page (the board tabs are drawn, not text views). */
    public static void swipe(Fragment screen, int page) {
        ((ViewPager) screen.getView().findViewById(R.id.view_pager)).setCurrentItem(page);
        // Setting the page only queues work, so idling lets the new board's fragment attach before
        // it is looked up.
        idle();
    }

    @Test
    public void boardsShowWhoReceivedWhoGaveAndWhoseRoomEarned() throws Exception {
        JsonObject giver = account();
        JsonObject star = account();
        JsonObject owner = account();
        // The gift goes from giver to star inside the owner's new room, so each of the three
        // accounts belongs on a different board.
        give(giver, id(star), "5", 7, room(owner, "r" + n()));
        MainActivity main = signedIn(user());
        tab(main, 4);
        RankFragment ranks = child(main.getTopFragment(), RankFragment.class);
        StartWeekRankFragment stars = child(ranks, StartWeekRankFragment.class);
        until("the star board", () -> shows(stars, nick(star)));
        // The giver gave but received nothing, so their name must not reach the star board.
        assertFalse(shows(stars, nick(giver)));
        swipe(ranks, 1);
        RichWeekRankFragment rich = child(ranks, RichWeekRankFragment.class);
        until("the rich board", () -> shows(rich, nick(giver)));
        assertFalse(shows(rich, nick(star)));
        swipe(ranks, 2);
        until("the popularity board", () -> shows(child(ranks, HotWeekRankFragment.class), nick(owner)));

        swipe(ranks, 0);
        View page = stars.getView();
        TextView name = find(page, TextView.class, nick(star));
        // The podium's name views and head views are listed in the same order, so the index of the
        // name's id picks the matching head. A null name, or an id outside the three, gives -1,
        // and the star is then sought in mlist.
        int at = name == null ? -1 : Arrays.asList(R.id.one_tv, R.id.senend_tv, R.id.three_tv).indexOf(name.getId());
        (at < 0 ? rowOf(page.findViewById(R.id.mlist), nick(star))
                : page.findViewById(new int[]{R.id.one_head, R.id.senend_head, R.id.three_head}[at])).performClick();
        onTop(main, OtherUserInfoFragment.class, nick(star));
    }
}
