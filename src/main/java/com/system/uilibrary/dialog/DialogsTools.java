/*
 * Keeps one loading dialog for the whole app and shows it over the activity in front. init
 * registers lifecycle callbacks that store the last resumed activity in a weak reference.
 * createLoadingDialog and closeDialog post their work through HandlerUtil.runOnUiThread, where the
 * single loadingDialog field is read and replaced. Without init, currentActivity stays null and no
 * dialog opens. UIAlerDialogTools reuses currentActivity and dp.
 */
package com.system.uilibrary.dialog;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.system.baseapplibrary.utils.HandlerUtil;

import java.lang.ref.WeakReference;

/**
 * The app's shared loading dialog. Callers pass no Context, so the dialog is shown over the
 * activity the user is looking at (see {@link #currentActivity()}); only one is open at a time.
 */
public class DialogsTools {

    private static final DialogsTools INSTANCE = new DialogsTools();

    /**
     * Static and weak, so remembering the front activity does not by itself keep that activity in
     * memory.
     */
    private static WeakReference<Activity> resumedActivity = new WeakReference<Activity>(null);

    /**
     * The open loading dialog or null. It is touched only inside the posted runnables and
     * dismissLoading.
     */
    private Dialog loadingDialog;

    private DialogsTools() {
    }

    public static DialogsTools getInstance() {
        return INSTANCE;
    }

    /** Shows a non-cancelable spinner with the message, replacing any open loading dialog. */
    public void createLoadingDialog(final String message) {
        HandlerUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Closes any previous dialog first, even when no activity is in front, so one show
                // never leaves an older loading dialog open beside the new one.
                dismissLoading();
                Activity activity = currentActivity();
                if (activity == null) {
                    return;
                }
                loadingDialog = buildLoading(activity, message);
                loadingDialog.show();
            }
        });
    }

    /** Closes the loading dialog if one is open. */
    public void closeDialog() {
        HandlerUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
            }
        });
    }

    private void dismissLoading() {
        Dialog dialog = loadingDialog;
        // Clears the field before dismissing, so a second close finds null and does nothing.
        loadingDialog = null;
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        Activity owner = dialog.getOwnerActivity();
        // Skips dismissing when the owner activity is finishing; the field is already cleared
        // above either way.
        if (owner != null && owner.isFinishing()) {
            return;
        }
        try {
            dialog.dismiss();
        } catch (IllegalArgumentException ignored) {
            // The window is already gone with its activity.
        }
    }

    private static Dialog buildLoading(Activity activity, String message) {
        Dialog dialog = new Dialog(activity);
        // The owner is set so dismissLoading can check whether that activity is finishing.
        dialog.setOwnerActivity(activity);
        // Window features must be requested before the setContentView below, or the dialog throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Neither the back key nor an outside touch closes it; only closeDialog or a new
        // createLoadingDialog does.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        int padding = dp(activity, 20);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        box.setMinimumWidth(dp(activity, 120));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(dp(activity, 8));
        box.setBackground(background);

        box.addView(new ProgressBar(activity));
        // A null or empty message shows the spinner alone.
        if (message != null && message.length() > 0) {
            TextView text = new TextView(activity);
            text.setText(message);
            text.setTextColor(Color.WHITE);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            text.setGravity(Gravity.CENTER);
            text.setPadding(0, dp(activity, 10), 0, 0);
            box.addView(text);
        }
        dialog.setContentView(box);
        if (dialog.getWindow() != null) {
            // A transparent window background lets only the rounded dark box show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    static int dp(Activity activity, float value) {
        // Converts dp to pixels and rounds: 20 dp at density 1.5 gives 30 px, and 8 dp at 2.75
        // gives 22 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics()));
    }

    /** The activity in front: the last one resumed, while it is not finishing; null when none. */
    static Activity currentActivity() {
        Activity activity = resumedActivity.get();
        // Finishing or destroyed activities count as none, so no dialog is built on a window being
        // torn down.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed() ? activity : null;
    }

    /** Follows the application's activities, to know which one is in front; called once at start. */
    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Each resume replaces the reference, so the most recently resumed activity counts
                // as the front one.
                resumedActivity = new WeakReference<Activity>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Clears only when the tracked activity is the one destroyed, so destroying a
                // background activity leaves the front one in place.
                if (resumedActivity.get() == activity) {
                    resumedActivity = new WeakReference<Activity>(null);
                }
            }
        });
    }
}
