/*
 * Connects a YqRegistFragment to its inflated layout. The constructor finds the title bar, list
 * and three text views by id and stores them in the fragment's fields. It also routes presses of
 * btn_next to the fragment's onClick. unbind reverses this and may run only once per instance.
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

import com.system.miyoproject.R;
import com.system.uilibrary.views.titlebar.TitleBarView;

public class YqRegistFragment_ViewBinding implements Unbinder {
  private YqRegistFragment target;

  /**
   * Holds the btn_next view so that unbind can detach the click listener it set.
   */
  private View view7f090060;

  @UiThread
  public YqRegistFragment_ViewBinding(final YqRegistFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so a mismatch fails here at bind time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.mlist = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mlist'", RecyclerView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tv_cash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tv_cash'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    view7f090060 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap sends only one claim
    // request.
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
    YqRegistFragment target = this.target;
    // Clearing target first makes a second unbind call fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mlist = null;
    target.tv_total = null;
    target.tv_cash = null;
    target.tv_tip = null;

    view7f090060.setOnClickListener(null);
    view7f090060 = null;
  }
}
