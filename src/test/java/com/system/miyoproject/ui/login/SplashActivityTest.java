package com.system.miyoproject.ui.login;

import android.app.Activity;

import com.system.miyoproject.AppConfig;
import com.system.miyoproject.host.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private String routeAfterSplash(boolean autoLogin) {
        Start.watchRoutes();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppConfig.setAutoLogin(splash, autoLogin);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse("the splash waits its 3 s", splash.isFinishing());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        assertEquals(1, Start.lostRoutes.size());
        return Start.lostRoutes.get(0);
    }

    @Test
    public void opensLoginOrMainAsAutoLoginSays() {
        assertTrue(routeAfterSplash(false).contains("[/login/login]"));
        assertTrue(routeAfterSplash(true).contains("[/main/main]"));
    }
}
