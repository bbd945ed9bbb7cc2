/*
 * Looks up DianDListFragment's list, title and button by id, and routes button clicks to the
 * fragment's onClick. unbind clears the three view fields and removes the click listener.
 */
package com.system.miyoproject.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.system.miyoproject.R;

public class DianDListFragment_ViewBinding implements Unbinder {
  private DianDListFragment target;

  private View btnNextClickView;

  @UiThread
  public DianDListFragment_ViewBinding(final DianDListFragment target, View source) {
    this.target = target;

    target.mlist = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mlist'", RecyclerView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    View view;
    // Finds the view first so the same view can be cast for the field and also get a listener. The
    // message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", TextView.class);
    // Kept so that unbind can remove the listener from the same view.
    btnNextClickView = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread, so
    // a quick double tap sends one cancel.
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
    DianDListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mlist = null;
    target.tv_name = null;
    target.btn_next = null;

    // Removing the listener stops the view from keeping a reference to the unbound fragment.
    btnNextClickView.setOnClickListener(null);
    btnNextClickView = null;
  }
}
