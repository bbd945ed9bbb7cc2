/*
 * Lists MyCarBean items as rows with a thumbnail, a name, the expiry text and an equip button
 * whose label comes from is_use. tv_zb and tv_sj are registered as child clicks, so the host
 * handles them through the adapter's item-child click listener.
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
import com.system.miyoproject.ui.find.bean.MyCarBean;

import java.util.List;

public class MyMountListAdapter extends BaseQuickAdapter<MyCarBean, BaseViewHolder> {

    public MyMountListAdapter(@Nullable List<MyCarBean> data) {
        super(R.layout.fragment_mymountlist_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCarBean item) {
        TextView tv_sj = helper.getView(R.id.tv_sj);
        // setFlags leaves only the underline flag set, so anti-aliasing is re-enabled right after.
        tv_sj.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_sj.getPaint().setAntiAlias(true);

        SimpleDraweeView iv = helper.getView(R.id.iv);
        iv.setImageURI(item.getThumbnail());

        if (!TextUtils.isEmpty(item.getCar_name())) {
            helper.setText(R.id.tv_name, item.getCar_name());
        }

        // The expire time is set as given, with no day suffix added in this list.
        helper.setText(R.id.tv_time, item.getExpire_time());
        int is_use = item.getIs_use();
        helper.addOnClickListener(R.id.tv_zb);
        helper.addOnClickListener(R.id.tv_sj);
        // Only is_use 0 gives 未装备; every non-zero value, not just 1, shows 装备.
        if (is_use == 0) {//未装备
            helper.setText(R.id.tv_zb, "未装备");
        } else {
            helper.setText(R.id.tv_zb, "装备");
        }


    }

}
