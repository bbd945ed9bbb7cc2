/*
 * Wraps the administrator entries under a data key; each entry gives user id, nickname, avatar and
 * end_time.
 */
package com.system.miyoproject.ui.common.bean;

import java.util.List;

/**
 * Room administrators.
 */
public class ManagerBeans {

    private List<DataBean> data;

    /**
     * Returns the stored list itself, so changes made through it show up in this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * end_time: unix seconds when the role ends, 0 = permanent.
     */
    public static class DataBean {

        private String user_id;
        private String nick_name;
        private String header_img;
        private int end_time;

        public String getUser_id() {
            return user_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getHeader_img() {
            return header_img;
        }

        public int getEnd_time() {
            return end_time;
        }
    }
}
