/*
 * Looks up the title bar, title text, image view and WebView under the fragment's root view and
 * assigns each to the matching target field. unbind nulls all four and throws if called again.
 */
package com.system.miyoproject.ui.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;
import com.system.uilibrary.views.titlebar.TitleBarView;

public class HuoDDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; null afterwards.
   */
  private HuoDDetailFragment target;

  @UiThread
  public HuoDDetailFragment_ViewBinding(HuoDDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if its id is missing from the layout or has a
    // different view type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", SimpleDraweeView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuoDDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second call fails with the exception above.
    this.target = null;

    target.titleBar = null;
    target.tv_title = null;
    target.iv = null;
    target.web = null;
  }
}
