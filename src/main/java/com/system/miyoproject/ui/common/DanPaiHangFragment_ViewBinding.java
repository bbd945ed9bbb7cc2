/*
 * Looks up DanPaiHangFragment's pager and tab strip in the inflated layout and stores them in its
 * fields; unbind clears them again.
 */
package com.system.miyoproject.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.system.miyoproject.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DanPaiHangFragment_ViewBinding implements Unbinder {
  private DanPaiHangFragment target;

  @UiThread
  public DanPaiHangFragment_ViewBinding(DanPaiHangFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has a different type; the message names the field.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator1, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DanPaiHangFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.magicIndicator = null;
  }
}
