// Stand-in for SVGAPlayer-Android 2.5.x's view (com.opensource.svgaplayer.SVGAImageView), which no
// registry here serves. Written from the app's calls, not from the library's source. It plays the
// SVGADrawable it holds by stepping through the entity's nominal frames on a Handler, and tells the
// SVGACallback about each frame, loop and the end, as the library does; nothing visible is drawn.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that plays an SVGA animation; inflatable from XML. Loops 0 means for ever.
 */
public class SVGAImageView extends ImageView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int loops;
    private SVGACallback callback;
    private boolean animating;
    /** Next frame to show; equal to the frame count at the end of a loop. */
    private int frame;
    private int loopsPlayed;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        // The library's XML attributes (source, autoPlay, loopCount) are not read here, so loops
        // and the item must be set in code.
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    /** Read at each step, so it may be set after startAnimation. */
    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem));
    }

    public boolean isAnimating() {
        return animating;
    }

    /**
     * Plays the SVGADrawable set on this view from its first frame; does nothing without one. The
     * first frame comes after this call returns.
     */
    public void startAnimation() {
        stopAnimation();
        if (videoItem() == null) {
            return;
        }
        animating = true;
        frame = 0;
        loopsPlayed = 0;
        handler.post(step);
    }

    /** Stops where it is, without calling the callback. */
    public void stopAnimation() {
        handler.removeCallbacks(step);
        animating = false;
    }

    /** As the library does, a view taken off the window stops playing. */
    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    private SVGAVideoEntity videoItem() {
        Drawable drawable = getDrawable();
        return drawable instanceof SVGADrawable ? ((SVGADrawable) drawable).getVideoItem() : null;
    }

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            SVGAVideoEntity item = videoItem();
            if (item == null) {
                animating = false;
                return;
            }
            int frames = Math.max(1, item.getFrames());
            if (frame < frames) {
                int shown = frame++;
                handler.postDelayed(this, 1000L / Math.max(1, item.getFPS()));
                if (callback != null) {
                    callback.onStep(shown, (shown + 1) / (double) frames);
                }
                return;
            }
            loopsPlayed++;
            if (loops <= 0 || loopsPlayed < loops) {
                frame = 0;
                handler.post(this);
                if (callback != null) {
                    callback.onRepeat();
                }
            } else {
                animating = false;
                if (callback != null) {
                    callback.onFinished();
                }
            }
        }
    };
}
