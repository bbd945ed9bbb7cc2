/*
 * Wraps the song entries under a data key; each gives song name, singer and music URL, plus a
 * start flag that can be changed.
 */
package com.system.miyoproject.ui.common.bean;

import java.util.List;

/**
 * Hot songs list.
 */
public class MusicListBean {

    private List<DataBean> data;

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * start is a UI flag (being downloaded / played).
     */
    public static class DataBean {

        private String song_name;
        private String singer;
        private String music_url;
        /**
         * Defaults to false; only setStart changes it.
         */
        private boolean start;

        public String getSong_name() {
            return song_name;
        }

        public String getSinger() {
            return singer;
        }

        public String getMusic_url() {
            return music_url;
        }

        public boolean isStart() {
            return start;
        }

        public void setStart(boolean start) {
            this.start = start;
        }
    }
}
