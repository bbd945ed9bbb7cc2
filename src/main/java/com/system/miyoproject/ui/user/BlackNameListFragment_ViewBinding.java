/*
 * Connects BlackNameListFragment's titleBar and mlist fields to views in the inflated layout, and
 * clears them again. The constructor looks each view up by id and fails if it is absent or of the
 * wrong type. unbind nulls the fields and may run only once.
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

public class BlackNameListFragment_ViewBinding implements Unbinder {
  /**
   * Null after the first unbind, which is how a repeat call is detected and rejected.
   */
  private BlackNameListFragment target;

  @UiThread
  public BlackNameListFragment_ViewBinding(BlackNameListFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.mlist = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mlist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackNameListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mlist = null;
  }
}
