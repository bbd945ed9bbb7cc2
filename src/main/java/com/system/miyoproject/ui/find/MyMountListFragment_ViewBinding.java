/*
 * Finds the required mlist RecyclerView by id and assigns it to MyMountListFragment. unbind nulls
 * that field and throws if it is called a second time.
 */
package com.system.miyoproject.ui.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.system.miyoproject.R;

public class MyMountListFragment_ViewBinding implements Unbinder {
  private MyMountListFragment target;

  @UiThread
  public MyMountListFragment_ViewBinding(MyMountListFragment target, View source) {
    this.target = target;

    target.mlist = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mlist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMountListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mlist = null;
  }
}
