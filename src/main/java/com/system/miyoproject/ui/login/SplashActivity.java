/*
 * Full-screen launch screen with no presenter. initDatas loads the splash image through Glide and
 * posts splashTask for delayMillis. When splashTask runs, it routes to "/main/main" if AppConfig
 * reports auto-login, otherwise to "/login/login", and then finishes. onDestroy removes the
 * pending task, so leaving the screen early cancels the navigation.
 */
package com.system.miyoproject.ui.login;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.system.baseapplibrary.base.MVPBaseActivity;
import com.system.baseapplibrary.base.MVPBasePresenter;
import com.system.baseapplibrary.utils.HandlerUtil;
import com.system.miyoproject.AppConfig;
import com.system.miyoproject.R;

/**
 * 包名：com.system.miyoproject.ui.login
 */
public class SplashActivity extends MVPBaseActivity {

    @BindView(R.id.splash_iv)
    ImageView splashIv;
    /**
     * Time in milliseconds before splashTask runs, here three seconds.
     */
    private int delayMillis = 3000;
    private Runnable splashTask;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    protected MVPBasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getThemeResId() {
        return R.style.BlueTheme;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }

    @Override
    protected void refreshData(String action, Object data) {

    }

    @Override
    protected void withData(String action, Object data) {

    }


    @Override
    protected void initDatas() {

        Glide.with(getThisContext())
                .load(R.mipmap.ic_splash)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(splashIv);


        splashTask = new Runnable() {
            @Override
            public void run() {
                // The auto-login setting is read when the task runs, not when it is posted.
                boolean auto = AppConfig.isAutoLogin(getThisContext());
                if (auto) {
                    ARouter.getInstance().build("/main/main").navigation();
                } else {
                    ARouter.getInstance().build("/login/login").navigation();
                }
                // Finishing after navigation keeps the back button from returning to the splash
                // screen.
                finish();
            }
        };
        HandlerUtil.runOnUiThreadDelay(splashTask, delayMillis);

    }

    @Override
    protected void onDestroy() {
        // The pending task is removed before super.onDestroy, so it can no longer navigate once
        // the activity is gone.
        HandlerUtil.removeCallbacks(splashTask);
        super.onDestroy();
    }

    @Override
    public void onFaild() {

    }

    @Override
    public void showMessage(String message) {

    }

}
