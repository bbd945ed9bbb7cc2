/*
 * Binds HomeSearchFragment's two tab labels and its pager from the inflated view, and routes
 * clicks on both tabs and the back icon to the fragment's onClick. The constructor keeps each
 * clicked view in a field so that unbind can clear its listener and null the fragment's view
 * fields.
 */
package com.system.miyoproject.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusTextView;
import com.system.miyoproject.R;

public class HomeSearchFragment_ViewBinding implements Unbinder {
  private HomeSearchFragment target;

  /**
   * Views that carry click listeners, kept only so that unbind can detach them.
   */
  private View view2131297392;

  private View view2131297391;

  private View view2131296507;

  @UiThread
  public HomeSearchFragment_ViewBinding(final HomeSearchFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the view, using the description string in
    // its message.
    view = Utils.findRequiredView(source, R.id.tv_select_home, "field 'tv_select_home' and method 'onClick'");
    target.tv_select_home = Utils.castView(view, R.id.tv_select_home, "field 'tv_select_home'", RadiusTextView.class);
    view2131297392 = view;
    // DebouncingOnClickListener lets one click through and ignores others until it re-enables
    // itself, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_friend, "field 'tv_select_friend' and method 'onClick'");
    target.tv_select_friend = Utils.castView(view, R.id.tv_select_friend, "field 'tv_select_friend'", RadiusTextView.class);
    view2131297391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The pager has no click handler, so only its field is set.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "method 'onClick'");
    view2131296507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSearchFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_select_home = null;
    target.tv_select_friend = null;
    target.mViewPager = null;

    view2131297392.setOnClickListener(null);
    view2131297392 = null;
    view2131297391.setOnClickListener(null);
    view2131297391 = null;
    view2131296507.setOnClickListener(null);
    view2131296507 = null;
  }
}
