/*
 * The Gson target for one owned mount. Its expire_time is a String, unlike CarListBean's int day
 * count.
 */
package com.system.miyoproject.ui.find.bean;

/**
 * A mount the user owns; is_use 1 = equipped.
 */
public class MyCarBean {

    private String car_id;
    private String car_name;
    private String thumbnail;
    private String img;
    private String expire_time;
    /**
     * 0 both when the mount is not equipped and when the key is missing.
     */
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

    public String getImg() {
        return img;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public int getIs_use() {
        return is_use;
    }
}
