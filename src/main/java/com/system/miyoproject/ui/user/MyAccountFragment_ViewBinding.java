/*
 * Binds three views from a fragment's inflated layout and clears them again. The constructor looks
 * up each view by id in source and casts it, and unbind later drops both the target and the view
 * references, so the pair must run in that order on the UI thread.
 */
package com.system.miyoproject.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.system.uilibrary.views.titlebar.TitleBarView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.system.miyoproject.R;

/**
 * Binds MyAccountFragment's views.
 */
public class MyAccountFragment_ViewBinding implements Unbinder {
  /**
   * Stays set from construction until unbind, which nulls it; a null value is what marks the
   * bindings as already cleared.
   */
  private MyAccountFragment target;

  @UiThread
  public MyAccountFragment_ViewBinding(MyAccountFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing
    // from source or the view is not of the requested class.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.mlist = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mlist'", RecyclerView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountFragment target = this.target;
    // A second unbind finds target null and throws here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so even the fragment's own copy is
    // released.
    this.target = null;

    target.titleBar = null;
    target.mlist = null;
    target.tv_total = null;

  }
}
