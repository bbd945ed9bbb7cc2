/*
 * Binds newcomer room entries into the first room-list layout, showing cover image, room name,
 * type name, topic and online count.
 */
package com.system.miyoproject.ui.home.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.home.bean.RookieRoomsBean;

import java.util.List;

public class ReUserAdapter extends BaseQuickAdapter<RookieRoomsBean.DataBean, BaseViewHolder> {
    public ReUserAdapter(@Nullable List<RookieRoomsBean.DataBean> data) {
        super(R.layout.layout_reroom_list,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RookieRoomsBean.DataBean item) {
        SimpleDraweeView head=helper.getView(R.id.iv);
       String img= item.getImg();
       // Without an image URI the view falls back to the bundled head2 picture, so a recycled row
       // does not keep another room's cover.
       if (!TextUtils.isEmpty(img))
        head.setImageURI(img);
       else
           head.setImageResource(R.mipmap.head2);


       // These texts are written only when non-empty, so their views may keep what was bound to
       // them earlier.
       if (!TextUtils.isEmpty(item.getRoom_name()))
           helper.setText(R.id.tv_room_name,item.getRoom_name());

       if (!TextUtils.isEmpty(item.getType_name()))
           helper.setText(R.id.tv_tag,item.getType_name());

       if (!TextUtils.isEmpty(item.getTopic()))
           helper.setText(R.id.tv_sign,item.getTopic());

        // The online count is always written, turned into text by concatenating it with an empty
        // string, e.g. 12 becomes "12".
        helper.setText(R.id.tv_number,""+item.getOnline_count());

    }
}
