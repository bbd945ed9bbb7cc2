/*
 * Looks up thirteen required child views of a RoomRankListFragment's inflated layout by id and
 * stores them in the fragment's fields, then sets them all back to null on unbind. The constructor
 * does every lookup at once, so the layout must already be inflated. unbind must come after it and
 * works only once.
 */
package com.system.miyoproject.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;

public class RoomRankListFragment_ViewBinding implements Unbinder {
	/**
	 * Fragment being filled; set to null by unbind, which is how a repeated unbind is detected.
	 */
	private RoomRankListFragment target;

	@UiThread
	public RoomRankListFragment_ViewBinding(RoomRankListFragment target, View source) {
		this.target = target;

		// Each lookup throws if its id is missing from the layout or the view has another type,
		// and the message names the field, so removing one of these ids fails here rather than at
		// first use.
		target.mlist = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mlist'", RecyclerView.class);
		target.senend_head = Utils.findRequiredViewAsType(source, R.id.senend_head, "field 'senend_head'", SimpleDraweeView.class);
		target.one_tv = Utils.findRequiredViewAsType(source, R.id.one_tv, "field 'one_tv'", TextView.class);
		target.senend_tv = Utils.findRequiredViewAsType(source, R.id.senend_tv, "field 'senend_tv'", TextView.class);
		target.three_tv = Utils.findRequiredViewAsType(source, R.id.three_tv, "field 'three_tv'", TextView.class);
		target.one_tv_number = Utils.findRequiredViewAsType(source, R.id.one_tv_number, "field 'one_tv_number'", TextView.class);
		target.senend_tv_number = Utils.findRequiredViewAsType(source, R.id.senend_tv_number, "field 'senend_tv_number'", TextView.class);
		target.iv_zs_one = Utils.findRequiredViewAsType(source, R.id.iv_zs_one, "field 'iv_zs_one'", ImageView.class);
		target.iv_zs_two = Utils.findRequiredViewAsType(source, R.id.iv_zs_two, "field 'iv_zs_two'", ImageView.class);
		target.iv_zs_three = Utils.findRequiredViewAsType(source, R.id.iv_zs_three, "field 'iv_zs_three'", ImageView.class);
		target.three_tv_number = Utils.findRequiredViewAsType(source, R.id.three_tv_number, "field 'three_tv_number'", TextView.class);
		target.one_head = Utils.findRequiredViewAsType(source, R.id.one_head, "field 'one_head'", SimpleDraweeView.class);
		target.three_head = Utils.findRequiredViewAsType(source, R.id.three_head, "field 'three_head'", SimpleDraweeView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		RoomRankListFragment target = this.target;
		// A second call finds target already null and throws instead of clearing again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling every view reference lets the destroyed view hierarchy be collected while the
		// fragment object itself survives.
		target.mlist = null;
		target.senend_head = null;
		target.one_tv = null;
		target.senend_tv = null;
		target.three_tv = null;
		target.one_tv_number = null;
		target.senend_tv_number = null;
		target.iv_zs_one = null;
		target.iv_zs_two = null;
		target.iv_zs_three = null;
		target.three_tv_number = null;
		target.one_head = null;
		target.three_head = null;
	}
}
