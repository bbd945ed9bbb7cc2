/*
 * Robolectric tests of the main activity's shell: its five bottom tabs, the IM connection made at
 * sign-in, screens opened by bus messages and IM portrait clicks, and forced sign-out by an IM
 * kick or a logout broadcast. Each test signs in a new server account and calls newProcess()
 * before opening a main screen, so static state left by an earlier test does not carry over.
 * newProcess() is public static, and AccountDrawerTest calls it the same way before opening its
 * main screen.
 */
package com.system.miyoproject.ui.root;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.JsonObject;
import com.system.baseapplibrary.utils.LiveEventBus;
import com.system.miyoproject.AppConfig;
import com.system.miyoproject.AppFlow;
import com.system.miyoproject.R;
import com.system.miyoproject.recriver.MyBroadcastReceiver;
import com.system.miyoproject.ui.chat.OtherUserInfoFragment;
import com.system.miyoproject.ui.common.ReportFragment;
import com.system.miyoproject.ui.login.LoginActivity;
import com.system.miyoproject.ui.main.FindFragment;
import com.system.miyoproject.ui.main.HomeFragment;
import com.system.miyoproject.ui.main.MainMessageFragment;
import com.system.miyoproject.ui.main.PaidanFragment;
import com.system.miyoproject.ui.main.RankFragment;
import com.system.miyoproject.utils.ChatroomKit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongIMClient.ConnectionStatusListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main shell, and its forced logouts. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by signedInMain(), and reused by the sign-out test to sign the same account in again.
     */
    private JsonObject me;

    /**
     * Resets what a new process starts with but a test outlives: the one AppRootFragment, and
     * ButterKnife's click gate (shut when a test ends before its re-opening runnable runs).
     */
    public static void newProcess() throws Exception {
        // Clearing the static instance lets the next main screen start without the previous test's
        // root fragment.
        AppRootFragment.instance = null;
        // ButterKnife's gate is a private static field, so reflection opens it. Left shut, every
        // debounced click in the next test is ignored.
        Field gate = DebouncingOnClickListener.class.getDeclaredField("enabled");
        gate.setAccessible(true);
        gate.setBoolean(null, true);
    }

    private MainActivity signedInMain() throws Exception {
        me = AppFlow.newAccount("secret1");
        AppFlow.signIn(me);
        newProcess();
        return AppFlow.openMain();
    }

    private static List<Class<?>> shownPages(AppRootFragment root) {
        List<Class<?>> shown = new ArrayList<>();
        for (Fragment page : root.getChildFragmentManager().getFragments()) {
            // A page counts only if it sits in the content container, is added and is not hidden,
            // so a one-element list means the tab switch hid the other pages.
            if (page.getId() == R.id.content && page.isAdded() && !page.isHidden()) {
                shown.add(page.getClass());
            }
        }
        return shown;
    }

    @Test
    public void tabsSwitchPagesAndTheImConnects() throws Exception {
        MainActivity main = signedInMain();
        AppRootFragment root = main.findFragment(AppRootFragment.class);
        assertTrue(AppFlow.texts(root).containsAll(Arrays.asList("首页", "派单", "消息", "发现", "排行榜")));
        assertEquals(Arrays.asList(HomeFragment.class), shownPages(root));
        ViewGroup tabs = root.getView().findViewById(R.id.bottom_navigation_bar_item_container);
        // Tabs are clicked in the order 1 to 4 and then 0, so the last step checks the return to
        // 首页; order[i] pairs with pages[i].
        int[] order = {1, 2, 3, 4, 0};
        Class<?>[] pages = {PaidanFragment.class, MainMessageFragment.class, FindFragment.class, RankFragment.class, HomeFragment.class};
        for (int i = 0; i < order.length; i++) {
            tabs.getChildAt(order[i]).performClick();
            AppFlow.idle();
            assertEquals(Arrays.asList(pages[i]), shownPages(root));
        }
        // After sign-in the IM client must be connected as the account's user id. The chat-room
        // kit and the IM user cache must agree on that user and their nickname.
        assertEquals(ConnectionStatusListener.ConnectionStatus.CONNECTED, RongIMClient.getInstance().getCurrentConnectionStatus());
        String imUser = RongIMClient.getInstance().getCurrentUserId();
        assertEquals(me.get("user_id").getAsString(), imUser);
        assertEquals(imUser, ChatroomKit.getCurrentUser().getUserId());
        assertEquals(me.get("nick_name").getAsString(), RongIM.getInstance().getUserInfo(imUser).getName());
        assertFalse(main.isFinishing());
    }

    /** As the room's user card posts them. */
    private static void route(String type, String router, String detail, String kind) {
        JsonObject value = new JsonObject();
        value.addProperty("router", router);
        value.addProperty("detail", detail);
        value.addProperty("type", kind);
        JsonObject message = new JsonObject();
        message.addProperty("type", type);
        message.addProperty("value", value.toString());
        // Posted on the PaidanFragment channel that the main screen acts on, and idling delivers
        // it before the caller checks the top fragment.
        LiveEventBus.get().with("PaidanFragment").postValue(message.toString());
        AppFlow.idle();
    }

    @Test
    public void busAndPortraitClicksOpenScreens() throws Exception {
        MainActivity main = signedInMain();
        JsonObject other = AppFlow.newAccount("secret2");
        String otherId = other.get("user_id").getAsString();
        String nick = other.get("nick_name").getAsString();
        // This detail is the user JSON from which the profile and report routes take the user id.
        String user = "{\"user_id\":\"" + otherId + "\"}";
        route("otherFragment", "/Mmiyo/otheruserinfo", user, null);
        // An otherFragment message must leave the profile screen on top of main.
        OtherUserInfoFragment profile = (OtherUserInfoFragment) main.getTopFragment();
        AppFlow.until("profile shown", () -> AppFlow.texts(profile).contains(nick));
        route("reportftagment", "/Mmiyo/chatroom/report", user, "user");
        assertTrue(main.getTopFragment() instanceof ReportFragment);
        // A main screen opened later (signed in again) opens on its tabs: no routing message is replayed.
        newProcess();
        assertTrue(AppFlow.openMain().getTopFragment() instanceof AppRootFragment);

        // A portrait click in a private conversation starts a separate FragmentActivity, so the
        // started intent is built and its top fragment checked.
        RongIM.getConversationClickListener().onUserPortraitClick(main, Conversation.ConversationType.PRIVATE,
                new UserInfo(otherId, nick, null), otherId);
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        AppFlow.until("profile shown", () -> page.getTopFragment() instanceof OtherUserInfoFragment
                && AppFlow.texts((Fragment) page.getTopFragment()).contains(nick));
    }

    /** Signed out to the login screen when the IM reports a sign-in elsewhere, or by a "logout" broadcast. */
    @Test
    public void theImKickOrALogoutBroadcastSignsOut() throws Exception {
        MainActivity main = signedInMain();
        // Clearing earlier started activities lets the null check below prove that the refresh
        // broadcast started nothing.
        shadowOf(app).clearNextStartedActivities();
        // A refresh broadcast must neither finish main nor open login, because only logout signs
        // out.
        app.sendBroadcast(new Intent(app, MyBroadcastReceiver.class).putExtra("name", "refresh"));
        AppFlow.idle();
        assertFalse(main.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
        // The kick is simulated by calling the connection listener held in RongIMClient's static
        // field, read by reflection.
        Field listener = RongIMClient.class.getDeclaredField("connectionStatusListener");
        listener.setAccessible(true);
        ((ConnectionStatusListener) listener.get(null)).onChanged(ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
        AppFlow.idle();
        assertEquals("登录过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertSignedOut(main);

        // The same account signs in again and a new main screen opens, so the logout broadcast is
        // tested on a live screen.
        AppFlow.signIn(me);
        newProcess();
        MainActivity again = AppFlow.openMain();
        app.sendBroadcast(new Intent(app, MyBroadcastReceiver.class).putExtra("name", "logout"));
        AppFlow.idle();
        assertSignedOut(again);
    }

    private void assertSignedOut(MainActivity main) {
        // A sign-out must clear auto login, finish the given main screen and start LoginActivity.
        assertFalse(AppConfig.isAutoLogin(app));
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
