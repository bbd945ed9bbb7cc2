/*
 * Binds gift items into rows of fragment_sdgift2_item, each showing the gift thumbnail, its name
 * and its count, with a stroke background when the item is marked selected. Selection is read from
 * each GiftBean only while a row binds, so whoever toggles isSelect must then notify the adapter
 * for the row to redraw.
 */
package com.system.miyoproject.ui.user.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.find.bean.GiftListBean;

import java.util.List;

/**
 * 送礼
 */
public class SdGift2Adapter extends BaseQuickAdapter<GiftListBean.GiftBean, BaseViewHolder> {

    public SdGift2Adapter(@Nullable List<GiftListBean.GiftBean> data) {
        super(R.layout.fragment_sdgift2_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GiftListBean.GiftBean data) {
        SimpleDraweeView simpleDraweeView = holder.getView(R.id.iv);
        simpleDraweeView.setImageURI(data.getThumbnail());

        // The name is set only when present; an empty name leaves whatever text the recycled view
        // already had.
        if (!TextUtils.isEmpty(data.getGift_name())) {
            holder.setText(R.id.tv_name, data.getGift_name());
        }

        // Appending "" turns the count into text, so this test passes for any count and the label
        // is always written.
        if (!TextUtils.isEmpty(data.getNum() + "")) {
            holder.setText(R.id.tv_price, data.getNum() + "");
        }

        LinearLayout root = holder.getView(R.id.root);
        if (data.isSelect()) {
            root.setBackgroundResource(R.drawable.line_stroken);
        } else {
            // parseColor reads eight hex digits as alpha then RGB, so the 00 alpha makes the
            // unselected background fully transparent.
            root.setBackgroundColor(Color.parseColor("#000B303E"));
        }

    }
}
