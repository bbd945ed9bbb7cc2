/*
 * Holds a list of dispatch rooms parsed from a response's data field. Each room also serves as a
 * multi-type list item whose type comes from roomType.
 */
package com.system.miyoproject.ui.main.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * Dispatch rooms.
 */
public class OrderRoomBean {

    /**
     * Null if the response has no data field.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A dispatch room; roomType (set by the screen) is the item type: 0 head, 1 row.
     * Sent as "detail" to /Mmiyo/chatroom.
     */
    public static class DataBean implements MultiItemEntity {

        private String room_id;
        private String room_name;
        private String img;
        private int online_count;
        private String show_id;
        /**
         * Transient, so Gson neither reads nor writes it. It is 0, the head type, until the screen
         * calls setRoomType.
         */
        private transient int roomType;

        public String getRoom_id() {
            return room_id;
        }

        public String getRoom_name() {
            return room_name;
        }

        public String getImg() {
            return img;
        }

        public int getOnline_count() {
            return online_count;
        }

        public String getShow_id() {
            return show_id;
        }

        public void setRoomType(int roomType) {
            this.roomType = roomType;
        }

        /**
         * The adapter picks the layout from this value, so it must be one the adapter registered,
         * 0 or 1.
         */
        @Override
        public int getItemType() {
            return roomType;
        }
    }
}
