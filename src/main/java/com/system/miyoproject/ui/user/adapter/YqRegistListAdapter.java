/*
 * Lists invited registrations, with each ItemsBean row showing the avatar, nickname, uuid and a
 * total. The nickname is filled only when non-empty, while the id and total labels are always set.
 */
package com.system.miyoproject.ui.user.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.user.bean.YqRegistBean;

import java.util.List;

public class YqRegistListAdapter extends BaseQuickAdapter<YqRegistBean.ItemsBean, BaseViewHolder> {
    public YqRegistListAdapter(@Nullable List<YqRegistBean.ItemsBean> data) {
        super(R.layout.fragment_yqregist_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, YqRegistBean.ItemsBean data) {

        SimpleDraweeView avatar = holder.getView(R.id.iv_head);
        avatar.setImageURI(data.getHeader_img());

        if (!TextUtils.isEmpty(data.getNick_name())) {
            holder.setText(R.id.tv_name, data.getNick_name());
        }

        // The "" concatenation turns the value into text, so this check and the one below pass for
        // every value and both labels are always written.
        if (!TextUtils.isEmpty(data.getUuid() + "")) {
            holder.setText(R.id.tv_id, data.getUuid() + "");
        }

        if (!TextUtils.isEmpty(data.getTotal() + "")) {
            holder.setText(R.id.tv_total, data.getTotal() + "");
        }

    }
}
