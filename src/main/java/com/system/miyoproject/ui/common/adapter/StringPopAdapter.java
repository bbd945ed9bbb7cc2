/*
 * Lists plain strings in fragment_stringpop_item and colours each row's text by its position.
 */
package com.system.miyoproject.ui.common.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.system.miyoproject.R;

import java.util.List;

public class StringPopAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public StringPopAdapter(@Nullable List<String> data) {
        super(R.layout.fragment_stringpop_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView textView = helper.getView(R.id.tv_name);
        helper.setText(R.id.tv_name, item);
        // Row 0 gets white and every other row textColor14; both branches are needed because
        // recycled views keep the last colour set, so a view reused from the first row would
        // otherwise stay white.
        if (helper.getLayoutPosition()==0){
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
        }else {
            textView.setTextColor(mContext.getResources().getColor(R.color.textColor14));
        }

    }
}
