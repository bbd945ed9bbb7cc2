/*
 * Connects HomeFragment to its inflated layout. The constructor looks up the indicator, pager and
 * avatar views, writes them into the fragment's fields, and forwards avatar and search clicks to
 * HomeFragment.onClick. unbind reverses this and may run only once.
 */
package com.system.miyoproject.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * The clicked views are kept so that unbind can detach their listeners.
   */
  private View view2131296574;

  private View view2131296604;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator5, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    // A missing view makes the lookup throw, and the quoted text names the field and method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onClick'");
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", SimpleDraweeView.class);
    view2131296574 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so one tap cannot open two pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view2131296604 = view;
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
    HomeFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.mViewpager = null;
    target.iv_head = null;

    // Listeners are removed so the views no longer reference the fragment.
    view2131296574.setOnClickListener(null);
    view2131296574 = null;
    view2131296604.setOnClickListener(null);
    view2131296604 = null;
  }
}
