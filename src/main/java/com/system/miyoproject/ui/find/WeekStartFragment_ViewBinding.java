/*
 * Binds WeekStartFragment's title bar, head image, pager and tab strip by id from the inflated
 * view, and unbind clears the same four fields. Because the target reference is set to null on the
 * first unbind, a second call throws.
 */
package com.system.miyoproject.ui.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;
import com.system.uilibrary.views.titlebar.TitleBarView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WeekStartFragment_ViewBinding implements Unbinder {
  private WeekStartFragment target;

  @UiThread
  public WeekStartFragment_ViewBinding(WeekStartFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or of the wrong type, so the fragment gets either
    // all four views or none.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", SimpleDraweeView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator3, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekStartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    // head is cleared together with the other fields, so it must not be used after the view is
    // torn down.
    target.head = null;
    target.mViewPager = null;
    target.magicIndicator = null;
  }
}
