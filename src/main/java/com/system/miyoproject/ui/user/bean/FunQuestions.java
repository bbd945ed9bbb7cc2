package com.system.miyoproject.ui.user.bean;

/**
 * A help question; content is HTML.
 */
public class FunQuestions {

    private String title;
    /**
     * Shown as plain text, this would display raw tags.
     */
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
