/*
 * Renders a sectioned gift page from a flat list that mixes two kinds of entity: a heading row
 * showing a name, and a row holding a nested four-column grid of gifts. The constructor maps each
 * type code to its layout. convert then picks the binding by the entity's type and hands a list
 * row's gifts to a new PageIvAdapter.
 */
package com.system.miyoproject.ui.user.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.find.bean.GiftListBean;
import com.system.miyoproject.ui.user.bean.PageBean;

import java.util.List;

public class GiftMyPageAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Type codes returned by getItemType: 0 selects the heading layout and 1 the nested grid
     * layout.
     */
    public static final int DATA_TYPE1 = 0;
    public static final int DATA_TYPE2 = 1;

    public GiftMyPageAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(DATA_TYPE1, R.layout.layout_giftmypage_head);
        addItemType(DATA_TYPE2, R.layout.layout_giftmypage_list);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, MultiItemEntity multiItemEntity) {
        switch (multiItemEntity.getItemType()) {
            case DATA_TYPE1:
                // Both branches cast to PageBean, so every entity in the list must be a PageBean
                // whatever its type.
                PageBean giftBeanList = (PageBean) multiItemEntity;
                viewHolder.setText(R.id.tv_name, giftBeanList.getName());
                break;
            case DATA_TYPE2:
                PageBean giftBeans = (PageBean) multiItemEntity;
                RecyclerView rv = ((RecyclerView) viewHolder.getView(R.id.mlist));
                // A new layout manager and adapter are created on every bind. They replace those
                // of the reused inner RecyclerView with the current row's gifts.
                rv.setLayoutManager(new GridLayoutManager(mContext, 4));
                List<GiftListBean.GiftBean> giftBeanList1 = giftBeans.getGiftBeanList();
                PageIvAdapter pageIvAdapter = new PageIvAdapter(giftBeanList1);
                rv.setAdapter(pageIvAdapter);
                break;
        }


    }
}
