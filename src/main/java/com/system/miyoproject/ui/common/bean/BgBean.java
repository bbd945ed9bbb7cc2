/*
 * Holds one background choice. img and select can be changed after the bean is built; the other
 * fields are only read.
 */
package com.system.miyoproject.ui.common.bean;

/**
 * A room background; select is a UI flag.
 */
public class BgBean {

    private String bg_id;
    private String img;
    private String brief;
    /**
     * False until setSelect is called.
     */
    private boolean select;

    public String getBg_id() {
        return bg_id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getBrief() {
        return brief;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
