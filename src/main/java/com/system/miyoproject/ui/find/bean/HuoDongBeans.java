package com.system.miyoproject.ui.find.bean;

/**
 * An activity / event; content is HTML shown by the detail page.
 */
public class HuoDongBeans {

    private String title;
    private String img;
    private String start_time;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getContent() {
        return content;
    }

    /**
     * The only setter; content may still be null, and the detail page then shows an empty page.
     */
    public void setContent(String content) {
        this.content = content;
    }
}
