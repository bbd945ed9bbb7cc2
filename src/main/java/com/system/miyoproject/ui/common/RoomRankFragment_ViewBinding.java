/*
 * Binds RoomRankFragment's pager and indicator fields to the views with matching ids in a source
 * view, and clears them again on unbind. The constructor fails if either view is missing or has
 * the wrong type. unbind nulls its target first, so a second call throws IllegalStateException.
 */
package com.system.miyoproject.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.system.miyoproject.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RoomRankFragment_ViewBinding implements Unbinder {
    private RoomRankFragment target;

    @UiThread
    public RoomRankFragment_ViewBinding(RoomRankFragment target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator1, "field 'magicIndicator'", MagicIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RoomRankFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.magicIndicator = null;
    }
}
