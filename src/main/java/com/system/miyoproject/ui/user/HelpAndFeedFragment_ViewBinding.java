/*
 * Wires HelpAndFeedFragment to its layout. It finds the title bar by id and routes clicks on the
 * re_bug and re_gn rows to the fragment's onClick, which tells the two rows apart by view id.
 * unbind drops the title bar reference and detaches both listeners.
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

public class HelpAndFeedFragment_ViewBinding implements Unbinder {
  private HelpAndFeedFragment target;

  /**
   * One field per clickable row, so that unbind can detach each row's listener.
   */
  private View view2131297054;

  private View view2131297063;

  @UiThread
  public HelpAndFeedFragment_ViewBinding(final HelpAndFeedFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    view = Utils.findRequiredView(source, R.id.re_bug, "method 'onClick'");
    view2131297054 = view;
    // The debouncing listener ignores a repeat click that comes before the previous one has been
    // handled, which keeps a quick double tap from pushing the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_gn, "method 'onClick'");
    view2131297063 = view;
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
    HelpAndFeedFragment target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;

    view2131297054.setOnClickListener(null);
    view2131297054 = null;
    view2131297063.setOnClickListener(null);
    view2131297063 = null;
  }
}
