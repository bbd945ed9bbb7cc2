/*
 * Pairs a hot String with an int onlineUser count behind plain accessors; the count reads 0 until
 * setOnlineUser is called.
 */
package com.system.miyoproject.ui.common.bean;

public class HotChange {
    private String hot;
    private int onlineUser;

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public int getOnlineUser() {
        return onlineUser;
    }

    public void setOnlineUser(int onlineUser) {
        this.onlineUser = onlineUser;
    }
}
