/*
 * Binds room entries into list rows through BaseQuickAdapter; each row shows an image loaded from
 * the item's URI, plus name, remark and hot count texts.
 */
package com.system.miyoproject.ui.home.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.home.bean.RoomListBean;

import java.util.List;

public class HomeListListAdapter extends BaseQuickAdapter<RoomListBean.DataBean,BaseViewHolder>  {
    public HomeListListAdapter(@Nullable List<RoomListBean.DataBean> data) {
        super(R.layout.fragment_homelistlist_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomListBean.DataBean item) {
           SimpleDraweeView head=helper.getView(R.id.head);
           head.setImageURI(item.getImg());

           // Each text is written only when non-empty, so a row recycled from another room keeps
           // that room's earlier text when the new value is null or empty.
           if (!TextUtils.isEmpty(item.getRoom_name()))
               helper.setText(R.id.tv_name,item.getRoom_name());
           if (!TextUtils.isEmpty(item.getRemark()))
               helper.setText(R.id.tv_remark,item.getRemark());
           if (!TextUtils.isEmpty(item.getHot()))
               helper.setText(R.id.tv_number,item.getHot());
    }
}
