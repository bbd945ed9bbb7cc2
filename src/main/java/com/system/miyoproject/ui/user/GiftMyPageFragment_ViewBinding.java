/*
 * Butter Knife binding for GiftMyPageFragment: the constructor sets the list and two text fields
 * from the fragment's layout, and unbind nulls them once. No listeners are set, so nothing else is
 * kept.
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
 * Binds GiftMyPageFragment's views.
 */
public class GiftMyPageFragment_ViewBinding implements Unbinder {
  private GiftMyPageFragment target;

  @UiThread
  public GiftMyPageFragment_ViewBinding(GiftMyPageFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view has another type.
    target.mlist = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mlist'", RecyclerView.class);
    target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftMyPageFragment target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mlist = null;
    target.tv_coin = null;
    target.tv_money = null;

  }
}
