/*
 * Binds HeadBean items into rows with a thumbnail that may be animated, a name, a price, the
 * expiry, and a tv_buy button whose label reflects purchase and equip state. tv_buy and the
 * underlined tv_sj are registered as child clicks, so the host handles them through the adapter's
 * item-child click listener.
 */
package com.system.miyoproject.ui.find.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.find.bean.HeadBean;

import java.util.List;

public class TxListAdapter extends BaseQuickAdapter<HeadBean, BaseViewHolder> {

    public TxListAdapter(@Nullable List<HeadBean> data) {
        super(R.layout.fragment_txlist_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HeadBean item) {
        TextView tv_sj = helper.getView(R.id.tv_sj);
        // setFlags clears every other paint flag, so anti-aliasing is switched back on afterwards.
        tv_sj.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_sj.getPaint().setAntiAlias(true);

        SimpleDraweeView iv = helper.getView(R.id.iv);
        // A controller with auto-play is used instead of setImageURI, so animated images such as
        // GIFs start playing as soon as they load.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(item.getThumbnail())
                .setAutoPlayAnimations(true)
                .build();
        iv.setController(controller);

        if (!TextUtils.isEmpty(item.getCar_name())) {
            helper.setText(R.id.tv_name, item.getCar_name());
        }
        helper.setText(R.id.tv_price, "" + item.getPrice());
        helper.setText(R.id.tv_time, item.getExpire_time());
        helper.addOnClickListener(R.id.tv_buy);
        helper.addOnClickListener(R.id.tv_sj);
        // The label depends on two flags. is_buy 0 shows 购买. A bought item shows 卸下 when is_use is
        // 1 and 未装备 for any other value.
        if (item.getIs_buy() == 0) {//未购买
            helper.setText(R.id.tv_buy, "购买");
        } else {
            if (item.getIs_use() == 1) {//装备
                helper.setText(R.id.tv_buy, "卸下");
            } else {
                helper.setText(R.id.tv_buy, "未装备");
            }
        }

    }

}
