/*
 * Binds gift records to the shared gift-row layout, showing two images, the time, the nickname and
 * a line describing the gift and its count.
 */
package com.system.miyoproject.ui.user.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.user.bean.GiftBeans;

import java.util.List;

public class GiftScListAdapter extends BaseQuickAdapter<GiftBeans.DataBean, BaseViewHolder> {
    public GiftScListAdapter(@Nullable List<GiftBeans.DataBean> data) {
        super(R.layout.fragment_earngift_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftBeans.DataBean item) {
        SimpleDraweeView v = helper.getView(R.id.iv_head);
        SimpleDraweeView v2 = helper.getView(R.id.iv_user);
        v.setImageURI(item.getHeader_img());
        v2.setImageURI(item.getThumbnail());
        if (!TextUtils.isEmpty(item.getCreate_time())) {
            helper.setText(R.id.tv_times, item.getCreate_time());
        }
        if (!TextUtils.isEmpty(item.getNick_name())) {
            helper.setText(R.id.tv_name, item.getNick_name());
        }
        // Same binding as GiftSDListAdapter except for this line's fixed prefix. With gift name A
        // and num 5 the text ends in "Ax5"; it is always written, and null parts appear as "null".
        String s = "收到你的礼物" + item.getGift_name() + "x" + item.getNum();
        helper.setText(R.id.tv_des, s);
    }
}
