// Stand-in for UIWidget 3.2.x by AriesHoo (not served by any registry here); written from the app's calls.
package com.aries.ui.view.radius;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.aries.ui.view.radius.delegate.RadiusViewDelegate;

/** LinearLayout with a rounded background configured by {@code rv_*} XML attributes or {@link #getDelegate()}. */
public class RadiusLinearLayout extends LinearLayout {

    private final RadiusViewDelegate delegate;

    public RadiusLinearLayout(Context context) {
        this(context, null);
    }

    public RadiusLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RadiusViewDelegate(this, context);
        delegate.init(attrs);
    }

    public RadiusViewDelegate getDelegate() {
        return delegate;
    }
}
