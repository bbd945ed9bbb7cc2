/*
 * Binds a list of strings to image rows, but each row ignores its item and loads the same fixed
 * remote image URL. Only the list's size changes what is shown.
 */
package com.system.miyoproject.ui.user.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;

import java.util.List;

public class UserInfoJwAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public UserInfoJwAdapter(@Nullable List<String> data) {
        super(R.layout.fragment_userinfojw_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        SimpleDraweeView simpleDraweeView = holder.getView(R.id.head);
        simpleDraweeView.setImageURI("https://ss0.baidu.com/-Po3dSag_xI4khGko9WTAnF6hhy/image/h%3D300/sign=ecdae53f4b2309f7f86fab12420f0c39/30adcbef76094b360f3feb46aecc7cd98c109de8.jpg");
    }
}
