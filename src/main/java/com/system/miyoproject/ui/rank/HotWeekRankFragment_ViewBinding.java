/*
 * Looks up seven required views in the fragment's inflated layout by resource id and stores them
 * in the fragment's fields; unbind later nulls those same fields so the fragment stops holding the
 * view tree. The constructor is marked for the UI thread, and unbind may succeed only once per
 * binding, because a second call finds target already null and throws.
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

public class HotWeekRankFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null so that a repeated unbind can be detected.
   */
  private HotWeekRankFragment target;

  @UiThread
  public HotWeekRankFragment_ViewBinding(HotWeekRankFragment target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name in its message if the id is absent from source
    // or the view is not of the given class.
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
    HotWeekRankFragment target = this.target;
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
