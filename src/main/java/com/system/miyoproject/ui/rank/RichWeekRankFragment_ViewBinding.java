/*
 * Finds RichWeekRankFragment's seven podium and list views by id in the inflated layout and
 * assigns them to its fields. unbind then clears those fields so the fragment stops holding the
 * view tree.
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

public class RichWeekRankFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are already cleared, and
   * a further unbind throws.
   */
  private RichWeekRankFragment target;

  @UiThread
  public RichWeekRankFragment_ViewBinding(RichWeekRankFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw with the quoted field name in
    // its message, so the layout must contain all seven ids with these types.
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
    RichWeekRankFragment target = this.target;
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
