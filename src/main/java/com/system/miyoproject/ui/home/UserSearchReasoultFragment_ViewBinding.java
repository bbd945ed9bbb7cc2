/*
 * Binds the title bar of UserSearchReasoultFragment after its parent class binds the user search
 * views, so the layout must also hold the search box, the list and the search button.
 */
package com.system.miyoproject.ui.home;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.system.miyoproject.R;
import com.system.uilibrary.views.titlebar.TitleBarView;

public class UserSearchReasoultFragment_ViewBinding extends SearchFriendFragment_ViewBinding {
  private UserSearchReasoultFragment target;

  @UiThread
  public UserSearchReasoultFragment_ViewBinding(UserSearchReasoultFragment target, View source) {
    super(target, source);

    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
  }

  @Override
  public void unbind() {
    UserSearchReasoultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This class's own view is cleared first, and then super.unbind clears the shared ones.
    target.titleBar = null;

    super.unbind();
  }
}
