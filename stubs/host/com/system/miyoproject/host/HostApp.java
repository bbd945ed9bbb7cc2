/*
 * Host part: the app's MainApp as Robolectric runs it. Fresco's native loader needs its test mode
 * here, where there are no native libraries to load; and since Robolectric keeps a library's
 * static state from one application to the next, ARouter is let go of the previous one first.
 * The system binds services on a device; here the host hands MainApp its UserService binder.
 */
package com.system.miyoproject.host;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import android.content.ComponentName;
import android.content.Intent;

import com.facebook.soloader.SoLoader;
import com.system.miyoproject.MainApp;
import com.system.miyoproject.service.UserService;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

public class HostApp extends MainApp {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        try {
            ARouter.openDebug();
            ARouter.getInstance().destroy();
        } catch (InitException firstStart) {
            // nothing to let go of
        }
        Intent intent = new Intent(this, UserService.class);
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(this, UserService.class),
                Robolectric.setupService(UserService.class).onBind(intent));
        super.onCreate();
    }
}
