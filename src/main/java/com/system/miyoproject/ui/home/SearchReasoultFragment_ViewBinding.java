/*
 * Binds the title bar of SearchReasoultFragment on top of the room search bindings made by its
 * parent class, so the layout must also hold every view the parent requires.
 */
package com.system.miyoproject.ui.home;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.system.miyoproject.R;
import com.system.uilibrary.views.titlebar.TitleBarView;

public class SearchReasoultFragment_ViewBinding extends SearchRoomFragment_ViewBinding {
  private SearchReasoultFragment target;

  @UiThread
  public SearchReasoultFragment_ViewBinding(SearchReasoultFragment target, View source) {
    super(target, source);

    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
  }

  @Override
  public void unbind() {
    SearchReasoultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This class's own view is cleared before super.unbind clears the shared ones.
    target.titleBar = null;

    super.unbind();
  }
}
