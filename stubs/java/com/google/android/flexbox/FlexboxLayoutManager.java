// Stand-in for Google's FlexboxLayout 1.0.0 (android.support build), which no registry here serves.
// Written from the app's calls (new FlexboxLayoutManager(Context), setFlexDirection(ROW),
// setJustifyContent(FLEX_START)), not from the library's source.
package com.google.android.flexbox;

import android.content.Context;

import com.library.flowlayout.FlowLayoutManager;

/**
 * Vertically scrolling layout manager for flex direction ROW with wrapping and justify-content
 * FLEX_START: items go left to right, a new line starts when the next item does not fit, and items
 * are top-aligned in their line. Other directions and alignments are not supported and are rejected.
 * That is the flow layout of the FlowLayoutManager stand-in, which it reuses.
 */
public class FlexboxLayoutManager extends FlowLayoutManager {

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
}
