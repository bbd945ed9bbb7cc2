/*
 * Binds gift items into rows showing thumbnail, name and price, with a stroke background on the
 * selected item. Prices pass through subZeroAndDot so trailing decimal zeros are dropped before
 * display. The type string set through setType decides whether the price label gets a 20dp icon on
 * its left, and it must be set before the first row binds.
 */
package com.system.miyoproject.ui.user.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.baseapplibrary.utils.SizeUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.find.bean.GiftListBean;

import java.util.List;

/**
 * 送礼
 */
public class SdGiftAdapter extends BaseQuickAdapter<GiftListBean.GiftBean, BaseViewHolder> {

    /**
     * Read on every convert call and compared with "2".
     */
    private String type;

    public SdGiftAdapter(@Nullable List<GiftListBean.GiftBean> data) {
        super(R.layout.fragment_sdgift_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GiftListBean.GiftBean data) {
        SimpleDraweeView simpleDraweeView = holder.getView(R.id.iv);
        TextView tv_prices=holder.getView(R.id.tv_price);
        simpleDraweeView.setImageURI(data.getThumbnail());

        if (!TextUtils.isEmpty(data.getGift_name())) {
            holder.setText(R.id.tv_name, data.getGift_name());
        }

        // The shown price is trimmed, for example "6.00" appears as "6".
        if (!TextUtils.isEmpty(data.getPrice())) {
            holder.setText(R.id.tv_price, subZeroAndDot(data.getPrice()));
        }

        LinearLayout root = holder.getView(R.id.root);
        if (data.isSelect()) {
            root.setBackgroundResource(R.drawable.line_stroken);
        } else {
            // Six hex digits give an opaque color.
            root.setBackgroundColor(Color.parseColor("#0B303E"));
        }

        // equals is called on the field, so this throws if setType was never called.
        if (type.equals("2")){
            Drawable dw_zs = mContext.getResources().getDrawable(R.mipmap.iv_icon);
            // setCompoundDrawables uses the drawable's own bounds, so without setBounds the icon
            // would draw at zero size.
            dw_zs.setBounds(0, 0, SizeUtil.dp2px(20), SizeUtil.dp2px(20));
            tv_prices.setCompoundDrawables(dw_zs, null, null, null);

        }

    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Strips trailing zeros after a decimal point, then a dangling point: "12.500" becomes "12.5",
     * and "10.00" becomes "10." then "10". Strings with no point, or with the point first such as
     * ".50", come back unchanged, so "100" keeps its zeros. s must not be null.
     */
    public static String subZeroAndDot(String s){
        if(s.indexOf(".") > 0){
            // The $ anchor makes the lazy quantifier still consume every trailing zero.
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }


}
