/*
 * Lists JoinRoomBean.WheatBean entries by nickname, each with a checkbox mirroring the bean's
 * select flag.
 */
package com.system.miyoproject.ui.common.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.common.bean.JoinRoomBean;

import java.util.List;

public class UserListStringAdapter extends BaseQuickAdapter<JoinRoomBean.WheatBean, BaseViewHolder> {
    public UserListStringAdapter(@Nullable List<JoinRoomBean.WheatBean> data) {
        super(R.layout.string_userlist_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JoinRoomBean.WheatBean item) {
        helper.setText(R.id.tv_name, item.getNick_name());
        CheckBox viewById = helper.getView(R.id.tv_select);
        // The checkbox is reset from isSelect on every bind, so a tap survives scrolling only if
        // it is written back to the bean.
        viewById.setChecked(item.isSelect());
    }
}
