/*
 * Binds each room-history record to a row with the room image, the room name and a lock indicator,
 * shown as the background of a separate image view.
 */
package com.system.miyoproject.ui.user.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.user.bean.HisBean;

import java.util.List;

public class RoomHisListAdapter extends BaseQuickAdapter<HisBean.DataBean, BaseViewHolder> {
    public RoomHisListAdapter(@Nullable List<HisBean.DataBean> data) {
        super(R.layout.fragment_roomhislist_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HisBean.DataBean item) {
        SimpleDraweeView view2 = helper.getView(R.id.head);
        ImageView view3 = helper.getView(R.id.iv);
        // The room image and name are set unconditionally on every bind, so each recycled row
        // takes the current room's values.
        view2.setImageURI(item.getImg());
        helper.setText(R.id.tv_name, item.getRoom_name());
        // Only is_lock 1 sets the lock background; other values clear it on the recycled view.
        if (item.getIs_lock() == 1) {
            view3.setBackgroundResource(R.mipmap.ic_suo);
        } else {
            view3.setBackgroundResource(0);
        }
    }
}
