// Stand-in for Sunzxyong's Tiny 0.0.x (com.zxy.tiny), which no registry here serves.
// Written from the app's calls (the two-argument callback of 0.0.6/0.0.7), not from the library's source.
package com.zxy.tiny.callback;

/** Result of a file compression, delivered on the main thread. */
public interface FileCallback {
    /** {@code outfile} is the compressed JPEG's path on success, null on failure. */
    void callback(boolean isSuccess, String outfile);
}
