/*
 * Binds the order detail fragment's view fields to views looked up by id in a source view, and
 * routes a debounced click on the tv_pj view to the fragment's onClick. The constructor fills
 * every field with a required lookup, so a missing id or a view of the wrong class fails at bind
 * time rather than later. The fragment and the clickable view are both kept so that unbind can
 * release them. unbind may run only once: it nulls every field and removes the listener, and a
 * second call throws.
 */
package com.system.miyoproject.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;
import com.system.uilibrary.views.titlebar.TitleBarView;

public class OrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind, where it is set to null; null therefore means the
   * bindings are already cleared.
   */
  private OrderDetailFragment target;

  /**
   * Kept only so unbind can detach the click listener, because tv_pj is not stored as a field on
   * the fragment.
   */
  private View tvPjView;

  @UiThread
  public OrderDetailFragment_ViewBinding(final OrderDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source has no view with this id or the view is not of the
    // given class; the quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_statue = Utils.findRequiredViewAsType(source, R.id.tv_statue, "field 'tv_statue'", TextView.class);
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_order_money = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tv_order_money'", TextView.class);
    target.tv_order_type = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tv_order_type'", TextView.class);
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", RadiusTextView.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", RadiusTextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", SimpleDraweeView.class);
    target.re_peipei = Utils.findRequiredViewAsType(source, R.id.re_peipei, "field 're_peipei'", LinearLayout.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    target.tv_pjs = Utils.findRequiredViewAsType(source, R.id.tv_pjs, "field 'tv_pjs'", TextView.class);
    target.tv_rationg = Utils.findRequiredViewAsType(source, R.id.tv_rationg, "field 'tv_rationg'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.ratingBar_pj = Utils.findRequiredViewAsType(source, R.id.ratingBar_pj, "field 'ratingBar_pj'", RatingBar.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    target.ll_pj = Utils.findRequiredViewAsType(source, R.id.ll_pj, "field 'll_pj'", LinearLayout.class);
    target.ll_pjlist = Utils.findRequiredViewAsType(source, R.id.ll_pjlist, "field 'll_pjlist'", LinearLayout.class);
    target.tv_skill_price = Utils.findRequiredViewAsType(source, R.id.tv_skill_price, "field 'tv_skill_price'", RadiusTextView.class);
    // This view is looked up only for its click, so its error text names the method rather than a
    // field.
    view = Utils.findRequiredView(source, R.id.tv_pj, "method 'onClick'");
    tvPjView = view;
    // The debouncing listener suppresses rapid repeat clicks before passing the view on to the
    // fragment's onClick, which is expected to tell views apart by id.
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
    OrderDetailFragment target = this.target;
    // The target is read into a local and the field is cleared first, so any later call fails here
    // instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views, so the fragment no longer
    // holds the old view hierarchy.
    target.titleBar = null;
    target.tv_name = null;
    target.tv_number = null;
    target.tv_statue = null;
    target.tv_order_number = null;
    target.tv_order_time = null;
    target.tv_order_money = null;
    target.tv_order_type = null;
    target.tv_order = null;
    target.btn1 = null;
    target.btn2 = null;
    target.iv_head = null;
    target.re_peipei = null;
    target.tv_create_time = null;
    target.tv_sign = null;
    target.tv_pjs = null;
    target.tv_rationg = null;
    target.tv_score = null;
    target.ratingBar = null;
    target.ratingBar_pj = null;
    target.remark = null;
    target.ll_pj = null;
    target.ll_pjlist = null;
    target.tv_skill_price = null;

    // Removing the listener breaks the link from the view back to the fragment through the
    // anonymous class.
    tvPjView.setOnClickListener(null);
    tvPjView = null;
  }
}
