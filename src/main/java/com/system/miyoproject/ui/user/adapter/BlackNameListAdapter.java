/*
 * Fills each row of a user list with an avatar, a nickname and an id. It also registers one child
 * view so its taps reach the screen holding the adapter through the library's child-click
 * callback.
 */
package com.system.miyoproject.ui.user.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.user.bean.BlackUserBean;

import java.util.List;

public class BlackNameListAdapter extends BaseQuickAdapter<BlackUserBean, BaseViewHolder> {
    public BlackNameListAdapter(@Nullable List<BlackUserBean> data) {
        super(R.layout.fragment_blackname_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlackUserBean item) {
        SimpleDraweeView view = helper.getView(R.id.head);
        // The avatar URI is set on every bind, unlike the text fields, which are guarded.
        view.setImageURI(item.getHeader_img());
        if (!TextUtils.isEmpty(item.getNick_name())) {
            helper.setText(R.id.tv_name, item.getNick_name());
        }

        // Joining the id with an empty string turns it into text, so setText receives a string.
        String s = "" + item.getUuid();
        if (!TextUtils.isEmpty(s)) {
            helper.setText(R.id.tv_id, s);
        }

        // Registering item_text1 routes its clicks to the adapter's child-click listener along
        // with the row position.
        helper.addOnClickListener(R.id.item_text1);
    }
}
