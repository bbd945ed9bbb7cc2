/*
 * Finds the ViewPager and MagicIndicator of a RoomRankSecendFragment by id in its inflated root
 * view and assigns them to its fields, and clears both on unbind. Either lookup throws if its id
 * is missing.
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

public class RoomRankSecendFragment_ViewBinding implements Unbinder {
	private RoomRankSecendFragment target;

	@UiThread
	public RoomRankSecendFragment_ViewBinding(RoomRankSecendFragment target, View source) {
		this.target = target;

		target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
		target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator3, "field 'magicIndicator'", MagicIndicator.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		RoomRankSecendFragment target = this.target;
		// Once cleared, target is null and a repeated unbind throws here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mViewPager = null;
		target.magicIndicator = null;
	}
}
