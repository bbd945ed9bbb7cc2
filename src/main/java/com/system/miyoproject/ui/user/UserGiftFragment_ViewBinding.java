/*
 * Connects UserGiftFragment to its layout by looking up the RecyclerView by id and storing it in
 * the fragment's mlist field. unbind clears that field and throws if it is called a second time.
 */
package com.system.miyoproject.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.system.miyoproject.R;

public class UserGiftFragment_ViewBinding implements Unbinder {
  private UserGiftFragment target;

  @UiThread
  public UserGiftFragment_ViewBinding(UserGiftFragment target, View source) {
    this.target = target;

    // Fails if the layout lacks this id or the view is not a RecyclerView.
    target.mlist = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mlist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserGiftFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mlist = null;
  }
}
