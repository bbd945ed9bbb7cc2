/*
 * Shows recommended users as rows with header image, nickname with user ID, and signature, binding
 * every field on each call.
 */
package com.system.miyoproject.ui.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.main.bean.RecommendUserBean;

import java.util.List;

public class SearchFriendAdapter extends BaseQuickAdapter<RecommendUserBean.DataBean, BaseViewHolder> {

    public SearchFriendAdapter(@Nullable List<RecommendUserBean.DataBean> data) {
        super(R.layout.fragment_friendsearch_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendUserBean.DataBean item) {
        SimpleDraweeView head=helper.getView(R.id.head);
        head.setImageURI(item.getHeader_img());
        // The name line joins nickname and user id, e.g. user id 5 gives the nickname followed by
        // (ID:5).
        helper.setText(R.id.tv_name,item.getNick_name()+"(ID:"+item.getUser_id()+")");
        helper.setText(R.id.tv_sign,item.getSign());


    }


}
