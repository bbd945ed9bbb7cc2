/*
 * Connects MessageFragment to its inflated layout. The constructor finds the title bar and the
 * search field by id and stores them in the fragment. It sends clicks on the search field and on
 * the friend entry to the fragment's onClick through debouncing listeners. unbind undoes this and
 * may run only once per binding.
 */
package com.system.miyoproject.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.system.miyoproject.R;
import com.system.uilibrary.views.titlebar.TitleBarView;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  private View tvSearchView;

  private View reFriendView;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", EditText.class);
    // The search view is also kept here as a plain View, so unbind can still remove its listener
    // after the fragment field has been set to null.
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_friend, "method 'onClick'");
    reFriendView = view;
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
    MessageFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tv_search = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    reFriendView.setOnClickListener(null);
    reFriendView = null;
  }
}
