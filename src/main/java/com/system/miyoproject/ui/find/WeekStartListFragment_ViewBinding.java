/*
 * Connects the fragment's seven view fields to views looked up by id in the inflated layout, and
 * sets them back to null when unbound.
 */
package com.system.miyoproject.ui.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;

public class WeekStartListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a second call.
   */
  private WeekStartListFragment target;

  @UiThread
  public WeekStartListFragment_ViewBinding(WeekStartListFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when source lacks the id or the view has
    // another type, so the layout must contain all seven ids.
    target.senend_head = Utils.findRequiredViewAsType(source, R.id.senend_head, "field 'senend_head'", SimpleDraweeView.class);
    target.one_tv = Utils.findRequiredViewAsType(source, R.id.one_tv, "field 'one_tv'", TextView.class);
    target.senend_tv = Utils.findRequiredViewAsType(source, R.id.senend_tv, "field 'senend_tv'", TextView.class);
    target.three_tv = Utils.findRequiredViewAsType(source, R.id.three_tv, "field 'three_tv'", TextView.class);
    target.one_head = Utils.findRequiredViewAsType(source, R.id.one_head, "field 'one_head'", SimpleDraweeView.class);
    target.three_head = Utils.findRequiredViewAsType(source, R.id.three_head, "field 'three_head'", SimpleDraweeView.class);
    target.mlist = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mlist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekStartListFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding stops referring to the fragment.
    this.target = null;

    target.senend_head = null;
    target.one_tv = null;
    target.senend_tv = null;
    target.three_tv = null;
    target.one_head = null;
    target.three_head = null;
    target.mlist = null;
  }
}
