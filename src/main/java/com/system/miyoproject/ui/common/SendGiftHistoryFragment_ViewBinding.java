/*
 * Looks up SendGiftHistoryFragment's titleBar and mlist in the given root view by id. Each lookup
 * fails if the view is missing or has another type. unbind() nulls both fields and releases the
 * target.
 */
package com.system.miyoproject.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.system.miyoproject.R;
import com.system.uilibrary.views.titlebar.TitleBarView;

public class SendGiftHistoryFragment_ViewBinding implements Unbinder {
  private SendGiftHistoryFragment target;

  @UiThread
  public SendGiftHistoryFragment_ViewBinding(SendGiftHistoryFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.mlist = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mlist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendGiftHistoryFragment target = this.target;
    // The target is cleared before the fields, so a second unbind() finds null and throws. Each
    // binding can be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mlist = null;
  }
}
