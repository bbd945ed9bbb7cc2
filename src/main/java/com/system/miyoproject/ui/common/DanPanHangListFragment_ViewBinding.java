/*
 * Looks up DanPanHangListFragment's RecyclerView by id and clears the reference on unbind.
 */
package com.system.miyoproject.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.system.miyoproject.R;

public class DanPanHangListFragment_ViewBinding implements Unbinder {
  private DanPanHangListFragment target;

  @UiThread
  public DanPanHangListFragment_ViewBinding(DanPanHangListFragment target, View source) {
    this.target = target;

    // Throws if the layout has no RecyclerView with this id.
    target.mlist = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mlist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DanPanHangListFragment target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mlist = null;
  }
}
