/*
 * Looks up the rank fragment's grid, rank label and buy button in the inflated view and assigns
 * them to its fields; unbind sets those fields back to null. The lookups are for required views,
 * cast to the declared types.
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

public class RongYaoJueWeiFragment_ViewBinding implements Unbinder {
  private RongYaoJueWeiFragment target;

  @UiThread
  public RongYaoJueWeiFragment_ViewBinding(RongYaoJueWeiFragment target, View source) {
    this.target = target;

    target.mgrid = Utils.findRequiredViewAsType(source, R.id.mgrid, "field 'mgrid'", RecyclerView.class);
    target.tv_jw = Utils.findRequiredViewAsType(source, R.id.tv_jw, "field 'tv_jw'", TextView.class);
    target.tv_buy_jw = Utils.findRequiredViewAsType(source, R.id.tv_buy_jw, "field 'tv_buy_jw'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RongYaoJueWeiFragment target = this.target;
    // The target is cleared first, so calling unbind twice throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mgrid = null;
    target.tv_jw = null;
    target.tv_buy_jw = null;
  }
}
