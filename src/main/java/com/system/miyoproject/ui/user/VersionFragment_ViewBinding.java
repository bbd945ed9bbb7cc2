/*
 * Binds VersionFragment's single title bar view in the constructor and clears it in unbind, which
 * throws if called a second time.
 */
package com.system.miyoproject.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.system.miyoproject.R;
import com.system.uilibrary.views.titlebar.TitleBarView;

public class VersionFragment_ViewBinding implements Unbinder {
  private VersionFragment target;

  @UiThread
  public VersionFragment_ViewBinding(VersionFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks R.id.titleBar or that view is not a TitleBarView.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}
