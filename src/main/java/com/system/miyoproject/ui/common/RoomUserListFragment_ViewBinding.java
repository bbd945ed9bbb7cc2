/*
 * Finds the TitleBarView and RecyclerView of a RoomUserListFragment by id in its inflated root
 * view and assigns them to its fields, then clears both on unbind. Either lookup throws if its id
 * is missing.
 */
package com.system.miyoproject.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.system.miyoproject.R;
import com.system.uilibrary.views.titlebar.TitleBarView;

public class RoomUserListFragment_ViewBinding implements Unbinder {
	private RoomUserListFragment target;

	@UiThread
	public RoomUserListFragment_ViewBinding(RoomUserListFragment target, View source) {
		this.target = target;

		target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
		target.mlist = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mlist'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		RoomUserListFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Nulling target first means a repeated unbind hits the exception above.
		this.target = null;

		target.titleBar = null;
		target.mlist = null;
	}
}
