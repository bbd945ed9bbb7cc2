// Stand-in for AndroidPicker 1.5.6 (cn.qqtheme.framework, not served by any registry here); written from the app's calls.
package cn.qqtheme.framework.popup;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.util.ConvertUtils;

/** Popup with a cancel/confirm header bar, a line under it, and a centre view. */
public abstract class ConfirmPopup<V extends View> extends BasicPopup {

    private int topPadding;
    private int topLineColor = 0xFFDDDDDD;

    public ConfirmPopup(Activity activity) {
        super(activity);
        topPadding = ConvertUtils.toPx(activity, 10);
    }

    /** Vertical padding, in px, of the header bar. */
    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    /** Colour of the line between the header bar and the centre view. */
    public void setTopLineColor(int topLineColor) {
        this.topLineColor = topLineColor;
    }

    protected abstract V makeCenterView();

    /** Called after the confirm button closed the popup. */
    protected void onSubmit() {
    }

    @Override
    protected View makeContentView() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout header = new LinearLayout(activity);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        int side = ConvertUtils.toPx(activity, 16);
        header.setPadding(side, topPadding, side, topPadding);
        // The cancel and submit labels are fixed here and the header has no title, whereas
        // AndroidPicker's ConfirmPopup lets setCancelText, setSubmitText and setTitleText change
        // them.
        TextView cancel = button("取消", 0xFF666666);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView submit = button("确定", 0xFF0288CE);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onSubmit();
            }
        });
        header.addView(cancel);
        header.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1f));
        header.addView(submit);
        root.addView(header, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(activity);
        line.setBackgroundColor(topLineColor);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        root.addView(makeCenterView(), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private TextView button(String text, int color) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER);
        return view;
    }
}
