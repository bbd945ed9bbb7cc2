/*
 * Connects BugFragment's fields to views in its layout and routes taps on tv_time and btn_next to
 * the fragment's onClick. Each required view is looked up by id and cast, failing at once if it is
 * missing or mistyped. The click listeners are debouncing ones, which drop repeated taps arriving
 * in quick succession. The two clickable views are kept so unbind can detach their listeners after
 * nulling the fields. unbind may run only once, because target is cleared on the first call.
 */
package com.system.miyoproject.ui.user;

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

public class BugFragment_ViewBinding implements Unbinder {
  private BugFragment target;

  /**
   * Held only so unbind can remove the listener from this view.
   */
  private View tvTimeView;

  private View btnNextView;

  @UiThread
  public BugFragment_ViewBinding(final BugFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.ed_content = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'ed_content'", EditText.class);
    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", EditText.class);
    target.ed_qq = Utils.findRequiredViewAsType(source, R.id.ed_qq, "field 'ed_qq'", EditText.class);
    // Looked up as a plain view first, because the same reference serves both the field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onClick'");
    target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mlist = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mlist'", RecyclerView.class);
    // btn_next has no field in the fragment; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    btnNextView = view;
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
    BugFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ed_content = null;
    target.ed_phone = null;
    target.ed_qq = null;
    target.tv_time = null;
    target.mlist = null;

    // Removing the listeners drops their references to the fragment, and nulling the views
    // releases the layout.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
