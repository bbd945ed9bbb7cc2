/*
 * Connects the views of PeiPeiFragment to its annotated fields. The constructor looks up five
 * views by id in the given root view, each required and checked against its field type, and stores
 * them in the fragment. unbind clears the target and every bound field; a second call finds the
 * target already null and throws.
 */
package com.system.miyoproject.ui.paidan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.system.miyoproject.R;
import com.system.uilibrary.views.titlebar.TitleBarView;

public class PeiPeiFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind sets it to null, which also marks the bindings as cleared.
   */
  private PeiPeiFragment target;

  @UiThread
  public PeiPeiFragment_ViewBinding(PeiPeiFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.mlist = Utils.findRequiredViewAsType(source, R.id.list, "field 'mlist'", RecyclerView.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeiPeiFragment target = this.target;
    // Guards against a double unbind, since the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.marqueeView = null;
    target.mlist = null;
    target.convenientBanner = null;
    target.refreshLayout = null;
  }
}
