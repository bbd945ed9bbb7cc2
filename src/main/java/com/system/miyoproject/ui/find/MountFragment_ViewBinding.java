/*
 * Connects MountFragment's bound fields and its iv_add click handler to views in the inflated
 * layout, and undoes this in unbind. The constructor looks up each view by id, fails if a required
 * view is missing or has the wrong type, and routes iv_add clicks to target.onClick. unbind may
 * run only once: it clears the target first, then nulls the fields and removes the click listener.
 */
package com.system.miyoproject.ui.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.system.miyoproject.R;
import com.system.uilibrary.views.titlebar.TitleBarView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MountFragment_ViewBinding implements Unbinder {
  private MountFragment target;

  /**
   * Kept so that unbind can detach the click listener from this view.
   */
  private View ivAdd;

  @UiThread
  public MountFragment_ViewBinding(final MountFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_cash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tv_cash'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator3, "field 'magicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    ivAdd = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap does not push the top-up page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MountFragment target = this.target;
    // A second unbind throws, because the target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mViewPager = null;
    target.tv_money = null;
    target.tv_cash = null;
    target.magicIndicator = null;

    ivAdd.setOnClickListener(null);
    ivAdd = null;
  }
}
