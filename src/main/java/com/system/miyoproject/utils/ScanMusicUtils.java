package com.system.miyoproject.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.system.miyoproject.utils.bean.Song;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the music on the device through the MediaStore (the local-music page).
 */
public class ScanMusicUtils {

    /**
     * All audio the MediaStore marks as music, sorted by title; an empty list when nothing is found
     * or the store can't be read.
     */
    public static List<Song> getMusicData(Context context) {
        // Every failure path below returns this list, so callers never see null.
        List<Song> list = new ArrayList<>();
        if (context == null) {
            return list;
        }
        String[] columns = {
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.SIZE};
        Cursor cursor = null;
        try {
            // Only rows the store flags as music. The store sorts them by title, and the list
            // keeps that order.
            cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    columns, MediaStore.Audio.Media.IS_MUSIC + " != 0", null,
                    MediaStore.Audio.Media.TITLE);
            if (cursor == null) {
                return list;
            }
            while (cursor.moveToNext()) {
                Song song = new Song();
                // These indexes follow the order of the columns array, so reorder both together.
                song.song = cursor.getString(0);
                song.singer = cursor.getString(1);
                song.path = cursor.getString(2);
                song.duration = cursor.getInt(3);
                song.size = cursor.getLong(4);
                list.add(song);
            }
        } catch (SecurityException e) {
            // No permission to read the device's audio: nothing to show.
        } finally {
            // Closes the cursor on every path, including the early return and the permission
            // failure.
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }
}
