/*
 * Binds PaiDanOrderListFragment.mlist to the RecyclerView with id mlist in the source view,
 * failing at bind time if no view with that id exists. unbind clears the field and is allowed only
 * once.
 */
package com.system.miyoproject.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.system.miyoproject.R;

public class PaiDanOrderListFragment_ViewBinding implements Unbinder {
  private PaiDanOrderListFragment target;

  @UiThread
  public PaiDanOrderListFragment_ViewBinding(PaiDanOrderListFragment target, View source) {
    this.target = target;

    target.mlist = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mlist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiDanOrderListFragment target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mlist = null;
  }
}
