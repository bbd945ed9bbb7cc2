/*
 * The program's start on its Android host: starts the stand-in server, then runs MainApp and the
 * launcher SplashActivity under Robolectric, follows the screens the app opens and prints each one (activity, top fragment,
 * visible texts). Run it with the README's start command.
 */
package com.system.miyoproject.host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.template.ILogger;
import com.alibaba.android.arouter.launcher.ARouter;
import com.system.miyoproject.server.StandInServer;
import com.system.miyoproject.ui.login.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Start {

    /**
     * What ARouter reports it could not find, e.g. a route whose class is not built.
     */
    public static final List<String> lostRoutes = new ArrayList<>();

    @Test
    public void start() throws Exception {
        StandInServer server = startServer();
        watchRoutes();
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println(describe(activity));
        for (int step = 0; step < 5; step++) {
            ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
            Activity next = openNext();
            if (next == null) {
                break;
            }
            activity = next;
            System.out.println(describe(activity));
        }
        for (String lost : lostRoutes) {
            System.out.println("route not found: " + lost);
        }
        server.stop();
    }

    /**
     * Starts the stand-in server on a free port of this machine and points the app at it.
     */
    public static StandInServer startServer() throws java.io.IOException {
        StandInServer server = StandInServer.start(0);
        System.setProperty("miyo.server", server.baseUrl());
        System.setProperty("miyo.upload.host", "127.0.0.1:" + server.port());
        return server;
    }

    public static void watchRoutes() {
        lostRoutes.clear();
        ARouter.setLogger(new ILogger() {
            public void showLog(boolean showLog) { }
            public void showStackTrace(boolean showStackTrace) { }
            public void debug(String tag, String message) { }
            public void info(String tag, String message) { }
            public void warning(String tag, String message) {
                if (message != null && message.contains("no route")) {
                    lostRoutes.add(message);
                }
            }
            public void error(String tag, String message) { }
            public void error(String tag, String message, Throwable e) { }
            public void monitor(String message) { }
            public boolean isMonitorMode() { return false; }
            public String getDefaultTag() { return "ARouter"; }
        });
    }

    /**
     * Starts the activity the app asked for last, or returns null when it asked for none.
     */
    public static Activity openNext() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder("screen: ").append(activity.getClass().getSimpleName());
        if (activity instanceof SupportActivity && ((SupportActivity) activity).getTopFragment() != null) {
            out.append(" / ").append(((Fragment) ((SupportActivity) activity).getTopFragment()).getClass().getSimpleName());
        }
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        out.append(activity.isFinishing() ? " (finished)" : "").append("\n  texts: ").append(texts);
        return out.toString();
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
