/*
 * Fixed after construction: both constructors set the label and icon, and only the three-argument
 * one sets router.
 */
package com.system.miyoproject.ui.common.bean;

/**
 * A menu cell: label, drawable resource and optional route.
 */
public class GridBean {

    private String name;
    private int icon;
    /**
     * Null when the two-argument constructor was used.
     */
    private String router;

    public GridBean(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public GridBean(String name, int icon, String router) {
        this.name = name;
        this.icon = icon;
        this.router = router;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public String getRouter() {
        return router;
    }
}
