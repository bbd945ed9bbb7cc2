/*
 * Holds a list of order rows. Each row carries a nested object for the other user, and values come
 * only from reflective parsing.
 */
package com.system.miyoproject.ui.user.bean;

import java.util.List;

/**
 * Orders list.
 */
public class OrderListBean {

    /**
     * Null when the list is absent.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * An order row.
     */
    public static class DataBean {

        private String order_id;
        /**
         * Both price and form_price are strings and need parsing before any arithmetic, while num
         * is an int that defaults to 0.
         */
        private String price;
        private String form_name;
        private String form_price;
        private int num;
        private String create_time;
        /**
         * Null if the row has no user_info object, so check it before calling getNick_name or
         * getHeader_img.
         */
        private UserInfoBean user_info;

        public String getOrder_id() {
            return order_id;
        }

        public String getPrice() {
            return price;
        }

        public String getForm_name() {
            return form_name;
        }

        public String getForm_price() {
            return form_price;
        }

        public int getNum() {
            return num;
        }

        public String getCreate_time() {
            return create_time;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        /**
         * The other party of the order.
         */
        public static class UserInfoBean {

            /**
             * Both values become null when the nested object lacks them.
             */
            private String nick_name;
            private String header_img;

            public String getNick_name() {
                return nick_name;
            }

            public String getHeader_img() {
                return header_img;
            }
        }
    }
}
