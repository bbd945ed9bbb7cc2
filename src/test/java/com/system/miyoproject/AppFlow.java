/*
 * Helpers shared by the app's Robolectric tests. They start one server per JVM and point the app
 * at it through the miyo.server system property, create accounts on it, and drive the main
 * activity and its fragments. A test calls newAccount, then signIn before openMain, because signIn
 * writes the preferences the app reads when it starts. open, idle and until step the main looper
 * while the app's requests are answered, and texts reads what a screen currently shows.
 */
package com.system.miyoproject;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.system.baseapplibrary.BaseConfig;
import com.system.baseapplibrary.utils.SPUtils;
import com.system.miyoproject.host.Start;
import com.system.miyoproject.server.StandInServer;
import com.system.miyoproject.ui.root.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import me.yokeyword.fragmentation.SupportFragment;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: the stand-in server, accounts made on it, the signed-in app and its screens.
 */
public final class AppFlow {

    private static StandInServer server;
    /**
     * Counts the accounts made in this JVM; newAccount turns the count into a distinct phone
     * number.
     */
    private static int accounts;

    private AppFlow() {
    }

    public static synchronized StandInServer server() throws Exception {
        // Started once per JVM and reused after that; synchronized keeps two concurrent callers
        // from starting two servers.
        if (server == null) {
            server = Start.startServer();
        }
        System.setProperty("miyo.server", server.baseUrl());
        return server;
    }

    /**
     * Posts a JSON body to the server as the app does, and returns the answer's "data".
     */
    public static JsonObject post(String path, Map<String, Object> body) throws Exception {
        // server() is called here as well, so a post works even before any other helper has
        // started the server.
        Request request = new Request.Builder().url(server().baseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(body)))
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject answer = new Gson().fromJson(response.body().string(), JsonObject.class);
            // An answer whose code is not 1 fails the test, with the path and the whole answer in
            // the message.
            assertTrue(path + ": " + answer, answer.get("code").getAsInt() == 1);
            // When data is not an object (a list or a string, say), the whole answer is returned,
            // so callers must know which shape their path answers with.
            return answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : answer;
        }
    }

    /**
     * Pairs alternate key then value, so map("phone", p, "code", c) gives {phone=p, code=c}. Keys
     * must be Strings, an odd count throws ArrayIndexOutOfBoundsException, and a repeated key
     * keeps its last value.
     */
    public static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /**
     * A new account on the server: its sign-in answer (user fields, token, r_token).
     */
    public static JsonObject newAccount(String password) throws Exception {
        // The counter is zero-padded to eight digits, so the first account's phone is 13800000001
        // and the second's 13800000002.
        String phone = String.format("138%08d", ++accounts);
        // The SMS request must come first, because register needs the code the server issued for
        // this phone, which smsCode reads back.
        post("index/sms", map("phone", phone));
        String code = server().smsCode(phone);
        post("login/register", map("phone", phone, "code", code, "password", password));
        JsonObject login = post("login/password", map("phone", phone, "password", password));
        // The phone is added to the returned sign-in answer, so it stays with the token for later
        // helpers.
        login.addProperty("phone", phone);
        return login;
    }

    /**
     * Stores a sign-in as LoginActivity does, so the app starts signed in.
     */
    public static void signIn(JsonObject login) {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // login must hold token and r_token as strings, as a newAccount answer does; the whole
        // answer is stored as the user info.
        SPUtils.put(app, BaseConfig.TOKEN, login.get("token").getAsString());
        SPUtils.put(app, "r_token", login.get("r_token").getAsString());
        SPUtils.put(app, AppConfig.USERINFO, login.toString());
        AppConfig.setAutoLogin(app, true);
    }

    public static MainActivity openMain() {
        // setup() takes the activity through create, start and resume; idle then lets the requests
        // it started be handled.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /**
     * Opens a route's screen on the main activity's stack, as the app's start() calls do.
     */
    public static SupportFragment open(MainActivity main, String route, String params) {
        // The route must resolve to a SupportFragment or the cast throws. params travels as the
        // single string extra "params".
        SupportFragment fragment = (SupportFragment) ARouter.getInstance().build(route).withString("params", params).navigation();
        main.start(fragment);
        idle();
        return fragment;
    }

    /**
     * Runs the main looper until the app's requests have been answered and handled.
     */
    public static void idle() {
        // Fifteen rounds of idle plus a 40 ms sleep give work done off the main thread about 600
        // ms to post its results back. The final idle handles whatever arrived during the last
        // sleep.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles until the condition holds, or fails after a few seconds.
     */
    public static void until(String what, Callable<Boolean> condition) throws Exception {
        // Checks up to 100 times with 50 ms sleeps, about five seconds in all. The looper is idled
        // before each check, so even a condition that is already true gets one idle first.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("never happened: " + what);
    }

    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    public static List<String> texts(Fragment fragment) {
        return texts(fragment.getView());
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> texts) {
        // Invisible and gone views are skipped along with all their children, and empty texts are
        // left out. The walk is depth-first in child order, so the list follows layout order.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
