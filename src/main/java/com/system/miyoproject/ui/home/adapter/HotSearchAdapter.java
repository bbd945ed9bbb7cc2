/*
 * Lays out plain strings as tags in the same item layout as the history list, putting each string
 * straight into the tag text view.
 */
package com.system.miyoproject.ui.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.system.miyoproject.R;

import java.util.List;

public class HotSearchAdapter extends BaseQuickAdapter<String,BaseViewHolder>{


    public HotSearchAdapter(@Nullable List<String> data) {
        super(R.layout.fragment_hotsearch_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
          helper.setText(R.id.tv_tag,item);
    }
}
