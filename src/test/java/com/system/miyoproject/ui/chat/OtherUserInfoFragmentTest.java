/*
 * Opens another user's profile through the app's router path and checks its follow, block, report,
 * friend and join-room actions against the server's lists or a toast. profile passes the same
 * params the lists pass and returns once the nickname shows. label reads a TextView of the page.
 * menu taps the third child of the title bar, then an item of the dialog that opens. The first
 * test uses a stranger who sits in a room; the second uses a friend who is in no room.
 */
package com.system.miyoproject.ui.chat;

import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.common.ReportFragment;
import com.system.miyoproject.ui.root.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static com.system.miyoproject.AppFlow.*;
import static com.system.miyoproject.ui.main.HomeFragmentTest.*;
import static org.junit.Assert.*;

/** Another user's profile and what can be done on it. */
@RunWith(RobolectricTestRunner.class)
public class OtherUserInfoFragmentTest {

    /** Opens the profile as the lists do (detail: the user's row); waits for it. */
    private static OtherUserInfoFragment profile(MainActivity main, JsonObject user) throws Exception {
        // detail is JSON carried as a string, so the outer object holds it escaped. For user id 7,
        // params reads {"detail":"{\"user_id\":\"7\"}"}.
        JsonObject params = new JsonObject();
        params.addProperty("detail", "{\"user_id\":\"" + id(user) + "\"}");
        OtherUserInfoFragment page = (OtherUserInfoFragment) open(main, "/Mmiyo/otheruserinfo", params.toString());
        // Returning only once the nickname shows means the profile's first load has finished.
        until("the profile", () -> texts(page).contains(nick(user)));
        return page;
    }

    private static String label(OtherUserInfoFragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    private static void menu(OtherUserInfoFragment page, String item) {
        ((ViewGroup) page.getView().findViewById(R.id.titleBar)).getChildAt(2).performClick();
        // The item is chosen by its text in the dialog that dialog() returns.
        tap(dialog(), item);
    }

    @Test
    public void followsBlocksUnblocksReportsAndJoinsTheUsersRoom() throws Exception {
        JsonObject user = account();
        // The user joins a room made by a third account, so the profile's ll_gs action has a room
        // to enter.
        String roomId = room(account(), "r" + n());
        as(user, "play/joinRoom", "room_id", roomId);
        JsonObject me = user();
        MainActivity main = signedIn(me);
        OtherUserInfoFragment page = profile(main, user);
        assertEquals("关注", label(page, R.id.tv_gz));
        // ll_gz toggles following. After each press, the label and the server's following list
        // must agree.
        click(page.getView(), R.id.ll_gz);
        until("followed", () -> "取消关注".equals(label(page, R.id.tv_gz)));
        assertTrue(lists(me, "follow/following", user));
        click(page.getView(), R.id.ll_gz);
        until("unfollowed", () -> "关注".equals(label(page, R.id.tv_gz)));
        assertFalse(lists(me, "follow/following", user));

        menu(page, "拉黑");
        // Blocking needs a second dialog's "确定" before anything reaches the server.
        tap(dialog(), "确定");
        until("blocked on the server", () -> lists(me, "follow/blackList", user));
        // Reloaded, the profile reads the block (is_follow 2) and offers to undo it.
        until("the profile reloaded", () -> "取消关注".equals(label(page, R.id.tv_gz)));
        menu(page, "取消拉黑");
        until("unblocked on the server", () -> !lists(me, "follow/blackList", user));
        // Reporting puts ReportFragment on top. Going back returns to the profile for the last
        // step.
        menu(page, "举报");
        assertTrue(main.getTopFragment() instanceof ReportFragment);
        main.onBackPressed();

        click(page.getView(), R.id.ll_gs);
        // Runs the main looper 500 ms ahead, so the room entry started by ll_gs, including any
        // delayed work, is done before entered checks it.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        entered(main, me, roomId);
    }

    @Test
    public void aFriendsMenuReportsAndUnfriendsAndARequestIsSentOnce() throws Exception {
        JsonObject user = account();
        JsonObject me = user();
        // The accounts become friends before sign-in, so the profile opens in its friend state
        // with "发送消息" on tv_friend.
        befriend(user, me);
        MainActivity main = signedIn(me);
        OtherUserInfoFragment page = profile(main, user);
        assertEquals("发送消息", label(page, R.id.tv_friend));
        menu(page, "举报");
        assertTrue(main.getTopFragment() instanceof ReportFragment);
        main.onBackPressed();
        // Deleting the friend turns tv_friend back to adding, and the server's friends list drops
        // them.
        menu(page, "删除好友");
        until("no longer friends", () -> "加为好友".equals(label(page, R.id.tv_friend)));
        assertFalse(lists(me, "follow/friends", user));

        // The first ll_friend press sends a request. The second only shows a toast, so the request
        // is sent once.
        click(page.getView(), R.id.ll_friend);
        until("asked on the server", () -> lists(user, "follow/applyList", me));
        click(page.getView(), R.id.ll_friend);
        assertEquals("已发送申请，请等待对方同意", ShadowToast.getTextOfLatestToast());
        // The friend sits in no room, so ll_gs only toasts and the profile stays on top.
        click(page.getView(), R.id.ll_gs);
        assertEquals("当前用户没有在房间里", ShadowToast.getTextOfLatestToast());
        assertSame(page, main.getTopFragment());
    }
}
