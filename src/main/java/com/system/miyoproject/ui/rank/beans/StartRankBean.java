/*
 * Holds ranking entries parsed from a response's data field, one DataBean per user.
 */
package com.system.miyoproject.ui.rank.beans;

import java.util.List;

/**
 * Star / wealth / popularity ranking.
 */
public class StartRankBean {

    /**
     * Null when the response has no data field.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * total is numeric text. Sent as "detail" to /Mmiyo/otheruserinfo.
     */
    public static class DataBean {

        private String user_id;
        private String nick_name;
        private String header_img;
        private String sign;
        /**
         * A String, so any numeric sorting or formatting needs parsing first.
         */
        private String total;

        public String getUser_id() {
            return user_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getHeader_img() {
            return header_img;
        }

        public String getSign() {
            return sign;
        }

        public String getTotal() {
            return total;
        }
    }
}
