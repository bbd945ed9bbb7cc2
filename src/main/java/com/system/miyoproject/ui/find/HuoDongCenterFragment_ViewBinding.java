/*
 * Connects HuoDongCenterFragment's list and title bar fields to views in the given layout and
 * nulls them again on unbind. findRequiredViewAsType fails at bind time if either id is missing or
 * has another type.
 */
package com.system.miyoproject.ui.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.system.miyoproject.R;
import com.system.uilibrary.views.titlebar.TitleBarView;

public class HuoDongCenterFragment_ViewBinding implements Unbinder {
  private HuoDongCenterFragment target;

  @UiThread
  public HuoDongCenterFragment_ViewBinding(HuoDongCenterFragment target, View source) {
    this.target = target;

    target.mlist = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mlist'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuoDongCenterFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mlist = null;
    target.titleBar = null;
  }
}
