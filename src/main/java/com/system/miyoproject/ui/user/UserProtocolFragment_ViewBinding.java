/*
 * Looks up the fragment's WebView and title bar by id when constructed, then nulls both fields and
 * its own target reference in unbind. Construction must come before unbind, both on the UI thread,
 * and unbind works only once.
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
 * Binds UserProtocolFragment's views.
 */
public class UserProtocolFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is the only record that the bindings were cleared.
   */
  private UserProtocolFragment target;

  @UiThread
  public UserProtocolFragment_ViewBinding(UserProtocolFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if R.id.web is absent from source or is not a WebView.
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserProtocolFragment target = this.target;
    // Calling unbind twice fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fragment's field is cleared; the WebView itself is not destroyed here.
    target.web = null;
    target.titleBar = null;

  }
}
