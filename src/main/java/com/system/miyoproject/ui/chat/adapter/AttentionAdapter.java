/*
 * Binds a list of strings to fragment_attention_item rows. The string is never read, and every row
 * loads the same fixed image URI into its avatar, so only the list's size changes what appears.
 */
package com.system.miyoproject.ui.chat.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;

import java.util.List;

public class AttentionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AttentionAdapter(@Nullable List<String> data) {
        super(R.layout.fragment_attention_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        SimpleDraweeView head=helper.getView(R.id.head);
        head.setImageURI("https://ss0.baidu.com/-Po3dSag_xI4khGko9WTAnF6hhy/image/h%3D300/sign=ecdae53f4b2309f7f86fab12420f0c39/30adcbef76094b360f3feb46aecc7cd98c109de8.jpg");
    }
}
