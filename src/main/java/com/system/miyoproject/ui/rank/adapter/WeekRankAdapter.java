/*
 * Works like the hot-list adapter: it binds avatar, name and sign, and shows a rank number offset
 * by four. Each row also shows the gap to the entry above, and position 0 uses the entry from
 * setthree. It has no "人气" label. Gaps of 1,000,000 or more are shown scaled down by 10,000 with a
 * literal "w" suffix, and smaller gaps print in full.
 */
package com.system.miyoproject.ui.rank.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.rank.beans.StartRankBean;
import com.system.miyoproject.utils.FrescoUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

/**
 * 周榜
 */
public class WeekRankAdapter extends BaseQuickAdapter<StartRankBean.DataBean, BaseViewHolder> {

    /**
     * Comparison entry for position 0; it is null until setthree is called.
     */
    private StartRankBean.DataBean dataBean;

    public WeekRankAdapter(@Nullable List<StartRankBean.DataBean> data) {
        super(R.layout.fragment_weekrank_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, StartRankBean.DataBean helper) {
        SimpleDraweeView simple = holder.getView(R.id.head);
        if (!TextUtils.isEmpty(helper.getHeader_img())) {
            FrescoUtils.loadImage(simple, helper.getHeader_img());
        }

        // Position 0 is labelled "4", position 1 is labelled "5", and so on.
        holder.setText(R.id.number, "" + (holder.getLayoutPosition() + 4));

        if (!TextUtils.isEmpty(helper.getNick_name())) {
            holder.setText(R.id.tv_name, helper.getNick_name());
        }

        if (!TextUtils.isEmpty(helper.getSign())) {
            holder.setText(R.id.tv_sign, helper.getSign());
        }

        //1.第四个用前三的；
        //2.大于四的用比自己前一个的；
        if (holder.getLayoutPosition() > 0) {
            // Subtracts this entry's total from the entry one position above, both parsed as
            // doubles.
            double dataTotal = Double.valueOf(mData.get(holder.getLayoutPosition() - 1).getTotal()) - Double.valueOf(helper.getTotal());
            // Example: a gap of 2,345,678 becomes 234.5678 and prints as "234.57w". A gap of
            // 999,999 takes the plain branch and prints "999999".
            if (dataTotal >= 1000000) {
                DecimalFormat decimalFormat = new DecimalFormat("#.##w");
                // The pattern has no grouping, but turning it off keeps the output free of
                // separators either way.
                decimalFormat.setGroupingUsed(false);
                holder.setText(R.id.tv_number, decimalFormat.format(dataTotal / 10000));
            } else {
                DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance();
                decimalFormat.setGroupingUsed(false);
                holder.setText(R.id.tv_number, decimalFormat.format(dataTotal));
            }
        } else {
            if (dataBean != null) {  //可能拿不到；
                // Same threshold and formatting as the rows below, measured against the entry set
                // through setthree.
                double dataTotal = Double.valueOf(dataBean.getTotal()) - Double.valueOf(helper.getTotal());
                if (dataTotal >= 1000000) {
                    DecimalFormat decimalFormat = new DecimalFormat("#.##w");
                    decimalFormat.setGroupingUsed(false);
                    holder.setText(R.id.tv_number, decimalFormat.format(dataTotal / 10000));
                } else {
                    DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance();
                    decimalFormat.setGroupingUsed(false);
                    holder.setText(R.id.tv_number, decimalFormat.format(dataTotal));
                }
            }
        }
    }

    /**
     * Call this before position 0 binds, or that row's tv_number stays unset.
     */
    public void setthree(StartRankBean.DataBean bean) {
        this.dataBean = bean;
    }
}
