package com.system.miyoproject.ui.find.bean;

/**
 * A gift of the weekly star list.
 */
public class WeekGifts {

    /**
     * Only the id and name are read from each entry.
     */
    private String gift_id;
    private String gift_name;

    public String getGift_id() {
        return gift_id;
    }

    public String getGift_name() {
        return gift_name;
    }
}
