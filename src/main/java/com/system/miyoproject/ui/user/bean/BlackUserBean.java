/*
 * Holds one blacklisted account's id, nickname, avatar and uuid. The bean has only getters, so its
 * fields get values only by reflection, for example through Gson, and otherwise stay null.
 */
package com.system.miyoproject.ui.user.bean;

/**
 * A blacklisted user.
 */
public class BlackUserBean {

    private String user_id;
    private String nick_name;
    private String header_img;
    private String uuid;

    public String getUser_id() {
        return user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getHeader_img() {
        return header_img;
    }

    public String getUuid() {
        return uuid;
    }
}
