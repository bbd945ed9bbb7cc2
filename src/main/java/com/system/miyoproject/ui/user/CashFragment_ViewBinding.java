/*
 * Connects CashFragment's titleBar field to its view by id, failing if the view is missing or of
 * another type, and nulls the field on unbind. A second unbind call throws, because target is
 * cleared on the first.
 */
package com.system.miyoproject.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.system.miyoproject.R;
import com.system.uilibrary.views.titlebar.TitleBarView;

public class CashFragment_ViewBinding implements Unbinder {
  /**
   * Null after the first unbind, which is how repeat calls are detected.
   */
  private CashFragment target;

  @UiThread
  public CashFragment_ViewBinding(CashFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}
