/*
 * Fills each cell of the nested gift grid with an image, the gift name and a count.
 */
package com.system.miyoproject.ui.user.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.find.bean.GiftListBean;

import java.util.List;

public class PageIvAdapter extends BaseQuickAdapter<GiftListBean.GiftBean, BaseViewHolder> {
    public PageIvAdapter(@Nullable List<GiftListBean.GiftBean> data) {
        super(R.layout.fragment_pageiv_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftListBean.GiftBean item) {
        SimpleDraweeView view = helper.getView(R.id.head);
        String thumbnail = item.getThumbnail();
        // The thumbnail is preferred; an empty or null thumbnail falls back to the img field.
        if (!TextUtils.isEmpty(thumbnail)) {
            view.setImageURI(thumbnail);
        } else {
            view.setImageURI(item.getImg());
        }
        helper.setText(R.id.tv_name, item.getGift_name());
        // The count is joined with an empty string so that setText receives text.
        helper.setText(R.id.tv_number, item.getNum() + "");
    }
}
