/*
 * Wires the views of RongYaoMainFragment's layout into that fragment's fields and later clears
 * them. The constructor looks up each required view in the source view by resource id and casts it
 * to the field's type, failing if the view is absent. unbind drops the fragment reference and
 * every field so the views can be released, and it may be called only once.
 */
package com.system.miyoproject.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;
import com.system.uilibrary.views.titlebar.TitleBarView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RongYaoMainFragment_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; a null value here is how a second unbind is
     * detected.
     */
    private RongYaoMainFragment target;

    @UiThread
    public RongYaoMainFragment_ViewBinding(RongYaoMainFragment target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
        target.tv_head = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tv_head'", SimpleDraweeView.class);
        target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
        // The field magicIndicator is bound to the id magic_indicator3, so the field name and the
        // id differ.
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator3, "field 'magicIndicator'", MagicIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RongYaoMainFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.titleBar = null;
        target.tv_head = null;
        target.tv_nickname = null;
        target.magicIndicator = null;
    }
}
