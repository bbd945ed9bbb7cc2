// Stand-in for UIWidget 3.2.x by AriesHoo (not served by any registry here); written from the app's calls.
package com.aries.ui.widget.alert;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aries.ui.widget.BasisDialog;

/** Alert dialog: title, message and/or a custom view above a row of buttons. */
public class UIAlertDialog extends BasisDialog<UIAlertDialog> {

    public UIAlertDialog(Context context) {
        super(context);
    }

    /** Collects the alert's content; {@link #create()} lays it out. */
    @SuppressWarnings("unchecked")
    public abstract static class Builder<B extends Builder> extends BasisBuilder<B> {

        protected CharSequence title;
        protected CharSequence message;
        protected View view;
        protected int titleTextColor = Color.BLACK;
        protected int messageTextColor = Color.DKGRAY;
        protected CharSequence positiveText;
        protected CharSequence neutralText;
        protected DialogInterface.OnClickListener positiveListener;
        protected DialogInterface.OnClickListener neutralListener;
        protected int positiveTextColor = Color.parseColor("#007AFF");
        protected int neutralTextColor = Color.parseColor("#007AFF");

        public Builder(Context context) {
            super(context);
        }

        public B setTitle(CharSequence title) {
            this.title = title;
            return (B) this;
        }

        public B setMessage(CharSequence message) {
            this.message = message;
            return (B) this;
        }

        public B setTitleTextColorResource(int colorRes) {
            this.titleTextColor = ContextCompat.getColor(context, colorRes);
            return (B) this;
        }

        /** A custom view shown below the title and message, e.g. an input box. */
        public B setView(View view) {
            this.view = view;
            return (B) this;
        }

        public B setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return (B) this;
        }

        public B setPositiveButtonTextColorResource(int colorRes) {
            this.positiveTextColor = ContextCompat.getColor(context, colorRes);
            return (B) this;
        }

        public B setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.neutralText = text;
            this.neutralListener = listener;
            return (B) this;
        }

        public UIAlertDialog create() {
            final UIAlertDialog dialog = new UIAlertDialog(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            ViewCompat.setBackground(root, rounded(Color.WHITE, dp(12)));
            root.setMinimumHeight(minHeight);

            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setGravity(Gravity.CENTER);
            content.setPadding(dp(16), dp(18), dp(16), dp(18));
            root.addView(content, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            if (!TextUtils.isEmpty(title)) {
                TextView titleView = text(title, titleTextColor, 17);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                content.addView(titleView);
            }
            if (!TextUtils.isEmpty(message)) {
                TextView messageView = text(message, messageTextColor, 14);
                messageView.setPadding(0, dp(8), 0, 0);
                content.addView(messageView);
            }
            if (view != null) {
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(view);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = dp(12);
                content.addView(view, params);
            }

            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            addButton(dialog, buttons, neutralText, neutralTextColor, neutralListener,
                    DialogInterface.BUTTON_NEUTRAL);
            addButton(dialog, buttons, positiveText, positiveTextColor, positiveListener,
                    DialogInterface.BUTTON_POSITIVE);
            if (buttons.getChildCount() > 0) {
                root.addView(divider(), new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 1));
                root.addView(buttons, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, dp(45)));
            }

            dialog.setContentView(root);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setLayout((int) (screenWidth() * 0.75f),
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return dialog;
        }

        private void addButton(final UIAlertDialog dialog, LinearLayout row, CharSequence label,
                               int color, final DialogInterface.OnClickListener listener,
                               final int which) {
            if (label == null) return;
            if (row.getChildCount() > 0) {
                row.addView(divider(), new LinearLayout.LayoutParams(1,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            TextView button = text(label, color, 16);
            button.setGravity(Gravity.CENTER);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onClick(dialog, which);
                    dialog.dismiss();
                }
            });
            row.addView(button, new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }

        private TextView text(CharSequence value, int color, float sizeSp) {
            TextView textView = new TextView(context);
            textView.setText(value);
            textView.setTextColor(color);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
            textView.setGravity(Gravity.CENTER);
            return textView;
        }

        private View divider() {
            View line = new View(context);
            line.setBackgroundColor(Color.parseColor("#DCDCDC"));
            return line;
        }
    }

    /** iOS-style alert: centred texts and buttons split by thin dividers. */
    public static class DividerIOSBuilder extends Builder<DividerIOSBuilder> {
        public DividerIOSBuilder(Context context) {
            super(context);
        }
    }
}
