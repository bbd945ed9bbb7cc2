package com.system.miyoproject.views;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A floating image button the user can drag anywhere inside its parent; on release it slides to
 * the nearer side edge. A touch that moves less than the touch slop stays a click, so the click
 * listener still gets it.
 */
public class CusDragFloatActionButton extends AppCompatImageView {

    /**
     * Movement shorter than this many pixels still counts as a click.
     */
    private final int touchSlop;
    private float downRawX;
    private float downRawY;
    private float startX;
    private float startY;
    private boolean dragging;

    public CusDragFloatActionButton(Context context) {
        this(context, null);
    }

    public CusDragFloatActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CusDragFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Clickable makes super.onTouchEvent accept ACTION_DOWN, so the rest of the gesture keeps
        // arriving here.
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are screen-relative, so they don't shift while the view itself
                // moves under the finger.
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startX = getX();
                startY = getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // For example, with a slop of 16 px, a move of dx 10 and dy 14 (about 17.2 px)
                // starts the drag.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                    // The touch is a drag now, not a click: the view forgets its press.
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    // Keeps a scrolling parent from taking the gesture over in the middle of a
                    // drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    moveTo(startX + dx, startY + dy);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // The finished drag is consumed, so it never reaches the click listener. A
                    // cancel also snaps the button to a side.
                    stickToSide();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Moves the button to (x, y) in its parent, kept inside the parent's bounds.
     */
    private void moveTo(float x, float y) {
        View parent = (View) getParent();
        // When the button is wider or taller than its parent, the max is negative and the max(0,
        // ...) clamp pins it at 0.
        float maxX = parent.getWidth() - getWidth();
        float maxY = parent.getHeight() - getHeight();
        setX(Math.max(0, Math.min(x, maxX)));
        setY(Math.max(0, Math.min(y, maxY)));
    }

    private void stickToSide() {
        View parent = (View) getParent();
        float centre = getX() + getWidth() / 2f;
        // The centre picks the side: the left half goes to 0, otherwise the button ends flush with
        // the right edge.
        float targetX = centre < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth();
        animate().x(targetX).setDuration(200).start();
    }
}
