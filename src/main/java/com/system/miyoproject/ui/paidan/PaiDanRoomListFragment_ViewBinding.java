/*
 * Binds the four view fields of PaiDanRoomListFragment from its layout. Each lookup is required,
 * so a missing id or a wrong view type throws during construction. unbind clears those fields and
 * the stored target, and a second unbind throws IllegalStateException. No click listeners are
 * attached here, so none need removing.
 */
package com.system.miyoproject.ui.paidan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.system.miyoproject.R;
import com.system.uilibrary.views.titlebar.TitleBarView;

public class PaiDanRoomListFragment_ViewBinding implements Unbinder {
  private PaiDanRoomListFragment target;

  @UiThread
  public PaiDanRoomListFragment_ViewBinding(PaiDanRoomListFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.pd_list = Utils.findRequiredViewAsType(source, R.id.pd_list, "field 'pd_list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiDanRoomListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.titleBar = null;
    target.marqueeView = null;
    target.pd_list = null;
    target.refreshLayout = null;
  }
}
