/*
 * Shows a user's cars as images: each CarsBean's thumbnail URI is loaded into the head view of its
 * row.
 */
package com.system.miyoproject.ui.user.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.user.bean.SelfInfoBean;

import java.util.List;

public class UserInfoZjAdapter extends BaseQuickAdapter<SelfInfoBean.CarsBean, BaseViewHolder> {
    public UserInfoZjAdapter(@Nullable List<SelfInfoBean.CarsBean> data) {
        super(R.layout.fragment_userinfozj_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SelfInfoBean.CarsBean item) {
        SimpleDraweeView simpleDraweeView = holder.getView(R.id.head);
        // Setting the URI replaces whatever image the recycled view held from an earlier item.
        simpleDraweeView.setImageURI(item.getThumbnail());
    }
}
