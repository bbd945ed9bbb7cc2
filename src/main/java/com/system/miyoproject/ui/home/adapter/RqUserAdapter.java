/*
 * Binds recommended users into cells, each showing the header image loaded from its URI and the
 * nickname.
 */
package com.system.miyoproject.ui.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.home.bean.IndexUser;

import java.util.List;

public class RqUserAdapter  extends BaseQuickAdapter<IndexUser,BaseViewHolder>{
    public RqUserAdapter(@Nullable List<IndexUser> data) {
        super(R.layout.fragment_rquser_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexUser item) {

                    SimpleDraweeView head=helper.getView(R.id.iv);
                    head.setImageURI(item.getHeader_img());

                    // The nickname is set without an empty check, so each bind replaces the text
                    // left from a recycled cell.
                    helper.setText(R.id.tv_name,item.getNick_name());


    }
}
