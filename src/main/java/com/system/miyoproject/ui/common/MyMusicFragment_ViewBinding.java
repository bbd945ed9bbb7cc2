/*
 * Connects MyMusicFragment's annotated view fields to the views in its inflated layout and routes
 * clicks on the play, add and delete buttons to its onClick. unbind undoes all of this. The
 * constructor must run before the fragment touches any bound field, and after unbind every bound
 * field is null.
 */
package com.system.miyoproject.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.system.miyoproject.R;

public class MyMusicFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value here marks the bindings as already cleared.
     */
    private MyMusicFragment target;

    private View ivPlayView;
    private View ivAddView;
    private View ivDeleteView;

    @UiThread
    public MyMusicFragment_ViewBinding(MyMusicFragment target, View source) {
        this.target = target;

        View view;
        // The lookup throws an exception naming the field when the id is absent or the view has
        // another type.
        target.mlist = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mlist'", RecyclerView.class);
        target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_max = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'tv_max'", TextView.class);
        // iv_play is both a field and a click target, so the view is found once, cast for the
        // field and kept so its listener can be removed later.
        view = Utils.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'onClick'");
        target.iv_play = Utils.castView(view, R.id.iv_play, "field 'iv_play'", ImageView.class);
        ivPlayView = view;
        // ButterKnife's debouncing listener filters rapid repeated clicks before calling the
        // fragment's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_voice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tv_voice'", TextView.class);
        target.ed_search = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'ed_search'", EditText.class);
        // iv_add and iv_delete have no fields; their views are kept only so their listeners can be
        // cleared later.
        view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
        ivAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onClick'");
        ivDeleteView = view;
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
        MyMusicFragment target = this.target;
        // A second unbind throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the view fields are null, which the fragment's timer task checks for.
        target.mlist = null;
        target.seekbar = null;
        target.tv_name = null;
        target.tv_max = null;
        target.iv_play = null;
        target.tv_total = null;
        target.tv_time = null;
        target.tv_voice = null;
        target.ed_search = null;

        // The listeners are removed so the views stop referring to the fragment.
        ivPlayView.setOnClickListener(null);
        ivPlayView = null;
        ivAddView.setOnClickListener(null);
        ivAddView = null;
        ivDeleteView.setOnClickListener(null);
        ivDeleteView = null;
    }
}
