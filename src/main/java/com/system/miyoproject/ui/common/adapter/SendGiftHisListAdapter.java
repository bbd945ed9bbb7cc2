/*
 * Lists gift-sending history: thumbnail, sender and receiver names, gift name, time, and a count
 * shown as "x" followed by the number with trailing zeros removed.
 */
package com.system.miyoproject.ui.common.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.common.bean.SendGiftBean;

import java.util.List;

public class SendGiftHisListAdapter extends BaseQuickAdapter<SendGiftBean.DataBean, BaseViewHolder> {

    public SendGiftHisListAdapter(@Nullable List<SendGiftBean.DataBean> data) {
        super(R.layout.fragment_sendgifthis_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SendGiftBean.DataBean item) {
        SimpleDraweeView sim= helper.getView(R.id.head);
        sim.setImageURI(item.getThumbnail());
        helper.setText(R.id.tv_nickname,item.getNick_name());
        helper.setText(R.id.tv_othername,item.getTo_user());
        helper.setText(R.id.tv_gift_name,item.getGift_name());
        helper.setText(R.id.tv_time,item.getFormat_time());
        helper.setText(R.id.tv_gift_number,"x"+subZeroAndDot(item.getNum()));

    }
    /**
     * Trims only when a dot appears after the first character: "12.500" becomes "12.5" and "3.0"
     * becomes "3", while "100" is returned unchanged because it has no dot.
     */
    public static String subZeroAndDot(String s) {
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }
}
