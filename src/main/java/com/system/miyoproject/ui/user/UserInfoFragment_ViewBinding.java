/*
 * Connects UserInfoFragment to its inflated layout. The constructor looks up twenty-two views by
 * resource id and stores them in the fragment's fields, then attaches click listeners to six more
 * views that all forward to the fragment's onClick. unbind reverses both steps by clearing the
 * view fields and detaching the six listeners. The binding must be built on the UI thread once the
 * layout exists, and unbind may run only once.
 */
package com.system.miyoproject.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;
import com.system.uilibrary.views.titlebar.TitleBarView;

public class UserInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets this to null, which marks the binding as spent.
   */
  private UserInfoFragment target;

  /**
   * Holds the view found under R.id.re_vip so unbind can detach its click listener; the five
   * similar fields below do the same for the other clickable views.
   */
  private View view7f090355;

  private View view7f0901a3;

  private View view7f090465;

  private View view7f09049a;

  private View view7f090326;

  private View view7f090469;

  /**
   * source is the root of the fragment's layout; any id missing from it makes the lookup throw, so
   * the layout and these ids must stay in step.
   */
  @UiThread
  public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and casts it to the given class; the quoted string
    // names the field in the error raised when the view is missing or is of another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.mlist = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mlist'", RecyclerView.class);
    target.mlist_jj = Utils.findRequiredViewAsType(source, R.id.mlist_jj, "field 'mlist_jj'", RecyclerView.class);
    target.mlist_ry = Utils.findRequiredViewAsType(source, R.id.mlist_ry, "field 'mlist_ry'", RecyclerView.class);
    target.mlist_jw = Utils.findRequiredViewAsType(source, R.id.mlist_jw, "field 'mlist_jw'", RecyclerView.class);
    target.mlist_zj = Utils.findRequiredViewAsType(source, R.id.mlist_zj, "field 'mlist_zj'", RecyclerView.class);
    target.mlist_gift = Utils.findRequiredViewAsType(source, R.id.mlist_gift, "field 'mlist_gift'", RecyclerView.class);
    target.tv_fans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tv_fans'", TextView.class);
    target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_miyouid = Utils.findRequiredViewAsType(source, R.id.tv_miyouid, "field 'tv_miyouid'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_ry = Utils.findRequiredViewAsType(source, R.id.tv_ry, "field 'tv_ry'", TextView.class);
    target.tv_juew = Utils.findRequiredViewAsType(source, R.id.tv_juew, "field 'tv_juew'", TextView.class);
    target.nobile = Utils.findRequiredViewAsType(source, R.id.nobile, "field 'nobile'", RadiusTextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", RadiusTextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    target.re_jj = Utils.findRequiredViewAsType(source, R.id.re_jj, "field 're_jj'", LinearLayout.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", SimpleDraweeView.class);
    target.iv_background = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'iv_background'", SimpleDraweeView.class);
    target.wear_head = Utils.findRequiredViewAsType(source, R.id.wear_head, "field 'wear_head'", SimpleDraweeView.class);
    // Click-only views are fetched without a cast because the fragment keeps no field for them;
    // the reused local view only carries each one to its listener.
    view = Utils.findRequiredView(source, R.id.re_vip, "method 'onClick'");
    view7f090355 = view;
    // The debouncing listener ignores further taps until the main thread has moved on from a
    // handled click, so a rapid double tap reaches onClick once; onClick gets the clicked view and
    // must tell the six sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rongyao, "method 'onClick'");
    view7f0901a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rongyao, "method 'onClick'");
    view7f090465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zuojia, "method 'onClick'");
    view7f09049a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_gift, "method 'onClick'");
    view7f090326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rzjn, "method 'onClick'");
    view7f090469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears everything the constructor set so the fragment holds no views after its layout is gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserInfoFragment target = this.target;
    // A second call finds target already null and throws here instead of touching the fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mlist = null;
    target.mlist_jj = null;
    target.mlist_ry = null;
    target.mlist_jw = null;
    target.mlist_zj = null;
    target.mlist_gift = null;
    target.tv_fans = null;
    target.tv_sign = null;
    target.tv_nickname = null;
    target.tv_miyouid = null;
    target.tv_sex = null;
    target.tv_ry = null;
    target.tv_juew = null;
    target.nobile = null;
    target.level = null;
    target.tv_age = null;
    target.iv_vip = null;
    target.re_jj = null;
    target.iv_head = null;
    target.iv_background = null;
    target.wear_head = null;

    // Removing each listener drops the anonymous listener, which captures target, from its view;
    // nulling the field then leaves the binding holding no view.
    view7f090355.setOnClickListener(null);
    view7f090355 = null;
    view7f0901a3.setOnClickListener(null);
    view7f0901a3 = null;
    view7f090465.setOnClickListener(null);
    view7f090465 = null;
    view7f09049a.setOnClickListener(null);
    view7f09049a = null;
    view7f090326.setOnClickListener(null);
    view7f090326 = null;
    view7f090469.setOnClickListener(null);
    view7f090469 = null;
  }
}
