/*
 * Binds CarListBean items into rows showing a thumbnail, a name, a price and a duration, with an
 * underlined tv_sj link and a tv_buy button. Both are registered as child clicks, so the host
 * receives them through the adapter's item-child click listener together with the row position.
 */
package com.system.miyoproject.ui.find.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.find.bean.CarListBean;

import java.util.List;

public class MountListAdapter extends BaseQuickAdapter<CarListBean, BaseViewHolder> {

    public MountListAdapter(@Nullable List<CarListBean> data) {
        super(R.layout.fragment_mountlist_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarListBean item) {
        TextView tv_sj = helper.getView(R.id.tv_sj);
        // setFlags replaces every paint flag with the underline alone, which clears anti-aliasing;
        // the next line turns it back on, so the order matters.
        tv_sj.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_sj.getPaint().setAntiAlias(true);

        SimpleDraweeView iv = helper.getView(R.id.iv);
        iv.setImageURI(item.getThumbnail());

        if (!TextUtils.isEmpty(item.getCar_name())) {
            helper.setText(R.id.tv_name, item.getCar_name());
        }
        // The price is made into a string so setText does not treat a number as a resource id.
        helper.setText(R.id.tv_price, "" + item.getPrice());
        // The day suffix is appended to the bean's value, so an expire time of 30 shows as 30天.
        helper.setText(R.id.tv_time, item.getExpire_time() + "天");
        helper.addOnClickListener(R.id.tv_buy);
        helper.addOnClickListener(R.id.tv_sj);

    }

}
