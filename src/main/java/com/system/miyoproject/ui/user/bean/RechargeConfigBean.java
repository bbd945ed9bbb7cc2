/*
 * Holds the recharge screen's balances, its list of options and a card number. All of these come
 * from reflective parsing. RowsBean adds a mutable select flag so the screen can mark one option.
 */
package com.system.miyoproject.ui.user.bean;

import java.util.List;

/**
 * Recharge page data.
 */
public class RechargeConfigBean {

    private BalanceBean balance;
    /**
     * Null when absent, so check it before building the option list.
     */
    private List<RowsBean> rows;
    private String cardNum;

    public BalanceBean getBalance() {
        return balance;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public String getCardNum() {
        return cardNum;
    }

    /**
     * Balances as numeric text.
     */
    public static class BalanceBean {

        /**
         * Both balances are strings and need parsing before any arithmetic.
         */
        private String cash;
        private String money;

        public String getCash() {
            return cash;
        }

        public String getMoney() {
            return money;
        }
    }

    /**
     * A recharge option: money diamonds for price yuan; select is a UI flag.
     */
    public static class RowsBean {

        private int r_id;
        /**
         * An int that reads 0 if the field is missing, while price stays text.
         */
        private int money;
        private String price;
        /**
         * False for every freshly parsed row. Clearing the other rows when one is selected is the
         * caller's job, because nothing here does it.
         */
        private boolean select;

        public int getR_id() {
            return r_id;
        }

        public int getMoney() {
            return money;
        }

        public String getPrice() {
            return price;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
