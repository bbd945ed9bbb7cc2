// Stand-in for Google's FlexboxLayout 1.0.0 (android.support build), which no registry here serves.
// Written from the app's calls (new FlexboxLayoutManager(Context), setFlexDirection(ROW),
// setJustifyContent(FLEX_START)), not from the library's source.
package com.google.android.flexbox;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertically scrolling layout manager for flex direction ROW with wrapping and justify-content
 * FLEX_START: items go left to right, a new line starts when the next item does not fit, and items
 * are top-aligned in their line. Other directions and alignments are not supported and are rejected.
 * A full layout binds and measures every item, so it suits short lists such as chips.
 */
public class FlexboxLayoutManager extends RecyclerView.LayoutManager {

    /** Item bounds (decorations and margins included) in content coordinates. */
    private final List<Rect> frames = new ArrayList<>();
    private int contentHeight;
    private int scrollOffset;

    public FlexboxLayoutManager(Context context) {
    }

    /** ROW is the only direction, and the default; any other value throws. */
    public void setFlexDirection(int flexDirection) {
        if (flexDirection != FlexDirection.ROW) {
            throw new IllegalArgumentException("Only FlexDirection.ROW is supported: " + flexDirection);
        }
    }

    /** FLEX_START is the only alignment, and the default; any other value throws. */
    public void setJustifyContent(int justifyContent) {
        if (justifyContent != JustifyContent.FLEX_START) {
            throw new IllegalArgumentException(
                    "Only JustifyContent.FLEX_START is supported: " + justifyContent);
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        frames.clear();
        int count = state.getItemCount();
        if (count == 0) {
            contentHeight = 0;
            scrollOffset = 0;
            return;
        }
        int start = getPaddingLeft();
        int end = getWidthMode() == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : getWidth() - getPaddingRight();
        int x = start;
        int y = getPaddingTop();
        int lineHeight = 0;
        View[] views = new View[count];
        for (int i = 0; i < count; i++) {
            View child = recycler.getViewForPosition(i);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            if (x > start && x + w > end) {
                x = start;
                y += lineHeight;
                lineHeight = 0;
            }
            frames.add(new Rect(x, y, x + w, y + h));
            views[i] = child;
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
        contentHeight = y + lineHeight + getPaddingBottom();
        scrollOffset = Math.max(0, Math.min(scrollOffset, contentHeight - viewportHeight()));
        for (int i = 0; i < count; i++) {
            Rect f = frames.get(i);
            if (isVisible(f)) {
                addView(views[i]);
                layoutDecoratedWithMargins(views[i], f.left, f.top - scrollOffset, f.right,
                        f.bottom - scrollOffset);
            } else {
                recycler.recycleView(views[i]);
            }
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (dy == 0 || getChildCount() == 0) {
            return 0;
        }
        int max = Math.max(0, contentHeight - viewportHeight());
        int target = Math.max(0, Math.min(scrollOffset + dy, max));
        int consumed = target - scrollOffset;
        scrollOffset = target;
        detachAndScrapAttachedViews(recycler);
        for (int i = 0; i < frames.size() && i < state.getItemCount(); i++) {
            Rect f = frames.get(i);
            if (isVisible(f)) {
                View child = recycler.getViewForPosition(i);
                addView(child);
                measureChildWithMargins(child, 0, 0);
                layoutDecoratedWithMargins(child, f.left, f.top - scrollOffset, f.right,
                        f.bottom - scrollOffset);
            }
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
        return consumed;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return scrollOffset;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return Math.min(viewportHeight(), contentHeight);
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return contentHeight;
    }

    private int viewportHeight() {
        return getHeightMode() == MeasureSpec.UNSPECIFIED ? contentHeight : getHeight();
    }

    private boolean isVisible(Rect f) {
        return f.bottom - scrollOffset > 0 && f.top - scrollOffset < viewportHeight();
    }
}
