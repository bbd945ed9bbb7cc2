/*
 * Connects PaidanFragment to its inflated layout by finding six views by id and assigning them to
 * the fragment's bound fields. Each lookup throws if the id is missing or the view has another
 * type. No listeners are attached, so unbind only sets those fields to null, and a second call
 * throws because target is already null.
 */
package com.system.miyoproject.ui.main;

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

public class PaidanFragment_ViewBinding implements Unbinder {
  private PaidanFragment target;

  @UiThread
  public PaidanFragment_ViewBinding(PaidanFragment target, View source) {
    this.target = target;

    // initDatas and withData in PaidanFragment use each of these six fields, so all of them must
    // be found here.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.pd_list = Utils.findRequiredViewAsType(source, R.id.pd_list, "field 'pd_list'", RecyclerView.class);
    target.pl_list = Utils.findRequiredViewAsType(source, R.id.pl_list, "field 'pl_list'", RecyclerView.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaidanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind is caught before any field is touched.
    this.target = null;

    target.titleBar = null;
    target.marqueeView = null;
    target.pd_list = null;
    target.pl_list = null;
    target.convenientBanner = null;
    target.refreshLayout = null;
  }
}
