/*
 * Binds the grid and two text views of RongYaoVipFragment's layout to its fields by resource id,
 * requiring each one and casting it to the field's type. unbind clears them again. Because it
 * nulls the stored fragment first, a second call throws IllegalStateException instead of clearing
 * the fields twice.
 */
package com.system.miyoproject.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.system.miyoproject.R;

public class RongYaoVipFragment_ViewBinding implements Unbinder {
    private RongYaoVipFragment target;

    @UiThread
    public RongYaoVipFragment_ViewBinding(RongYaoVipFragment target, View source) {
        this.target = target;

        target.mgrid = Utils.findRequiredViewAsType(source, R.id.mgrid, "field 'mgrid'", RecyclerView.class);
        target.tv_dd = Utils.findRequiredViewAsType(source, R.id.tv_dd, "field 'tv_dd'", TextView.class);
        target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RongYaoVipFragment target = this.target;
        // Nulling target before the fields is what marks this binding as spent.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mgrid = null;
        target.tv_dd = null;
        target.tv_level = null;
    }
}
