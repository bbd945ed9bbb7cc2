/*
 * Shows each PlayDrawBean as one text row in fragment_stringgift_item, joining its name and count.
 */
package com.system.miyoproject.ui.common.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.common.bean.PlayDrawBean;

import java.util.List;

public class StringGiftAdapter extends BaseQuickAdapter<PlayDrawBean, BaseViewHolder> {
    public StringGiftAdapter(@Nullable List<PlayDrawBean> data) {
        super(R.layout.fragment_stringgift_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayDrawBean item) {
        // Name and count are joined by a bare "x" with no spaces, e.g. name "Gem" and num 5 give
        // "Gemx5".
        helper.setText(R.id.tv_text, item.getName() + "x" + item.getNum());
    }
}
