/*
 * Holds the invitation screen's summary figures, the list of invited users and a tips string.
 * There are no setters, so the values come only from reflective parsing.
 */
package com.system.miyoproject.ui.user.bean;

import java.util.List;

/**
 * Invitation page data.
 */
public class YqRegistBean {

    private InfoBean info;
    /**
     * Null when the list is absent, so callers should check it before iterating.
     */
    private List<ItemsBean> items;
    private String tips;

    public InfoBean getInfo() {
        return info;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public String getTips() {
        return tips;
    }

    /**
     * Reward earned and number of invitees.
     */
    public static class InfoBean {

        /**
         * Both figures are ints, so a missing value reads as 0 instead of null.
         */
        private int spread_cash;
        private int spread_total;

        public int getSpread_cash() {
            return spread_cash;
        }

        public int getSpread_total() {
            return spread_total;
        }
    }

    /**
     * An invited user.
     */
    public static class ItemsBean {

        private String nick_name;
        private String header_img;
        private String uuid;
        /**
         * Each invitee's total is text, unlike the int figures in InfoBean, and needs parsing
         * before arithmetic.
         */
        private String total;

        public String getNick_name() {
            return nick_name;
        }

        public String getHeader_img() {
            return header_img;
        }

        public String getUuid() {
            return uuid;
        }

        public String getTotal() {
            return total;
        }
    }
}
