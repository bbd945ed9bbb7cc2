/*
 * Checks that the splash screen stays up for a while and then opens either the login screen or
 * MainActivity, as the auto-login flag says.
 */
package com.system.miyoproject.ui.login;

import android.app.Activity;
import android.content.Intent;

import com.system.miyoproject.AppConfig;
import com.system.miyoproject.ui.root.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private String screenAfterSplash(boolean autoLogin) {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The flag is set after setup but before the looper is advanced, so the screen's delayed
        // step sees this value.
        AppConfig.setAutoLogin(splash, autoLogin);
        // Two seconds in, the screen must still be up with nothing started; two more seconds and
        // it must have finished, so the switch falls between 2 and 4 seconds.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse("the splash waits its 3 s", splash.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void opensLoginOrMainAsAutoLoginSays() {
        assertEquals(LoginActivity.class.getName(), screenAfterSplash(false));
        assertEquals(MainActivity.class.getName(), screenAfterSplash(true));
    }
}
