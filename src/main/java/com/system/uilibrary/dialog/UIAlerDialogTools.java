/*
 * Builds a two-button confirm dialog in code and shows it over the activity that DialogsTools
 * reports in front. One shared instance holds the title, message and listener from setDialogText
 * until the next call, so every createIosDialog in between reuses the same texts and listener.
 * createIosDialog assembles a white rounded box of title, message, divider and button row. Each
 * button dismisses the dialog before reporting its which value.
 */
package com.system.uilibrary.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * iOS-style confirm dialogs over the activity in front. Set the texts and the listener with
 * {@link #setDialogText}, then show with {@link #createIosDialog()}. The listener hears
 * {@link DialogInterface#BUTTON_NEGATIVE} for "确定" (confirm) and
 * {@link DialogInterface#BUTTON_POSITIVE} for "取消" (cancel); either button closes the dialog.
 */
public class UIAlerDialogTools {

    private static final UIAlerDialogTools INSTANCE = new UIAlerDialogTools();

    private CharSequence title;
    private CharSequence message;
    /**
     * Stays set after a dialog shows, so a later createIosDialog without setDialogText reuses it.
     */
    private DialogInterface.OnClickListener listener;

    private UIAlerDialogTools() {
    }

    public static UIAlerDialogTools getInstance() {
        return INSTANCE;
    }

    /**
     * Call before createIosDialog; it returns this so the two can be chained.
     */
    public UIAlerDialogTools setDialogText(String title, String message,
                                           DialogInterface.OnClickListener listener) {
        this.title = title;
        this.message = message;
        this.listener = listener;
        return this;
    }

    public UIAlerDialogTools getTools() {
        return this;
    }

    /** Shows the dialog with the texts last set; returns null when no activity is in front. */
    public Dialog createIosDialog() {
        // With no activity in front, nothing is built and callers get null.
        Activity activity = DialogsTools.currentActivity();
        if (activity == null) {
            return null;
        }
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(DialogsTools.dp(activity, 12));
        root.setBackground(background);

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        int padding = DialogsTools.dp(activity, 18);
        content.setPadding(padding, padding, padding, padding);
        // A null or empty title or message adds no view, so the box may hold only the buttons.
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = text(activity, title, Color.BLACK, 17);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            content.addView(titleView);
        }
        if (!TextUtils.isEmpty(message)) {
            TextView messageView = text(activity, message, Color.DKGRAY, 14);
            messageView.setPadding(0, DialogsTools.dp(activity, 8), 0, 0);
            content.addView(messageView);
        }
        root.addView(content);
        // A 1-pixel line, not 1 dp, between the texts and the buttons.
        root.addView(divider(activity), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(activity);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // Captured now, so a setDialogText call while this dialog is open does not change whom its
        // buttons report to.
        final DialogInterface.OnClickListener clickListener = listener;
        // Width 0 with weight 1 on both buttons splits the row equally around the 1-pixel divider.
        buttons.addView(button(activity, dialog, "取消", clickListener,
                DialogInterface.BUTTON_POSITIVE), new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        buttons.addView(divider(activity), new LinearLayout.LayoutParams(1,
                ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(button(activity, dialog, "确定", clickListener,
                DialogInterface.BUTTON_NEGATIVE), new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        // The row is 45 dp high, for example 135 px at density 3.
        root.addView(buttons, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DialogsTools.dp(activity, 45)));

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Width is 75% of the screen: a screen 1080 px wide gives 810 px. The height wraps the
            // content.
            window.setLayout((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.75f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The dialog stays cancelable, so a back press closes it without calling the listener.
        dialog.show();
        return dialog;
    }

    private static TextView button(Activity activity, final Dialog dialog, CharSequence label,
                                   final DialogInterface.OnClickListener listener,
                                   final int which) {
        TextView button = text(activity, label, Color.parseColor("#007AFF"), 16);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling the listener, so the listener sees a closed dialog and
                // may open another.
                dialog.dismiss();
                // With a null listener, both buttons just close the dialog.
                if (listener != null) {
                    listener.onClick(dialog, which);
                }
            }
        });
        return button;
    }

    /**
     * Centered text in the given color and size in sp, shared by the labels and the buttons.
     */
    private static TextView text(Activity activity, CharSequence value, int color, float sizeSp) {
        TextView text = new TextView(activity);
        text.setText(value);
        text.setTextColor(color);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        text.setGravity(Gravity.CENTER);
        return text;
    }

    private static View divider(Activity activity) {
        View line = new View(activity);
        // A light gray line whose size comes from the layout params at each use.
        line.setBackgroundColor(Color.parseColor("#DCDCDC"));
        return line;
    }
}
