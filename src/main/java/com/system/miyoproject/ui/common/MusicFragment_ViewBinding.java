/*
 * ButterKnife view binding for MusicFragment. The constructor finds the title bar, pager and
 * indicator in the source view by id and type-checks them, throwing when one is missing. unbind
 * clears those fields and the target, and a second unbind throws.
 */
package com.system.miyoproject.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.system.miyoproject.R;
import com.system.uilibrary.views.titlebar.TitleBarView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MusicFragment_ViewBinding implements Unbinder {
  private MusicFragment target;

  @UiThread
  public MusicFragment_ViewBinding(MusicFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator3, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicFragment target = this.target;
    // A cleared target marks the binding as already released, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mViewPager = null;
    target.magicIndicator = null;
  }
}
