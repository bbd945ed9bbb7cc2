/*
 * Wires the activity to its layout. The constructor stores three text views and tv_mute in the
 * activity's fields. unbind() nulls those fields and removes the listeners from the two clicked
 * views kept here, and may run only once per binding.
 */
package com.system.miyoproject.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.system.miyoproject.R;

/**
 * Binds RoomActivity's views and routes clicks on tv_mute and tv_leave to its onClick.
 */
public class RoomActivity_ViewBinding implements Unbinder {
  private RoomActivity target;

  private View view2131297520;

  private View view2131297510;

  @UiThread
  public RoomActivity_ViewBinding(RoomActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomActivity_ViewBinding(final RoomActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_role = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tv_role'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    // A required lookup: a missing id makes it throw, and the message names the field and method.
    view = Utils.findRequiredView(source, R.id.tv_mute, "field 'tv_mute' and method 'onClick'");
    target.tv_mute = Utils.castView(view, R.id.tv_mute, "field 'tv_mute'", TextView.class);
    view2131297520 = view;
    // The debouncing listener drops clicks that arrive while the previous click is still pending,
    // so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_leave only gets a listener; no field of the activity receives it.
    view = Utils.findRequiredView(source, R.id.tv_leave, "method 'onClick'");
    view2131297510 = view;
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
    RoomActivity target = this.target;
    // A second unbind() throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_role = null;
    target.tv_status = null;
    target.tv_mute = null;

    view2131297520.setOnClickListener(null);
    view2131297520 = null;
    view2131297510.setOnClickListener(null);
    view2131297510 = null;
  }
}
