/*
 * Binds RqFragment's two lists, its header image and its header name text from the given root
 * view. unbind nulls those four fields again and throws if called a second time, because it clears
 * target before the fields.
 */
package com.system.miyoproject.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;

public class RqFragment_ViewBinding implements Unbinder {
  private RqFragment target;

  @UiThread
  public RqFragment_ViewBinding(RqFragment target, View source) {
    this.target = target;

    // Lookups throw rather than return null when an id is missing, so after construction all four
    // fields are usable.
    target.re_user_mlist = Utils.findRequiredViewAsType(source, R.id.re_user_mlist, "field 're_user_mlist'", RecyclerView.class);
    target.mlist = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mlist'", RecyclerView.class);
    target.hot1 = Utils.findRequiredViewAsType(source, R.id.hot1, "field 'hot1'", SimpleDraweeView.class);
    target.tv_hot1_name = Utils.findRequiredViewAsType(source, R.id.tv_hot1_name, "field 'tv_hot1_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RqFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.re_user_mlist = null;
    target.mlist = null;
    target.hot1 = null;
    target.tv_hot1_name = null;
  }
}
