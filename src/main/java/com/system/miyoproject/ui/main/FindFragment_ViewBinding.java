/*
 * Connects FindFragment to its layout. The constructor looks up five views by id and stores them
 * in the fragment's fields. It then attaches a listener to seven clickable views that forwards
 * each click to the fragment's onClick. References to those seven are kept so unbind can remove
 * their listeners, and unbind also nulls the fragment's view fields. The constructor is marked to
 * run on the UI thread, and unbind may run only once.
 */
package com.system.miyoproject.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;
import com.system.uilibrary.views.titlebar.TitleBarView;

public class FindFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the bindings as already released.
   */
  private FindFragment target;

  /**
   * Each of these seven fields holds one clickable view so unbind can detach its listener. They
   * are filled in the constructor in the same order as the ids in onClick.
   */
  private View view2131297098;

  private View view2131297090;

  private View view2131297061;

  private View view2131297078;

  private View view2131297068;

  private View view2131297110;

  private View view2131297066;

  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the given field when the id is absent or
    // the view has another type, so the layout must contain all five.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", SimpleDraweeView.class);
    target.user_head = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'user_head'", SimpleDraweeView.class);
    target.his_mlist = Utils.findRequiredViewAsType(source, R.id.his_mlist, "field 'his_mlist'", RecyclerView.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    // The local view is reused for each clickable id. DebouncingOnClickListener drops clicks that
    // follow too closely, and doClick passes the clicked view to FindFragment.onClick, which
    // switches on its id.
    view = Utils.findRequiredView(source, R.id.re_shop, "method 'onClick'");
    view2131297098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_room, "method 'onClick'");
    view2131297090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_fujin, "method 'onClick'");
    view2131297061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_mount, "method 'onClick'");
    view2131297078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_huodong, "method 'onClick'");
    view2131297068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_weekstart, "method 'onClick'");
    view2131297110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_help, "method 'onClick'");
    view2131297066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    // A second call throws here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the released views.
    target.titleBar = null;
    target.iv_head = null;
    target.user_head = null;
    target.his_mlist = null;
    target.convenientBanner = null;

    // Listeners are removed before the references are dropped, so the old views no longer call
    // back into the fragment.
    view2131297098.setOnClickListener(null);
    view2131297098 = null;
    view2131297090.setOnClickListener(null);
    view2131297090 = null;
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
    view2131297078.setOnClickListener(null);
    view2131297078 = null;
    view2131297068.setOnClickListener(null);
    view2131297068 = null;
    view2131297110.setOnClickListener(null);
    view2131297110 = null;
    view2131297066.setOnClickListener(null);
    view2131297066 = null;
  }
}
