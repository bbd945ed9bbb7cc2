/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base), a library no
 * registry here serves. Written from the app's calls: an item that names its own view type.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    /** The view type this item is shown with; BaseMultiItemQuickAdapter maps it to a layout. */
    int getItemType();
}
