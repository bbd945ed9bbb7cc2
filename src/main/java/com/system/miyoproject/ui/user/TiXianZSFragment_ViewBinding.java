/*
 * Binds TiXianZSFragment's view fields to the views in the inflated layout by id. tv_account,
 * tv_change, tv_all and btn_next also get debounced click listeners that forward to the fragment's
 * onClick. Those four views are kept in fields so unbind can later remove their listeners. unbind
 * nulls every bound field and can run only once for each binding.
 */
package com.system.miyoproject.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.system.miyoproject.R;

public class TiXianZSFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value marks the binding as already released.
   */
  private TiXianZSFragment target;

  /**
   * The four click views are kept here because unbind nulls the fragment's own fields before it
   * detaches their listeners.
   */
  private View viewTvAll;

  private View viewBtnNext;

  private View viewTvChange;

  private View viewTvAccount;

  @UiThread
  public TiXianZSFragment_ViewBinding(final TiXianZSFragment target, View source) {
    this.target = target;

    View view;
    // Throws when the id is not in the layout, with a message naming both the field and the
    // onClick method.
    view = Utils.findRequiredView(source, R.id.tv_account, "field 'tv_account' and method 'onClick'");
    target.tv_account = Utils.castView(view, R.id.tv_account, "field 'tv_account'", TextView.class);
    viewTvAccount = view;
    // The debouncing listener drops rapid repeat clicks, so one tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.re_name = Utils.findRequiredViewAsType(source, R.id.re_name, "field 're_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tv_change' and method 'onClick'");
    target.tv_change = Utils.castView(view, R.id.tv_change, "field 'tv_change'", TextView.class);
    viewTvChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_all_balance = Utils.findRequiredViewAsType(source, R.id.tv_all_balance, "field 'tv_all_balance'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'onClick'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    viewTvAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", TextView.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.ll_tixian = Utils.findRequiredViewAsType(source, R.id.ll_tixian, "field 'll_tixian'", LinearLayout.class);
    target.ll_msk = Utils.findRequiredViewAsType(source, R.id.ll_msk, "field 'll_msk'", LinearLayout.class);
    target.ed_blalance = Utils.findRequiredViewAsType(source, R.id.ed_blalance, "field 'ed_blalance'", EditText.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.ic_select = Utils.findRequiredViewAsType(source, R.id.ic_select, "field 'ic_select'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the fragment reachable after the field is cleared below.
    TiXianZSFragment target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_account = null;
    target.re_name = null;
    target.tv_change = null;
    target.tv_all_balance = null;
    target.tv_tip = null;
    target.tv1 = null;
    target.tv_all = null;
    target.btn_next = null;
    target.tv2 = null;
    target.tv_number = null;
    target.ll_tixian = null;
    target.ll_msk = null;
    target.ed_blalance = null;
    target.iv1 = null;
    target.ic_select = null;

    // Detaching the listeners stops the views from holding the fragment through their click
    // callbacks.
    viewTvAccount.setOnClickListener(null);
    viewTvAccount = null;
    viewTvChange.setOnClickListener(null);
    viewTvChange = null;
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
