/*
 * Binds a ProtocolFragment's title bar and routes clicks on two views to its single onClick
 * method, then reverses all of it on unbind. The constructor looks each view up in the source view
 * by id as a required view. unbind can run only once per binding.
 */
package com.system.miyoproject.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.system.miyoproject.R;
import com.system.uilibrary.views.titlebar.TitleBarView;

public class ProtocolFragment_ViewBinding implements Unbinder {
  private ProtocolFragment target;

  /**
   * Kept so that unbind can remove the click listener from this view.
   */
  private View view2131297107;

  private View view2131297114;

  @UiThread
  public ProtocolFragment_ViewBinding(final ProtocolFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    view = Utils.findRequiredView(source, R.id.re_userprotocol, "method 'onClick'");
    view2131297107 = view;
    // Both views forward to the same target.onClick, so that method has to tell them apart by the
    // view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_yszc, "method 'onClick'");
    view2131297114 = view;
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
    ProtocolFragment target = this.target;
    // The target is set to null before anything else, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;

    // Clearing the listener drops the anonymous class that refers to the fragment.
    view2131297107.setOnClickListener(null);
    view2131297107 = null;
    view2131297114.setOnClickListener(null);
    view2131297114 = null;
  }
}
