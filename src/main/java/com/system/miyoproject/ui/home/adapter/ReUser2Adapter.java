/*
 * Binds newcomer room entries into the second room-list layout, showing cover image, type-prefixed
 * name, type name, topic and hot count.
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

public class ReUser2Adapter  extends BaseQuickAdapter<RookieRoomsBean.DataBean, BaseViewHolder> {
    public ReUser2Adapter(@Nullable List<RookieRoomsBean.DataBean> data) {
        super(R.layout.layout_reroom2_list,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RookieRoomsBean.DataBean item) {
        SimpleDraweeView head=helper.getView(R.id.iv);
       String img= item.getImg();
       // An empty image string leaves the image view as it was, unlike ReUserAdapter, which falls
       // back to a bundled picture.
       if (!TextUtils.isEmpty(img))
        head.setImageURI(img);

       if (!TextUtils.isEmpty(item.getRoom_name()))
           helper.setText(R.id.tv_room_name,"【"+item.getType()+"】"+item.getRoom_name());

       if (!TextUtils.isEmpty(item.getType_name()))
           helper.setText(R.id.tv_tag,item.getType_name());

       if (!TextUtils.isEmpty(item.getTopic()))
           helper.setText(R.id.tv_sign,item.getTopic());

        // Concatenating with an empty string turns the hot value into text, and it is written on
        // every bind, unlike the guarded texts above.
        helper.setText(R.id.tv_number,""+item.getHot());

    }
}
