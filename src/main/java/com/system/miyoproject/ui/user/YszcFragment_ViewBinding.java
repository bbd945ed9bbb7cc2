/*
 * Finds the fragment's title bar and WebView by id when constructed and nulls them in unbind,
 * which may run only once. The constructor runs before unbind, and both run on the UI thread.
 */
package com.system.miyoproject.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import com.system.uilibrary.views.titlebar.TitleBarView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.system.miyoproject.R;

/**
 * Binds YszcFragment's views.
 */
public class YszcFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and unbind checks for that null to refuse a second call.
   */
  private YszcFragment target;

  @UiThread
  public YszcFragment_ViewBinding(YszcFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field when the id is missing or the view has the
    // wrong type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YszcFragment target = this.target;
    // A repeated unbind throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.web = null;

  }
}
