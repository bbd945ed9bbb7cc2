// Stand-in for UIWidget 3.2.x by AriesHoo (not served by any registry here); written from the app's calls.
package com.aries.ui.view.radius;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.aries.ui.view.radius.delegate.RadiusTextViewDelegate;

/** TextView with a rounded background configured by {@code rv_*} XML attributes or {@link #getDelegate()}. */
public class RadiusTextView extends TextView {

    private final RadiusTextViewDelegate delegate;

    public RadiusTextView(Context context) {
        this(context, null);
    }

    public RadiusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RadiusTextViewDelegate(this, context);
        delegate.init(attrs);
    }

    public RadiusTextViewDelegate getDelegate() {
        return delegate;
    }
}
