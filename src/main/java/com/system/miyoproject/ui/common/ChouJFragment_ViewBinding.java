/*
 * Binds the list RecyclerView and the iv_black ImageView of ChouJFragment from the inflated view,
 * throwing if either id is missing or has the wrong type; unbind nulls both fields and throws if
 * called twice.
 */
package com.system.miyoproject.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.system.miyoproject.R;

public class ChouJFragment_ViewBinding implements Unbinder {
    private ChouJFragment target;

    @UiThread
    public ChouJFragment_ViewBinding(ChouJFragment target, View source) {
        this.target = target;

        target.mlist = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mlist'", RecyclerView.class);
        target.iv_black = Utils.findRequiredViewAsType(source, R.id.iv_black, "field 'iv_black'", ImageView.class);
    }

    /**
     * No listeners are attached here, so unbinding only has to clear the two fields.
     */
    @Override
    @CallSuper
    public void unbind() {
        ChouJFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mlist = null;
        target.iv_black = null;
    }
}
