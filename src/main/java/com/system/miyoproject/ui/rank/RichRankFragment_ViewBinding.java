/*
 * Finds the pager and the tab-strip view in the inflated layout by id, assigns them to
 * RichRankFragment's fields, and nulls them again in unbind. A missing or wrongly typed view makes
 * construction throw with the field named in the message. A second unbind throws because target is
 * already null.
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

public class RichRankFragment_ViewBinding implements Unbinder {
  private RichRankFragment target;

  @UiThread
  public RichRankFragment_ViewBinding(RichRankFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator1, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RichRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.magicIndicator = null;
  }
}
