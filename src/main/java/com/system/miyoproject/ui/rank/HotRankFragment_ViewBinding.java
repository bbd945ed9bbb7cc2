/*
 * Binds and releases the two views that HotRankFragment marks with BindView. The constructor finds
 * the pager and the indicator by id in the given root view and assigns them to the fragment's
 * fields, failing if either is missing or has the wrong type. unbind clears both fields and may
 * run only once.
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

public class HotRankFragment_ViewBinding implements Unbinder {
  private HotRankFragment target;

  @UiThread
  public HotRankFragment_ViewBinding(HotRankFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator1, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotRankFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.magicIndicator = null;
  }
}
