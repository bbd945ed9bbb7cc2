package com.system.miyoproject.ui.main;

import android.app.Activity;
import android.content.*;
import android.net.*;
import android.support.v4.app.*;
import android.support.v4.view.*;
import android.support.v7.widget.*;
import android.view.*;
import android.webkit.*;
import android.widget.*;
import com.ashokvarma.bottomnavigation.*;
import com.google.gson.*;
import com.squareup.picasso.*;
import com.system.miyoproject.*;
import com.system.miyoproject.R;
import com.system.miyoproject.db.*;
import com.system.miyoproject.ui.find.*;
import com.system.miyoproject.ui.root.*;
import java.io.*;
import java.lang.reflect.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

import static com.system.miyoproject.AppFlow.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The discover hub (its chat room is FindFragmentTest's); its static steps serve the tests of the pages it opens. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverHubTest {

    /** A new account; AppFlow.newAccount's random phone number is drawn again when already taken. */
    public static JsonObject account() throws Exception {
        // Loops until newAccount succeeds; each pass draws a new random phone number.
        while (true) {
            try {
                return newAccount("secret1");
            } catch (AssertionError taken) {
                // Only the already-registered message is retried; any other failed assertion ends
                // the test here.
                assertTrue(taken.getMessage(), taken.getMessage().contains("该手机号已注册"));
            }
        }
    }

    /** Signs in and opens the main screen as a new process would: new database, root and Picasso provider. */
    public static MainActivity signedIn(JsonObject login) throws Exception {
        // Clearing the DAO singleton by reflection makes the next access open a new database, as a
        // new process would.
        Field db = GreenDaoManager.class.getDeclaredField("mInstance");
        db.setAccessible(true);
        db.set(null, null);
        // The root fragment is static; left set, a stale root from the previous main screen would
        // be kept.
        AppRootFragment.instance = null;
        // Picasso takes its context from this provider; the authority is the application package
        // followed by the library's own suffix.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.system.miyoproject.com.squareup.picasso");
        signIn(login);
        return openMain();
    }

    public static Fragment tab(MainActivity main, int index) {
        AppRootFragment root = main.findFragment(AppRootFragment.class);
        ((BottomNavigationBar) v(root, R.id.bottom)).selectTab(index);
        idle();
        // The tab's screen is the one visible child of the root; if none is visible, get() throws.
        return root.getChildFragmentManager().getFragments().stream().filter(Fragment::isVisible).findFirst().get();
    }

    public static Fragment top(MainActivity main) {
        return (Fragment) main.getTopFragment();
    }

    /** Asserts the screen on top is of this class; answers it. */
    public static Fragment on(MainActivity main, Class<?> screen) {
        assertEquals(screen, top(main).getClass());
        return top(main);
    }

    /** Asserts the view or screen shows all these texts. */
    public static void shows(Object where, String... expected) {
        // Anything not a View is cast to Fragment, so other types throw ClassCastException.
        List<String> shown = where instanceof View ? texts((View) where) : texts((Fragment) where);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(expected)));
    }

    /**
     * Unchecked: a wrong T fails only where the caller assigns the result.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T v(Fragment f, int id) {
        return (T) f.getView().findViewById(id);
    }

    /** Turns the screen's pager to a page, as a tap on its title does. */
    public static Fragment page(Fragment f, int index) {
        ViewPager pager = v(f, R.id.view_pager);
        pager.setCurrentItem(index);
        idle();
        return (Fragment) pager.getAdapter().instantiateItem(pager, index);
    }

    public static void tap(Fragment f, int id) {
        v(f, id).performClick();
        idle();
    }

    public static String text(Fragment f, int id) {
        return ((TextView) v(f, id)).getText().toString();
    }

    public static void type(Fragment f, int id, String text) {
        ((EditText) v(f, id)).setText(text);
    }

    public static View row(RecyclerView list, int position) {
        // Off-screen rows have no view, so the list is scrolled and laid out first; a row still
        // missing fails the assertion.
        list.scrollToPosition(position);
        idle();
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("row " + position, row);
        return row;
    }

    /** Taps a row (child 0), its first child (-1) or its child view with this id. */
    public static void tapRow(RecyclerView list, int position, int child) {
        View row = row(list, position);
        (child == 0 ? row : child == -1 ? ((ViewGroup) row).getChildAt(0) : row.findViewById(child)).performClick();
        idle();
    }

    /** Drags a refresh layout up past its footer (load more). */
    public static void pullUp(View layout) {
        // One finger drags from y 1000 to 0: DOWN at 1000, MOVE to 900, 500 and 0, then UP at 0,
        // at 10 ms steps from 0 to 40.
        int[] ys = {1000, 900, 500, 0, 0};
        for (int i = 0; i < 5; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            layout.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, action, 10, ys[i], 0));
        }
        idle();
    }

    public static void confirmPicker() {
        // Clicks every touchable text reading "确定" in the latest dialog; with no dialog shown this
        // throws.
        for (View b : ShadowDialog.getLatestDialog().getWindow().getDecorView().getTouchables()) {
            if (b instanceof TextView && "确定".contentEquals(((TextView) b).getText())) {
                b.performClick();
            }
        }
        idle();
    }

    public static String html(View web) {
        return shadowOf((WebView) web).getLastLoadDataWithBaseURL().data;
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The fields' values, joined with spaces. */
    public static String values(JsonObject o, String... keys) {
        // A key missing from o throws. Example: keys a and b holding 1 and x give "1 x".
        return Arrays.stream(keys).map(k -> o.get(k).getAsString()).collect(Collectors.joining(" "));
    }

    public static String token(JsonObject login) {
        return login.get("token").getAsString();
    }

    /** Pays recharge row 1 (60 diamonds) or 2 (300) as the payment provider would. */
    public static void fund(JsonObject login, int row) throws Exception {
        JsonObject sign = post("pays/paySign", map("token", token(login), "id", row, "payType", "wechat"));
        // The prepay id that paySign answers is what notify takes as the order number.
        post("pays/notify", map("order_no", sign.get("prepayid").getAsString()));
    }

    /** Lets the tap open a gallery and hands a photo back as the chosen one. */
    public static void pickPhoto(Activity activity, Runnable tap) throws Exception {
        // A gallery that accepts GET_CONTENT for images is registered, so the app's pick intent
        // resolves and is recorded.
        ComponentName gallery = new ComponentName("gallery", "gallery.Pick");
        IntentFilter filter = new IntentFilter(Intent.ACTION_GET_CONTENT);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_OPENABLE);
        filter.addDataType("image/*");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(gallery);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(gallery, filter);
        tap.run();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        File photo = new File(activity.getCacheDir(), "proof.png");
        // Only the first four bytes of the PNG signature, not a full image.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // The captured pick intent is answered with RESULT_OK and the file's URI, as a gallery
        // would.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();
    }

    @Test
    public void entriesAndTheContentBannerOpenTheirScreens() throws Exception {
        MainActivity main = signedIn(account());
        Fragment find = tab(main, 3);
        // entries and screens are parallel arrays; each entry must open the screen at the same
        // index.
        int[] entries = {R.id.re_shop, R.id.re_fujin, R.id.re_mount, R.id.re_huodong, R.id.re_weekstart, R.id.re_help};
        Class<?>[] screens = {ShopFragment.class, FuJinPeopleFragment.class, MountFragment.class, HuoDongCenterFragment.class,
                WeekStartFragment.class, MiYoHelpAndFeedbackFragment.class};
        for (int i = 0; i < entries.length; i++) {
            tap(find, entries[i]);
            on(main, screens[i]);
            // Back returns to the hub before the next entry is tapped.
            main.onBackPressed();
        }
        // The second banner (type 2) carries only a content: the detail shows it without title or image.
        RecyclerView banner = (RecyclerView) ((ViewGroup) v(find, R.id.convenientBanner)).getChildAt(0);
        // Exactly two banners are expected; row 1 is the type 2 one.
        assertEquals(2, banner.getAdapter().getItemCount());
        tapRow(banner, 1, 0);
        Fragment detail = top(main);
        assertEquals(Collections.singletonList("活动详情"), texts(detail));
        assertFalse(v(detail, R.id.iv).isShown());
        assertTrue(html(v(detail, R.id.web)).startsWith("每周一零点刷新周星礼物"));
    }
}
