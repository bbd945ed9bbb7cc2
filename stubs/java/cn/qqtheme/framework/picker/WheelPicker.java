// Stand-in for AndroidPicker 1.5.6 (cn.qqtheme.framework, not served by any registry here); written from the app's calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

import cn.qqtheme.framework.popup.ConfirmPopup;
import cn.qqtheme.framework.util.ConvertUtils;

/** Base of the pickers: shared wheel styling and a row that holds the wheels. */
public abstract class WheelPicker extends ConfirmPopup<View> {

    /** Called with the new index when a wheel settles on another item. */
    protected interface OnWheelListener {
        void onSelected(int index);
    }

    private int textSize = 16;
    private int textColor = 0xFF0288CE;
    private int labelTextColor = 0xFF0288CE;
    private int dividerColor = 0xFF83CDE6;
    private float dividerRatio;
    private int shadowColor = Color.TRANSPARENT;
    private boolean cycleDisable;
    private boolean useWeight;

    public WheelPicker(Activity activity) {
        super(activity);
    }

    /** Whether the wheels stop at their ends instead of wrapping around. */
    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    /** Fraction of the width left blank by the selection lines (split over both sides); 0 = full width. */
    public void setDividerRatio(float ratio) {
        this.dividerRatio = Math.max(0f, Math.min(1f, ratio));
    }

    /** Colour (its RGB) and alpha (0-255) of the band behind the selected row. */
    public void setShadowColor(int color, int alpha) {
        this.shadowColor = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    /** Item text size in sp. */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /** Whether the wheels share the row width equally instead of wrapping their content. */
    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    public void setLabelTextColor(int color) {
        this.labelTextColor = color;
    }

    public void setDividerColor(int color) {
        this.dividerColor = color;
    }

    /** A horizontal, centred row for wheels and labels. */
    protected LinearLayout createRow() {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        int padding = ConvertUtils.toPx(activity, 8);
        row.setPadding(padding, padding, padding, padding);
        return row;
    }

    protected WheelView addWheel(LinearLayout row, List<String> items, int index, OnWheelListener listener) {
        WheelView wheel = new WheelView();
        wheel.setItems(items, index);
        wheel.listener = listener;
        row.addView(wheel, useWeight
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return wheel;
    }

    protected void addLabel(LinearLayout row, String label) {
        TextView view = new TextView(activity);
        view.setText(label);
        view.setTextColor(labelTextColor);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        view.setPadding(ConvertUtils.toPx(activity, 2), 0, ConvertUtils.toPx(activity, 6), 0);
        row.addView(view);
    }

    /** One wheel: a {@link NumberPicker} with the selection lines and shadow band drawn over it. */
    protected class WheelView extends FrameLayout {

        private final NumberPicker picker;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private OnWheelListener listener;

        WheelView() {
            super(activity);
            picker = new NumberPicker(activity);
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // Text size and colour take effect only on API 29 and up in this stub, because
            // NumberPicker has no setters for them below that; the library's own WheelView applies
            // them on every version.
            if (Build.VERSION.SDK_INT >= 29) {
                picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                        activity.getResources().getDisplayMetrics()));
                picker.setTextColor(textColor);
                picker.setSelectionDividerHeight(0);
            }
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker view, int oldVal, int newVal) {
                    if (listener != null) listener.onSelected(newVal);
                }
            });
            addView(picker, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            paint.setStrokeWidth(Math.max(1, ConvertUtils.toPx(activity, 1)));
        }

        /** Replaces the items (an empty list shows one blank row) and selects {@code index}, clamped. */
        public void setItems(List<String> items, int index) {
            String[] values = items.isEmpty() ? new String[]{""} : items.toArray(new String[0]);
            picker.setDisplayedValues(null);
            picker.setMinValue(0);
            picker.setMaxValue(values.length - 1);
            picker.setDisplayedValues(values);
            picker.setValue(Math.max(0, Math.min(values.length - 1, index)));
            picker.setWrapSelectorWheel(!cycleDisable);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            // The NumberPicker wheel shows three rows; the middle one is the selection.
            float row = picker.getHeight() / 3f;
            float top = picker.getTop() + row;
            float bottom = top + row;
            if (Color.alpha(shadowColor) > 0) {
                paint.setColor(shadowColor);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRect(0, top, getWidth(), bottom, paint);
            }
            super.dispatchDraw(canvas);
            float inset = getWidth() * dividerRatio / 2f;
            paint.setColor(dividerColor);
            canvas.drawLine(inset, top, getWidth() - inset, top, paint);
            canvas.drawLine(inset, bottom, getWidth() - inset, bottom, paint);
        }
    }
}
