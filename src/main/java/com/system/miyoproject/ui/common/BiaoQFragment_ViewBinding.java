/*
 * Binds the fragment's mlist RecyclerView from the inflated view and clears it again when unbound.
 */
package com.system.miyoproject.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.system.miyoproject.R;

public class BiaoQFragment_ViewBinding implements Unbinder {
  private BiaoQFragment target;

  @UiThread
  public BiaoQFragment_ViewBinding(BiaoQFragment target, View source) {
    this.target = target;

    // Throws if the view has no mlist of type RecyclerView.
    target.mlist = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mlist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BiaoQFragment target = this.target;
    // unbind works only once: the target reference is dropped, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mlist = null;
  }
}
