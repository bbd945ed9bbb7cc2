/*
 * Lets a ListAdapter take data either added after its current items or replacing them all.
 */
package com.system.miyoproject.ui.home.adapter;

import android.widget.ListAdapter;

import com.system.miyoproject.ui.home.bean.DemoItem;

import java.util.List;

public interface DemoAdapter extends ListAdapter {
    void appendItems(List<DemoItem> datas);
    void setItems(List<DemoItem> datas);
}
