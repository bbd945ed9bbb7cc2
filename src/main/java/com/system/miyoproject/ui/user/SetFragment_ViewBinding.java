/*
 * Wires a SetFragment to its layout: given the fragment and the root view of its layout, the
 * constructor finds the title bar and the gift switch and stores them into the fragment's fields.
 * It then finds nine clickable views, keeps each in a field of this class, and attaches a listener
 * that passes every click to the fragment's single onClick handler. unbind is the matching
 * teardown. It may run once per binding: it clears the fragment's fields and every listener, and a
 * second call throws.
 */
package com.system.miyoproject.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.system.miyoproject.R;
import com.system.uilibrary.views.titlebar.TitleBarView;

public class SetFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled. It is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private SetFragment target;

  /**
   * Each view field below holds one clicked view only so that unbind can later remove its
   * listener.
   */
  private View view2131624391;

  private View view2131624392;

  private View view2131624394;

  private View view2131624395;

  private View view2131624396;

  private View view2131624397;

  private View view2131624398;

  private View view2131624399;

  private View view2131297108;

  @UiThread
  public SetFragment_ViewBinding(final SetFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source. The quoted text names
    // the field in that error message.
    view = Utils.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    // castView throws if the found view is not a TitleBarView, so a layout or type mismatch fails
    // here rather than at first use.
    target.titleBar = Utils.castView(view, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    view = Utils.findRequiredView(source, R.id.switch_gift, "field 'switch_gift'");
    target.switch_gift = Utils.castView(view, R.id.switch_gift, "field 'switch_gift'", SwitchCompat.class);
    // All nine views share the fragment's onClick, so that handler has to tell them apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.re_playmiyo, "method 'onClick'");
    view2131624391 = view;
    // The debouncing listener drops a click that arrives right after another one, then calls
    // doClick, which forwards the view to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_kf, "method 'onClick'");
    view2131624392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_blackname, "method 'onClick'");
    view2131624394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_changepassword, "method 'onClick'");
    view2131624395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logut, "method 'onClick'");
    view2131624396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_protocol, "method 'onClick'");
    view2131624397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_feedback, "method 'onClick'");
    view2131624398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_cash, "method 'onClick'");
    view2131624399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_version, "method 'onClick'");
    view2131297108 = view;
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
    SetFragment target = this.target;
    // Checking target before anything else makes a second unbind throw instead of dereferencing
    // the view fields, which are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the fragment from keeping views alive after its layout is gone.
    target.titleBar = null;
    target.switch_gift = null;

    // Each listener is an anonymous class that captures target, so it is removed to break the link
    // from the view back to the fragment.
    view2131624391.setOnClickListener(null);
    view2131624391 = null;
    view2131624392.setOnClickListener(null);
    view2131624392 = null;
    view2131624394.setOnClickListener(null);
    view2131624394 = null;
    view2131624395.setOnClickListener(null);
    view2131624395 = null;
    view2131624396.setOnClickListener(null);
    view2131624396 = null;
    view2131624397.setOnClickListener(null);
    view2131624397 = null;
    view2131624398.setOnClickListener(null);
    view2131624398 = null;
    view2131624399.setOnClickListener(null);
    view2131624399 = null;
    view2131297108.setOnClickListener(null);
    view2131297108 = null;
  }
}
