/*
 * Butter Knife binding for MemberSMFragment: the constructor stores the title bar and the WebView
 * from the inflated layout in the fragment, and unbind clears both references once.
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
 * Binds MemberSMFragment's views.
 */
public class MemberSMFragment_ViewBinding implements Unbinder {
  private MemberSMFragment target;

  @UiThread
  public MemberSMFragment_ViewBinding(MemberSMFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    // Throws IllegalStateException if the layout has no view with id web or that view is not a
    // WebView.
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberSMFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only references are dropped; the WebView is not stopped or destroyed here.
    target.titleBar = null;
    target.web = null;

  }
}
