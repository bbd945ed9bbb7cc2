/*
 * Holds received gift records plus a total. Each record also carries to_user alongside sender
 * details, gift name, count and time. Only getters exist, so the values come from reflective
 * parsing.
 */
package com.system.miyoproject.ui.user.bean;

import java.util.List;

/**
 * Gifts received.
 */
public class MyGiftList {

    /**
     * Null when the list is absent, so check it before binding it to a list view.
     */
    private List<DataBean> data;
    /**
     * The total is a string and must be parsed before use as a number.
     */
    private String total;

    public List<DataBean> getData() {
        return data;
    }

    public String getTotal() {
        return total;
    }

    public static class DataBean {

        private String nick_name;
        private String header_img;
        /**
         * Kept as text; nothing here relates it to nick_name or header_img.
         */
        private String to_user;
        private String thumbnail;
        private String gift_name;
        /**
         * An int, so it reads 0 when the data leaves it out.
         */
        private int num;
        private String create_time;

        public String getNick_name() {
            return nick_name;
        }

        public String getHeader_img() {
            return header_img;
        }

        public String getTo_user() {
            return to_user;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getGift_name() {
            return gift_name;
        }

        public int getNum() {
            return num;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
