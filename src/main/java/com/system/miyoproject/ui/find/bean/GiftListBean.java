/*
 * The Gson target holding two lists of the same GiftBean shape, one under "gift" and one under
 * "card".
 */
package com.system.miyoproject.ui.find.bean;

import java.util.List;

/**
 * Gifts and prop cards (shop or backpack).
 */
public class GiftListBean {

    /**
     * null, not empty, when the reply has no such key; callers must check before iterating.
     */
    private List<GiftBean> gift;
    private List<GiftBean> card;

    public List<GiftBean> getGift() {
        return gift;
    }

    public List<GiftBean> getCard() {
        return card;
    }

    /**
     * A gift; price is numeric text, num the owned / received count, select a UI flag.
     */
    public static class GiftBean {

        private String gift_id;
        private String gift_name;
        private int gift_type;
        private String img;
        private String thumbnail;
        /**
         * Kept as text; it must be parsed before any arithmetic.
         */
        private String price;
        private int num;
        /**
         * When the JSON has no such key, select stays false until setSelect changes it.
         */
        private boolean select;

        public String getGift_id() {
            return gift_id;
        }

        public String getGift_name() {
            return gift_name;
        }

        public int getGift_type() {
            return gift_type;
        }

        public String getImg() {
            return img;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getPrice() {
            return price;
        }

        public int getNum() {
            return num;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
