/*
 * Holds an icon id and a label for one grid cell, both set once in the constructor and only read
 * afterwards.
 */
package com.system.miyoproject.ui.user.bean;

/**
 * A privilege cell: drawable resource and label.
 */
public class RongYaoGridBean {

    /**
     * An int resource id, passed in as given and never checked here.
     */
    private int icon;
    private String name;

    public RongYaoGridBean(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
