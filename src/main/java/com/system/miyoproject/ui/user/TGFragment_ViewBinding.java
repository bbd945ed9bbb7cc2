/*
 * Wires a TGFragment to its layout. The constructor finds the title bar, the QR image, the avatar
 * and the user id text, casts each one and stores it into the fragment. It also attaches listeners
 * to the save-code view and the copy view that forward clicks to the fragment's onClick. unbind
 * may run once: it clears those fields and both listeners.
 */
package com.system.miyoproject.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;
import com.system.uilibrary.views.titlebar.TitleBarView;

public class TGFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws.
   */
  private TGFragment target;

  /**
   * These two fields keep the clicked views only so that unbind can remove their listeners.
   */
  private View view2131624444;

  private View view2131624502;

  @UiThread
  public TGFragment_ViewBinding(final TGFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = Utils.castView(view, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    // A missing id or a view of the wrong class throws here, and the message uses the quoted field
    // name.
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'iv_code'");
    target.iv_code = Utils.castView(view, R.id.iv_code, "field 'iv_code'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head'");
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.tv_userid, "field 'tv_userid'");
    target.tv_userid = Utils.castView(view, R.id.tv_userid, "field 'tv_userid'", TextView.class);
    // Both clickable views call the same onClick, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.save_code, "method 'onClick'");
    view2131624444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view2131624502 = view;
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
    TGFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.iv_code = null;
    target.iv_head = null;
    target.tv_userid = null;

    // Removing the listeners drops their captured reference to the fragment.
    view2131624444.setOnClickListener(null);
    view2131624444 = null;
    view2131624502.setOnClickListener(null);
    view2131624502 = null;
  }
}
