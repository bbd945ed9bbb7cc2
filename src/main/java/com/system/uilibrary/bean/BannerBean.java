package com.system.uilibrary.bean;

/**
 * One banner from the server's banner list ({@code index/getBanner}). A tap opens {@code url} in
 * a web page for type 1, or shows {@code content} as an activity's details for type 2.
 */
public class BannerBean {

    /**
     * There are no setters. Any getter can return null, and getType returns 0, when its field was
     * never filled.
     */
    private int type;
    private String title;
    private String img;
    private String url;
    private String content;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    /** The banner picture's address. */
    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }
}
