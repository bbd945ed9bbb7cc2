/*
 * Multi-type list adapter with two item types, 0 and 1, each mapped to its own layout. convert
 * branches on the item type: type 0 rows get a fixed local head image in their iv view, while for
 * type 1 rows the view is only fetched.
 */
package com.system.miyoproject.ui.paidan.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;

import java.util.List;

public class PeiListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public final static int DATA_TYPE1 = 0;
    public final static int DATA_TYPE2 = 1;

    public PeiListAdapter(List<MultiItemEntity> data) {
        super(data);

        // The item type returned by each entity selects which of these layouts is inflated for its
        // row.
        addItemType(DATA_TYPE1, R.layout.layout_pl_head);
        addItemType(DATA_TYPE2, R.layout.layout_pp_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (item.getItemType()) {
            case DATA_TYPE1:
                SimpleDraweeView iv = holder.getView(R.id.iv);
                iv.setImageResource(R.mipmap.head3);
                break;
            case DATA_TYPE2:
                SimpleDraweeView simpleDraweeView = holder.getView(R.id.iv);
                break;
        }
    }


}
