// Stand-in for AndroidPicker 1.5.6 (cn.qqtheme.framework, not served by any registry here); written from the app's calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** One wheel over a list of beans, shown with {@code toString()}. */
public class SinglePicker<T> extends WheelPicker {

    /** Called with the chosen index and item when the picker is confirmed. */
    public interface OnItemPickListener<T> {
        void onItemPicked(int index, T item);
    }

    protected final List<T> items = new ArrayList<>();
    private int selectedIndex;
    private OnItemPickListener<T> onItemPickListener;

    public SinglePicker(Activity activity, T[] items) {
        this(activity, Arrays.asList(items));
    }

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        if (items != null) this.items.addAll(items);
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        this.onItemPickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        selectedIndex = Math.max(0, Math.min(items.size() - 1, selectedIndex));
        List<String> names = new ArrayList<>();
        for (T item : items) names.add(String.valueOf(item));
        LinearLayout row = createRow();
        addWheel(row, names, selectedIndex, new OnWheelListener() {
            @Override
            public void onSelected(int index) {
                selectedIndex = index;
            }
        });
        return row;
    }

    @Override
    protected void onSubmit() {
        if (onItemPickListener != null && !items.isEmpty()) {
            onItemPickListener.onItemPicked(selectedIndex, items.get(selectedIndex));
        }
    }
}
