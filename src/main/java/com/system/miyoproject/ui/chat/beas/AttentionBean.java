package com.system.miyoproject.ui.chat.beas;

import java.util.List;

/**
 * Followed users / friends list.
 */
public class AttentionBean {

    /**
     * Null when the answer has no "data" key, so callers see null rather than an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A followed user or friend. Travels as "detail" both to /Mmiyo/otheruserinfo (user_id) and to
     * /Mmiyo/chatroom (room_id, 0 = the user is in no room).
     */
    public static class DataBean {

        /**
         * These names are the JSON keys sent as "detail", so renaming one changes what the
         * receiving screens parse.
         */
        private String user_id;
        private String nick_name;
        private String header_img;
        private String uuid;
        private int is_black;
        /**
         * A number here. Other beans carry room_id as a string.
         */
        private int room_id;

        public String getUser_id() {
            return user_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getHeader_img() {
            return header_img;
        }

        public String getUuid() {
            return uuid;
        }

        public int getIs_black() {
            return is_black;
        }

        public int getRoom_id() {
            return room_id;
        }
    }
}
