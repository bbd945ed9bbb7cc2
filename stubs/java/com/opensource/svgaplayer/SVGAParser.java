// Stand-in for SVGAPlayer-Android 2.5.x's parser (com.opensource.svgaplayer.SVGAParser), which no
// registry here serves. Written from the app's calls, not from the library's source. It fetches
// nothing: "parsing" makes an SVGAVideoEntity that knows its source.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

/**
 * Turns an animation's address into an SVGAVideoEntity. As with the library, the result reaches
 * the completion on the main thread after the decode call returns.
 */
public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    /** context may be null; nothing is read through it here. */
    public SVGAParser(Context context) {
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        handler.post(() -> {
            if (callback == null) {
                return;
            }
            if (url == null) {
                callback.onError();
            } else {
                // Nothing is downloaded or decoded here; the library fetches and parses the file.
                callback.onComplete(new SVGAVideoEntity(url.toString()));
            }
        });
    }
}
