// Stand-in for Android-ConvenientBanner 2.1.4 (saiwu-bigkoo), which no registry here serves.
// Written from the app's calls, not from the library's source.
package com.bigkoo.convenientbanner.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * One banner page. The constructor calls {@link #initView} with the inflated page, so
 * subclasses find their views there (fields assigned in initView must not have initialisers).
 */
public abstract class Holder<T> extends RecyclerView.ViewHolder {
    public Holder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
