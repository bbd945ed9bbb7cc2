/*
 * Connects GameZzApplyFragment to its inflated layout. The constructor looks up five views into
 * the fragment's fields and routes clicks on the next button, the image row and the level row to
 * the fragment's onClick. unbind undoes both, nulling the fields and detaching the listeners, and
 * may run only once per binding.
 */
package com.system.miyoproject.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.system.miyoproject.R;
import com.system.uilibrary.views.titlebar.TitleBarView;

public class GameZzApplyFragment_ViewBinding implements Unbinder {
  private GameZzApplyFragment target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View viewBtnNext;
  private View viewLlIv;
  private View viewLlZs;

  @UiThread
  public GameZzApplyFragment_ViewBinding(final GameZzApplyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or has another type; the
    // string names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.ed_content = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'ed_content'", EditText.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tv_dj = Utils.findRequiredViewAsType(source, R.id.tv_dj, "field 'tv_dj'", TextView.class);
    target.tv_select = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tv_select'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    viewBtnNext = view;
    // Debouncing listener; all three views share the fragment's onClick, which switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_iv, "method 'onClick'");
    viewLlIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zs, "method 'onClick'");
    viewLlZs = view;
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
    GameZzApplyFragment target = this.target;
    // A second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ed_content = null;
    target.iv = null;
    target.tv_dj = null;
    target.tv_select = null;

    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewLlIv.setOnClickListener(null);
    viewLlIv = null;
    viewLlZs.setOnClickListener(null);
    viewLlZs = null;
  }
}
