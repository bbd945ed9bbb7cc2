/*
 * Gson bean for a room in the recommend lists. Its fields are read from JSON keys of the same
 * names, and getItemType reports roomType so a multi-type adapter can pick the row layout.
 */
package com.system.miyoproject.ui.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A top room of the recommend page; roomType (set by the screen, not JSON) is the item type:
 * 0 card, 1 row. Sent as "detail" to /Mmiyo/chatroom.
 */
public class RoomItemBean implements MultiItemEntity {

    private String room_id;
    private String room_name;
    private String img;
    private String nick_name;
    private String type;
    private String show_id;
    private String hot;
    private int is_lock;
    private String password;
    /**
     * transient makes Gson skip this field in both directions. It is 0 after parsing until
     * setRoomType runs, and it never appears in the serialised "detail".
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

    public String getNick_name() {
        return nick_name;
    }

    public String getType() {
        return type;
    }

    public String getShow_id() {
        return show_id;
    }

    public String getHot() {
        return hot;
    }

    public int getIs_lock() {
        return is_lock;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    @Override
    public int getItemType() {
        return roomType;
    }
}
