package com.system.uilibrary.views.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.system.miyoproject.R;

/**
 * The title bar at the top of a page: a left text (usually a back arrow), the main title in the
 * middle and a right text or icon. The three children are built in code, in the order left,
 * title, right; every setter returns the bar so calls can be chained.
 */
public class TitleBarView extends FrameLayout {

    private static final int TEXT_COLOR = Color.parseColor("#333333");

    private TextView leftText;
    private TextView titleText;
    private TextView rightText;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * In a FrameLayout, children added later are drawn on top, so the right text lies over the
     * left and the title where they meet.
     */
    public TitleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The 48 dp minimum keeps the bar tall enough to tap even when every text is empty.
        setMinimumHeight(dp(48));

        // sideText sets the gravity inside the text, while sideParams places the text in the bar.
        leftText = sideText(Gravity.START | Gravity.CENTER_VERTICAL);
        titleText = new TextView(context);
        titleText.setTextColor(TEXT_COLOR);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setSingleLine();
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        titleText.setGravity(Gravity.CENTER);
        rightText = sideText(Gravity.END | Gravity.CENTER_VERTICAL);

        addView(leftText, sideParams(Gravity.START | Gravity.CENTER_VERTICAL));
        // Side margins keep the title centred and off the left and right touch areas.
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // The margins are 64 dp on each side. On a 360 dp wide bar the title gets 232 dp before it
        // is cut with an ellipsis.
        titleParams.leftMargin = dp(64);
        titleParams.rightMargin = dp(64);
        addView(titleText, titleParams);
        addView(rightText, sideParams(Gravity.END | Gravity.CENTER_VERTICAL));
        // A layout may give the right text (app:title_rightText) for a page that sets only its click.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView);
        // getText returns null when the attribute is absent, which leaves the right text empty.
        // The TypedArray must be recycled after reading.
        rightText.setText(a.getText(R.styleable.TitleBarView_title_rightText));
        a.recycle();
    }

    public TitleBarView setTitleMainText(CharSequence text) {
        titleText.setText(text);
        return this;
    }

    /** Shows the drawable (e.g. a back arrow) at the start of the left text; 0 removes it. */
    public TitleBarView setLeftTextDrawable(int drawableRes) {
        // With intrinsic bounds the drawable keeps its own size. The other three sides are
        // cleared.
        leftText.setCompoundDrawablesWithIntrinsicBounds(drawable(drawableRes), null, null, null);
        return this;
    }

    public TitleBarView setOnLeftTextClickListener(View.OnClickListener listener) {
        leftText.setOnClickListener(listener);
        return this;
    }

    public TitleBarView setRightText(CharSequence text) {
        rightText.setText(text);
        return this;
    }

    /** Shows the drawable (e.g. a "more" icon) at the end of the right text; 0 removes it. */
    public TitleBarView setRightTextDrawable(int drawableRes) {
        rightText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable(drawableRes), null);
        return this;
    }

    public TitleBarView setOnRightTextClickListener(View.OnClickListener listener) {
        rightText.setOnClickListener(listener);
        return this;
    }

    private TextView sideText(int gravity) {
        TextView text = new TextView(getContext());
        text.setTextColor(TEXT_COLOR);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        text.setSingleLine();
        text.setGravity(gravity);
        text.setCompoundDrawablePadding(dp(4));
        // 12 dp of padding on each side within a 48 dp minimum width gives a touch area at least
        // 48 dp wide, even with no text.
        text.setPadding(dp(12), 0, dp(12), 0);
        text.setMinWidth(dp(48));
        return text;
    }

    private LayoutParams sideParams(int gravity) {
        // The side text takes the full bar height, so the whole height is clickable.
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, gravity);
    }

    private Drawable drawable(int drawableRes) {
        // 0 is not a valid resource id, so it stands for no drawable here.
        return drawableRes == 0 ? null : ContextCompat.getDrawable(getContext(), drawableRes);
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }
}
