/*
 * Shows stored search-history entries as tags, putting each HisEntity's name into the tag text
 * view of the same item layout the hot-search list uses, through BaseQuickAdapter's view holder.
 */
package com.system.miyoproject.ui.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.system.miyoproject.R;
import com.system.miyoproject.db.HisEntity;

import java.util.List;

public class HisSearchAdapter extends BaseQuickAdapter<HisEntity,BaseViewHolder> {
    public HisSearchAdapter( @Nullable List<HisEntity> data) {
        super(R.layout.fragment_hotsearch_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HisEntity item) {
          helper.setText(R.id.tv_tag,item.getHisName());
    }
}
