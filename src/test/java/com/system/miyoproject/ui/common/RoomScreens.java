/*
 * Base class of the room tests: it runs them under Robolectric and gathers the helpers they share.
 * server posts to a path with an account's token and a room's id. enter signs in, opens
 * MainActivity at a room and waits until its seat list has filled. The view helpers click and then
 * idle, so each step's effects are applied before the next assertion. Accounts and rooms are the
 * JSON objects the server returns, read through fields such as token, user_id, nick_name and
 * room_id.
 */
package com.system.miyoproject.ui.common;

import android.app.Application;
import android.support.v4.app.*;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.system.miyoproject.ui.common.bean.ChatMessageBean;
import com.system.miyoproject.ui.root.*;
import org.robolectric.shadows.*;
import java.util.concurrent.TimeUnit;
import io.agora.rtc.RtcEngine;
import me.yokeyword.fragmentation.SupportFragment;
import com.google.gson.*;
import com.system.miyoproject.*;
import org.junit.*;
import org.junit.runner.RunWith;
import java.util.*;
import org.robolectric.*;

import static com.system.miyoproject.AppFlow.map;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the room tests: the server, the signed-in app, its room, clicks and what is shown. */
@RunWith(RobolectricTestRunner.class)
public abstract class RoomScreens {

    static String token(JsonObject a) { return a.get("token").getAsString(); }
    /**
     * JsonObject.get returns null for a missing field, so these fail with a NullPointerException
     * on an object without it.
     */
    static String id(JsonObject a) { return a.get("user_id").getAsString(); }
    static String nick(JsonObject a) { return a.get("nick_name").getAsString(); }
    /**
     * Every account made here has the same password, "pw1234".
     */
    static JsonObject account() throws Exception { return AppFlow.newAccount("pw1234"); }
    static String toast() { return ShadowToast.getTextOfLatestToast(); }

    static JsonObject createRoom(JsonObject owner) throws Exception {
        // The owner's id goes into the room name, so each owner's room gets a name of its own.
        return AppFlow.post("play/createRoom", map("token", token(owner), "room_name", "房间" + id(owner)));
    }

    static JsonObject server(String path, JsonObject account, JsonObject room, Object... more) throws Exception {
        // more holds key and value pairs for map. token and room_id are put afterwards and replace
        // any such keys in more. server("radio/count", owner, room) posts only {token, room_id}.
        Map<String, Object> body = map(more);
        body.put("token", token(account));
        body.put("room_id", room.get("room_id").getAsString());
        return AppFlow.post(path, body);
    }

    static MainActivity main(JsonObject user) {
        AppFlow.signIn(user);
        // The one AppRootFragment is let go of when its MainActivity is destroyed, which an earlier
        // test's activity never is: as on a device, the new MainActivity gets a fresh one.
        AppRootFragment.instance = null;
        // Sign-in comes before opening, so the new MainActivity starts signed in as user.
        return AppFlow.openMain();
    }

    static ChatRoomFragment enter(JsonObject user, JsonObject room) throws Exception {
        // The room's JSON is passed as a string under detail, inside JSON that Gson writes.
        ChatRoomFragment f = (ChatRoomFragment) AppFlow.open(main(user), "/Mmiyo/chatroom",
                new Gson().toJson(map("detail", room.toString())));
        // The room counts as joined once the seat list has rows. The idle after it lets any
        // further work of that load finish.
        AppFlow.until("joined", () -> adapter(f.getView(), R.id.mlist).getItemCount() > 0);
        AppFlow.idle();
        return f;
    }

    static void click(View view) {
        // performClick returns true only when a click listener ran, so clicking a view with none
        // fails the test.
        assertTrue(view.performClick());
        AppFlow.idle();
    }

    static void click(Fragment f, int id) { click(f.getView().findViewById(id)); }
    static String text(Fragment f, int id) { return ((TextView) f.getView().findViewById(id)).getText().toString(); }
    static void type(Fragment f, int id, String text) { ((EditText) f.getView().findViewById(id)).setText(text); }
    /**
     * Casts the RecyclerView's adapter, so a list with any other adapter fails with a
     * ClassCastException.
     */
    static BaseQuickAdapter adapter(View root, int id) { return (BaseQuickAdapter) ((RecyclerView) root.findViewById(id)).getAdapter(); }
    /**
     * The failure message is the full list of texts, so a failed check shows what was actually on
     * screen.
     */
    static void shows(View root, String... texts) { assertTrue(AppFlow.texts(root).toString(), AppFlow.texts(root).containsAll(Arrays.asList(texts))); }

    static SupportFragment page(Fragment f, int pagerId, int index) {
        // The fragment comes from the app's adapter for that index. Its view is read by callers,
        // and that view is null unless the fragment is already added.
        return (SupportFragment) ((FragmentPagerAdapter) ((ViewPager) f.getView().findViewById(pagerId)).getAdapter()).getItem(index);
    }

    static void clickItem(View root, int listId, int position) { clickItem(root, listId, position, 0); }

    /** Taps a view in a row of a list (the row itself for 0). */
    static void clickItem(View root, int listId, int position, int childId) {
        RecyclerView list = root.findViewById(listId);
        AppFlow.idle();
        if (list.findViewHolderForAdapterPosition(position) == null) {
            // A page the pager keeps off screen is not laid out: it is, as when it is shown.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            // Height is AT_MOST 1920, so rows up to a screen's worth are made, and a position past
            // them stays without a holder.
            list.layout(0, 0, 1080, list.getMeasuredHeight());
        }
        // position must be inside the adapter and among the laid-out rows, or the holder is null
        // here and itemView throws.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        click(childId == 0 ? row : row.findViewById(childId));
    }

    static void later(long ms) {
        // Moves the main looper's clock ms ahead, running what was posted with a delay, then
        // idles.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
        AppFlow.idle();
    }

    /**
     * Searches depth-first and clicks only the first TextView whose text equals text. It returns
     * false when none matches.
     */
    static boolean clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            click(root);
            return true;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (clickText(((ViewGroup) root).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ignores clickText's result, so a latest dialog without "确定" is left as it is.
     */
    static void confirmPicker() { clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"); }

    /** The items of the newest list dialog, after picking the one given (none for null). */
    static List<String> pick(String item) {
        // Reads the newest AlertDialog's list items as strings, in their order.
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        List<String> items = new ArrayList<>();
        for (CharSequence s : dialog.getItems()) {
            items.add(s.toString());
        }
        if (item != null) {
            // An item not in the list has index -1, which is what clickOnItem then gets.
            dialog.clickOnItem(items.indexOf(item));
            AppFlow.idle();
        }
        return items;
    }

    static List<String> chat(ChatRoomFragment f) {
        List<String> list = new ArrayList<>();
        // Every item in the mlist_chat adapter is read as a ChatMessageBean, so its text is
        // compared by callers.
        for (Object o : adapter(f.getView(), R.id.mlist_chat).getData()) {
            list.add(((ChatMessageBean) o).getMsg());
        }
        return list;
    }

    static List<String> ids(JsonArray users) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : users) {
            ids.add(e.getAsJsonObject().get("user_id").getAsString());
        }
        return ids;
    }

    /** The user ids on the room's seats, seat 0 first. */
    static List<String> seats(JsonObject someone, JsonObject room) throws Exception {
        // Each wheat entry's user_id is read in the array's order, as joinRoom returns it for the
        // room.
        return ids(server("play/joinRoom", someone, room).getAsJsonArray("wheat"));
    }

    static List<String> online(JsonObject someone, JsonObject room) throws Exception {
        // The ids come from the data array of play/onlineUser, read as the account given.
        return ids(server("play/onlineUser", someone, room).getAsJsonArray("data"));
    }

    static SupportFragment top(Fragment f) { return (SupportFragment) ((MainActivity) f.getActivity()).getTopFragment(); }
    /**
     * The engine comes from the activity the fragment is in, so the same engine is seen across its
     * room screens.
     */
    static RtcEngine engine(Fragment f) { return ((MainActivity) f.getActivity()).getmRtcEngine(); }

    static Application app() { return RuntimeEnvironment.getApplication(); }
    /**
     * Returns the popup window most recently shown in the application, as Robolectric tracks it.
     */
    static PopupWindow popup() { return shadowOf(app()).getLatestPopupWindow(); }
}
