/*
 * Binds TiaoJSearchFragment's title bar, keyword box, hot word list and three buttons, and sends
 * every button click to the single onClick, which tells them apart by view id; unbind clears the
 * fields and listeners.
 */
package com.system.miyoproject.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.system.miyoproject.R;
import com.system.uilibrary.views.titlebar.TitleBarView;

public class TiaoJSearchFragment_ViewBinding implements Unbinder {
  private TiaoJSearchFragment target;

  private View tvRoomView;

  private View tvUserView;

  private View tvSearchView;

  @UiThread
  public TiaoJSearchFragment_ViewBinding(final TiaoJSearchFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.ed_search = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'ed_search'", EditText.class);
    // tv_room is both a field and a click target, so the view is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_room, "field 'tv_room' and method 'onClick'");
    // castView throws IllegalStateException if the view under this id is not a TextView.
    target.tv_room = Utils.castView(view, R.id.tv_room, "field 'tv_room'", TextView.class);
    tvRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user, "field 'tv_user' and method 'onClick'");
    target.tv_user = Utils.castView(view, R.id.tv_user, "field 'tv_user'", TextView.class);
    tvUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mlist_hot = Utils.findRequiredViewAsType(source, R.id.mlist_hot, "field 'mlist_hot'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
    // Debouncing drops clicks that come before the main thread re-enables clicking, so a quick
    // double tap does not open two result screens.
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
    TiaoJSearchFragment target = this.target;
    // A second unbind throws, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ed_search = null;
    target.tv_room = null;
    target.tv_user = null;
    target.mlist_hot = null;

    // Removing the listeners stops the views from holding on to the fragment after unbind.
    tvRoomView.setOnClickListener(null);
    tvRoomView = null;
    tvUserView.setOnClickListener(null);
    tvUserView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
