/*
 * Wires three views of a HotMusicFragment to its fields through ButterKnife: the constructor looks
 * each one up by id in the source view and casts it to its widget type, and unbind clears those
 * fields again so the fragment no longer holds them.
 */
package com.system.miyoproject.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.system.miyoproject.R;

/**
 * Binds HotMusicFragment's views.
 */
public class HotMusicFragment_ViewBinding implements Unbinder {
  private HotMusicFragment target;

  @UiThread
  public HotMusicFragment_ViewBinding(HotMusicFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong type fails at bind time.
    target.ed_search = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'ed_search'", EditText.class);
    target.mlist = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mlist'", RecyclerView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotMusicFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_search = null;
    target.mlist = null;
    target.tv_total = null;

  }
}
