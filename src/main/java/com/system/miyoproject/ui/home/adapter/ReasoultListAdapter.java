/*
 * Shows user search results with header image, nickname followed by the ID in brackets, and
 * signature.
 */
package com.system.miyoproject.ui.home.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.chat.beas.SearchUserBean;

import java.util.List;

public class ReasoultListAdapter  extends BaseQuickAdapter<SearchUserBean,BaseViewHolder> {

    public ReasoultListAdapter(@Nullable List<SearchUserBean> data) {
        super(R.layout.fragment_searchreasoult_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchUserBean item) {
        SimpleDraweeView head=helper.getView(R.id.head);
        head.setImageURI(item.getHeader_img());
        if (!TextUtils.isEmpty(item.getNick_name()))
        helper.setText(R.id.tv_name,item.getNick_name()+"(ID:"+item.getUuid()+")");

        if (!TextUtils.isEmpty(item.getSign()))
        helper.setText(R.id.tv_sign,item.getSign());
    }


}
