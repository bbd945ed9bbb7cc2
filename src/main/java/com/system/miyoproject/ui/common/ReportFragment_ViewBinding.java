/*
 * Connects a ReportFragment to its layout. The constructor assigns the title bar, the two lists
 * and the three text inputs, and routes taps on the next button to the fragment's onClick. unbind
 * releases those fields and detaches the click listener, so the fragment keeps no views after its
 * view is gone.
 */
package com.system.miyoproject.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusEditText;
import com.system.miyoproject.R;
import com.system.uilibrary.views.titlebar.TitleBarView;

public class ReportFragment_ViewBinding implements Unbinder {
  private ReportFragment target;

  private View btnNextView;

  @UiThread
  public ReportFragment_ViewBinding(final ReportFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.mgrid = Utils.findRequiredViewAsType(source, R.id.mgrid, "field 'mgrid'", RecyclerView.class);
    target.mlist = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mlist'", RecyclerView.class);
    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", RadiusEditText.class);
    target.ed_content = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'ed_content'", RadiusEditText.class);
    target.ed_qq = Utils.findRequiredViewAsType(source, R.id.ed_qq, "field 'ed_qq'", RadiusEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    btnNextView = view;
    // The debouncing listener drops repeat taps that arrive before the next frame, so a quick
    // double tap on next calls onClick only once.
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
    ReportFragment target = this.target;
    // Calling unbind twice throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mgrid = null;
    target.mlist = null;
    target.ed_phone = null;
    target.ed_content = null;
    target.ed_qq = null;

    // btnNextView is kept only so that its listener can be removed here.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
