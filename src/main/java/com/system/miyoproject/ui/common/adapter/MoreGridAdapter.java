/*
 * Binds each GridBean to a grid cell from fragment_moregrid_item, with its icon as the image
 * background and its name in tv_name.
 */
package com.system.miyoproject.ui.common.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.common.bean.GridBean;

import java.util.List;

public class MoreGridAdapter extends BaseQuickAdapter<GridBean, BaseViewHolder> {

    public MoreGridAdapter(@Nullable List<GridBean> data) {
        super(R.layout.fragment_moregrid_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GridBean item) {
        ImageView imageView  = helper.getView(R.id.iv);
        // getIcon is used directly as a drawable resource id; an id of 0 leaves the cell with no
        // background.
        imageView.setBackgroundResource(item.getIcon());
        helper.setText(R.id.tv_name,item.getName());
    }
}
