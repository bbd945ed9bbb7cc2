/*
 * Binds RoomHisFragment's title bar and list to its fields by resource id, requiring each view and
 * casting it to the field's type. unbind releases the fragment and both fields. Because target is
 * nulled first, calling unbind again throws IllegalStateException.
 */
package com.system.miyoproject.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.system.miyoproject.R;
import com.system.uilibrary.views.titlebar.TitleBarView;

public class RoomHisFragment_ViewBinding implements Unbinder {
    private RoomHisFragment target;

    @UiThread
    public RoomHisFragment_ViewBinding(RoomHisFragment target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
        target.mlist = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mlist'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RoomHisFragment target = this.target;
        // Rejects a repeat call, since the fields were already cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.mlist = null;
    }
}
