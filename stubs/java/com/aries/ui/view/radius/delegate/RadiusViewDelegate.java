// Stand-in for UIWidget 3.2.x by AriesHoo (not served by any registry here); written from the app's calls.
package com.aries.ui.view.radius.delegate;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Paints a rounded background (fill, stroke, radius) on its view. Values come from {@code rv_*}
 * XML attributes (read by name, whatever namespace they are in) or from the chained setters.
 * The pressed, selected and checked colours become a {@link StateListDrawable}.
 */
@SuppressWarnings("unchecked")
public class RadiusViewDelegate<T extends RadiusViewDelegate> {

    /** Drawable states in priority order; indexes match the per-state colour arrays. */
    protected static final int[] STATES = {
            android.R.attr.state_pressed, android.R.attr.state_selected, android.R.attr.state_checked};
    protected static final String[] STATE_NAMES = {"Pressed", "Selected", "Checked"};
    private static final Pattern DIMENSION = Pattern.compile("^\\s*(-?[0-9.]+)\\s*([a-z]*)\\s*$");

    protected final View view;
    protected final Context context;
    private float radius;
    private int strokeWidth;
    private int backgroundColor = Color.TRANSPARENT;
    private int strokeColor = Color.TRANSPARENT;
    private final Integer[] backgroundStateColors = new Integer[STATES.length];
    private final Integer[] strokeStateColors = new Integer[STATES.length];

    public RadiusViewDelegate(View view, Context context) {
        this.view = view;
        this.context = context;
    }

    /** Reads the {@code rv_*} attributes of an inflated view and paints it if any was given. */
    public void init(AttributeSet attrs) {
        if (attrs == null) return;
        boolean found = false;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if (name == null || !name.startsWith("rv_")) continue;
            try {
                found |= parseAttribute(name.substring(3), attrs, i);
            } catch (RuntimeException ignored) {
                // an unreadable value keeps the default
            }
        }
        if (found) apply();
    }

    /** Handles one attribute (name without the {@code rv_} prefix); returns whether it was known. */
    protected boolean parseAttribute(String name, AttributeSet attrs, int index) {
        if (name.equals("radius")) {
            radius = dimension(attrs, index);
        } else if (name.equals("strokeWidth")) {
            strokeWidth = Math.round(dimension(attrs, index));
        } else if (name.equals("backgroundColor")) {
            backgroundColor = color(attrs, index);
        } else if (name.equals("strokeColor")) {
            strokeColor = color(attrs, index);
        } else {
            for (int s = 0; s < STATES.length; s++) {
                if (name.equals("background" + STATE_NAMES[s] + "Color")) {
                    backgroundStateColors[s] = color(attrs, index);
                    return true;
                }
                if (name.equals("stroke" + STATE_NAMES[s] + "Color")) {
                    strokeStateColors[s] = color(attrs, index);
                    return true;
                }
            }
            // Any other rv_ name ends here and is ignored, including the per-corner radius
            // attributes that UIWidget supports. Such a name alone does not make init repaint.
            return false;
        }
        return true;
    }

    /** The referenced resource id for an {@code @...} value, otherwise 0. */
    private static int reference(AttributeSet attrs, int index) {
        String raw = attrs.getAttributeValue(index);
        // Only values starting with @ are looked up here. A theme reference such as ?attr/... gets
        // 0 and falls through to the plain parse in color or dimension, which throws, so init
        // keeps the default. UIWidget reads its attributes as styled attributes, which resolve
        // such theme values.
        return raw != null && raw.startsWith("@") ? attrs.getAttributeResourceValue(index, 0) : 0;
    }

    protected int color(AttributeSet attrs, int index) {
        int res = reference(attrs, index);
        if (res != 0) return ContextCompat.getColor(context, res);
        return Color.parseColor(attrs.getAttributeValue(index).trim());
    }

    protected float dimension(AttributeSet attrs, int index) {
        int res = reference(attrs, index);
        if (res != 0) return context.getResources().getDimension(res);
        Matcher m = DIMENSION.matcher(attrs.getAttributeValue(index));
        if (!m.matches()) throw new IllegalArgumentException("not a dimension");
        float value = Float.parseFloat(m.group(1));
        String unit = m.group(2);
        int type = unit.equals("dp") || unit.equals("dip") ? TypedValue.COMPLEX_UNIT_DIP
                : unit.equals("sp") ? TypedValue.COMPLEX_UNIT_SP
                : unit.equals("pt") ? TypedValue.COMPLEX_UNIT_PT
                : unit.equals("in") ? TypedValue.COMPLEX_UNIT_IN
                : unit.equals("mm") ? TypedValue.COMPLEX_UNIT_MM : TypedValue.COMPLEX_UNIT_PX;
        return TypedValue.applyDimension(type, value, context.getResources().getDisplayMetrics());
    }

    public T setRadius(float radius) {
        this.radius = radius;
        apply();
        return (T) this;
    }

    public T setBackgroundColor(int color) {
        this.backgroundColor = color;
        apply();
        return (T) this;
    }

    public T setStrokeColor(int color) {
        this.strokeColor = color;
        apply();
        return (T) this;
    }

    public T setStrokeWidth(int width) {
        this.strokeWidth = width;
        apply();
        return (T) this;
    }

    /** Repaints the view from the current values. */
    public void apply() {
        Drawable background = shape(backgroundColor, strokeColor);
        StateListDrawable states = null;
        for (int s = 0; s < STATES.length; s++) {
            if (backgroundStateColors[s] == null && strokeStateColors[s] == null) continue;
            if (states == null) states = new StateListDrawable();
            states.addState(new int[]{STATES[s]}, shape(
                    backgroundStateColors[s] != null ? backgroundStateColors[s] : backgroundColor,
                    strokeStateColors[s] != null ? strokeStateColors[s] : strokeColor));
        }
        if (states != null) {
            states.addState(new int[]{}, background);
            background = states;
        }
        ViewCompat.setBackground(view, background);
    }

    private GradientDrawable shape(int fill, int stroke) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius);
        drawable.setColor(fill);
        if (strokeWidth > 0) drawable.setStroke(strokeWidth, stroke);
        return drawable;
    }
}
