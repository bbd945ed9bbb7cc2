/*
 * Holds three values, all and normal as ints that read 0 until set and avg as a String that reads
 * null, with plain accessors.
 */
package com.system.miyoproject.ui.common.bean;

public class PdEndBean {

    private int all;
    private int normal;
    private String avg;

    public int getAll() {
        return all;
    }

    public void setAll(int all) {
        this.all = all;
    }

    public int getNormal() {
        return normal;
    }

    public void setNormal(int normal) {
        this.normal = normal;
    }

    public String getAvg() {
        return avg;
    }

    public void setAvg(String avg) {
        this.avg = avg;
    }
}
