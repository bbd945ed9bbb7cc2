/*
 * Binds the friend list into fragment_friend_item rows. Layout position 0 is drawn as a fixed
 * new-friends entry with a local icon and fixed texts, while every other row shows its bean's
 * avatar, nickname and MIYO ID. Every row, position 0 included, labels its second action by the
 * bean's block state and registers three child click targets for the adapter's item-child click
 * listener.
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

public class FriendAdapter extends BaseQuickAdapter<AttentionBean.DataBean, BaseViewHolder> {
    public FriendAdapter(@Nullable List<AttentionBean.DataBean> data) {
          super(R.layout.fragment_friend_item, data);
    }

    @Override
    protected void convert(BaseViewHolder item, AttentionBean.DataBean listbean) {
        SimpleDraweeView head=item.getView(R.id.head);
        // At position 0 the bean's avatar, name and ID are not shown, but its is_black value still
        // decides the action label set below.
        if(item.getLayoutPosition()!=0){
            head.setImageURI(listbean.getHeader_img());
            if(!TextUtils.isEmpty(listbean.getNick_name()))
                item.setText(R.id.tv_name,listbean.getNick_name());
            String   tv_miyoid="";
            if(!TextUtils.isEmpty(tv_miyoid+listbean.getUuid()))
                item.setText(R.id.tv_id,"MIYO ID:"+listbean.getUuid());
        }else{
            head.setImageResource(R.mipmap.ic_friend);
            item.setText(R.id.tv_name,"新朋友");
            item.setText(R.id.tv_id,"有新朋友消息");
        }
        //1黑名单 其他非黑名单
        if (listbean.getIs_black()==1){
            item.setText(R.id.item_text2,"取消拉黑");
        }else {
            item.setText(R.id.item_text2,"拉黑");
        }
        // These three child views are registered on every bind, so taps on them reach the
        // item-child click listener with the row position, including the fixed entry at position
        // 0.
        item.addOnClickListener(R.id.re_main);
        item.addOnClickListener(R.id.item_text1);
        item.addOnClickListener(R.id.item_text2);
    }
}
