/*
 * Binds SendGiftFragment's views for ButterKnife. The constructor copies five views from the
 * inflated layout into the fragment's fields and attaches a debouncing click listener to four
 * clickable views; each listener forwards to target.onClick, which switches on the view id. The
 * click views are kept in fields so unbind can detach their listeners, and unbind then nulls every
 * bound field.
 */
package com.system.miyoproject.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.system.miyoproject.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SendGiftFragment_ViewBinding implements Unbinder {
  private SendGiftFragment target;

  /**
   * Kept only so unbind can remove the listeners. Each findRequiredView call throws if its id is
   * missing from the layout, and the message names the field or method.
   */
  private View view7f090350;

  private View view7f090471;

  private View view7f090339;

  private View view7f090405;

  @UiThread
  public SendGiftFragment_ViewBinding(final SendGiftFragment target, View source) {
    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator1, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_user_list, "method 'onClick'");
    view7f090350 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // first one, so a double tap on send is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    view7f090471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_number, "method 'onClick'");
    view7f090339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cj, "method 'onClick'");
    view7f090405 = view;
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
    SendGiftFragment target = this.target;
    // The target is cleared first, so a second unbind throws. After unbind, the fragment's bound
    // fields are null and must not be read.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.mViewPager = null;
    target.tv_user_name = null;
    target.tv_coin = null;
    target.tv_number = null;

    view7f090350.setOnClickListener(null);
    view7f090350 = null;
    view7f090471.setOnClickListener(null);
    view7f090471 = null;
    view7f090339.setOnClickListener(null);
    view7f090339 = null;
    view7f090405.setOnClickListener(null);
    view7f090405 = null;
  }
}
