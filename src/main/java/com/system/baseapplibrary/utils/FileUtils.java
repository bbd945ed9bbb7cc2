/*
 * String helpers on slash-separated paths, plus a size label and the external storage root.
 */
package com.system.baseapplibrary.utils;

import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * File names, sizes and the storage root.
 */
public class FileUtils {

    public static String getExtensionName(String path) {
        int dot = path.lastIndexOf('.');
        // With no dot or a trailing dot, the whole path comes back: "a/b.mp3" gives "mp3", and
        // "a/b" gives "a/b".
        return dot >= 0 && dot < path.length() - 1 ? path.substring(dot + 1) : path;
    }

    public static String getFileNameNoEx(String path) {
        int dot = path.lastIndexOf('.');
        // A dot before the last slash is ignored, so "dir.x/song" stays whole.
        return dot > path.lastIndexOf('/') ? path.substring(0, dot) : path;
    }

    public static String getFileNameForPath(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public static String getFileSize(String path) {
        long size = new File(path).length();
        if (size >= 1024 * 1024) {
            // Locale.US keeps "." as the decimal separator: 1536 bytes give "1.5K", and a missing
            // file gives "0B".
            return String.format(Locale.US, "%.1fM", size / 1024f / 1024f);
        } else if (size >= 1024) {
            return String.format(Locale.US, "%.1fK", size / 1024f);
        }
        return size + "B";
    }

    public static String getSdCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
