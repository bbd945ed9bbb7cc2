// Stand-in for UIWidget 3.2.x by AriesHoo (not served by any registry here); written from the app's calls.
package com.aries.ui.view.radius;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.aries.ui.view.radius.delegate.RadiusViewDelegate;

/** RelativeLayout with a rounded background configured by {@code rv_*} XML attributes or {@link #getDelegate()}. */
public class RadiusRelativeLayout extends RelativeLayout {

    private final RadiusViewDelegate delegate;

    public RadiusRelativeLayout(Context context) {
        this(context, null);
    }

    public RadiusRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RadiusViewDelegate(this, context);
        delegate.init(attrs);
    }

    public RadiusViewDelegate getDelegate() {
        return delegate;
    }
}
