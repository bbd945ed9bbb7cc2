/*
 * Binds the help screen's title bar field and sends clicks on its four rows to the fragment's
 * single onClick, which tells them apart by id. Each row view is kept in its own field so unbind
 * can remove that row's listener and drop the reference.
 */
package com.system.miyoproject.ui.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.system.miyoproject.R;
import com.system.uilibrary.views.titlebar.TitleBarView;

public class MiYoHelpAndFeedbackFragment_ViewBinding implements Unbinder {
  private MiYoHelpAndFeedbackFragment target;

  /**
   * Kept only so unbind can detach this row's listener.
   */
  private View reBugView;

  private View reGnView;

  private View reHotWtView;

  private View rePlaymiyoView;

  @UiThread
  public MiYoHelpAndFeedbackFragment_ViewBinding(final MiYoHelpAndFeedbackFragment target,
      View source) {
    this.target = target;

    // Reused for each lookup; the per-row fields keep the lasting references.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    view = Utils.findRequiredView(source, R.id.re_bug, "method 'onClick'");
    reBugView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on a later
    // main-thread pass, so a fast double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_gn, "method 'onClick'");
    reGnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_hot_wt, "method 'onClick'");
    reHotWtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_playmiyo, "method 'onClick'");
    rePlaymiyoView = view;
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
    MiYoHelpAndFeedbackFragment target = this.target;
    // target is cleared just below, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;

    // Each listener is removed before its field is cleared, so the row views stop holding
    // listeners that reference the fragment.
    reBugView.setOnClickListener(null);
    reBugView = null;
    reGnView.setOnClickListener(null);
    reGnView = null;
    reHotWtView.setOnClickListener(null);
    reHotWtView = null;
    rePlaymiyoView.setOnClickListener(null);
    rePlaymiyoView = null;
  }
}
