package com.system.miyoproject.ui.common.bean;

/**
 * A user waiting in the mic queue; sent as JSON to the chat room ("diandan").
 */
public class WeatListBean {

    /**
     * The field names are the JSON keys of the queue message, so renaming one changes what is
     * sent.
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
