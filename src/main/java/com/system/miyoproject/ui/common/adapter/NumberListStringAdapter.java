package com.system.miyoproject.ui.common.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.system.miyoproject.R;

import java.util.List;

/**
 * Plain string list adapter for fragment_stringpop2_item (the gift count popup); unlike
 * StringPopAdapter it never changes the text colour.
 */
public class NumberListStringAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * A null data list is accepted; BaseQuickAdapter then starts from an empty list.
     */
    public NumberListStringAdapter(@Nullable List<String> data) {
        super(R.layout.fragment_stringpop2_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The view looked up here is not used further; the text is set through the holder.
        TextView textView = helper.getView(R.id.tv_name);
        // The item text is shown unchanged; a null item leaves the row blank.
        helper.setText(R.id.tv_name, item);


    }
}
