/*
 * Binds SearchRoomFragment's search box, two lists, search button and an optional condition
 * button, and routes their clicks to onClick and onTiaoJ; unbind clears the fields and listeners.
 */
package com.system.miyoproject.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.system.miyoproject.R;

public class SearchRoomFragment_ViewBinding implements Unbinder {
  private SearchRoomFragment target;

  private View tvSearchView;

  private View tvTiaojView;

  @UiThread
  public SearchRoomFragment_ViewBinding(final SearchRoomFragment target, View source) {
    this.target = target;

    View view;
    target.ed_search = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'ed_search'", EditText.class);
    target.mlist_hot = Utils.findRequiredViewAsType(source, R.id.mlist_hot, "field 'mlist_hot'", RecyclerView.class);
    target.mlist = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mlist'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
    // DebouncingOnClickListener drops clicks that come before the main thread re-enables clicking
    // after the last one, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_tiaoj is optional: a layout without it binds nothing here, and onTiaoJ is then never
    // reached by a click.
    view = source.findViewById(R.id.tv_tiaoj);
    if (view != null) {
      tvTiaojView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onTiaoJ();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchRoomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_search = null;
    target.mlist_hot = null;
    target.mlist = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    // The view is only cleared when the constructor found it, which matches the optional lookup.
    if (tvTiaojView != null) {
      tvTiaojView.setOnClickListener(null);
      tvTiaojView = null;
    }
  }
}
