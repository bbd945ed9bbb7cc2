package com.system.miyoproject.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * A song in the room's background-music library: a file scanned on the device or downloaded from
 * the server's music list. Also sent as JSON on the "MyMusicFragment" event channel, so the field
 * names are its JSON keys.
 */
@Entity
public class MusicEntity {

    /**
     * On insert, greenDAO assigns a key when this is null.
     */
    @Id(autoincrement = true)
    private Long _id;

    /** Song title; the library is searched and deduplicated by it. */
    private String song;

    private String singer;

    /** Absolute path of the audio file. */
    private String path;

    /** Length in milliseconds, as the media store gives it; 0 when unknown. */
    private int duration;

    /** File size in bytes; 0 when unknown. */
    private long size;

    /** Whether the row is the one playing in the list; not stored. */
    @Transient
    private boolean check;

    /**
     * check is not a parameter because it is not stored, so rows loaded from the database start
     * unchecked.
     */
    public MusicEntity(Long _id, String song, String singer, String path, int duration,
            long size) {
        this._id = _id;
        this.song = song;
        this.singer = singer;
        this.path = path;
        this.duration = duration;
        this.size = size;
    }

    public MusicEntity() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getSong() {
        return this.song;
    }

    public void setSong(String song) {
        this.song = song;
    }

    public String getSinger() {
        return this.singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getDuration() {
        return this.duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getSize() {
        return this.size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
