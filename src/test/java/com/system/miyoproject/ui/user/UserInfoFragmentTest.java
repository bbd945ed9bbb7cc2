package com.system.miyoproject.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.JsonObject;
import com.squareup.picasso.PicassoProvider;
import com.system.miyoproject.AppFlow;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.main.HomeFragmentTest;
import com.system.miyoproject.ui.root.AppRootFragment;
import com.system.miyoproject.ui.root.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static com.system.miyoproject.AppFlow.map;
import static com.system.miyoproject.AppFlow.post;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Viewing my profile; also holds the helpers the other tests of this package use.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoFragmentTest {

    @Test
    public void drawerAvatarOpensMyProfileAsTheServerHoldsIt() throws Exception {
        JsonObject me = account(null);
        // sex 2 shows as 女. Age and constellation come from the birthday on the server and are
        // read back below, not computed here.
        post("user/editInfo", map("token", token(me), "nick_name", "小明", "sign", "你好呀", "sex", 2, "birthday", "2000-1-1"));
        recharge(me, 5);
        post("money/buyNoble", map("token", token(me), "noble_id", 1));
        JsonObject fan = account(null);
        post("follow/follow", map("token", token(fan), "id", id(me)));
        post("gift/giftGiving", map("token", token(fan), "id", "1", "to_user", id(me), "num", 3));
        JsonObject self = post("user/selfInfo", map("token", token(me)));

        Fragment info = drawer(signedIn(me), R.id.iv);
        assertTrue(String.valueOf(info), info instanceof UserInfoFragment);
        AppFlow.until("profile loaded", () -> shown(info.getView()).contains("小明"));
        List<String> texts = shown(info.getView());
        // The profile shows age and constellation as one text.
        String age = self.get("age").getAsString() + self.get("constellation").getAsString();
        // "1" is the one follower and "3" the roses received.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("小明", "你好呀", "女", age,
                self.get("uuid").getAsString(), "1", "会员等级:5", "爵位等级:1", "V5", "V1", "玫瑰", "3")));
        ImageView vip = view(info, R.id.iv_vip);
        // VIP level 5 must use the mipmap vip_1_10.
        assertEquals(R.mipmap.vip_1_10, shadowOf(vip.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void giftWallSortsByCountOrByValue() throws Exception {
        JsonObject me = account(null);
        JsonObject fan = account(null);
        recharge(fan, 2);
        // Pairs of gift id and count: gift 1 ×3, gift 3 ×1, gift 2 ×2.
        for (String[] gift : new String[][]{{"1", "3"}, {"3", "1"}, {"2", "2"}}) {
            post("gift/giftGiving", map("token", token(fan), "id", gift[0], "to_user", id(me), "num", Integer.parseInt(gift[1])));
        }
        Fragment info = drawer(signedIn(me), R.id.iv);
        RecyclerView wall = view(info, R.id.mlist_gift);
        // Six texts: a name and a count for each of the three gifts.
        AppFlow.until("gift wall loaded", () -> shown(wall).size() == 6);
        assertEquals(Arrays.asList("玫瑰", "3", "爱心", "1", "棒棒糖", "2"), shown(wall));
        click(view(info, R.id.re_gift));
        clickText(popup(), "数量排序");
        // By count the largest comes first: 3, 2, 1.
        assertEquals(Arrays.asList("玫瑰", "3", "棒棒糖", "2", "爱心", "1"), shown(wall));
        click(view(info, R.id.re_gift));
        clickText(popup(), "价值排序");
        assertEquals(Arrays.asList("爱心", "1", "棒棒糖", "2", "玫瑰", "3"), shown(wall));
    }

    // ------------------------------------------------------------ helpers for this package's tests

    @SuppressWarnings("unchecked")
    static <T extends View> T view(Fragment screen, int id) {
        // Unchecked cast: a wrong view type fails with ClassCastException in the caller.
        return (T) screen.getView().findViewById(id);
    }

    static String balance(JsonObject login, String key) throws Exception {
        return post("user/balance", map("token", token(login))).get(key).getAsString();
    }

    /**
     * A new account's sign-in (as AppFlow.newAccount, whose phone numbers repeat after a few dozen
     * accounts), registered with the invite code if one is given.
     */
    static JsonObject account(String inviteCode) throws Exception {
        // nextInt gives 0..89999999; adding 10000000 always yields eight digits, e.g. 0 gives
        // 13710000000.
        String phone = "137" + (10000000 + new Random().nextInt(90000000));
        post("index/sms", map("phone", phone));
        // Requests the SMS, then reads back the code the server holds for this phone.
        post("login/register", map("phone", phone, "code", AppFlow.server().smsCode(phone), "password", "secret1",
                "invite_code", inviteCode));
        JsonObject login = post("login/password", map("phone", phone, "password", "secret1"));
        // Keeps the phone on the login so tests can sign in again by phone.
        login.addProperty("phone", phone);
        return login;
    }

    static String token(JsonObject login) {
        return login.get("token").getAsString();
    }

    static String id(JsonObject login) {
        return login.get("user_id").getAsString();
    }

    /** Tops up diamonds on the server: a recharge order for the row, then the payment provider's notice. */
    static void recharge(JsonObject login, int rowId) throws Exception {
        // The data is a query string. The order number is the text between the first '=' and the
        // first '&', so "x=123&y=4" gives "123". The '=' must come before the '&'.
        String order = post("pays/paySign", map("token", token(login), "type", "recharge", "id", rowId, "payType", "alipay"))
                .get("data").getAsString();
        post("pays/notify", map("order_no", order.substring(order.indexOf('=') + 1, order.indexOf('&'))));
    }

    /**
     * Signs in and opens the main screen as a fresh process would: one root screen per process, and
     * ButterKnife's click gate open (a test that ends right after a click leaves it shut).
     */
    static MainActivity signedIn(JsonObject login) throws Exception {
        // Clearing the static root lets openMain build a new one.
        AppRootFragment.instance = null;
        Field gate = DebouncingOnClickListener.class.getDeclaredField("enabled");
        gate.setAccessible(true);
        // The gate is a static field, so the receiver is null.
        gate.setBoolean(null, true);
        AppFlow.signIn(login);
        return AppFlow.openMain();
    }

    static Fragment top(MainActivity main) {
        return (Fragment) main.getTopFragment();
    }

    /** Taps a drawer entry of the root screen and returns the screen it opened. */
    static Fragment drawer(MainActivity main, int id) {
        // The drawer's child 1 holds the entries; the id is looked up there.
        ViewGroup drawer = main.findFragment(AppRootFragment.class).getView().findViewById(R.id.drawer);
        click(drawer.getChildAt(1).findViewById(id));
        return top(main);
    }

    /** Page i of the screen's view_pager. */
    static Fragment page(Fragment host, int i) {
        ViewPager pager = view(host, R.id.view_pager);
        // The pager must have a FragmentPagerAdapter; the item is taken straight from it.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
    }

    static void click(View view) {
        // false means no listener ran, which catches a tap on a dead view.
        assertTrue(view.performClick());
        AppFlow.idle();
    }

    /** Lays the view out on a tall screen (so lists and pages bind their rows) and returns its texts. */
    static List<String> shown(View view) {
        // Exactly 1080×8000, tall enough that lists bind all their rows. Then run the work the
        // layout posted.
        view.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(8000, EXACTLY));
        view.layout(0, 0, 1080, 8000);
        shadowOf(Looper.getMainLooper()).idle();
        return AppFlow.texts(view);
    }

    /** Clicks the clickable view that holds the text (a row, a title-bar text, a dialog button). */
    static void clickText(View root, String text) {
        shown(root);
        View view = HomeFragmentTest.find(root, TextView.class, text);
        assertTrue("no " + text + " in " + AppFlow.texts(root), view != null);
        // Walks up to the nearest ancestor with a click listener. There must be one, or the walk
        // leaves the view tree and fails.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** The last popup window shown. */
    static View popup() {
        // The newest window is last; with no popup this fails.
        List<View> views = WindowManagerGlobal.getInstance().getWindowViews();
        return views.get(views.size() - 1);
    }

    /** Confirms the picker dialog shown last, with its preselected item. */
    static void confirmPicker() {
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    }

    static String toast() {
        // Idle first, so a toast posted by the last click is shown.
        AppFlow.idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** A gallery app that answers image picks (and Picasso's provider, which a device creates at start). */
    static void galleryInstalled(MainActivity main) {
        // Sets up Picasso's provider, as a device does at start.
        Robolectric.setupContentProvider(PicassoProvider.class);
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        gallery.activityInfo.name = "com.example.gallery.Pick";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*").addCategory(Intent.CATEGORY_OPENABLE), gallery);
    }

    /** Answers the gallery the app opened with a new picture. */
    static void pickPhoto(MainActivity main) throws Exception {
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());
        // An 8×8 PNG in the cache directory, returned to the app as the picked URI.
        File file = File.createTempFile("photo", ".png", main.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        AppFlow.idle();
    }
}
