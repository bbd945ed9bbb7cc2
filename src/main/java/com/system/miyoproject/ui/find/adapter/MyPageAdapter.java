/*
 * Renders GiftListBean.GiftBean items as rows with a thumbnail, a name, a count, a unit icon
 * chosen by gift type, and a price. The selected gift is marked by its row background. The
 * highlight follows each bean's isSelect flag and is read every time a row is bound, so it changes
 * only when that row is rebound.
 */
package com.system.miyoproject.ui.find.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.find.bean.GiftListBean;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class MyPageAdapter extends BaseQuickAdapter<GiftListBean.GiftBean, BaseViewHolder> {

    public MyPageAdapter(@Nullable List<GiftListBean.GiftBean> data) {
        super(R.layout.fragment_mypage_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftListBean.GiftBean item) {
        SimpleDraweeView iv = helper.getView(R.id.iv);
        iv.setImageURI(item.getThumbnail());

        if (!TextUtils.isEmpty(item.getGift_name())) {
            helper.setText(R.id.tv_name, item.getGift_name());
        }
        if (!TextUtils.isEmpty("" + item.getNum())) {
            // The count is prefixed with ×, so a num of 3 shows as ×3.
            helper.setText(R.id.tv_number, "×" + item.getNum());
        }
        int gift_type = item.getGift_type();
        // Type 1 and type 2 each pick an icon; any other type leaves iv_dw as it was on the reused
        // row.
        if (gift_type == 1) {
            helper.setImageResource(R.id.iv_dw, R.mipmap.ic_zs);
        } else if (gift_type == 2) {
            helper.setImageResource(R.id.iv_dw, R.mipmap.iv_icon);
        }

        String price = item.getPrice();
        // NumberFormat.getInstance follows the default locale and allows at most three fraction
        // digits. With grouping off, 12345.5 shows as 12345.5 instead of 12,345.5, and 1.23456
        // shows as 1.235.
        DecimalFormat df = (DecimalFormat)NumberFormat.getInstance();
        df.setGroupingUsed(false);
        // The price must be a numeric string; Double.valueOf throws NumberFormatException on
        // anything else and NullPointerException on null.
        helper.setText(R.id.tv_price, df.format(Double.valueOf(price)));
        RelativeLayout root = helper.getView(R.id.root);
        // Both branches set the background, so a reused row never keeps an earlier highlight.
        if (item.isSelect()) {
            root.setBackgroundResource(R.drawable.line_stroken);
        } else {
            root.setBackgroundColor(Color.parseColor("#0B303E"));
        }
    }

}
