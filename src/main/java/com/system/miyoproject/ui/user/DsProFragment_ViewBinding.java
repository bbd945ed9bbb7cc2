/*
 * Connects DsProFragment to its layout through Butter Knife. The constructor fills the title bar
 * and WebView fields and routes btn_next to onClick through a debouncing listener. unbind clears
 * the fields and the listener, and a second call throws.
 */
package com.system.miyoproject.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.system.miyoproject.R;
import com.system.uilibrary.views.titlebar.TitleBarView;

public class DsProFragment_ViewBinding implements Unbinder {
  private DsProFragment target;

  /**
   * Kept so that unbind can remove its click listener.
   */
  private View btnNextView;

  @UiThread
  public DsProFragment_ViewBinding(final DsProFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DsProFragment target = this.target;
    // The target is cleared on the first unbind, so calling it again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.web = null;

    // Removing the listener stops the button from keeping a reference to the fragment.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
