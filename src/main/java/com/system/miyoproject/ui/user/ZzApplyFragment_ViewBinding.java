/*
 * Connects a ZzApplyFragment to its inflated layout. The constructor finds the two lists and the
 * title bar by id and stores them in the fragment's fields. unbind clears them again and may run
 * only once.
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

public class ZzApplyFragment_ViewBinding implements Unbinder {
  private ZzApplyFragment target;

  @UiThread
  public ZzApplyFragment_ViewBinding(ZzApplyFragment target, View source) {
    this.target = target;

    // Throws if an id is missing from the layout or the view is not of the expected type.
    target.mlist_myzz = Utils.findRequiredViewAsType(source, R.id.mlist_myzz, "field 'mlist_myzz'", RecyclerView.class);
    target.mlist_wrz = Utils.findRequiredViewAsType(source, R.id.mlist_wrz, "field 'mlist_wrz'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZzApplyFragment target = this.target;
    // target is cleared first, so a second unbind call throws here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mlist_myzz = null;
    target.mlist_wrz = null;
    target.titleBar = null;
  }
}
