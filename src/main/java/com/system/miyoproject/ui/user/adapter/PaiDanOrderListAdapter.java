/*
 * Binds each PaiDanBean record to a row with a skill image, the skill name, a remark, a formatted
 * creation date and a status label. formatDateString turns the timestamp text into the shown date
 * string.
 */
package com.system.miyoproject.ui.user.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;
import com.system.miyoproject.db.PaiDanBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PaiDanOrderListAdapter extends BaseQuickAdapter<PaiDanBean, BaseViewHolder> {
    public PaiDanOrderListAdapter(@Nullable List<PaiDanBean> data) {
        super(R.layout.fragment_paidanorderlist_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaiDanBean item) {
        SimpleDraweeView view = helper.getView(R.id.iv_head);
        // A fixed drawable is set as the view's background before the image URI, so it sits behind
        // the loaded image.
        view.setBackgroundResource(R.mipmap.ic_sang);
        view.setImageURI(item.getSkill_img());
        if (!TextUtils.isEmpty(item.getSkill_name())) {
            helper.setText(R.id.tv_name, item.getSkill_name());
        }
        // The remark is appended unchecked, so a null remark shows as "null" after the label.
        helper.setText(R.id.tv_remark, "备注要求:" + item.getRemark());
        // create_time is in seconds; appending "000" turns it into milliseconds
        helper.setText(R.id.tv_time, "日期:" + formatDateString("yyyy-MM-dd HH:mm:ss", item.getCreate_time() + "000"));
        // getIsTime picks the status label: true shows the finished text, false shows the
        // take-order text.
        if(item.getIsTime()){
            helper.setText(R.id.tv_order_number,"已结束");
        }else{
            helper.setText(R.id.tv_order_number,"去接单");
        }
    }

    /**
     * Parses time as epoch milliseconds and formats it with the given pattern in the default
     * locale and time zone. A new SimpleDateFormat is built on each call, and a non-numeric string
     * makes Long.valueOf throw.
     */
    public static String formatDateString(String format, String time) {
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(format);
        return mSimpleDateFormat.format(new Date(Long.valueOf(time)));
    }
}
