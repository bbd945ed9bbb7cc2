/*
 * Binds TxListFragment's single RecyclerView to its mlist field when created and clears it on
 * unbind. A second unbind throws IllegalStateException because the target has already been set to
 * null.
 */
package com.system.miyoproject.ui.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.system.miyoproject.R;

public class TxListFragment_ViewBinding implements Unbinder {
  private TxListFragment target;

  @UiThread
  public TxListFragment_ViewBinding(TxListFragment target, View source) {
    this.target = target;

    // This throws if the layout has no mlist RecyclerView.
    target.mlist = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mlist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TxListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mlist = null;
  }
}
