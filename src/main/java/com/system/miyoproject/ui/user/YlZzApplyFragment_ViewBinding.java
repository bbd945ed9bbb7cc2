/*
 * Binds YlZzApplyFragment to its layout: four views go into the fragment's fields, and btn_next
 * and ll_iv get click listeners that forward to the fragment's single onClick. unbind clears those
 * fields and listeners and throws if called twice.
 */
package com.system.miyoproject.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.system.miyoproject.R;
import com.system.uilibrary.views.titlebar.TitleBarView;

public class YlZzApplyFragment_ViewBinding implements Unbinder {
  private YlZzApplyFragment target;

  /**
   * Kept only so unbind can detach btn_next's listener; the next field does the same for ll_iv.
   */
  private View view7f090060;

  private View view7f090197;

  @UiThread
  public YlZzApplyFragment_ViewBinding(final YlZzApplyFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.ed_content = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'ed_content'", EditText.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
    // The debounced listeners pass on the clicked view, and onClick switches on its id to choose
    // between submitting and picking a photo.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    view7f090060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_iv, "method 'onClick'");
    view7f090197 = view;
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
    YlZzApplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ed_content = null;
    target.iv = null;
    target.iv_select = null;

    // Detaching the listeners releases the reference to the fragment that each one captures.
    view7f090060.setOnClickListener(null);
    view7f090060 = null;
    view7f090197.setOnClickListener(null);
    view7f090197 = null;
  }
}
