/*
 * Connects ChongZFragment to its layout through Butter Knife. The constructor finds each view by
 * id and puts it into the fragment's fields. It also routes the Alipay, WeChat and withdraw
 * buttons to the fragment's onClick. unbind reverses all of this and may run only once.
 */
package com.system.miyoproject.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.system.miyoproject.R;
import com.system.uilibrary.views.titlebar.TitleBarView;

public class ChongZFragment_ViewBinding implements Unbinder {
  private ChongZFragment target;

  /**
   * The button views are kept so that unbind can remove their listeners later.
   */
  private View btnZfbView;
  private View btnWxView;
  private View btnTixianView;

  @UiThread
  public ChongZFragment_ViewBinding(final ChongZFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing from the layout; the quoted text names the member in
    // that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.mlist = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mlist'", RecyclerView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.ic_select = Utils.findRequiredViewAsType(source, R.id.ic_select, "field 'ic_select'", CheckBox.class);
    target.tv_cash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tv_cash'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_zfb, "method 'onClick'");
    btnZfbView = view;
    // Butter Knife's debouncing listener drops taps that arrive right after another one, so a
    // double tap sends a single pay request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wx, "method 'onClick'");
    btnWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tixian, "method 'onClick'");
    btnTixianView = view;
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
    ChongZFragment target = this.target;
    // A second call to unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mlist = null;
    target.tv_money = null;
    target.tv_number = null;
    target.ic_select = null;
    target.tv_cash = null;

    // Removing the listeners stops the button views from keeping a reference to the fragment.
    btnZfbView.setOnClickListener(null);
    btnZfbView = null;
    btnWxView.setOnClickListener(null);
    btnWxView = null;
    btnTixianView.setOnClickListener(null);
    btnTixianView = null;
  }
}
