/*
 * Fills LoginActivity's four view fields from a root view and attaches debounced listeners to five
 * clickable views, all sending to the same onClick, which tells them apart by id. unbind clears
 * the fields and listeners in one pass and may run only once. LoginActivity's onSms callback
 * checks tv_yzm for null because this unbind can clear it before the server answers.
 */
package com.system.miyoproject.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.system.miyoproject.R;

/**
 * Binds LoginActivity's views and routes clicks on tv_yzm, btn_login, btn_login_code, tv_regist
 * and tv_forget to its onClick.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Keeps the tv_yzm view for unbind, since the activity's field is nulled before listeners are
   * removed.
   */
  private View view2131297430;

  /**
   * Keeps btn_login, btn_login_code, tv_regist and tv_forget (this one and the next three fields).
   * None of them has a field in the activity, so these are their only references for removing
   * listeners.
   */
  private View view2131297491;

  private View view2131297492;

  private View view2131297493;

  private View view2131297494;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", EditText.class);
    target.ed_password = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'ed_password'", EditText.class);
    target.ed_yzm = Utils.findRequiredViewAsType(source, R.id.ed_yzm, "field 'ed_yzm'", EditText.class);
    // One lookup serves both the tv_yzm field and its click listener.
    view = Utils.findRequiredView(source, R.id.tv_yzm, "field 'tv_yzm' and method 'onClick'");
    target.tv_yzm = Utils.castView(view, R.id.tv_yzm, "field 'tv_yzm'", TextView.class);
    view2131297430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Missing ids throw here, so the layout must contain every clickable view listed in the
    // activity's @OnClick.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    view2131297491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_code, "method 'onClick'");
    view2131297492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regist, "method 'onClick'");
    view2131297493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onClick'");
    view2131297494 = view;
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
    LoginActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_phone = null;
    target.ed_password = null;
    target.ed_yzm = null;
    target.tv_yzm = null;

    // Listeners are removed so the views no longer hold the activity through target.
    view2131297430.setOnClickListener(null);
    view2131297430 = null;
    view2131297491.setOnClickListener(null);
    view2131297491 = null;
    view2131297492.setOnClickListener(null);
    view2131297492 = null;
    view2131297493.setOnClickListener(null);
    view2131297493 = null;
    view2131297494.setOnClickListener(null);
    view2131297494 = null;
  }
}
