/*
 * Acts as a level-0 expandable header in a multi-type list. Both getLevel and getItemType return
 * the constant 0, and the child rows come from the generic AbstractExpandableItem base.
 */
package com.system.miyoproject.ui.user.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Level-0 header of the help list; its sub items are PlayMiyoSectionSection rows.
 */
public class PlayMiyoSection extends AbstractExpandableItem<PlayMiyoSectionSection> implements MultiItemEntity {

    private String name;

    /**
     * Leaves name null until setName is called.
     */
    public PlayMiyoSection() {
    }

    public PlayMiyoSection(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * A fixed 0, so every instance sits at the top level of the expandable list.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    /**
     * Also a fixed 0, so every header shares one layout type in the adapter.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
