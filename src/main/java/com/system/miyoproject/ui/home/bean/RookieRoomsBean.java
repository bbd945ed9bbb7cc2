/*
 * Holds the newcomer rooms read from a response whose "data" entry is an array of room objects.
 */
package com.system.miyoproject.ui.home.bean;

import java.util.List;

/**
 * Newcomer rooms.
 */
public class RookieRoomsBean {

    /**
     * Stays null when the JSON has no "data" entry.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A room; sent as "detail" to /Mmiyo/chatroom.
     */
    public static class DataBean {

        /**
         * The field names are the JSON keys, so renaming a field stops its value from being read
         * or written.
         */
        private String room_id;
        private String room_name;
        private String img;
        private String topic;
        private String type;
        private String type_name;
        /**
         * hot is text while online_count is a number, and a missing online_count reads as 0.
         */
        private String hot;
        private int online_count;

        public String getRoom_id() {
            return room_id;
        }

        public String getRoom_name() {
            return room_name;
        }

        public String getImg() {
            return img;
        }

        public String getTopic() {
            return topic;
        }

        public String getType() {
            return type;
        }

        public String getType_name() {
            return type_name;
        }

        public String getHot() {
            return hot;
        }

        public int getOnline_count() {
            return online_count;
        }
    }
}
