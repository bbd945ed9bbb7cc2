/*
 * Binds OrderSubmitFragment's view fields from its inflated layout and sends clicks on five views
 * to its onClick. The constructor looks up each id with Butter Knife's required lookups, which
 * throw if a view is missing or has the wrong type. The clickable views are kept in fields so that
 * unbind can remove their listeners. unbind clears everything once, and a second call throws.
 */
package com.system.miyoproject.ui.paidan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;
import com.system.uilibrary.views.titlebar.TitleBarView;

public class OrderSubmitFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the guard against a second unbind.
   */
  private OrderSubmitFragment target;

  /**
   * Each of these fields keeps one clickable view so that unbind can detach its listener. btn_next
   * and the two quantity buttons have no field in the fragment and can be reached only here.
   */
  private View view7f0900c5;

  private View view7f0902f2;

  private View view7f0902f4;

  private View view7f0902f5;

  private View view7f090332;

  @UiThread
  public OrderSubmitFragment_ViewBinding(final OrderSubmitFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", SimpleDraweeView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_skill_tag = Utils.findRequiredViewAsType(source, R.id.tv_skill_tag, "field 'tv_skill_tag'", RadiusTextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // tv_times is both a bound field and a click source. It is found once with findRequiredView
    // and then cast, so the same view gets the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_times, "field 'tv_times' and method 'onClick'");
    target.tv_times = Utils.castView(view, R.id.tv_times, "field 'tv_times'", TextView.class);
    view7f090332 = view;
    // DebouncingOnClickListener drops rapid repeated clicks before calling doClick. Every
    // clickable view here forwards to the one onClick, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.skill_name, "field 'skill_name' and method 'onClick'");
    target.skill_name = Utils.castView(view, R.id.skill_name, "field 'skill_name'", TextView.class);
    view7f0902f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ed_remark = Utils.findRequiredViewAsType(source, R.id.ed_remark, "field 'ed_remark'", EditText.class);
    // btn_next is looked up only for its click handler, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    view7f0900c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_number_add, "method 'onClick'");
    view7f0902f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_number_delete, "method 'onClick'");
    view7f0902f5 = view;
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
    OrderSubmitFragment target = this.target;
    // A second unbind fails fast here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_skill_tag = null;
    target.tv_price = null;
    target.tv_times = null;
    target.tv_order_number = null;
    target.skill_name = null;
    target.ed_remark = null;

    // The listeners are anonymous classes that capture target. Clearing them stops the views from
    // keeping the fragment reachable.
    view7f090332.setOnClickListener(null);
    view7f090332 = null;
    view7f0902f2.setOnClickListener(null);
    view7f0902f2 = null;
    view7f0900c5.setOnClickListener(null);
    view7f0900c5 = null;
    view7f0902f4.setOnClickListener(null);
    view7f0902f4 = null;
    view7f0902f5.setOnClickListener(null);
    view7f0902f5 = null;
  }
}
