package com.system.rongyunlib.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Works around Android bug 5497: in full-screen or translucent-status windows adjustResize does
 * not shrink the content when the soft keyboard opens. A global layout listener watches the
 * window's visible frame and, while the keyboard covers part of the screen, sets the view's
 * height so that it ends where the keyboard begins; once the keyboard closes, the view gets its
 * own height back.
 */
public class AndroidBug5497Workaround {

    private final View view;
    private final int originalHeight;
    private final Rect visibleFrame = new Rect();
    private final int[] location = new int[2];
    private int appliedHeight;

    /**
     * A null view is ignored. The instance is kept only by the listener it registers, so it lives
     * as long as the view's tree observer.
     */
    public static void assistActivity(View view) {
        if (view != null) {
            new AndroidBug5497Workaround(view);
        }
    }

    private AndroidBug5497Workaround(View view) {
        this.view = view;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // With no layout params the view is taken to match its parent. This value is what the view
        // gets back when the keyboard closes.
        this.originalHeight = params != null ? params.height : ViewGroup.LayoutParams.MATCH_PARENT;
        this.appliedHeight = originalHeight;
        view.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        resize();
                    }
                });
    }

    private void resize() {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        View rootView = view.getRootView();
        // Before the root is laid out its height is 0, so there is nothing to compare the visible
        // frame with.
        if (params == null || rootView == null || rootView.getHeight() == 0) {
            return;
        }
        view.getWindowVisibleDisplayFrame(visibleFrame);
        int fullHeight = rootView.getHeight();
        int keyboardHeight = fullHeight - visibleFrame.bottom;
        int height;
        // The keyboard counts as open only when it hides more than a quarter of the root: on a
        // 1920 px root, anything over 480 px.
        if (keyboardHeight > fullHeight / 4) {
            view.getLocationOnScreen(location);
            // The view is cut to end where the keyboard starts. For example, a visible bottom of
            // 1100 and a view top of 200 give 900. The height is never negative.
            height = Math.max(0, visibleFrame.bottom - location[1]);
        } else {
            height = originalHeight;
        }
        // Only a change is applied, because requestLayout brings another global layout and so
        // another call here.
        if (height != appliedHeight) {
            appliedHeight = height;
            params.height = height;
            view.requestLayout();
        }
    }
}
