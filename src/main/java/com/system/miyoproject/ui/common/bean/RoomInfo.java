/*
 * Holds seven values, each matching a JoinRoomBean field in name and type, behind plain getters
 * and setters that store and return them unchanged. Until set, the ints read 0 and the strings
 * null.
 */
package com.system.miyoproject.ui.common.bean;

public class RoomInfo {
    private String room_name;
    /**
     * is_lock and is_vague are ints rather than booleans, so their setters accept any int with no
     * range check.
     */
    private int is_lock;
    private String password;
    private String img;
    private String topic;
    private String bg_img;
    private int is_vague;

    public int getIs_vague() {
        return is_vague;
    }

    public void setIs_vague(int is_vague) {
        this.is_vague = is_vague;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getBg_img() {
        return bg_img;
    }

    public void setBg_img(String bg_img) {
        this.bg_img = bg_img;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public int getIs_lock() {
        return is_lock;
    }

    public void setIs_lock(int is_lock) {
        this.is_lock = is_lock;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
