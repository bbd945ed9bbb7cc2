/*
 * Fills each grid cell with an icon from a drawable resource id held in the bean, together with
 * the bean's name text.
 */
package com.system.miyoproject.ui.user.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.user.bean.RongYaoGridBean;

import java.util.List;

public class RongYaoGridAdapter extends BaseQuickAdapter<RongYaoGridBean, BaseViewHolder> {
    public RongYaoGridAdapter(@Nullable List<RongYaoGridBean> data) {
        super(R.layout.fragment_rongyaogrid_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RongYaoGridBean item) {
        ((ImageView) helper.getView(R.id.iv)).setImageResource(item.getIcon());
        // Both values are written on every bind with no empty check.
        helper.setText(R.id.tv_name, item.getName());
    }
}
