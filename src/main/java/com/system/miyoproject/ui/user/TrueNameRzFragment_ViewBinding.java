/*
 * Connects the verification fragment to its layout. The constructor looks up the title bar, the
 * three preview images and the text view by id and assigns them to the fragment's fields. It also
 * attaches click listeners to the next button and the three picker rows, all forwarding to the
 * fragment's single onClick, which switches on the clicked id. unbind reverses this and must be
 * called only once per binding.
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

import com.system.miyoproject.R;
import com.system.uilibrary.views.titlebar.TitleBarView;

public class TrueNameRzFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fragment's fields; it is nulled on unbind, which is how a second
   * unbind is detected.
   */
  private TrueNameRzFragment target;

  /**
   * The four clickable views are kept only so unbind can detach their listeners.
   */
  private View view2131296352;

  private View view2131297094;

  private View view2131297051;

  private View view2131297117;

  @UiThread
  public TrueNameRzFragment_ViewBinding(final TrueNameRzFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the id to exist in the given view with the stated type; the text string
    // names the field in the failure message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    view2131296352 = view;
    // DebouncingOnClickListener filters rapid repeat clicks, which keeps a double tap from
    // starting the photo picker or upload flow twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_sc, "method 'onClick'");
    view2131297094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_bm, "method 'onClick'");
    view2131297051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_zm, "method 'onClick'");
    view2131297117 = view;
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
    // The target is copied and cleared before anything else, so a second call throws instead of
    // touching fields that are already null.
    TrueNameRzFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.tv_content = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the released fragment.
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
    view2131297094.setOnClickListener(null);
    view2131297094 = null;
    view2131297051.setOnClickListener(null);
    view2131297051 = null;
    view2131297117.setOnClickListener(null);
    view2131297117 = null;
  }
}
