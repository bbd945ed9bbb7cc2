/*
 * Holds the id, nickname and avatar of one account, all as strings that reflective parsing fills.
 */
package com.system.miyoproject.ui.user.bean;

/**
 * The system account to chat with.
 */
public class SysBean {

    /**
     * A string id that stays null when absent.
     */
    private String user_id;
    private String nick_name;
    private String header_img;

    public String getUser_id() {
        return user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getHeader_img() {
        return header_img;
    }
}
