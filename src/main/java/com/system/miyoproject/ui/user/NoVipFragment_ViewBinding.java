/*
 * Attaches NoVipFragment's title bar and two image fields to views found by id under the given
 * root, and nulls them on unbind. The constructor throws if any id is missing or mistyped, and a
 * second unbind throws because target has already been cleared.
 */
package com.system.miyoproject.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;
import com.system.uilibrary.views.titlebar.TitleBarView;

public class NoVipFragment_ViewBinding implements Unbinder {
  private NoVipFragment target;

  @UiThread
  public NoVipFragment_ViewBinding(NoVipFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", SimpleDraweeView.class);
    target.iv_level = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'iv_level'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoVipFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind hit the exception above.
    this.target = null;

    target.titleBar = null;
    target.iv = null;
    target.iv_level = null;
  }
}
