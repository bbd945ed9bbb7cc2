/*
 * Holds the recommended companions from a response's data field. Each companion is also a
 * multi-type list item whose type is roomType, set by the screen after parsing.
 */
package com.system.miyoproject.ui.main.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * Recommended companions.
 */
public class RecommendUserBean {

    /**
     * Null when the response has no data field.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A companion; roomType (set by the screen) is the item type: 0 cell, 1 row.
     * Sent as "detail" to /Mmiyo/otheruserinfo.
     */
    public static class DataBean implements MultiItemEntity {

        private String user_id;
        private String nick_name;
        private String header_img;
        private String sign;
        private String skill_name;
        /**
         * The price is kept as text, exactly as the response gives it.
         */
        private String price;
        /**
         * Transient, so Gson skips it. Each item is type 0, a cell, until setRoomType changes it.
         */
        private transient int roomType;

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

        public String getSkill_name() {
            return skill_name;
        }

        public String getPrice() {
            return price;
        }

        public void setRoomType(int roomType) {
            this.roomType = roomType;
        }

        /**
         * Must match a type the adapter registered, 0 or 1.
         */
        @Override
        public int getItemType() {
            return roomType;
        }
    }
}
