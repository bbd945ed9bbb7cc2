package com.system.miyoproject.ui.find.bean;

/**
 * A mount in the shop; expire_time is the rental length in days, img the animation URL.
 */
public class CarListBean {

    private String car_id;
    private String car_name;
    /**
     * Price is text; callers must parse it before comparing or adding.
     */
    private String price;
    /**
     * An int here, while HeadBean and MyCarBean keep expire_time as a string.
     */
    private int expire_time;
    private String thumbnail;
    private String img;

    public String getCar_id() {
        return car_id;
    }

    public String getCar_name() {
        return car_name;
    }

    public String getPrice() {
        return price;
    }

    public int getExpire_time() {
        return expire_time;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getImg() {
        return img;
    }
}
