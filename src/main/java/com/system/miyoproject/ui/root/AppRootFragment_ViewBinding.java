/*
 * Butter Knife view binding for AppRootFragment: the constructor looks each view up by id in the
 * fragment's inflated layout, stores ten of them in the fragment's fields and hangs a listener on
 * ten clickable views. All listeners forward to the fragment's single onClick, which must tell
 * them apart by view id. The clickable views are kept in this object's own fields, since most are
 * not fragment fields, so that unbind can detach every listener and clear every reference. unbind
 * is meant to run once, after the constructor, when the fragment's view is torn down.
 */
package com.system.miyoproject.ui.root;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.system.miyoproject.R;

/**
 * Binds AppRootFragment's views and routes its clicks.
 */
public class AppRootFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; it is null after unbind, which is how a second unbind is detected.
   */
  private AppRootFragment target;

  /**
   * Each View field in this group holds one view whose listener was set in the constructor (this
   * one is re_roomhis), so unbind can remove that listener.
   */
  private View view2131297703;

  private View view2131297528;

  private View view2131297704;

  private View view2131297694;

  private View view2131297698;

  private View view2131297699;

  private View view2131297700;

  private View view2131297701;

  private View view2131297702;

  private View view2131297696;

  /**
   * Every lookup is required: if the layout lacks an id or the view has another type, Butter Knife
   * throws IllegalStateException quoting the description string, so the layout and the fields must
   * change together.
   */
  @UiThread
  public AppRootFragment_ViewBinding(final AppRootFragment target, View source) {
    this.target = target;

    View view;
    target.wear_head = Utils.findRequiredViewAsType(source, R.id.wear_head, "field 'wear_head'", SimpleDraweeView.class);
    target.mBottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'mBottomNavigationBar'", BottomNavigationBar.class);
    target.tv_name_rz = Utils.findRequiredViewAsType(source, R.id.tv_name_rz, "field 'tv_name_rz'", TextView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    // re_roomhis and iv are both fields and click sources, so the view is found once, cast into
    // the field and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.re_roomhis, "field 're_roomhis' and method 'onClick'");
    target.re_roomhis = Utils.castView(view, R.id.re_roomhis, "field 're_roomhis'", RelativeLayout.class);
    view2131297703 = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances, so after one
    // tap, further taps on any of these views are ignored until the main thread has run the posted
    // re-enable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv, "field 'iv' and method 'onClick'");
    target.iv = Utils.castView(view, R.id.iv, "field 'iv'", SimpleDraweeView.class);
    view2131297528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_zuanshi = Utils.findRequiredViewAsType(source, R.id.tv_zuanshi, "field 'tv_zuanshi'", TextView.class);
    target.tv_sy = Utils.findRequiredViewAsType(source, R.id.tv_sy, "field 'tv_sy'", TextView.class);
    target.tv_page_number = Utils.findRequiredViewAsType(source, R.id.tv_page_number, "field 'tv_page_number'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // From here on, the views only carry a listener and get no field in the fragment.
    view = Utils.findRequiredView(source, R.id.re_set, "method 'onClick'");
    view2131297704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account, "method 'onClick'");
    view2131297694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_bb, "method 'onClick'");
    view2131297698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_order, "method 'onClick'");
    view2131297699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_truename, "method 'onClick'");
    view2131297700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_yqzc, "method 'onClick'");
    view2131297701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_zz, "method 'onClick'");
    view2131297702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_earn, "method 'onClick'");
    view2131297696 = view;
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
    AppRootFragment target = this.target;
    // unbind is not idempotent: a second call throws rather than touching views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its view without holding on to the old view
    // tree.
    target.wear_head = null;
    target.mBottomNavigationBar = null;
    target.tv_name_rz = null;
    target.drawer = null;
    target.re_roomhis = null;
    target.iv = null;
    target.tv_zuanshi = null;
    target.tv_sy = null;
    target.tv_page_number = null;
    target.tv_name = null;

    // Listeners are removed before the references go, so a view that lingers no longer calls into
    // the fragment.
    view2131297703.setOnClickListener(null);
    view2131297703 = null;
    view2131297528.setOnClickListener(null);
    view2131297528 = null;
    view2131297704.setOnClickListener(null);
    view2131297704 = null;
    view2131297694.setOnClickListener(null);
    view2131297694 = null;
    view2131297698.setOnClickListener(null);
    view2131297698 = null;
    view2131297699.setOnClickListener(null);
    view2131297699 = null;
    view2131297700.setOnClickListener(null);
    view2131297700 = null;
    view2131297701.setOnClickListener(null);
    view2131297701 = null;
    view2131297702.setOnClickListener(null);
    view2131297702 = null;
    view2131297696.setOnClickListener(null);
    view2131297696 = null;
  }
}
