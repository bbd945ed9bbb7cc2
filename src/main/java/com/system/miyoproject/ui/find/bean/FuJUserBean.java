/*
 * The Gson target for each row of the "latSearch" reply. It is also serialised back to JSON when a
 * row opens a profile.
 */
package com.system.miyoproject.ui.find.bean;

/**
 * A nearby user; sex 1 male, 2 female; distance in km.
 */
public class FuJUserBean {

    private String user_id;
    private String nick_name;
    private String header_img;
    private String sign;
    /**
     * age is kept as text, not as a number.
     */
    private String age;
    private int sex;
    /**
     * A double, so fractional distances such as 0.35 are kept; a missing key gives 0.0.
     */
    private double distance;

    public String getUser_id() {
        return user_id;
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

    public String getAge() {
        return age;
    }

    public int getSex() {
        return sex;
    }

    public double getDistance() {
        return distance;
    }
}
