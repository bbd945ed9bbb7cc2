/*
 * Binds a RoomPaiDanFragment to its layout. The constructor assigns the title bar, the category
 * and sex labels and the remark field. It routes taps on the category row, the sex row and the
 * next button to a single onClick, which tells them apart by view id. unbind nulls those fields
 * and removes all three listeners.
 */
package com.system.miyoproject.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.system.miyoproject.R;
import com.system.uilibrary.views.titlebar.TitleBarView;

public class RoomPaiDanFragment_ViewBinding implements Unbinder {
  private RoomPaiDanFragment target;

  private View reTypeView;
  private View reSexView;
  private View btnNextView;

  @UiThread
  public RoomPaiDanFragment_ViewBinding(final RoomPaiDanFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.tv_fl = Utils.findRequiredViewAsType(source, R.id.tv_fl, "field 'tv_fl'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.ed_remark = Utils.findRequiredViewAsType(source, R.id.ed_remark, "field 'ed_remark'", EditText.class);
    // Each clickable view is kept in a field only so that unbind can detach its listener. The
    // lookup fails if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.re_type, "method 'onClick'");
    reTypeView = view;
    // Debouncing drops repeat taps that arrive before the next frame, so a quick double tap
    // triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_sex, "method 'onClick'");
    reSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    RoomPaiDanFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tv_fl = null;
    target.tv_sex = null;
    target.ed_remark = null;

    reTypeView.setOnClickListener(null);
    reTypeView = null;
    reSexView.setOnClickListener(null);
    reSexView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
