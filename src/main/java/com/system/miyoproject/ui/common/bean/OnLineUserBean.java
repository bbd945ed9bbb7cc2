/*
 * Wraps the users present in a room under a data key. Each entry gives user id, nickname, avatar,
 * headWear, level and sign, and all of them are read-only.
 */
package com.system.miyoproject.ui.common.bean;

import java.util.List;

/**
 * Users currently in a room.
 */
public class OnLineUserBean {

    private List<DataBean> data;

    /**
     * Returns the stored list itself, so edits through it change this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Also sent as "detail" to /Mmiyo/otheruserinfo and /Mmiyo/chatroom/report.
     */
    public static class DataBean {

        private String user_id;
        private String nick_name;
        private String header_img;
        private String headWear;
        /**
         * An int that is 0 when never set.
         */
        private int level;
        private String sign;

        public String getUser_id() {
            return user_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getHeader_img() {
            return header_img;
        }

        public String getHeadWear() {
            return headWear;
        }

        public int getLevel() {
            return level;
        }

        public String getSign() {
            return sign;
        }
    }
}
