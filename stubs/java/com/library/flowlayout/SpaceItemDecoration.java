// Stand-in for xiangcman's LayoutManager-FlowLayout (com.library.flowlayout), which no registry here
// serves. Written from the app's calls (new SpaceItemDecoration(int)), not from the library's source.
package com.library.flowlayout;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Adds {@code space} pixels on all four sides of every item. */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
