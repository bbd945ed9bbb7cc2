/*
 * Sets up the app-wide libraries once per process and binds UserService, whose binder arrives
 * asynchronously.
 */
package com.system.miyoproject;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.system.baseapplibrary.utils.ToastUtil;
import com.system.miyoproject.service.UserService;
import com.system.miyoproject.utils.ChatroomKit;
import com.system.uilibrary.dialog.DialogsTools;

/**
 * The application: sets up routing, images and messages once, and gives the app its context.
 */
public class MainApp extends Application {

    /**
     * Null until onCreate has run; code such as GreenDaoManager reads it.
     */
    public static Context applicationContext;
    /**
     * App key of the IM service.
     */
    private static final String IM_APP_KEY = "miyo";
    /**
     * Set and cleared by the connection callbacks below, and read through getBinder.
     */
    private UserService.UserBinder binder;

    public static Context getContext() {
        return applicationContext;
    }

    /**
     * The user service's binder, once the service is bound.
     */
    public UserService.UserBinder getBinder() {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before the setup calls below, so any of them that read getContext already see it.
        applicationContext = this;
        ToastUtil.init(this);
        DialogsTools.init(this);
        ARouter.init(this);
        Fresco.initialize(this);
        ChatroomKit.init(this, IM_APP_KEY);
        // bindService returns at once; getBinder stays null until onServiceConnected runs on the
        // main thread, and becomes null again if the service disconnects.
        bindService(new Intent(this, UserService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                binder = (UserService.UserBinder) service;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                binder = null;
            }
        }, BIND_AUTO_CREATE);
    }
}
