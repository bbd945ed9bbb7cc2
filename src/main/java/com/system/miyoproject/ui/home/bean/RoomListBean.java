/*
 * Gson shape of a room list answer: a data array of rooms. Each DataBean carries what opening a
 * room needs: its lock flag, the caller's power and a client-set password.
 */
package com.system.miyoproject.ui.home.bean;

import java.util.List;

/**
 * Room list.
 */
public class RoomListBean {

    /**
     * Null, not empty, when the answer has no data key, since Gson leaves absent fields untouched.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A room; the "detail" bean of /Mmiyo/chatroom and all its sub-pages. power 1 = owner/admin.
     */
    public static class DataBean {

        private String room_id;
        private String room_name;
        private String img;
        private String hot;
        private String remark;
        private int is_lock;
        private int power;
        /**
         * Set by the search page's password dialog just before the bean is serialised as "detail".
         */
        private String password;

        public String getRoom_id() {
            return room_id;
        }

        public String getRoom_name() {
            return room_name;
        }

        public String getImg() {
            return img;
        }

        public String getHot() {
            return hot;
        }

        public String getRemark() {
            return remark;
        }

        public int getIs_lock() {
            return is_lock;
        }

        public int getPower() {
            return power;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }
}
