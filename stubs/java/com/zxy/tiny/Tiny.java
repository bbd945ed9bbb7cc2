// Stand-in for Sunzxyong's Tiny 0.0.x (com.zxy.tiny), which no registry here serves. Written from the
// app's calls (Tiny.getInstance().source(path).asFile().withOptions(options).compress(callback)),
// not from the library's source. There is no native compressor: Android's own JPEG encoder is used.
package com.zxy.tiny;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.callback.FileCallback;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Decodes an image file with BitmapFactory and re-encodes it as a JPEG at the requested quality
 * into the app's cache dir (the dir of the Application given to {@link #init}, else java.io.tmpdir,
 * which Android points at the app's cache dir). The work runs on a background thread and the
 * callback runs on the main thread. The image keeps its pixel size and is not rotated by EXIF.
 */
public final class Tiny {

    private static final Tiny INSTANCE = new Tiny();
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "tiny-compress");
        thread.setDaemon(true);
        return thread;
    });

    private volatile Application application;

    private Tiny() {
    }

    public static Tiny getInstance() {
        return INSTANCE;
    }

    /** Optional: makes outputs go to this application's cache dir. */
    public void init(Application application) {
        this.application = application;
    }

    public Source source(String path) {
        return new Source(path);
    }

    File outputDir() {
        Application app = application;
        File dir = app != null ? app.getCacheDir() : null;
        return dir != null ? dir : new File(System.getProperty("java.io.tmpdir"));
    }

    /** Options for compressing to a file. */
    public static class FileCompressOptions {
        /** JPEG quality, 0 to 100. */
        public int quality = 75;
    }

    /** A source image, not yet bound to an output kind. */
    public static class Source {
        private final String path;

        Source(String path) {
            this.path = path;
        }

        public FileCompressEngine asFile() {
            return new FileCompressEngine(path);
        }
    }

    /** Compresses a source image to a JPEG file. */
    public static class FileCompressEngine {
        private final String path;
        private FileCompressOptions options = new FileCompressOptions();

        FileCompressEngine(String path) {
            this.path = path;
        }

        public FileCompressEngine withOptions(FileCompressOptions options) {
            if (options != null) {
                this.options = options;
            }
            return this;
        }

        public void compress(final FileCallback callback) {
            final int quality = Math.max(0, Math.min(100, options.quality));
            final File dir = INSTANCE.outputDir();
            WORKER.execute(() -> {
                final String out = compressToJpeg(path, quality, dir);
                if (callback != null) {
                    new Handler(Looper.getMainLooper()).post(() -> callback.callback(out != null, out));
                }
            });
        }
    }

    /** Returns the output path, or null if the source could not be read or written. */
    static String compressToJpeg(String path, int quality, File dir) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        Bitmap bitmap = null;
        File out = null;
        try {
            // Decoded and kept at full pixel size; Tiny itself scales large images down by
            // default, so files here come out larger.
            bitmap = BitmapFactory.decodeFile(path);
            if (bitmap == null) {
                return null;
            }
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return null;
            }
            out = File.createTempFile("tiny_", ".jpg", dir);
            boolean written;
            try (OutputStream stream = new BufferedOutputStream(new FileOutputStream(out))) {
                written = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            }
            if (written) {
                return out.getAbsolutePath();
            }
        } catch (IOException | RuntimeException | OutOfMemoryError e) {
            // Reported to the caller as a failure below.
        } finally {
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
        if (out != null) {
            out.delete();
        }
        return null;
    }
}
