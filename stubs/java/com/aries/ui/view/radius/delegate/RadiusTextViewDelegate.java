// Stand-in for UIWidget 3.2.x by AriesHoo (not served by any registry here); written from the app's calls.
package com.aries.ui.view.radius.delegate;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Radius delegate for text views: besides the background it sets the text colour, with
 * {@code rv_textPressedColor}/{@code rv_textSelectedColor}/{@code rv_textCheckedColor} as a
 * {@link ColorStateList}.
 */
@SuppressWarnings("unchecked")
public class RadiusTextViewDelegate<T extends RadiusTextViewDelegate> extends RadiusViewDelegate<T> {

    private final TextView textView;
    private Integer textColor;
    private final Integer[] textStateColors = new Integer[STATES.length];

    public RadiusTextViewDelegate(TextView view, Context context) {
        super(view, context);
        this.textView = view;
    }

    @Override
    protected boolean parseAttribute(String name, AttributeSet attrs, int index) {
        if (name.equals("textColor")) {
            textColor = color(attrs, index);
            return true;
        }
        for (int s = 0; s < STATES.length; s++) {
            if (name.equals("text" + STATE_NAMES[s] + "Color")) {
                textStateColors[s] = color(attrs, index);
                return true;
            }
        }
        return super.parseAttribute(name, attrs, index);
    }

    public T setTextColor(int color) {
        this.textColor = color;
        apply();
        return (T) this;
    }

    @Override
    public void apply() {
        super.apply();
        int normal = textColor != null ? textColor : textView.getTextColors().getDefaultColor();
        int count = 0;
        for (Integer c : textStateColors) if (c != null) count++;
        if (count == 0) {
            if (textColor != null) textView.setTextColor(normal);
            return;
        }
        int[][] states = new int[count + 1][];
        int[] colors = new int[count + 1];
        int i = 0;
        for (int s = 0; s < STATES.length; s++) {
            if (textStateColors[s] == null) continue;
            states[i] = new int[]{STATES[s]};
            colors[i++] = textStateColors[s];
        }
        states[i] = new int[]{};
        colors[i] = normal;
        textView.setTextColor(new ColorStateList(states, colors));
    }
}
