/*
 * Butter Knife binder for EarinFragment. The constructor takes the pager, title bar and indicator
 * views from the inflated root and assigns them to the fragment's fields. unbind clears those
 * fields again.
 */
package com.system.miyoproject.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.system.miyoproject.R;
import com.system.uilibrary.views.titlebar.TitleBarView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class EarinFragment_ViewBinding implements Unbinder {
  private EarinFragment target;

  @UiThread
  public EarinFragment_ViewBinding(EarinFragment target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id, or if the view is not of the given
    // class, so the layout must contain all three.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator3, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarinFragment target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.titleBar = null;
    target.magicIndicator = null;
  }
}
