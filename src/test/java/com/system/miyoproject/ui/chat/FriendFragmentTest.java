/*
 * Drives the friends tab of a signed-in MainActivity under Robolectric and checks each action both
 * on screen and in the server's follow lists. Each test first sets up its accounts through server
 * calls (as, befriend). It then signs in, opens tab 2, and acts on list rows found by nickname.
 * press clicks a button inside such a row and then idles, so the click's work is done before the
 * next check. until takes a description and a condition that must come to hold, and is used
 * wherever a server reply or a list reload ends later.
 */
package com.system.miyoproject.ui.chat;

import android.view.View;

import com.google.gson.JsonObject;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.main.MainMessageFragment;
import com.system.miyoproject.ui.root.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.system.miyoproject.AppFlow.*;
import static com.system.miyoproject.ui.main.HomeFragmentTest.*;
import static org.junit.Assert.*;

/** Friends (open, block, unblock, delete), friend requests, and finding a user to ask to be friends. */
@RunWith(RobolectricTestRunner.class)
public class FriendFragmentTest {

    /**
     * Finds the row of list that shows text and clicks the view with id button inside it. It then
     * idles, so the caller's checks see what the click did.
     */
    private static void press(View list, String text, int button) {
        rowOf(list, text).findViewById(button).performClick();
        idle();
    }

    @Test
    public void agreesToOneRequestAndRefusesAnother() throws Exception {
        JsonObject me = user();
        JsonObject asker = account();
        JsonObject refused = account();
        // Both requests are sent before sign-in, so the request page lists both rows when it first
        // loads.
        as(asker, "follow/friendApply", "id", id(me));
        as(refused, "follow/friendApply", "id", id(me));
        MainActivity main = signedIn(me);
        tab(main, 2);
        View list = view(main, FriendFragment.class).findViewById(R.id.mlist);
        // The "新朋友" row opens the request page on top. Its own mlist is looked up through
        // top(main), not through the friend list.
        press(list, "新朋友", R.id.re_main);
        View requests = top(main).findViewById(R.id.mlist);

        press(requests, nick(asker), R.id.btn_agree);
        // Agreeing must reach the server's friends list and change the row's label. The agree
        // button is then hidden, so a request cannot be answered twice.
        until("friends on the server", () -> lists(me, "follow/friends", asker));
        until("agreed", () -> texts(rowOf(requests, nick(asker))).contains("已同意"));
        assertFalse("no answer twice", rowOf(requests, nick(asker)).findViewById(R.id.btn_agree).isShown());
        press(requests, nick(refused), R.id.btn_refuse);
        // Refusal is checked at once rather than through until: the refused account must at no
        // point appear among the friends.
        assertFalse(lists(me, "follow/friends", refused));
        until("refused", () -> texts(rowOf(requests, nick(refused))).contains("拒绝成为好友"));
        assertFalse(rowOf(requests, nick(refused)).findViewById(R.id.btn_refuse).isShown());
        // Going back shows the friend list again, which must reload before it lists the accepted
        // friend.
        main.onBackPressed();
        until("the new friend is listed", () -> listed(list, nick(asker)));
    }

    @Test
    public void blocksUnblocksDeletesAndOpensFriends() throws Exception {
        JsonObject me = user();
        JsonObject friend = account();
        JsonObject other = account();
        befriend(friend, me);
        befriend(other, me);
        MainActivity main = signedIn(me);
        tab(main, 2);
        View list = view(main, FriendFragment.class).findViewById(R.id.mlist);

        // item_text2 toggles the block. The first press blocks and the second unblocks, and each
        // is checked on the server's blackList and on the row's label.
        press(list, nick(friend), R.id.item_text2);
        until("blocked on the server", () -> lists(me, "follow/blackList", friend));
        until("shown blocked", () -> texts(rowOf(list, nick(friend))).contains("取消拉黑"));
        press(list, nick(friend), R.id.item_text2);
        until("unblocked on the server", () -> !lists(me, "follow/blackList", friend));
        until("shown unblocked", () -> texts(rowOf(list, nick(friend))).contains("拉黑"));
        // item_text1 removes the friend. The row must leave the list once the server no longer
        // lists them.
        press(list, nick(friend), R.id.item_text1);
        until("unfriended on the server", () -> !lists(me, "follow/friends", friend));
        until("gone from the list", () -> !listed(list, nick(friend)));

        // Tapping the body of the other friend's row opens their profile, which offers a message
        // because they are friends.
        press(list, nick(other), R.id.re_main);
        onTop(main, OtherUserInfoFragment.class, nick(other));
        until("it offers a message", () -> texts(top(main)).contains("发送消息"));
    }

    @Test
    public void findsAUserByNicknameAndSendsAFriendRequest() throws Exception {
        JsonObject user = account();
        JsonObject me = user();
        MainActivity main = signedIn(me);
        tab(main, 2);
        // iv_gz on the message fragment opens the user search page, which then becomes top(main).
        click(view(main, MainMessageFragment.class), R.id.iv_gz);
        View page = top(main);
        type(page, nick(user));
        click(page, R.id.tv_search);
        // The found user's row opens their profile. ll_friend there sends the request, which shows
        // up in that user's applyList.
        rowOf(page.findViewById(R.id.mlist), nick(user)).performClick();
        onTop(main, OtherUserInfoFragment.class, nick(user));
        click(top(main), R.id.ll_friend);
        until("asked on the server", () -> lists(user, "follow/applyList", me));
    }
}
