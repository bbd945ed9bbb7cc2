package com.system.miyoproject.ui.chat.beas;

/**
 * The common user "detail" bean: /Mmiyo/otheruserinfo and /Mmiyo/myoder/submit parse their
 * "detail" param into it, so every user bean sent there uses these JSON keys.
 */
public class SearchUserBean {

    /**
     * Field names are the JSON keys that the receiving screens read, so they must not be renamed.
     */
    private String user_id;
    private String nick_name;
    private String header_img;
    private String sign;
    private String uuid;

    public String getUser_id() {
        return user_id;
    }

    /**
     * The only setter, for building a bean that carries just an id.
     */
    public void setUser_id(String user_id) {
        this.user_id = user_id;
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

    public String getUuid() {
        return uuid;
    }
}
