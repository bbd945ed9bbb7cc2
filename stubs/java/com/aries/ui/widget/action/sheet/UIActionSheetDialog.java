// Stand-in for UIWidget 3.2.x by AriesHoo (not served by any registry here); written from the app's calls.
package com.aries.ui.widget.action.sheet;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.aries.ui.widget.BasisDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Bottom action sheet: a list of items and a cancel button. */
public class UIActionSheetDialog extends BasisDialog<UIActionSheetDialog> {

    public UIActionSheetDialog(Context context) {
        super(context);
    }

    /** Called when an item is tapped; the dialog dismisses itself afterwards. */
    public interface OnItemClickListener {
        void onClick(BasisDialog dialog, View itemView, int position);
    }

    /** Collects the items and the cancel button; {@link #create()} lays them out. */
    @SuppressWarnings("unchecked")
    public abstract static class ListBuilder<B extends ListBuilder> extends BasisBuilder<B> {

        private static final int PRESSED = 0x1F000000;
        private static final int PRESSED_CARD = 0xFFE0E0E0;
        protected final List<CharSequence> items = new ArrayList<>();
        protected int itemsTextColor = Color.parseColor("#007AFF");
        protected CharSequence cancel;
        protected int cancelTextColor = Color.parseColor("#007AFF");
        protected int cancelMarginTop;
        protected OnItemClickListener onItemClickListener;

        public ListBuilder(Context context) {
            super(context);
        }

        /** Accepts any list of char sequences, e.g. {@code List<String>} or {@code ArrayList<CharSequence>}. */
        public B addItems(List<? extends CharSequence> items) {
            if (items != null) this.items.addAll(items);
            return (B) this;
        }

        public B addItems(int arrayRes) {
            return addItems(Arrays.asList(context.getResources().getTextArray(arrayRes)));
        }

        public B setItemsTextColorResource(int colorRes) {
            this.itemsTextColor = ContextCompat.getColor(context, colorRes);
            return (B) this;
        }

        public B setCancel(int stringRes) {
            this.cancel = context.getText(stringRes);
            return (B) this;
        }

        public B setCancelTextColorResource(int colorRes) {
            this.cancelTextColor = ContextCompat.getColor(context, colorRes);
            return (B) this;
        }

        /** Gap in px between the item list and the cancel button. */
        public B setCancelMarginTop(int marginTop) {
            this.cancelMarginTop = marginTop;
            return (B) this;
        }

        public B setOnItemClickListener(OnItemClickListener listener) {
            this.onItemClickListener = listener;
            return (B) this;
        }

        public UIActionSheetDialog create() {
            final UIActionSheetDialog dialog = new UIActionSheetDialog(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(dp(10), dp(10), dp(10), dp(10));
            root.setMinimumHeight(minHeight);

            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            ViewCompat.setBackground(list, rounded(Color.WHITE, dp(12)));
            for (int i = 0; i < items.size(); i++) {
                if (i > 0) {
                    View line = new View(context);
                    line.setBackgroundColor(Color.parseColor("#DCDCDC"));
                    list.addView(line, new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, 1));
                }
                final int position = i;
                TextView item = row(items.get(i), itemsTextColor);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) onItemClickListener.onClick(dialog, v, position);
                        dialog.dismiss();
                    }
                });
                list.addView(item);
            }
            if (!items.isEmpty()) {
                ScrollView scroll = new ScrollView(context);
                scroll.addView(list);
                root.addView(scroll, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            if (cancel != null) {
                TextView cancelView = row(cancel, cancelTextColor);
                cancelView.setTypeface(Typeface.DEFAULT_BOLD);
                ViewCompat.setBackground(cancelView,
                        pressable(rounded(PRESSED_CARD, dp(12)), rounded(Color.WHITE, dp(12))));
                cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = items.isEmpty() ? 0 : cancelMarginTop;
                root.addView(cancelView, params);
            }

            dialog.setContentView(root);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return dialog;
        }

        private static StateListDrawable pressable(Drawable pressed, Drawable normal) {
            StateListDrawable states = new StateListDrawable();
            states.addState(new int[]{android.R.attr.state_pressed}, pressed);
            states.addState(new int[]{}, normal);
            return states;
        }

        private TextView row(CharSequence text, int color) {
            TextView view = new TextView(context);
            view.setText(text);
            view.setTextColor(color);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            view.setGravity(Gravity.CENTER);
            view.setMinHeight(dp(48));
            view.setPadding(dp(12), dp(8), dp(12), dp(8));
            ViewCompat.setBackground(view, pressable(new ColorDrawable(PRESSED), new ColorDrawable(Color.TRANSPARENT)));
            return view;
        }
    }

    /** iOS-style sheet: rounded white item card with a separate cancel card below. */
    public static class ListIOSBuilder extends ListBuilder<ListIOSBuilder> {
        public ListIOSBuilder(Context context) {
            super(context);
        }
    }
}
