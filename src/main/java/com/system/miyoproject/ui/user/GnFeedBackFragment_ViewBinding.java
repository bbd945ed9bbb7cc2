/*
 * Finds the title bar and content field by id for GnFeedBackFragment and forwards btn_next clicks
 * to its onClick. unbind clears these references and removes the listener.
 */
package com.system.miyoproject.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.system.miyoproject.R;
import com.system.uilibrary.views.titlebar.TitleBarView;

public class GnFeedBackFragment_ViewBinding implements Unbinder {
  private GnFeedBackFragment target;

  /**
   * Kept so that unbind can remove the click listener from the button.
   */
  private View view2131296352;

  @UiThread
  public GnFeedBackFragment_ViewBinding(final GnFeedBackFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.ed_content = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'ed_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    view2131296352 = view;
    // The debouncing listener ignores repeat clicks that come before the previous click has been
    // handled, which limits double submits from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GnFeedBackFragment target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ed_content = null;

    view2131296352.setOnClickListener(null);
    view2131296352 = null;
  }
}
