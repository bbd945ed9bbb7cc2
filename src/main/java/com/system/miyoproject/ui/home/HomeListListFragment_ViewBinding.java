/*
 * Finds the RecyclerView and the SmartRefreshLayout under the fragment's root view and assigns
 * them to the target's fields. unbind sets both to null and throws if called a second time.
 */
package com.system.miyoproject.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.system.miyoproject.R;

/**
 * Binds HomeListListFragment's views.
 */
public class HomeListListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards.
   */
  private HomeListListFragment target;

  @UiThread
  public HomeListListFragment_ViewBinding(HomeListListFragment target, View source) {
    this.target = target;

    target.mlist = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mlist'", RecyclerView.class);
    // Both views must exist in the layout with these types; otherwise the lookup throws, naming
    // the quoted field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeListListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any repeat unbind reaches the exception above.
    this.target = null;

    target.mlist = null;
    target.refreshLayout = null;

  }
}
