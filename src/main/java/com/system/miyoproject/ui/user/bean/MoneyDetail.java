/*
 * Holds wallet records and a total as they come from parsed data. Each record has a title, remark,
 * time and amount, all set only by reflection because there are no setters.
 */
package com.system.miyoproject.ui.user.bean;

import java.util.List;

/**
 * Wallet records with their total.
 */
public class MoneyDetail {

    /**
     * Stays null when the list is absent.
     */
    private List<DataBean> data;
    /**
     * Text, so parse it before any arithmetic; a missing total gives null.
     */
    private String total;

    public List<DataBean> getData() {
        return data;
    }

    public String getTotal() {
        return total;
    }

    /**
     * money is numeric text.
     */
    public static class DataBean {

        private String title;
        private String remark;
        private String create_time;
        /**
         * A missing amount gives null, so a parse call needs a null check first.
         */
        private String money;

        public String getTitle() {
            return title;
        }

        public String getRemark() {
            return remark;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getMoney() {
            return money;
        }
    }
}
