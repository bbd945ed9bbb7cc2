/*
 * Holds the withdrawal screen's data: a payout account, two balances and three text fields.
 * Nothing but getters is declared, so reflection fills every field, and any field missing from the
 * data stays null.
 */
package com.system.miyoproject.ui.user.bean;

/**
 * Withdrawal page data.
 */
public class CashViewEntity {

    /**
     * Null when the data has no alipay object, so check it before reading account or real_name.
     */
    private AlipayBean alipay;
    private BalanceBean balance;
    /**
     * Kept as text, so any numeric use needs parsing first.
     */
    private String cardNum;
    private String exchange;
    private String tips;

    public AlipayBean getAlipay() {
        return alipay;
    }

    public BalanceBean getBalance() {
        return balance;
    }

    public String getCardNum() {
        return cardNum;
    }

    public String getExchange() {
        return exchange;
    }

    public String getTips() {
        return tips;
    }

    /**
     * The bound payout account.
     */
    public static class AlipayBean {

        /**
         * All three values are strings, with null standing for a missing field.
         */
        private String account_id;
        private String account;
        private String real_name;

        public String getAccount_id() {
            return account_id;
        }

        public String getAccount() {
            return account;
        }

        public String getReal_name() {
            return real_name;
        }
    }

    /**
     * Balances as numeric text (cents).
     */
    public static class BalanceBean {

        /**
         * Both balances are text; parse them before doing arithmetic, and note that a missing
         * value arrives as null rather than 0.
         */
        private String cash;
        private String gift_coin;

        public String getCash() {
            return cash;
        }

        public String getGift_coin() {
            return gift_coin;
        }
    }
}
