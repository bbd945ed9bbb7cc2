package com.system.miyoproject.ui.common.bean;

import java.util.List;

/**
 * Room backgrounds on offer; num is how many custom uploads are left.
 */
public class BjBean {

    private List<BgBean> items;
    /**
     * num defaults to 0 and items to null when the data lacks them.
     */
    private int num;

    public List<BgBean> getItems() {
        return items;
    }

    public int getNum() {
        return num;
    }
}
