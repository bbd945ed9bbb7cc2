/*
 * Lists money-detail records with their remark, time and amount. The amount arrives as a string
 * and is reformatted through the default locale's number format before display.
 */
package com.system.miyoproject.ui.user.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.user.bean.MoneyDetail;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class EarnDsListAdapter extends BaseQuickAdapter<MoneyDetail.DataBean, BaseViewHolder> {
    public EarnDsListAdapter(@Nullable List<MoneyDetail.DataBean> data) {
        super(R.layout.fragment_earndslist_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneyDetail.DataBean item) {

        if (!TextUtils.isEmpty(item.getRemark())) {
            helper.setText(R.id.tv_name, item.getRemark());
        }
        if (!TextUtils.isEmpty(item.getCreate_time())) {
            helper.setText(R.id.tv_time, item.getCreate_time());
        }
        if (!TextUtils.isEmpty(item.getMoney())) {
            // The default-locale format has grouping turned off, so 12345.5 prints as 12345.5
            // rather than 12,345.5, and its default of at most three fraction digits turns 1.23456
            // into 1.235. A non-numeric amount makes Double.valueOf throw out of convert.
            DecimalFormat df= (DecimalFormat) NumberFormat.getInstance();
            df.setGroupingUsed(false);
            helper.setText(R.id.tv_money, df.format(Double.valueOf(item.getMoney())));
        }
    }
}
