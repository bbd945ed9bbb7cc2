/*
 * Wraps gift-history rows under a data key; each row names sender, receiver and gift, with a
 * formatted time, thumbnail and count.
 */
package com.system.miyoproject.ui.common.bean;

import java.util.List;

/**
 * Gift history of a room.
 */
public class SendGiftBean {

    private List<DataBean> data;

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String nick_name;
        private String to_user;
        private String gift_name;
        private String format_time;
        private String thumbnail;
        /**
         * A string such as "3"; parse it before adding counts.
         */
        private String num;

        public String getNick_name() {
            return nick_name;
        }

        public String getTo_user() {
            return to_user;
        }

        public String getGift_name() {
            return gift_name;
        }

        public String getFormat_time() {
            return format_time;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getNum() {
            return num;
        }
    }
}
