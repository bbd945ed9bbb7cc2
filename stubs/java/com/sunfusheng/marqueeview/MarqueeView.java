// Stand-in for MarqueeView 1.3.3 (sunfusheng), which no registry here serves.
// Written from the app's calls, not from the library's source.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewAnimator;

import java.util.List;

/**
 * A ViewFlipper-like view: shows one line of text at a time and scrolls the next one up from
 * below every few seconds, while attached. Reads android:textSize and android:textColor from its
 * XML attributes. Cycling runs on its own Handler rather than ViewFlipper's, which also waits
 * for window-visibility callbacks.
 */
public class MarqueeView extends ViewAnimator {
    /** Sorted by attribute id, as obtainStyledAttributes requires. */
    private static final int[] ATTRS = {android.R.attr.textSize, android.R.attr.textColor};
    /**
     * Fixed here; the library takes the interval from its mvInterval attribute.
     */
    private static final int INTERVAL_MS = 3000;
    private static final int ANIM_MS = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable flipTask = new Runnable() {
        @Override
        public void run() {
            showNext();
            handler.postDelayed(this, INTERVAL_MS);
        }
    };
    private float textSizePx;
    private ColorStateList textColor;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics());
        if (attrs != null) {
            // Reads android:textSize and android:textColor, unlike the library, which takes them
            // from its mvTextSize and mvTextColor attributes.
            TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
            textSizePx = a.getDimension(0, textSizePx);
            textColor = a.getColorStateList(1);
            a.recycle();
        }
        setAnimateFirstView(false);
    }

    /** Replaces the shown lines and starts cycling them when there is more than one. */
    public void startWithList(List<String> notices) {
        handler.removeCallbacks(flipTask);
        removeAllViews();
        if (notices == null || notices.isEmpty()) {
            return;
        }
        for (String notice : notices) {
            addView(createLine(notice), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (notices.size() > 1) {
            setInAnimation(slide(1f, 0f));
            setOutAnimation(slide(0f, -1f));
        } else {
            setInAnimation(null);
            setOutAnimation(null);
        }
        scheduleFlip();
    }

    private void scheduleFlip() {
        handler.removeCallbacks(flipTask);
        if (getChildCount() > 1 && isAttachedToWindow()) {
            handler.postDelayed(flipTask, INTERVAL_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleFlip();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(flipTask);
        super.onDetachedFromWindow();
    }

    private TextView createLine(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        view.setSingleLine();
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        if (textColor != null) {
            view.setTextColor(textColor);
        }
        return view;
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_MS);
        return animation;
    }
}
