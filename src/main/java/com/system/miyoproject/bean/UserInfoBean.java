package com.system.miyoproject.bean;

/**
 * The signed-in user, kept as JSON under AppConfig.USERINFO. ID is the real-name check id
 * (0 = not verified).
 */
public class UserInfoBean {

    private String user_id;
    /**
     * Gson matches the key "ID" exactly. Fields missing from the JSON stay null or 0.
     */
    private int ID;
    private String nick_name;
    private String header_img;
    private String headWear;

    public String getUser_id() {
        return user_id;
    }

    public int getID() {
        return ID;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getHeader_img() {
        return header_img;
    }

    public String getHeadWear() {
        return headWear;
    }
}
