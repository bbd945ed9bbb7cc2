/*
 * Binds each money-detail record to one row of the account list layout, placing its title,
 * creation time and amount into three text views. The adapter library calls convert for each row
 * as it is shown, passing the record at that position.
 */
package com.system.miyoproject.ui.user.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.user.bean.MoneyDetail;

import java.util.List;

public class AccountListAdapter extends BaseQuickAdapter<MoneyDetail.DataBean, BaseViewHolder> {
    public AccountListAdapter(@Nullable List<MoneyDetail.DataBean> data) {
        super(R.layout.fragment_accountlist_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneyDetail.DataBean item) {

        // Each field is written only when non-empty; a null or empty value skips the call, so that
        // text view is not updated for this row.
        if (!TextUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.tv_name, item.getTitle());
        }
        if (!TextUtils.isEmpty(item.getCreate_time())) {
            helper.setText(R.id.tv_time, item.getCreate_time());
        }
        if (!TextUtils.isEmpty(item.getMoney())) {
            helper.setText(R.id.tv_money, item.getMoney());
        }
    }
}
