/*
 * Holds one batch of BlackUserBean items with a page number and a flag for whether more follow,
 * and its setters store values unchecked.
 */
package com.system.miyoproject.ui.user.bean;

import java.util.List;

public class BlankMainEntity {

    private int thisPage;

    private boolean hasNext;

    /**
     * Null until set; getData returns this same list, not a copy.
     */
    private List<BlackUserBean> data;

    public int getThisPage() {
        return thisPage;
    }

    public void setThisPage(int thisPage) {
        this.thisPage = thisPage;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public List<BlackUserBean> getData() {
        return data;
    }

    public void setData(List<BlackUserBean> data) {
        this.data = data;
    }
}
