/*
 * Connects MainMessageFragment to its layout. The indicator and pager are looked up into the
 * fragment's fields, and clicks on tv_gz and iv_gz are forwarded to its onClick. unbind clears the
 * fields and listeners and may run only once.
 */
package com.system.miyoproject.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.system.miyoproject.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainMessageFragment_ViewBinding implements Unbinder {
  private MainMessageFragment target;

  /**
   * The clicked views are held only so that unbind can remove their listeners.
   */
  private View view2131296573;

  private View view2131297320;

  @UiThread
  public MainMessageFragment_ViewBinding(final MainMessageFragment target, View source) {
    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator5, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    // tv_gz and iv_gz have no field in the fragment. They are looked up only to attach click
    // handling, and a missing one makes the lookup throw.
    view = Utils.findRequiredView(source, R.id.tv_gz, "method 'onClick'");
    view2131297320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gz, "method 'onClick'");
    view2131296573 = view;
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
    MainMessageFragment target = this.target;
    // A repeated unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.mViewpager = null;

    // Detaching the listeners drops the views' references to the fragment.
    view2131297320.setOnClickListener(null);
    view2131297320 = null;
    view2131296573.setOnClickListener(null);
    view2131296573 = null;
  }
}
