/*
 * Connects StartRankFragment's pager and tab strip fields to views in its inflated layout, and
 * releases them again. The constructor looks each view up by id and fails if a view is missing or
 * has the wrong type. unbind clears both fields and may run only once.
 */
package com.system.miyoproject.ui.rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.system.miyoproject.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class StartRankFragment_ViewBinding implements Unbinder {
  private StartRankFragment target;

  @UiThread
  public StartRankFragment_ViewBinding(StartRankFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator1, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartRankFragment target = this.target;
    // The first call set target to null, so a second unbind throws here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.magicIndicator = null;
  }
}
