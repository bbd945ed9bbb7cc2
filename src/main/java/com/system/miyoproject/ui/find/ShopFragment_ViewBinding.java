/*
 * Binds ShopFragment's views: the constructor looks up each view by id in the inflated source
 * view, assigns it to the matching fragment field, and attaches a click listener on iv_add that
 * forwards to the fragment's onClick. unbind reverses this once by clearing the fields and the
 * listener, and it throws if called again.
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

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  /**
   * Holds the iv_add view so unbind can detach its listener.
   */
  private View view7f090128;

  @UiThread
  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is of the
    // wrong type, so a bad layout fails here rather than later.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_cash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tv_cash'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator1, "field 'magicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    view7f090128 = view;
    // A debouncing listener ignores further clicks until the current one has been handled, which
    // stops a double tap from starting the routed fragment twice.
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
    ShopFragment target = this.target;
    // The cleared target marks the binding as already unbound, so a second call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mViewPager = null;
    target.tv_money = null;
    target.tv_cash = null;
    target.magicIndicator = null;

    view7f090128.setOnClickListener(null);
    view7f090128 = null;
  }
}
