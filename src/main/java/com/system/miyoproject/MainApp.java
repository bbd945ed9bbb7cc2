package com.system.miyoproject;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.system.baseapplibrary.utils.ToastUtil;

/**
 * The application: sets up routing, images and messages once, and gives the app its context.
 */
public class MainApp extends Application {

    public static Context applicationContext;

    public static Context getContext() {
        return applicationContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = this;
        ToastUtil.init(this);
        ARouter.init(this);
        Fresco.initialize(this);
    }
}
