package com.system.miyoproject.ui.user.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of a grouped list: type 0 header (name), type 1 content whose data is a JSON list.
 * groupType 0 game, 1 fun.
 */
public class ZzNoApplyBean implements MultiItemEntity {

    /**
     * Has no setter. The multi-item adapter picks each row's layout from getItemType, so a row
     * changes type only by being replaced with a new object.
     */
    private int itemType;
    private String name;
    private int groupType;
    /**
     * Raw JSON text that readers parse themselves; null on any row where it was never set.
     */
    private String data;

    public ZzNoApplyBean(int itemType) {
        this.itemType = itemType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
