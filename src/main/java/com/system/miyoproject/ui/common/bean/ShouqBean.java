/*
 * Wraps ranking rows under a data key; each row is a nickname, avatar and total, with no user id.
 */
package com.system.miyoproject.ui.common.bean;

import java.util.List;

/**
 * Dispatch ranking (who gave most).
 */
public class ShouqBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String nick_name;
        private String header_img;
        /**
         * Text, so order rows by its parsed value, not by the string.
         */
        private String total;

        public String getNick_name() {
            return nick_name;
        }

        public String getHeader_img() {
            return header_img;
        }

        public String getTotal() {
            return total;
        }
    }
}
