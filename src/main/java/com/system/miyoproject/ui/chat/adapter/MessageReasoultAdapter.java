/*
 * Shows search results as sections. Each item's getItemType selects either an attention section
 * layout or a friends section layout, and each section holds a nested vertical RecyclerView. The
 * nested list gets a new ReasoultAdapter filled with three empty strings, so every section renders
 * three rows regardless of what the outer item carries.
 */
package com.system.miyoproject.ui.chat.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.system.miyoproject.R;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class MessageReasoultAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Item-type keys registered in the constructor. An item's getItemType must return one of them:
     * 0 inflates the attention section layout and 1 the friends section layout.
     */
    public static final int DATA_TYPE1 = 0;
    public static final int DATA_TYPE2 = 1;
    private SupportFragment context;
    public MessageReasoultAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(DATA_TYPE1, R.layout.layout_searchreasloult_attrntion);
        addItemType(DATA_TYPE2, R.layout.layout_searchreasloult_friends);
    }
    public void setFragment(SupportFragment fragment){
        this.context=fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // A new layout manager and adapter are created on each bind, replacing any a recycled
        // holder had, so a section never shows rows left over from another item.
        switch (item.getItemType()) {
            case DATA_TYPE1:
                RecyclerView attr=helper.getView(R.id.mlist);
                attr.setLayoutManager(new LinearLayoutManager(mContext));
                ReasoultAdapter attadapter = new ReasoultAdapter(new ArrayList<>());
                attr.setAdapter(attadapter);
                attadapter.addData("");
                attadapter.addData("");
                attadapter.addData("");
                break;
            case DATA_TYPE2:
                RecyclerView friend=helper.getView(R.id.mlist);
                friend.setLayoutManager(new LinearLayoutManager(mContext));
                ReasoultAdapter friendadapter = new ReasoultAdapter(new ArrayList<>());
                friend.setAdapter(friendadapter);
                friendadapter.addData("");
                friendadapter.addData("");
                friendadapter.addData("");
                break;
        }
    }
}
