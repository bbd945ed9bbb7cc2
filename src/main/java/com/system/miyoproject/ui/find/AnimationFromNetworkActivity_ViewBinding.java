/*
 * Finds the required player view under the activity's decor view, stores it in target.svg, and
 * attaches a debouncing click listener that forwards each tap to target.onClick. unbind reverses
 * both steps and may run only once.
 */
package com.system.miyoproject.ui.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.system.miyoproject.R;

/**
 * Binds AnimationFromNetworkActivity's player view and routes its clicks to onClick.
 */
public class AnimationFromNetworkActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private AnimationFromNetworkActivity target;

  /**
   * The bound view is kept here so unbind can still detach its listener after target.svg is
   * nulled.
   */
  private View view2131297100;

  @UiThread
  public AnimationFromNetworkActivity_ViewBinding(AnimationFromNetworkActivity target) {
    // Uses the whole window's view tree as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnimationFromNetworkActivity_ViewBinding(final AnimationFromNetworkActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout has no R.id.svg.
    view = Utils.findRequiredView(source, R.id.svg, "field 'svg' and method 'onClick'");
    target.svg = Utils.castView(view, R.id.svg, "field 'svg'", SVGAImageView.class);
    view2131297100 = view;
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
    AnimationFromNetworkActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svg = null;

    view2131297100.setOnClickListener(null);
    view2131297100 = null;
  }
}
