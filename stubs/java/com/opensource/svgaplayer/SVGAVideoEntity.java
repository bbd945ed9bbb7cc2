// Stand-in for SVGAPlayer-Android 2.5.x's parsed animation (com.opensource.svgaplayer.SVGAVideoEntity),
// which no registry here serves. Written from the app's calls, not from the library's source.
// Nothing is fetched or decoded here: the entity only knows where its animation comes from, and
// has a nominal length of 20 frames at 20 fps, i.e. one second.
package com.opensource.svgaplayer;

/**
 * An animation as the parser hands it over.
 */
public class SVGAVideoEntity {

    private final String source;

    public SVGAVideoEntity(String source) {
        this.source = source;
    }

    /** Stand-in only: the URL or asset the animation would be read from. */
    public String getSource() {
        return source;
    }

    /**
     * Fixed at 20 here; the library reads it from the file.
     */
    public int getFPS() {
        return 20;
    }

    public int getFrames() {
        return 20;
    }
}
