/*
 * Binds ranking rows with avatar, nickname, signature, a formatted total and a rank number.
 * setstatue must be called before any row is bound, because convert compares its value.
 */
package com.system.miyoproject.ui.common.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.common.bean.RoomRankBeans;
import com.system.miyoproject.utils.FrescoUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class RoomRankAdapter extends BaseQuickAdapter<RoomRankBeans.DataBean, BaseViewHolder> {

    private String statue;

    public RoomRankAdapter(@Nullable List<RoomRankBeans.DataBean> data) {
        super(R.layout.fragment_roomrank_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, RoomRankBeans.DataBean item) {
        SimpleDraweeView sim= helper.getView(R.id.head);
        ImageView iv= helper.getView(R.id.iv_zs);
        FrescoUtils.loadImage(sim,item.getHeader_img());
        helper.setText(R.id.tv_name,item.getNick_name());
        helper.setText(R.id.tv_content,item.getSign());
        // Totals of one million or more are shown in units of ten thousand with at most two
        // decimals and a trailing "w"; for example, 1234567 becomes 123.46w.
        Double totalNumber = Double.valueOf(item.getTotal());
        if (totalNumber >= 1000000) {
            DecimalFormat format = new DecimalFormat("#.##w");
            format.setGroupingUsed(false);
            double amount = totalNumber;
            String results = format.format(amount / 10000);
            helper.setText(R.id.tv_number, results);
        } else {
            // Smaller totals use the default locale's number format with grouping turned off, so
            // 98765 shows as 98765, though the locale's decimal separator and fraction rules still
            // apply.
            DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance();
            decimalFormat.setGroupingUsed(false);
            helper.setText(R.id.tv_number, decimalFormat.format(totalNumber));
        }
        // The rank label is the layout position plus 4, so position 0 shows 4 and position 1 shows
        // 5.
        helper.setText(R.id.number,(helper.getLayoutPosition()+4)+"");

       // Only the value "1" switches iv_zs to ic_fz; any other value leaves the image set by the
       // layout or by an earlier bind.
       if(statue.equals("1")){
           iv.setImageResource(R.mipmap.ic_fz);
       }

    }

    public void setstatue(String statue){
        this.statue=statue;
    }
}
