/*
 * Binds the fragment's list view by id into its mlist field and clears it again on unbind. The
 * lookup fails if the view is missing or is not a RecyclerView. unbind throws if called a second
 * time.
 */
package com.system.miyoproject.ui.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.system.miyoproject.R;

public class MessageReasoultFragment_ViewBinding implements Unbinder {
  private MessageReasoultFragment target;

  @UiThread
  public MessageReasoultFragment_ViewBinding(MessageReasoultFragment target, View source) {
    this.target = target;

    target.mlist = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mlist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageReasoultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any repeated unbind fail the check above.
    this.target = null;

    target.mlist = null;
  }
}
