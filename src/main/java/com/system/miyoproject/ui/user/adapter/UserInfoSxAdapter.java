/*
 * Inflates one fragment_userinfosx_item row per string. convert binds nothing, so every row shows
 * the layout as inflated and the strings only set the row count.
 */
package com.system.miyoproject.ui.user.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.system.miyoproject.R;

import java.util.List;

public class UserInfoSxAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public UserInfoSxAdapter(@Nullable List<String> data) {
        super(R.layout.fragment_userinfosx_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {

    }

}
