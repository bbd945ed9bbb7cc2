/*
 * Receives broadcasts, prints their action and each extra as key--->value, and aborts ordered
 * broadcasts. An extra "name" equal to "logout" switches off auto-login and opens the
 * "/login/login" route through ARouter. It then finishes the activity of an AppRootFragment
 * instance if that fragment has one.
 */
package com.system.miyoproject.recriver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.system.miyoproject.AppConfig;
import com.system.miyoproject.MainApp;
import com.system.miyoproject.ui.root.AppRootFragment;

import me.yokeyword.fragmentation.SupportFragment;

public class MyBroadcastReceiver extends BroadcastReceiver {

    public MyBroadcastReceiver() {
        System.out.println();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action=intent.getAction();
        System.out.println("MyBroadcastReceiver4收到了一个"+action+"消息");
        // Aborting an ordered broadcast keeps receivers with lower priority from getting it.
        if(isOrderedBroadcast())
        {
            System.out.println("这是一个有序广播，已经被拦截了。");
            abortBroadcast();
        }
        else
        {   System.out.println("这不是一个有序广播");
        }
        // With no extras bundle, only a note is printed and no logout check happens.
        Bundle b=intent.getExtras();
        if (b!=null) {
            System.out.println("该消息携带的数据如下：");
            for(String key:b.keySet())
            {
                System.out.println(key+"--->"+b.get(key));
                // Only the pair name=logout triggers logout; every other key is just printed.
                if (key.equals("name")&&b.getString("name").equals("logout")){
                    SupportFragment supportFragment=AppRootFragment.newInstance();
                    AppConfig.setAutoLogin(MainApp.getContext(),false);
                    ARouter.getInstance()
                            .build("/login/login")
                            .navigation();
                    if (supportFragment!=null){
                        FragmentActivity activity=supportFragment.getActivity();
                        if (activity!=null){
                            activity.finish();
                        }
                    }
                }

            }
        }
        else
        {
            System.out.println("该消息没有携带数据");
        }
        abortBroadcast();
    }
}
