/*
 * Binds each ranked entry to a row layout. It loads the avatar, labels the row with "人气", and
 * shows a rank number offset by four. It also shows how far this entry's total trails the entry
 * ranked just above it. The first row has no predecessor in the list, so it is compared with an
 * entry passed in through setthree, which must be set before that row binds.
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
 * 热播排行榜3+列表
 */
public class HotRankAdapter extends BaseQuickAdapter<StartRankBean.DataBean, BaseViewHolder> {

    /**
     * Entry that the row at position 0 is compared with; it stays null until setthree is called.
     */
    private StartRankBean.DataBean dataBean;

    public HotRankAdapter(@Nullable List<StartRankBean.DataBean> data) {
        super(R.layout.fragment_hotrank_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, StartRankBean.DataBean helper) {
        SimpleDraweeView simple = holder.getView(R.id.head);
        if (!TextUtils.isEmpty(helper.getHeader_img())) {
            FrescoUtils.loadImage(simple, helper.getHeader_img());
        }
        holder.setText(R.id.iv_zs, "人气");

        // Position 0 shows "4", position 1 shows "5", and so on, so this list holds ranks from
        // fourth downward.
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
            // Totals are parsed with Double.valueOf. For example, a previous total "1500" and this
            // total "1200" give a gap of 300.0. A total that does not parse throws
            // NumberFormatException.
            double dataTotal = Double.valueOf(mData.get(holder.getLayoutPosition() - 1).getTotal()) - Double.valueOf(helper.getTotal());
            DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance();
            // Grouping is turned off, so 12000 prints as "12000". Digits and the decimal sign
            // still follow the default locale.
            decimalFormat.setGroupingUsed(false);
            holder.setText(R.id.tv_number, decimalFormat.format(dataTotal));
        } else {
            // If no entry was set, tv_number is not written for this row.
            if (dataBean != null) {  //可能拿不到；
                double dataTotal = Double.valueOf(dataBean.getTotal()) - Double.valueOf(helper.getTotal());
                DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance();
                decimalFormat.setGroupingUsed(false);
                holder.setText(R.id.tv_number, decimalFormat.format(dataTotal));
            }
        }
    }

    /**
     * Call this before the first row binds, or that row gets no gap text.
     */
    public void setthree(StartRankBean.DataBean bean) {
        this.dataBean = bean;
    }
}
