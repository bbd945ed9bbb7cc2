package com.system.miyoproject.utils.bean;

/**
 * A song found on the device by ScanMusicUtils; duration in ms, size in bytes.
 */
public class Song {

    /**
     * These are filled straight from the MediaStore columns, and any of the strings may be null.
     */
    public String song;
    public String singer;
    public String path;
    public int duration;
    public long size;
}
