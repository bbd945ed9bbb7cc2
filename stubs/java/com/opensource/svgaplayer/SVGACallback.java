// Stand-in for SVGAPlayer-Android 2.5.x's playback callback (com.opensource.svgaplayer.SVGACallback),
// which no registry here serves. Written from the app's calls, not from the library's source.
package com.opensource.svgaplayer;

/**
 * Hears an SVGAImageView's playback, on the main thread.
 */
public interface SVGACallback {

    void onPause();

    /** The last loop has ended. */
    void onFinished();

    /** A loop has ended and the next one starts. */
    void onRepeat();

    /** A frame is shown; percentage is the share of the loop played, up to 1. */
    void onStep(int frame, double percentage);
}
