/*
 * The Gson target for one head-wear item. Unlike CarListBean, its expire_time is a String, and it
 * adds the is_buy and is_use flags.
 */
package com.system.miyoproject.ui.find.bean;

/**
 * A head-wear frame in the shop (the server reuses the car_* keys).
 */
public class HeadBean {

    private String car_id;
    private String car_name;
    private String thumbnail;
    private String price;
    private String expire_time;
    /**
     * ints rather than booleans, and a missing key also gives 0.
     */
    private int is_buy;
    private int is_use;

    public String getCar_id() {
        return car_id;
    }

    public String getCar_name() {
        return car_name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getPrice() {
        return price;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public int getIs_use() {
        return is_use;
    }
}
