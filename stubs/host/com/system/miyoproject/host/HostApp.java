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
import com.liulishuo.okdownload.OkDownloadProvider;
import com.squareup.picasso.PicassoProvider;
import com.system.miyoproject.MainApp;
import com.system.miyoproject.service.UserService;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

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
        // A device creates the manifest's content providers before the application.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.system.miyoproject.com.squareup.picasso");
        Robolectric.setupContentProvider(OkDownloadProvider.class, "com.system.miyoproject.com.liulishuo.okdownload");
        Intent intent = new Intent(this, UserService.class);
        ServiceController<UserService> service = Robolectric.buildService(UserService.class, intent);
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(this, UserService.class), service.get().new UserBinder());
        super.onCreate();
        // As on a device, the service is created after the application: its onCreate adds to the IM
        // that MainApp.onCreate sets up (and would otherwise be reset by it).
        service.create().bind();
    }
}
