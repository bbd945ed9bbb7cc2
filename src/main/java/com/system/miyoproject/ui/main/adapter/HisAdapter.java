/*
 * Lists chat history messages, one fragment_his_item row per MessageEntity.
 */
package com.system.miyoproject.ui.main.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.system.miyoproject.R;
import com.system.miyoproject.db.MessageEntity;

import java.util.List;

public class HisAdapter extends BaseQuickAdapter<MessageEntity, BaseViewHolder> {

    public HisAdapter(@Nullable List<MessageEntity> data) {
        super(R.layout.fragment_his_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageEntity item) {
        // Sender name and content are joined by a colon, so name A with content hi shows A:hi; a
        // null part prints as null.
        helper.setText(R.id.tv_name,item.getUserName()+":"+item.getMessageContent());
    }
}
