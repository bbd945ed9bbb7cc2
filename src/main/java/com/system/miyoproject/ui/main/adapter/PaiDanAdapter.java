/*
 * Shows order rooms in a list whose rows use one of two layouts, a head layout or a list layout,
 * picked by each item's type, 0 or 1. Both row kinds read an OrderRoomBean.DataBean for cover
 * image, online count and room name, and list rows also show the room's show id.
 */
package com.system.miyoproject.ui.main.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.main.bean.OrderRoomBean;

import java.util.List;

public class PaiDanAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int DATA_TYPE1 = 0;
    public static final int DATA_TYPE2 = 1;


    public PaiDanAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(DATA_TYPE1, R.layout.layout_reroom_head);
        addItemType(DATA_TYPE2, R.layout.layout_pdroom_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case DATA_TYPE1:
                // Items of either type must be OrderRoomBean.DataBean, or this cast throws.
                OrderRoomBean.DataBean dataBean1 = (OrderRoomBean.DataBean) item;
                SimpleDraweeView simpleDraweeView = helper.getView(R.id.iv);
                simpleDraweeView.setImageURI(dataBean1.getImg());
                // Appending an empty string turns the numeric count into text, so 12 shows as 12.
                helper.setText(R.id.tv_number,dataBean1.getOnline_count()+"");
                // An empty or null room name leaves whatever text the view already holds.
                if(!TextUtils.isEmpty(dataBean1.getRoom_name()))
                helper.setText(R.id.tv_room_name,dataBean1.getRoom_name());
                break;
            case DATA_TYPE2:
                OrderRoomBean.DataBean dataBean = (OrderRoomBean.DataBean) item;
                SimpleDraweeView simpleDraweeView2 = helper.getView(R.id.iv);
                simpleDraweeView2.setImageURI(dataBean.getImg());
                helper.setText(R.id.tv_number,dataBean.getOnline_count()+"");
                if(!TextUtils.isEmpty(dataBean.getRoom_name()))
                helper.setText(R.id.tv_room_name,dataBean.getRoom_name());
                // Show id 123 is rendered as ID 123.
                helper.setText(R.id.tv_content,"ID "+dataBean.getShow_id());

                break;


        }
    }
}
