/*
 * Binds BgBean entries to fragment_theme_item, loading each image into a Fresco SimpleDraweeView
 * and marking the chosen entry through the container's selected state.
 */
package com.system.miyoproject.ui.common.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.common.bean.BgBean;

import java.util.List;

public class ThemeAdapter extends BaseQuickAdapter<BgBean, BaseViewHolder> {
    public ThemeAdapter(@Nullable List<BgBean> data) {
        super(R.layout.fragment_theme_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BgBean item) {
        SimpleDraweeView iv = helper.getView(R.id.iv);
        RadiusRelativeLayout re = helper.getView(R.id.re);

        iv.setImageURI(item.getImg());
        // An empty or null brief skips setText, so tv_name keeps whatever text the view already
        // holds.
        if (!TextUtils.isEmpty(item.getBrief()))
            helper.setText(R.id.tv_name, item.getBrief());
        // Selection comes only from the bean's flag, so after changing isSelect the row must be
        // rebound to show it.
        re.setSelected(item.isSelect());
    }
}
