/*
 * Shows WeatListBean entries as a numbered list in fragment_diandlist_item rows, each with avatar
 * and nickname.
 */
package com.system.miyoproject.ui.common.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.common.bean.WeatListBean;

import java.util.List;

public class DianDListAdapter extends BaseQuickAdapter<WeatListBean, BaseViewHolder> {
    public DianDListAdapter(@Nullable List<WeatListBean> data) {
        super(R.layout.fragment_diandlist_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeatListBean item) {

        SimpleDraweeView simpleDraweeView = helper.getView(R.id.iv);
        simpleDraweeView.setImageURI(item.getHeader_img());
        helper.setText(R.id.tv_name, item.getNick_name());
        // Numbering is one-based from the layout position, and the string conversion keeps setText
        // from reading the number as a resource id.
        helper.setText(R.id.tv_number, (helper.getLayoutPosition() + 1) + "");
    }
}
