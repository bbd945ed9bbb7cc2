/*
 * Wires a PaiDanTypeFragment to its inflated layout: the constructor looks up two RecyclerViews
 * and a TitleBarView by id and stores them in the fragment's fields, and unbind clears those
 * fields again so the fragment holds no views.
 */
package com.system.miyoproject.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.system.miyoproject.R;
import com.system.uilibrary.views.titlebar.TitleBarView;

public class PaiDanTypeFragment_ViewBinding implements Unbinder {
  private PaiDanTypeFragment target;

  @UiThread
  public PaiDanTypeFragment_ViewBinding(PaiDanTypeFragment target, View source) {
    this.target = target;

    target.mlist_yl = Utils.findRequiredViewAsType(source, R.id.mlist_yl, "field 'mlist_yl'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.mlist_game = Utils.findRequiredViewAsType(source, R.id.mlist_game, "field 'mlist_game'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiDanTypeFragment target = this.target;
    // unbind works once per binding; a second call fails here because the first one already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mlist_yl = null;
    target.titleBar = null;
    target.mlist_game = null;
  }
}
