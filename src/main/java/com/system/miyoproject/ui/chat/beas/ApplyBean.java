/*
 * Holds one friend request as parsed from JSON; it has no setters, so fields are filled by their
 * snake_case names, and status keeps the documented codes.
 */
package com.system.miyoproject.ui.chat.beas;

/**
 * A friend request. status: 0 deleted, 1 accepted, 2 pending, 3 refused.
 */
public class ApplyBean {

    private String user_id;
    private String nick_name;
    private String header_img;
    private int status;

    public String getUser_id() {
        return user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getHeader_img() {
        return header_img;
    }

    public int getStatus() {
        return status;
    }
}
