/*
 * Wraps a list of room entries, each with id, name, image and a lock flag. The fields have no
 * setters and only reflection fills them.
 */
package com.system.miyoproject.ui.user.bean;

import java.util.List;

/**
 * Recently visited rooms.
 */
public class HisBean {

    /**
     * Null if the data has no list, so callers should check it before use.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A visited room; sent as "detail" to /Mmiyo/chatroom.
     */
    public static class DataBean {

        private String room_id;
        private String room_name;
        private String img;
        /**
         * Defaults to 0 when the field is absent from the data.
         */
        private int is_lock;

        public String getRoom_id() {
            return room_id;
        }

        public String getRoom_name() {
            return room_name;
        }

        public String getImg() {
            return img;
        }

        public int getIs_lock() {
            return is_lock;
        }
    }
}
