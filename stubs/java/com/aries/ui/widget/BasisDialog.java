// Stand-in for UIWidget 3.2.x by AriesHoo (not served by any registry here); written from the app's calls.
package com.aries.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;

/** Base of the UIWidget dialogs: a title-less {@link Dialog} on a transparent window. */
@SuppressWarnings("unchecked")
public class BasisDialog<T extends BasisDialog> extends Dialog {

    public BasisDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(true);
    }

    /** Dim behind the dialog, 0 (none) to 1 (black). */
    public T setDimAmount(float amount) {
        Window window = getWindow();
        if (window != null) {
            window.setDimAmount(amount);
            if (amount <= 0f) window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            else window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        return (T) this;
    }

    /** Opacity of the whole dialog window. */
    public T setAlpha(float alpha) {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = alpha;
            window.setAttributes(params);
        }
        return (T) this;
    }

    /** Shared builder settings and helpers for the dialog builders. */
    public abstract static class BasisBuilder<B extends BasisBuilder> {

        protected final Context context;
        protected int minHeight;

        public BasisBuilder(Context context) {
            this.context = context;
        }

        /** Minimum height in px of the dialog's card. */
        public B setMinHeight(int minHeight) {
            this.minHeight = minHeight;
            return (B) this;
        }

        protected int dp(float value) {
            return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                    context.getResources().getDisplayMetrics()));
        }

        protected int screenWidth() {
            return context.getResources().getDisplayMetrics().widthPixels;
        }

        protected static GradientDrawable rounded(int color, float radius) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(color);
            drawable.setCornerRadius(radius);
            return drawable;
        }
    }
}
