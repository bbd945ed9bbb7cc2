/*
 * Connects RegistActivity to its layout. The constructor looks up each required view by id, casts
 * it into the activity's fields, and hooks tv_yzm and btn_next to target.onClick through
 * debouncing click listeners. The two clickable views are kept in fields so that unbind can remove
 * their listeners. unbind also clears the activity's view fields and refuses a second call.
 */
package com.system.miyoproject.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.system.miyoproject.R;

public class RegistActivity_ViewBinding implements Unbinder {
  private RegistActivity target;

  private View view2131297430;

  private View view2131296352;

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target) {
    // With a single argument, the window's decor view is used as the root, so the whole activity
    // content is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", EditText.class);
    target.ed_yzm = Utils.findRequiredViewAsType(source, R.id.ed_yzm, "field 'ed_yzm'", EditText.class);
    // tv_yzm is both a bound field and a click source, so it is found once as a plain View and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_yzm, "field 'tv_yzm' and method 'onClick'");
    target.tv_yzm = Utils.castView(view, R.id.tv_yzm, "field 'tv_yzm'", TextView.class);
    view2131297430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ed_password = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'ed_password'", EditText.class);
    target.ed_yqm = Utils.findRequiredViewAsType(source, R.id.ed_yqm, "field 'ed_yqm'", EditText.class);
    target.tv_check = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tv_check'", CheckBox.class);
    // btn_next has a click listener but no field, so it is only looked up, not cast.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    view2131296352 = view;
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
    RegistActivity target = this.target;
    // target is set to null before anything else, so a repeated unbind throws
    // IllegalStateException instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_phone = null;
    target.ed_yzm = null;
    target.tv_yzm = null;
    target.ed_password = null;
    target.ed_yqm = null;
    target.tv_check = null;

    view2131297430.setOnClickListener(null);
    view2131297430 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
  }
}
