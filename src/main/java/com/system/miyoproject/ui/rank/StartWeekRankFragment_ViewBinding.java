/*
 * Connects StartWeekRankFragment's seven view fields, the three podium heads, the three names and
 * the list, to views in its inflated layout. The constructor looks each view up by id and requires
 * it to exist with the stated type. A layout missing any of these ids therefore fails at bind time
 * instead of later in withData. unbind sets all seven fields to null and may be called only once.
 */
package com.system.miyoproject.ui.rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;

public class StartWeekRankFragment_ViewBinding implements Unbinder {
  private StartWeekRankFragment target;

  @UiThread
  public StartWeekRankFragment_ViewBinding(StartWeekRankFragment target, View source) {
    this.target = target;

    // Each lookup carries the field name so that a failure message says which binding could not be
    // satisfied.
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
    StartWeekRankFragment target = this.target;
    // target is cleared on the first call, so a repeated unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
