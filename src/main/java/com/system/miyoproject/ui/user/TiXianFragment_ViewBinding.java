/*
 * Wires a TiXianFragment to its layout. The constructor finds the title bar, the view pager and
 * the tab indicator, checks the class of each, and stores it into the fragment. There are no click
 * bindings. unbind may run once, and it clears those three fields.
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

public class TiXianFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a repeated unbind throws.
   */
  private TiXianFragment target;

  @UiThread
  public TiXianFragment_ViewBinding(TiXianFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws at binding time, and the message names the
    // quoted field.
    view = Utils.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = Utils.castView(view, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    view = Utils.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = Utils.castView(view, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.magic_indicator1, "field 'magicIndicator'");
    target.magicIndicator = Utils.castView(view, R.id.magic_indicator1, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TiXianFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the fragment from holding on to its views after its layout is
    // gone.
    target.titleBar = null;
    target.mViewPager = null;
    target.magicIndicator = null;
  }
}
