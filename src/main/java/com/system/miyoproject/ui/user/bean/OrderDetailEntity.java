/*
 * Carries one order's fields as read from parsed data, with getters only and no setters. The
 * status codes listed above are plain ints that callers compare against, and numeric-looking
 * values are split between int and String fields.
 */
package com.system.miyoproject.ui.user.bean;

/**
 * An order. status: 1 to confirm, 2 running, 3 done, 4 rated, 5 cancelled, 6 refund asked,
 * 7 refund refused, 8 refunded. user_id placed it, to_user takes it; score is numeric text.
 */
public class OrderDetailEntity {

    private String order_id;
    /**
     * An int, so a missing status reads 0, which matches none of the codes 1 to 8 listed above and
     * so falls outside every case a caller checks for.
     */
    private int status;
    /**
     * Compare the current user's id with user_id and to_user to tell which side of the order they
     * are on.
     */
    private String user_id;
    private String to_user;
    private String nick_name;
    private String header_img;
    private String sign;
    private String content;
    private String skill_name;
    private String form_name;
    /**
     * The price is text while num and order_sum are ints; nothing here computes one from the
     * others.
     */
    private String price;
    private int num;
    /**
     * Defaults to 0 when the field is absent.
     */
    private int order_sum;
    private String order_time;
    private String create_time;
    /**
     * Null when there is no score, so check it before parsing.
     */
    private String score;

    public String getOrder_id() {
        return order_id;
    }

    public int getStatus() {
        return status;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getTo_user() {
        return to_user;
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

    public String getContent() {
        return content;
    }

    public String getSkill_name() {
        return skill_name;
    }

    public String getForm_name() {
        return form_name;
    }

    public String getPrice() {
        return price;
    }

    public int getNum() {
        return num;
    }

    public int getOrder_sum() {
        return order_sum;
    }

    public String getOrder_time() {
        return order_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getScore() {
        return score;
    }
}
