/*
 * Renders fragment_reasoult_item rows for the nested lists that MessageReasoultAdapter builds. The
 * string item is never read, and each row's avatar loads one fixed image URI, so only the number
 * of entries changes what is shown.
 */
package com.system.miyoproject.ui.chat.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;

import java.util.List;

public class ReasoultAdapter  extends BaseQuickAdapter<String, BaseViewHolder> {
    public ReasoultAdapter(@Nullable List<String> data) {
        super(R.layout.fragment_reasoult_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        SimpleDraweeView head=helper.getView(R.id.head);
        head.setImageURI("https://ss0.baidu.com/-Po3dSag_xI4khGko9WTAnF6hhy/image/h%3D300/sign=ecdae53f4b2309f7f86fab12420f0c39/30adcbef76094b360f3feb46aecc7cd98c109de8.jpg");

    }
}
