/*
 * Binds SdGiftFragment's grid to its mlist field by resource id, requiring the view and casting it
 * to RecyclerView. unbind clears the fragment reference and the field. A second call throws
 * IllegalStateException because the reference is already null.
 */
package com.system.miyoproject.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.system.miyoproject.R;

public class SdGiftFragment_ViewBinding implements Unbinder {
    private SdGiftFragment target;

    @UiThread
    public SdGiftFragment_ViewBinding(SdGiftFragment target, View source) {
        this.target = target;

        target.mlist = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mlist'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SdGiftFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mlist = null;
    }
}
