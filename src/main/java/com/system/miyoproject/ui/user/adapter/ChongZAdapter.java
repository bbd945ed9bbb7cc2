/*
 * Shows each recharge option as an amount and a price in one cell, and marks the cell selected
 * from the option's own select flag.
 */
package com.system.miyoproject.ui.user.adapter;

import android.support.annotation.Nullable;

import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.user.bean.RechargeConfigBean;

import java.util.List;

public class ChongZAdapter extends BaseQuickAdapter<RechargeConfigBean.RowsBean, BaseViewHolder> {
    public ChongZAdapter(@Nullable List<RechargeConfigBean.RowsBean> data) {
        super(R.layout.fragment_chongz_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeConfigBean.RowsBean item) {
        helper.setText(R.id.tv_zuan, item.getMoney() + "");
        // The price gets a fixed prefix: a price of 6 shows as "/￥6".
        helper.setText(R.id.tv_price, "/￥" + item.getPrice());
        RadiusRelativeLayout v = helper.getView(R.id.re_item);
        // Selection is applied on every bind, so the cell follows the bean's flag and not whatever
        // state the reused cell showed before.
        v.setSelected(item.isSelect());
    }
}
