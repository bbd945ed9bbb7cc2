/*
 * Connects an OtherUserInfoFragment to its inflated layout. The constructor looks up 26 views by
 * resource id, casts each to its expected type and stores it in the fragment's field. It also
 * wires six clickable views so each click reaches the fragment's single onClick method. unbind
 * undoes this, clearing every stored reference and listener so the fragment holds no views once
 * its layout is gone. The constructor runs once per inflated layout, before any bound field is
 * read, and unbind may run only once after it.
 */
package com.system.miyoproject.ui.chat;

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

import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;
import com.system.uilibrary.views.titlebar.TitleBarView;

public class OtherUserInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets this to null, which is how a second unbind call is detected.
   */
  private OtherUserInfoFragment target;

  /**
   * Each of these six fields keeps one clickable view found in the constructor so unbind can
   * detach its listener. They are non-null from construction until unbind.
   */
  private View reVipView;
  private View llFriendView;
  private View llGzView;
  private View btnNextView;
  private View llGsView;
  private View reGiftView;

  /**
   * Every lookup is required. A missing id or a view of another type raises an exception carrying
   * the quoted field or method description, so the layout must contain all 32 ids.
   */
  @UiThread
  public OtherUserInfoFragment_ViewBinding(final OtherUserInfoFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view in turn before it is copied into its own
    // field.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.mlist = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mlist'", RecyclerView.class);
    target.mlist_jj = Utils.findRequiredViewAsType(source, R.id.mlist_jj, "field 'mlist_jj'", RecyclerView.class);
    target.mlist_ry = Utils.findRequiredViewAsType(source, R.id.mlist_ry, "field 'mlist_ry'", RecyclerView.class);
    target.mlist_jw = Utils.findRequiredViewAsType(source, R.id.mlist_jw, "field 'mlist_jw'", RecyclerView.class);
    target.mlist_zj = Utils.findRequiredViewAsType(source, R.id.mlist_zj, "field 'mlist_zj'", RecyclerView.class);
    target.tv_fans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tv_fans'", TextView.class);
    target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_miyouid = Utils.findRequiredViewAsType(source, R.id.tv_miyouid, "field 'tv_miyouid'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_ry = Utils.findRequiredViewAsType(source, R.id.tv_ry, "field 'tv_ry'", TextView.class);
    target.iv_gz = Utils.findRequiredViewAsType(source, R.id.iv_gz, "field 'iv_gz'", ImageView.class);
    target.iv_message = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'iv_message'", ImageView.class);
    target.tv_friend = Utils.findRequiredViewAsType(source, R.id.tv_friend, "field 'tv_friend'", TextView.class);
    target.tv_juew = Utils.findRequiredViewAsType(source, R.id.tv_juew, "field 'tv_juew'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", SimpleDraweeView.class);
    target.mlist_gift = Utils.findRequiredViewAsType(source, R.id.mlist_gift, "field 'mlist_gift'", RecyclerView.class);
    target.re_zj = Utils.findRequiredViewAsType(source, R.id.re_zj, "field 're_zj'", LinearLayout.class);
    target.re_ry = Utils.findRequiredViewAsType(source, R.id.re_ry, "field 're_ry'", LinearLayout.class);
    target.re_sign = Utils.findRequiredViewAsType(source, R.id.re_sign, "field 're_sign'", LinearLayout.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    target.tv_gz = Utils.findRequiredViewAsType(source, R.id.tv_gz, "field 'tv_gz'", TextView.class);
    target.iv_background = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'iv_background'", SimpleDraweeView.class);
    target.wear_head = Utils.findRequiredViewAsType(source, R.id.wear_head, "field 'wear_head'", SimpleDraweeView.class);
    // All six click sources share one handler. The fragment receives the tapped View as the
    // argument, which is the only thing telling the sources apart.
    view = Utils.findRequiredView(source, R.id.re_vip, "method 'onClick'");
    reVipView = view;
    // The debouncing listener drops a second click arriving before the main thread re-enables
    // clicks, so a quick double tap calls onClick once. Each anonymous listener captures target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_friend, "method 'onClick'");
    llFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gz, "method 'onClick'");
    llGzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gs, "method 'onClick'");
    llGsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_gift, "method 'onClick'");
    reGiftView = view;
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
    OtherUserInfoFragment target = this.target;
    // Calling unbind twice, or after the bindings were cleared, fails here instead of
    // dereferencing views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, so a re-entrant or repeated call hits the check
    // above.
    this.target = null;

    // Nulling every bound field lets the fragment outlive its destroyed layout without keeping
    // those views reachable.
    target.titleBar = null;
    target.mlist = null;
    target.mlist_jj = null;
    target.mlist_ry = null;
    target.mlist_jw = null;
    target.mlist_zj = null;
    target.tv_fans = null;
    target.tv_sign = null;
    target.tv_nickname = null;
    target.tv_miyouid = null;
    target.tv_sex = null;
    target.tv_age = null;
    target.tv_ry = null;
    target.iv_gz = null;
    target.iv_message = null;
    target.tv_friend = null;
    target.tv_juew = null;
    target.iv_head = null;
    target.mlist_gift = null;
    target.re_zj = null;
    target.re_ry = null;
    target.re_sign = null;
    target.iv_vip = null;
    target.tv_gz = null;
    target.iv_background = null;
    target.wear_head = null;

    // Each listener is removed before its view reference is dropped. Otherwise the anonymous
    // listener, which captures the fragment, would stay attached to the view and keep the fragment
    // reachable from it.
    reVipView.setOnClickListener(null);
    reVipView = null;
    llFriendView.setOnClickListener(null);
    llFriendView = null;
    llGzView.setOnClickListener(null);
    llGzView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    llGsView.setOnClickListener(null);
    llGsView = null;
    reGiftView.setOnClickListener(null);
    reGiftView = null;
  }
}
