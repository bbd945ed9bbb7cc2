/*
 * Butter Knife binder for EarnGiftFragment. It assigns the list, the total label and the refresh
 * layout from the inflated root, and sends clicks on the tixian and cz views to the single
 * onClick. It holds both clicked views so unbind can remove their listeners and null the
 * fragment's fields.
 */
package com.system.miyoproject.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.system.miyoproject.R;

public class EarnGiftFragment_ViewBinding implements Unbinder {
  private EarnGiftFragment target;

  private View tvTixianView;
  private View tvCzView;

  @UiThread
  public EarnGiftFragment_ViewBinding(final EarnGiftFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view has another class, so all
    // three views are required.
    target.mlist = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mlist'", RecyclerView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_tixian, "method 'onClick'");
    tvTixianView = view;
    // The debouncing listener drops a second click that arrives before its main-thread re-enable
    // post, so a double tap opens only one destination.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cz, "method 'onClick'");
    tvCzView = view;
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
    EarnGiftFragment target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mlist = null;
    target.tv_total = null;
    target.refreshLayout = null;

    // Detaching the listeners stops the held views from calling into the fragment after unbind.
    tvTixianView.setOnClickListener(null);
    tvTixianView = null;
    tvCzView.setOnClickListener(null);
    tvCzView = null;
  }
}
