// Stand-in for UIWidget 3.2.x by AriesHoo (not served by any registry here); written from the app's calls.
package com.aries.ui.view.radius;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.aries.ui.view.radius.delegate.RadiusTextViewDelegate;

/** EditText with a rounded background configured by {@code rv_*} XML attributes or {@link #getDelegate()}. */
public class RadiusEditText extends EditText {

    private final RadiusTextViewDelegate delegate;

    public RadiusEditText(Context context) {
        this(context, null);
    }

    public RadiusEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RadiusTextViewDelegate(this, context);
        delegate.init(attrs);
    }

    public RadiusTextViewDelegate getDelegate() {
        return delegate;
    }
}
