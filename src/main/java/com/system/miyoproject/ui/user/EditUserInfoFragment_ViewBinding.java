/*
 * Connects EditUserInfoFragment to its layout. The constructor looks up each annotated view by ID,
 * stores it in the fragment's field, and routes clicks on the birthday and sex rows to the
 * fragment's onClick. unbind reverses this by nulling the fields and removing both click
 * listeners, and it may run only once.
 */
package com.system.miyoproject.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.system.miyoproject.R;
import com.system.uilibrary.views.titlebar.TitleBarView;

public class EditUserInfoFragment_ViewBinding implements Unbinder {
    private EditUserInfoFragment target;

    /**
     * The clicked views are kept so unbind can detach their listeners.
     */
    private View view2131297049;
    private View view2131296678;

    @UiThread
    public EditUserInfoFragment_ViewBinding(final EditUserInfoFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the ID is absent from source or the view has another
        // type, so a layout missing any of these views fails at bind time.
        target.mlist = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mlist'", RecyclerView.class);
        target.mlist_sx = Utils.findRequiredViewAsType(source, R.id.mlist_sx, "field 'mlist_sx'", RecyclerView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
        target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", EditText.class);
        target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", EditText.class);
        target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
        target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
        target.tv_hobby = Utils.findRequiredViewAsType(source, R.id.tv_hobby, "field 'tv_hobby'", EditText.class);
        target.tv_place = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tv_place'", EditText.class);

        View view1 = Utils.findRequiredView(source, R.id.re_bir, "method 'onClick'");
        this.view2131297049 = view1;
        // DebouncingOnClickListener drops clicks that come right after one already handled, so a
        // double tap opens one picker.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onClick'");
        this.view2131296678 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        EditUserInfoFragment target = this.target;
        // A second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled so the fragment holds no view references after unbind.
        target.mlist = null;
        target.mlist_sx = null;
        target.titleBar = null;
        target.tv_sign = null;
        target.tv_nickname = null;
        target.tv_age = null;
        target.tv_sex = null;
        target.tv_hobby = null;
        target.tv_place = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // the fragment after unbind.
        this.view2131297049.setOnClickListener(null);
        this.view2131297049 = null;
        this.view2131296678.setOnClickListener(null);
        this.view2131296678 = null;
    }
}
