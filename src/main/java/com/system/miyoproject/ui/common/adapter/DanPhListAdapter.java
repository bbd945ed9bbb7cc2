/*
 * Shows a ranked list of ShouqBean.DataBean entries with avatar, nickname and total. The rank
 * comes from the row's layout position, so rows are numbered in the list's current order.
 */
package com.system.miyoproject.ui.common.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.common.bean.ShouqBean;

import java.util.List;

public class DanPhListAdapter extends BaseQuickAdapter<ShouqBean.DataBean, BaseViewHolder> {
    public DanPhListAdapter(@Nullable List<ShouqBean.DataBean> data) {
        super(R.layout.fragment_danpaihlist_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShouqBean.DataBean item) {
        SimpleDraweeView simpleDraweeView = helper.getView(R.id.iv);
        simpleDraweeView.setImageURI(item.getHeader_img());

        // The position is zero-based, so the first row prints 1; adding "" makes a string, so
        // setText does not treat the number as a string resource id.
        helper.setText(R.id.tv_number, (helper.getLayoutPosition() + 1) + "");
        helper.setText(R.id.tv_name, item.getNick_name());
        helper.setText(R.id.tv_price, "总价值:" + item.getTotal() + "钻");
    }
}
