/*
 * Binds the fragment's title bar and list views by id into its fields and clears them again on
 * unbind. The constructor looks up both views in the given source view and fails if either is
 * missing or of the wrong type. unbind may run once; a second call throws because the target was
 * already cleared.
 */
package com.system.miyoproject.ui.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.system.miyoproject.R;
import com.system.uilibrary.views.titlebar.TitleBarView;

public class FriendApplyListFragment_ViewBinding implements Unbinder {
  private FriendApplyListFragment target;

  @UiThread
  public FriendApplyListFragment_ViewBinding(FriendApplyListFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.mlist = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mlist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendApplyListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields makes any later unbind hit the check
    // above.
    this.target = null;

    target.titleBar = null;
    target.mlist = null;
  }
}
