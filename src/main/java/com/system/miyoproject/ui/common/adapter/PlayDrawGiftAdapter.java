/*
 * Lists drawn gifts, each with an image loaded by Fresco, its name and a "×count" label, over a
 * fixed background color.
 */
package com.system.miyoproject.ui.common.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.common.bean.PlayDrawBean;

import java.util.List;

public class PlayDrawGiftAdapter extends BaseQuickAdapter<PlayDrawBean, BaseViewHolder> {

    public PlayDrawGiftAdapter(@Nullable List<PlayDrawBean> data) {
        super(R.layout.fragment_sdgift2_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayDrawBean item) {
        SimpleDraweeView simpleDraweeView = helper.getView(R.id.iv);
        simpleDraweeView.setImageURI(item.getImg());
        // An empty name leaves tv_name as it was.
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_name, item.getName());
        }
        // The count becomes text through string concatenation; a count of 5 shows as "×5".
        String number = item.getNum() + "";
        if (!TextUtils.isEmpty(number)) {
            helper.setText(R.id.tv_price, "×"+number);
        }
        LinearLayout ll = helper.getView(R.id.root);
        // Color.parseColor reads this eight-digit form as alpha then RGB; the alpha here is 00, so
        // the row background is fully transparent.
        ll.setBackgroundColor(Color.parseColor("#000B303E"));
    }
}
