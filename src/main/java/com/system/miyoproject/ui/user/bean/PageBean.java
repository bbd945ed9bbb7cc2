/*
 * Describes one row of a multi-type list for the adapter library. The constructor fixes itemType,
 * and getItemType returns it so the adapter can choose the row layout. The name and the gift list
 * are set afterwards through setters.
 */
package com.system.miyoproject.ui.user.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.system.miyoproject.ui.find.bean.GiftListBean;
import java.util.List;

/**
 * A row of the backpack page: type 0 title (name), type 1 grid of gifts.
 */
public class PageBean implements MultiItemEntity {

    /**
     * There is no setter, so the row's type cannot change after construction.
     */
    private int itemType;
    private String name;
    /**
     * Null until setGiftBeanList is called. The list is stored as passed, so later changes to it
     * show through this row.
     */
    private List<GiftListBean.GiftBean> giftBeanList;

    public PageBean(int itemType) {
        this.itemType = itemType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<GiftListBean.GiftBean> getGiftBeanList() {
        return giftBeanList;
    }

    public void setGiftBeanList(List<GiftListBean.GiftBean> giftBeanList) {
        this.giftBeanList = giftBeanList;
    }

    /**
     * Returns the value given to the constructor, which the multi-item adapter uses to pick a
     * layout.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
