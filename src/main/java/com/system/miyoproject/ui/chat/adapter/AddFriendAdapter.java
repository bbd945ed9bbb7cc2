/*
 * Binds SearchUserBean search results into fragment_addfriend_item rows, showing each user's
 * avatar from its header image URI, nickname, and ID prefixed with "MIYO ID:".
 */
package com.system.miyoproject.ui.chat.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.chat.beas.SearchUserBean;

import java.util.List;

public class AddFriendAdapter  extends BaseQuickAdapter<SearchUserBean, BaseViewHolder> {
    public AddFriendAdapter(@Nullable List<SearchUserBean> data) {
        super(R.layout.fragment_addfriend_item,data);
    }

    @Override
    protected void convert(BaseViewHolder item, SearchUserBean listbean) {
        // The avatar URI is set on every bind, so a recycled row always loads the current user's
        // image.
        SimpleDraweeView head=item.getView(R.id.head);
        head.setImageURI(listbean.getHeader_img());
        // With an empty or null nickname, tv_name is not touched and keeps whatever text the
        // layout or a previously bound row left in it.
        if(!TextUtils.isEmpty(listbean.getNick_name()))
        item.setText(R.id.tv_name,listbean.getNick_name());
        String   tv_miyoid="";
        if(!TextUtils.isEmpty(tv_miyoid+listbean.getUuid()))
            item.setText(R.id.tv_id,"MIYO ID:"+listbean.getUuid());
    }
}
