/*
 * Binds AdminFragment's title bar and list views by id. unbind nulls them and throws if called a
 * second time.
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

public class AdminFragment_ViewBinding implements Unbinder {
  private AdminFragment target;

  @UiThread
  public AdminFragment_ViewBinding(AdminFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.mlist = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mlist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mlist = null;
  }
}
