/*
 * A tip name paired with a selected flag; both can be set, and select starts false.
 */
package com.system.miyoproject.ui.common.bean;

/**
 * A selectable tip label of the dispatch-end panel.
 */
public class PdTipEndBean {

    private String name;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
