/*
 * Fills each row of a list from a HuoDongBeans item with an image, a title and a start time, using
 * the fragment_huodong_item layout; no child clicks are registered here.
 */
package com.system.miyoproject.ui.find.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.find.bean.HuoDongBeans;

import java.util.List;

public class HuoDongListAdapter extends BaseQuickAdapter<HuoDongBeans, BaseViewHolder> {

    public HuoDongListAdapter(@Nullable List<HuoDongBeans> data) {
        super(R.layout.fragment_huodong_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HuoDongBeans item) {

        SimpleDraweeView iv = helper.getView(R.id.iv);
        iv.setImageURI(item.getImg());

        helper.setText(R.id.tv_title, item.getTitle());
        // The start time is shown exactly as the bean's string, with no formatting.
        helper.setText(R.id.tv_time, item.getStart_time());

    }

}
