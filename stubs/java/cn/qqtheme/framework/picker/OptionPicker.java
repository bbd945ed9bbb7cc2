// Stand-in for AndroidPicker 1.5.6 (cn.qqtheme.framework, not served by any registry here); written from the app's calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;

/** A {@link SinglePicker} over plain strings. */
public class OptionPicker extends SinglePicker<String> {

    /** Receives the confirmed option; an abstract class, as the app subclasses it anonymously. */
    public abstract static class OnOptionPickListener implements OnItemPickListener<String> {

        public abstract void onOptionPicked(int index, String item);

        @Override
        public final void onItemPicked(int index, String item) {
            onOptionPicked(index, item);
        }
    }

    public OptionPicker(Activity activity, String[] items) {
        super(activity, items);
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        setOnItemPickListener(listener);
    }
}
