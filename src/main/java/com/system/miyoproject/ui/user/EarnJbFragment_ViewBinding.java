/*
 * Butter Knife binder for EarnJbFragment. It assigns the six labels from the inflated root and
 * wires the re_qd view's clicks to the fragment's onClick. It keeps that view so unbind can remove
 * its listener after nulling the labels.
 */
package com.system.miyoproject.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.system.miyoproject.R;

public class EarnJbFragment_ViewBinding implements Unbinder {
  private EarnJbFragment target;

  private View reQdView;

  @UiThread
  public EarnJbFragment_ViewBinding(final EarnJbFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not a TextView, so all
    // six labels are required.
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_d_number = Utils.findRequiredViewAsType(source, R.id.tv_d_number, "field 'tv_d_number'", TextView.class);
    target.tv_wx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tv_wx'", TextView.class);
    target.tv_wb = Utils.findRequiredViewAsType(source, R.id.tv_wb, "field 'tv_wb'", TextView.class);
    target.tv_qq_zone = Utils.findRequiredViewAsType(source, R.id.tv_qq_zone, "field 'tv_qq_zone'", TextView.class);
    target.tv_user = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tv_user'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_qd, "method 'onClick'");
    reQdView = view;
    // The debouncing listener ignores a click that arrives before its main-thread re-enable post,
    // so a fast double tap sends one sign-in request.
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
    EarnJbFragment target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_number = null;
    target.tv_d_number = null;
    target.tv_wx = null;
    target.tv_wb = null;
    target.tv_qq_zone = null;
    target.tv_user = null;

    // The listener is cleared so the view no longer reaches the fragment after unbind.
    reQdView.setOnClickListener(null);
    reQdView = null;
  }
}
