/*
 * Binds each gift record to a row showing a user avatar, the gift thumbnail, the time, a nickname
 * and a line naming the gift and its count.
 */
package com.system.miyoproject.ui.user.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.user.bean.MyGiftList;

import java.util.List;

public class EarnGiftListAdapter extends BaseQuickAdapter<MyGiftList.DataBean, BaseViewHolder> {
    public EarnGiftListAdapter(@Nullable List<MyGiftList.DataBean> data) {
        super(R.layout.fragment_earngift_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyGiftList.DataBean item) {
        SimpleDraweeView v = helper.getView(R.id.iv_head);
        SimpleDraweeView v2 = helper.getView(R.id.iv_user);
        // Both images are set on every bind, while the text fields are written only when
        // non-empty.
        v.setImageURI(item.getHeader_img());
        v2.setImageURI(item.getThumbnail());
        if (!TextUtils.isEmpty(item.getCreate_time())) {
            helper.setText(R.id.tv_times, item.getCreate_time());
        }
        if (!TextUtils.isEmpty(item.getNick_name())) {
            helper.setText(R.id.tv_name, item.getNick_name());
        }
        // The description is written only when to_user is non-empty, yet the text itself uses just
        // the gift name and count: gift name A with num 3 gives the fixed prefix followed by
        // "Ax3".
        if (!TextUtils.isEmpty(item.getTo_user())) {
            String s = "送给你的礼物" + item.getGift_name() + "x" + item.getNum();
            helper.setText(R.id.tv_des, s);
        }
    }
}
