/*
 * Links HomeListFragment's view fields to views in its inflated layout, and clears those links
 * again later. The constructor looks up each view by id and assigns it to its field. unbind sets
 * every field back to null and may run only once.
 */
package com.system.miyoproject.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.system.miyoproject.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeListFragment_ViewBinding implements Unbinder {
  private HomeListFragment target;

  @UiThread
  public HomeListFragment_ViewBinding(HomeListFragment target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the field's type; the quoted field
    // name is used in the exception thrown if the view is missing or has another type.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator5, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.tv_create_room = Utils.findRequiredViewAsType(source, R.id.tv_create_room, "field 'tv_create_room'", TextView.class);
    target.ll_room = Utils.findRequiredViewAsType(source, R.id.ll_room, "field 'll_room'", LinearLayout.class);
    target.iv_room = Utils.findRequiredViewAsType(source, R.id.iv_room, "field 'iv_room'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeListFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so this binder no longer holds the
    // fragment even though the fields are cleared through a local copy.
    this.target = null;

    // Nulling the fields stops the fragment from keeping the old view tree alive after its views
    // are torn down.
    target.convenientBanner = null;
    target.magicIndicator = null;
    target.mViewpager = null;
    target.tv_create_room = null;
    target.ll_room = null;
    target.iv_room = null;
  }
}
