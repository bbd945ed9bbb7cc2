/*
 * Butter Knife binding for ChangePasswordFragment: the constructor fills the title bar and the
 * three text fields and sends btn_next clicks to onClick. unbind, to be called once, clears them
 * again.
 */
package com.system.miyoproject.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.system.miyoproject.R;
import com.system.uilibrary.views.titlebar.TitleBarView;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  private ChangePasswordFragment target;

  /**
   * btn_next has no field in the fragment, so its view is kept here only to remove the listener in
   * unbind.
   */
  private View viewBtnNext;

  @UiThread
  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    this.target = target;

    View view;
    // These are required lookups: a missing id or a view of another type makes Butter Knife throw
    // IllegalStateException with the quoted field name.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.ed_old_password = Utils.findRequiredViewAsType(source, R.id.ed_old_password, "field 'ed_old_password'", EditText.class);
    target.ed_new_password = Utils.findRequiredViewAsType(source, R.id.ed_new_password, "field 'ed_new_password'", EditText.class);
    target.ed_confirm_password = Utils.findRequiredViewAsType(source, R.id.ed_confirm_password, "field 'ed_confirm_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    viewBtnNext = view;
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
    ChangePasswordFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ed_old_password = null;
    target.ed_new_password = null;
    target.ed_confirm_password = null;

    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
