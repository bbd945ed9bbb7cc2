/*
 * Host part: the app's MainApp as Robolectric runs it. Fresco's native loader needs its test mode
 * here, where there are no native libraries to load; and since Robolectric keeps a library's
 * static state from one application to the next, ARouter is let go of the previous one first.
 */
package com.system.miyoproject.host;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.soloader.SoLoader;
import com.system.miyoproject.MainApp;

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
        super.onCreate();
    }
}
