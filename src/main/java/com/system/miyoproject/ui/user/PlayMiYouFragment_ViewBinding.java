/*
 * Binds PlayMiYouFragment's titleBar and mlist fields to views with the same ids in the source
 * view. Each lookup throws at bind time if its view is missing or of the wrong class. unbind nulls
 * both fields and may run only once.
 */
package com.system.miyoproject.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.system.miyoproject.R;
import com.system.uilibrary.views.titlebar.TitleBarView;

public class PlayMiYouFragment_ViewBinding implements Unbinder {
  private PlayMiYouFragment target;

  @UiThread
  public PlayMiYouFragment_ViewBinding(PlayMiYouFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.mlist = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mlist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayMiYouFragment target = this.target;
    // A second unbind throws, because the target reference was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both fields are set to null so the fragment stops holding views from a destroyed layout.
    target.titleBar = null;
    target.mlist = null;
  }
}
