/*
 * Holds a prize's name, image and count; every field has a setter, so the bean can be filled in
 * code as well as read.
 */
package com.system.miyoproject.ui.common.bean;

/**
 * A prize of the gift draw.
 */
public class PlayDrawBean {

    private String name;
    private String img;
    private int num;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
