package com.system.miyoproject.ui.home.bean;

/**
 * A popular user of the home page.
 */
public class IndexUser {

    /**
     * Field names match the JSON keys, so they keep snake_case.
     */
    private String nick_name;
    private String header_img;

    public String getNick_name() {
        return nick_name;
    }

    public String getHeader_img() {
        return header_img;
    }
}
