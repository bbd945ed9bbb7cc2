/*
 * Tests the home tab's recommend page, its room list, and the entry that creates or opens one's
 * own room, and supplies static helpers other tests import. Server helpers post through AppFlow
 * signed with an account's token. Screen helpers select tabs, find fragments or views and click
 * them, each followed by idle. onTop and entered hand a condition to until. n and user share one
 * static counter, seq.
 */
package com.system.miyoproject.ui.main;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.common.ChatRoomFragment;
import com.system.miyoproject.ui.home.HomeListFragment;
import com.system.miyoproject.ui.home.HomeListListFragment;
import com.system.miyoproject.ui.home.RecommendFragment;
import com.system.miyoproject.ui.root.AppRootFragment;
import com.system.miyoproject.ui.root.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static com.system.miyoproject.AppFlow.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Recommended rooms, the room list, creating or opening my room; and helpers the other tests share. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void recommendShowsBannerNoticesAndRoomsAndEntersATappedRoom() throws Exception {
        String name = "荐" + n();
        // Another account's room is made before sign-in so that the first load can list it.
        room(account(), name);
        JsonObject me = user();
        MainActivity main = signedIn(me);
        RecommendFragment page = child(main.getTopFragment(), RecommendFragment.class);
        assertTrue(texts(page).contains("欢迎来到语音聊天室，文明聊天，快乐交友。"));
        // Rows read 【1】 before the room name, and the test matches that whole text.
        assertTrue(texts(page).contains("【1】" + name));
        String later = "荐新" + n();
        String roomId = room(account(), later);
        ((SmartRefreshLayout) page.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        until("the pulled list has the newest room", () -> texts(page).contains("【1】" + later));

        ((ViewGroup) ((ViewGroup) page.getView().findViewById(R.id.convenientBanner)).getChildAt(0)).getChildAt(0).performClick();
        idle();
        assertTrue(texts(top(main)).contains("新人指南"));
        assertTrue(shadowOf((WebView) top(main).findViewById(R.id.web)).getLastLoadedUrl().endsWith("files/seed/guide.html"));
        // Back closes the guide so the tap below reaches the recommend page again.
        main.onBackPressed();
        idle();

        // tap climbs from the matching text to the nearest ancestor with a click listener, here
        // the row.
        tap(page.getView().findViewById(R.id.re_user_list), "【1】" + later);
        entered(main, me, roomId);
    }

    /**
     * Switches the home tab to its list page by the tab title and returns the HomeListFragment
     * found under the top fragment.
     */
    private static HomeListFragment listPage(MainActivity main) {
        tap(view(main, HomeFragment.class), "列表");
        return child(main.getTopFragment(), HomeListFragment.class);
    }

    @Test
    public void entersTheTappedRoomOfTheList() throws Exception {
        JsonObject owner = account();
        String name = "r" + n();
        String roomId = room(owner, name);
        give(owner, id(user()), "5", 7, roomId);
        JsonObject me = user();
        MainActivity main = signedIn(me);
        // rowOf matches a row by any text it shows, so the room name alone finds it.
        rowOf(child(listPage(main), HomeListListFragment.class).getView().findViewById(R.id.mlist), name).performClick();
        entered(main, me, roomId);
    }

    @Test
    public void createsMyRoomOnceNamedAndThenOpensIt() throws Exception {
        JsonObject me = user();
        MainActivity main = signedIn(me);
        HomeListFragment page = listPage(main);
        tap(page.getView(), "创建房间");
        // Confirming with no name must leave the account without a room, which play/myCircle
        // reports as room_id 0.
        tap(dialog(), "创建");
        assertEquals("no name, no room", "0", as(me, "play/myCircle").get("room_id").getAsString());
        String name = "r" + n();
        // dialog() takes the latest dialog, so the name goes into the one this tap opened.
        click(page.getView(), R.id.ll_room);
        type(dialog(), name);
        tap(dialog(), "创建");
        // The name is searched in the raw JSON of play/myCircle as the value of room_name.
        until("the room is made", () -> as(me, "play/myCircle").toString().contains("\"room_name\":\"" + name));
        until("the entry says my room", () -> "我的房间".equals(
                ((TextView) page.getView().findViewById(R.id.tv_create_room)).getText().toString()));
        // Now that a room exists, the same entry must open it.
        click(page.getView(), R.id.ll_room);
        entered(main, me, as(me, "play/myCircle").get("room_id").getAsString());
    }

    // ---- helpers for the home, chat, main and find tests ----

    private static int seq = (int) (Math.random() * 80000);

    /** Unique in the run: names made with it tell the test's users and rooms apart. */
    public static String n() {
        // seq starts at a random value below 80000 and is taken modulo 89999, so n returns five
        // digits from 10000 to 99998; with seq at 12 it returns 10012.
        return String.valueOf(10000 + seq++ % 89999);
    }

    public static String id(JsonObject account) {
        return account.get("user_id").getAsString();
    }

    public static String nick(JsonObject account) {
        return account.get("nick_name").getAsString();
    }

    /**
     * Builds the body from the key/value pairs and adds the account's token, so the call goes out
     * signed as that account.
     */
    public static JsonObject as(JsonObject account, String path, Object... keysAndValues) throws Exception {
        Map<String, Object> body = map(keysAndValues);
        body.put("token", account.get("token").getAsString());
        return post(path, body);
    }

    public static JsonObject account(String nick) throws Exception {
        JsonObject account = user();
        as(account, "user/editInfo", "nick_name", nick);
        // The editInfo answer is not read back; the local copy gets the nickname so that nick()
        // returns it.
        account.addProperty("nick_name", nick);
        return account;
    }

    /** A new account as AppFlow.newAccount makes, but with a phone unique in the run. */
    public static JsonObject user() throws Exception {
        // 139 followed by 10000000 plus seq, so seq 5 gives 13910000005; each call takes a new seq
        // value, so phones differ within a run.
        String phone = "139" + (10000000 + seq++);
        post("index/sms", map("phone", phone));
        // The code is read from server().smsCode for this phone, right after index/sms asked for
        // one.
        post("login/register", map("phone", phone, "code", server().smsCode(phone), "password", "pw1234"));
        // The login answer becomes the account object, and phone is added to it because callers
        // read it later.
        JsonObject login = post("login/password", map("phone", phone, "password", "pw1234"));
        login.addProperty("phone", phone);
        return login;
    }

    public static JsonObject account() throws Exception {
        return account("u" + n());
    }

    public static String room(JsonObject owner, String name) throws Exception {
        return as(owner, "play/createRoom", "room_name", name).get("room_id").getAsString();
    }

    /** The room the server has the account in ("0": none). */
    public static String roomOf(JsonObject account) throws Exception {
        return as(account, "user/otherInfo", "id", id(account)).get("room_id").getAsString();
    }

    /** Whether the account's list (e.g. follow/friends) on the server has the user. */
    public static boolean lists(JsonObject account, String path, JsonObject user) throws Exception {
        // A text search of the JSON for the exact quoted user_id pair, so id 12 does not match
        // 123.
        return as(account, path).toString().contains("\"user_id\":\"" + id(user) + "\"");
    }

    public static void befriend(JsonObject a, JsonObject b) throws Exception {
        // The apply comes first and the agree second, because the agree answers that apply.
        as(a, "follow/friendApply", "id", id(b));
        as(b, "follow/agreeApply", "id", id(a));
    }

    /** Pays 30000 diamonds in, then gives the gifts (in the room unless null). */
    public static void give(JsonObject from, String to, String giftId, int num, String roomId) throws Exception {
        for (int i = 0; i < 3; i++) {
            // Each pass signs an order for recharge row 6, cuts the order id from the out_trade_no
            // parameter of the signed data (up to the next &), and marks that order as paid.
            String order = as(from, "pays/paySign", "id", 6).get("data").getAsString().replaceAll(".*out_trade_no=([^&]+).*", "$1");
            post("pays/notify", map("order_no", order));
        }
        // A null roomId is sent as an empty room_id.
        as(from, "gift/giftGiving", "id", giftId, "to_user", to, "num", num, "room_id", roomId == null ? "" : roomId);
    }

    /** Signs in and opens the main screen as a fresh start does (the root fragment is kept per process). */
    public static MainActivity signedIn(JsonObject account) {
        signIn(account);
        // Clearing the kept root fragment makes openMain build a new one instead of reusing one
        // from an earlier test.
        AppRootFragment.instance = null;
        return openMain();
    }

    /** Selects a bottom tab: 0 home, 2 messages, 3 find, 4 ranks. */
    public static void tab(MainActivity main, int index) {
        ((BottomNavigationBar) main.findViewById(R.id.bottom)).selectTab(index);
        idle();
    }

    public static View top(MainActivity main) {
        return ((Fragment) main.getTopFragment()).getView();
    }

    public static View view(MainActivity main, Class<? extends Fragment> cls) {
        return child(main.getTopFragment(), cls).getView();
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    /** Waits for a screen of the class on top showing the text (any, if null). */
    public static void onTop(MainActivity main, Class<?> cls, String text) throws Exception {
        // The top fragment must be of the class and, when text is given, must show exactly that
        // text.
        until(cls.getSimpleName() + " " + text, () -> cls.isInstance(main.getTopFragment()) && (text == null || texts(top(main)).contains(text)));
    }

    /** Waits for the room screen on top and the account in the room on the server. */
    public static void entered(MainActivity main, JsonObject account, String roomId) throws Exception {
        // The screen alone is not enough: the server must also report the account in this room.
        until("in room " + roomId, () -> main.getTopFragment() instanceof ChatRoomFragment && roomId.equals(roomOf(account)));
    }

    public static <T extends Fragment> T child(Object parent, Class<T> cls) {
        T found = search((Fragment) parent, cls);
        assertNotNull("no " + cls.getSimpleName() + " in " + parent, found);
        return found;
    }

    private static <T extends Fragment> T search(Fragment parent, Class<T> cls) {
        T found = null;
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            // Keeps the first match in child order, searching depth first; fragments that are not
            // added are not searched below.
            found = found != null ? found : cls.isInstance(f) ? cls.cast(f) : f.isAdded() ? search(f, cls) : null;
        }
        return found;
    }

    /** The first visible view of the class under root showing the text (any, if null). */
    public static <T extends View> T find(View root, Class<T> cls, String text) {
        // An invisible or gone view hides its whole subtree from the search.
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // A view is tested before its children, so a matching parent wins over them.
        if (cls.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return cls.cast(root);
        }
        T found = null;
        // Stops at the first child subtree that yields a match.
        for (int i = 0; found == null && root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found = find(((ViewGroup) root).getChildAt(i), cls, text);
        }
        return found;
    }

    public static void tap(View root, String text) {
        View view = find(root, TextView.class, text);
        assertNotNull("no \"" + text + "\" in " + texts(root), view);
        // A label often has no listener of its own; the climb reaches the row or button that has
        // one, or stops at the top view.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    public static void type(View root, String text) {
        // Types into the first visible EditText under root.
        find(root, EditText.class, null).setText(text);
    }

    /** Presses the key the box's keyboard offers: its action, or Enter, which a box of many lines takes as a new line. */
    public static void pressKeyboardKey(TextView box) {
        EditorInfo info = new EditorInfo();
        InputConnection connection = box.onCreateInputConnection(info);
        if ((info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
            connection.commitText("\n", 1);
        } else {
            // IME_MASK_ACTION keeps only the action bits of imeOptions, dropping the flags.
            connection.performEditorAction(info.imeOptions & EditorInfo.IME_MASK_ACTION);
        }
        idle();
    }

    /** Lays the list out on a phone's height (Robolectric's small screen leaves some lists none). */
    public static void fit(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 640);
    }

    public static View rowOf(View list, String text) {
        fit(list);
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            // Each direct child counts as one row and matches if any of its texts equals the given
            // text.
            if (texts(((ViewGroup) list).getChildAt(i)).contains(text)) {
                return ((ViewGroup) list).getChildAt(i);
            }
        }
        // The failure message lists every text shown, to reveal what was there instead.
        throw new AssertionError("no row shows \"" + text + "\": " + texts(list));
    }

    public static boolean listed(View list, String text) {
        fit(list);
        return texts(list).contains(text);
    }

    public static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }
}
