/*
 * Butter Knife binder for EarnDsFragment. It assigns the list, the total label and the refresh
 * layout from the inflated root, and sends clicks on the tixian and cz views to the fragment's
 * onClick. It keeps both clicked views so that unbind can detach their listeners as well as null
 * the fragment's fields.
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

public class EarnDsFragment_ViewBinding implements Unbinder {
  private EarnDsFragment target;

  private View tvTixianView;
  private View tvCzView;

  @UiThread
  public EarnDsFragment_ViewBinding(final EarnDsFragment target, View source) {
    this.target = target;

    View view;
    target.mlist = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mlist'", RecyclerView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The method lookup throws if the id is missing, so the layout must contain both clickable
    // views.
    view = Utils.findRequiredView(source, R.id.tv_tixian, "method 'onClick'");
    tvTixianView = view;
    // DebouncingOnClickListener ignores a second click that arrives before its main-thread
    // re-enable post has run, so a rapid double tap calls onClick only once.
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
    EarnDsFragment target = this.target;
    // Calling unbind twice throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mlist = null;
    target.tv_total = null;
    target.refreshLayout = null;

    // Listeners are removed from the held views so they no longer reference the fragment after
    // unbind.
    tvTixianView.setOnClickListener(null);
    tvTixianView = null;
    tvCzView.setOnClickListener(null);
    tvCzView = null;
  }
}
