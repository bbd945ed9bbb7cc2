/*
 * Shows RoomItemBean entries in two layouts chosen by each item's type: type 0 uses the head
 * layout and type 1 the list layout, both registered in the constructor. BaseMultiItemQuickAdapter
 * reads getItemType to pick the layout, and convert switches on the same value to fill it. Each
 * branch casts the item to RoomItemBean, so the list must hold only that class or the cast throws.
 */
package com.system.miyoproject.ui.home.adapter;

import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.home.bean.RoomItemBean;

import java.util.List;

public class ReUserRoomAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    /**
     * These values must match what the items' getItemType returns; convert has no default branch,
     * so any other type is left unfilled.
     */
    public static final int DATA_TYPE1=0;
    public static final int DATA_TYPE2=1;

    public ReUserRoomAdapter(List<MultiItemEntity> data) {
        super(data);

        addItemType(DATA_TYPE1, R.layout.layout_reroom_head);
        addItemType(DATA_TYPE2, R.layout.layout_reroom_list);

    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case DATA_TYPE1:
                RoomItemBean roomItemBean1=(RoomItemBean)item;
                SimpleDraweeView head2=helper.getView(R.id.iv);
                RelativeLayout root=helper.getView(R.id.root);
                // The head row shows the image, the hot count and the plain room name, the name
                // only when non-empty.
                head2.setImageURI(roomItemBean1.getImg());
                helper.setText(R.id.tv_number,""+roomItemBean1.getHot());
               if (!TextUtils.isEmpty(roomItemBean1.getRoom_name()))
                helper.setText(R.id.tv_room_name,roomItemBean1.getRoom_name());

                break;
            case DATA_TYPE2:
                RoomItemBean roomItemBean2=(RoomItemBean)item;

                SimpleDraweeView head=helper.getView(R.id.iv);
                head.setImageURI(roomItemBean2.getImg());
                helper.setText(R.id.tv_number,""+roomItemBean2.getHot());
                if (!TextUtils.isEmpty(roomItemBean2.getRoom_name()))
                    helper.setText(R.id.tv_room_name,"【"+roomItemBean2.getType()+"】"+roomItemBean2.getRoom_name());
                helper.setText(R.id.tv_sign,"ID"+roomItemBean2.getShow_id());
                if (!TextUtils.isEmpty(roomItemBean2.getNick_name())){

                }



                break;
        }
    }
}
