/*
 * Binds hot rooms into cells, each showing the room cover loaded from its image URI and the room
 * name.
 */
package com.system.miyoproject.ui.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.home.bean.RoomItemBean;

import java.util.List;

public class RqHotRoomAdapter extends BaseQuickAdapter<RoomItemBean,BaseViewHolder>  {
    public RqHotRoomAdapter(@Nullable List<RoomItemBean> data) {
        super(R.layout.fragment_rqhotroom_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomItemBean item) {
                SimpleDraweeView iv=helper.getView(R.id.iv);
                iv.setImageURI(item.getImg());
                // The name is set without an empty check, so each bind overwrites whatever the
                // recycled cell showed.
                helper.setText(R.id.tv_name,item.getRoom_name());
    }
}
