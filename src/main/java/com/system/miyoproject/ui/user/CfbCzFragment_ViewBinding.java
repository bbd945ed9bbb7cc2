/*
 * Butter Knife binding for CfbCzFragment: the constructor fills titleBar and mlist and routes
 * btn_zfb clicks to onClick through a debounced listener. It keeps that button only in viewBtnZfb,
 * because the fragment has no field for it. unbind must run once, after the constructor: it
 * detaches the listener and nulls every reference, and a second call throws IllegalStateException.
 */
package com.system.miyoproject.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.system.miyoproject.R;
import com.system.uilibrary.views.titlebar.TitleBarView;

public class CfbCzFragment_ViewBinding implements Unbinder {
  private CfbCzFragment target;

  private View viewBtnZfb;

  @UiThread
  public CfbCzFragment_ViewBinding(final CfbCzFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes these required lookups throw.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.mlist = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mlist'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_zfb, "method 'onClick'");
    viewBtnZfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CfbCzFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mlist = null;

    viewBtnZfb.setOnClickListener(null);
    viewBtnZfb = null;
  }
}
