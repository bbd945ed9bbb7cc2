/*
 * Binds AttentionBean.DataBean entries into fragment_newattention_item rows with avatar, nickname
 * and an ID prefixed with "MIYO ID:". It registers ic_home as a child click target, so the
 * adapter's item-child click listener receives taps on it with the row position.
 */
package com.system.miyoproject.ui.chat.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.chat.beas.AttentionBean;

import java.util.List;

public class NewAttentionAdapter extends BaseQuickAdapter<AttentionBean.DataBean, BaseViewHolder> {
    public NewAttentionAdapter(@Nullable List<AttentionBean.DataBean> data) {
          super(R.layout.fragment_newattention_item, data);
    }

    @Override
    protected void convert(BaseViewHolder item, AttentionBean.DataBean listbean) {
        SimpleDraweeView head=item.getView(R.id.head);
        head.setImageURI(listbean.getHeader_img());
        // An empty or null nickname leaves tv_name as the layout or a recycled row left it, while
        // the avatar is always reset.
        if(!TextUtils.isEmpty(listbean.getNick_name()))
            item.setText(R.id.tv_name,listbean.getNick_name());
        String   tv_miyoid="";
        if(!TextUtils.isEmpty(tv_miyoid+listbean.getUuid()))
            item.setText(R.id.tv_id,"MIYO ID:"+listbean.getUuid());
        item.addOnClickListener(R.id.ic_home);
    }
}
