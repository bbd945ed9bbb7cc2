/*
 * Wraps draw-history rows under a data key; each row carries a creation time, detail text and
 * total, all kept as strings.
 */
package com.system.miyoproject.ui.common.bean;

import java.util.List;

/**
 * Draw history of a room.
 */
public class PlayPriseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String create_time;
        private String detail;
        /**
         * Text, so any arithmetic needs parsing first.
         */
        private String total;

        public String getCreate_time() {
            return create_time;
        }

        public String getDetail() {
            return detail;
        }

        public String getTotal() {
            return total;
        }
    }
}
