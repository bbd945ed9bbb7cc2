package com.system.uilibrary.views.recyclerview.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves a gap of a fixed height between the rows of a vertical list (none above the first row).
 */
public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    /** @param space the gap in pixels */
    public VerticalSpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        // Position 0 gets no gap. A view being removed reports NO_POSITION (-1), which also lands
        // here and gets 0.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = space;
        } else {
            outRect.top = 0;
        }
    }
}
