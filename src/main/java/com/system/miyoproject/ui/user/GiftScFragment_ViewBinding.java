/*
 * Butter Knife binding for GiftScFragment: it fills the list and total text fields from the
 * inflated layout and clears both in unbind. There are no click listeners to detach.
 */
package com.system.miyoproject.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.system.miyoproject.R;

/**
 * Binds GiftScFragment's views.
 */
public class GiftScFragment_ViewBinding implements Unbinder {
  private GiftScFragment target;

  @UiThread
  public GiftScFragment_ViewBinding(GiftScFragment target, View source) {
    this.target = target;

    // These required lookups fail with IllegalStateException when the layout lacks mlist or
    // tv_total, or gives them other types.
    target.mlist = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mlist'", RecyclerView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftScFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mlist = null;
    target.tv_total = null;

  }
}
