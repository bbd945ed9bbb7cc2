/*
 * Finds the title bar and the list under the fragment's root view and assigns them to the target's
 * fields. unbind nulls both and throws if called a second time.
 */
package com.system.miyoproject.ui.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.system.miyoproject.R;
import com.system.uilibrary.views.titlebar.TitleBarView;

public class FuJinPeopleFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, then null.
   */
  private FuJinPeopleFragment target;

  @UiThread
  public FuJinPeopleFragment_ViewBinding(FuJinPeopleFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the view
    // has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.mlist = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mlist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FuJinPeopleFragment target = this.target;
    // Clearing target before the fields makes any repeat call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mlist = null;
  }
}
