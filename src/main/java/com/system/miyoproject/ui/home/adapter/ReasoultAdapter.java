/*
 * Lists users found by a search, each row showing a header image and nickname;
 * SearchReasoultAdapter uses it as the inner adapter of each result section.
 */
package com.system.miyoproject.ui.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.chat.beas.SearchFriendFansBean;

import java.util.List;

public class ReasoultAdapter  extends BaseQuickAdapter<SearchFriendFansBean.UserItem, BaseViewHolder>{
    public ReasoultAdapter(@Nullable List<SearchFriendFansBean.UserItem> data) {
        super(R.layout.fragment_reasoult_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchFriendFansBean.UserItem item) {

                    SimpleDraweeView head=helper.getView(R.id.head);
                    head.setImageURI(item.getHeader_img());

                    // Neither value is checked for empty before binding, so every bind overwrites
                    // what a recycled row showed.
                    helper.setText(R.id.tv_name,item.getNick_name());
    }
}
