/*
 * Binds manager entries into fragment_admin_item rows, showing the avatar, the nickname and a
 * remaining-time label built from end_time. Taps on the delete and add-time children are passed to
 * the host's item-child click listener. Two static helpers turn second-based timestamps into text:
 * convert uses getDistanceTime, and timeStamp2Date is used on its own.
 */
package com.system.miyoproject.ui.common.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.common.bean.ManagerBeans;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AdminAdapter extends BaseQuickAdapter<ManagerBeans.DataBean, BaseViewHolder> {

    public AdminAdapter(@Nullable List<ManagerBeans.DataBean> data) {
        super(R.layout.fragment_admin_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ManagerBeans.DataBean item) {

        SimpleDraweeView iv = helper.getView(R.id.head);
        iv.setImageURI(item.getHeader_img());

        helper.setText(R.id.tv_name, item.getNick_name());

        // end_time is in seconds, and zero means no expiry, so the add-time button is hidden for
        // that case.
        int end_time = item.getEnd_time();

        if (end_time != 0) {
            // Appending three zeros turns seconds into milliseconds as text, e.g. 1700000000
            // becomes 1700000000000; multiplying the int by 1000 instead would overflow int.
            String string = end_time + "000";
            long oldtime = new Date(Long.valueOf(string)).getTime();
            long nowtime = new Date().getTime();
            String distanceTime = getDistanceTime(oldtime, nowtime);
            helper.setText(R.id.tv_endtime, distanceTime);
            helper.setVisible(R.id.add_time, true);
        } else {
            helper.setText(R.id.tv_endtime, "永久");
            helper.setVisible(R.id.add_time, false);
        }

        helper.addOnClickListener(R.id.ic_delete).addOnClickListener(R.id.add_time);

    }

    /**
     * 两个毫秒时间戳之差, 与先后顺序无关
     * @return 例如 1天2小时3分钟4秒, 高位为 0 时省略, 相等时为 "0秒"
     */
    public static String getDistanceTime(long oldTime , long newTime){
        long diff;
        if(oldTime < newTime){
            diff = newTime - oldTime;
        }else{
            diff =  oldTime - newTime;
        }
        // Each smaller unit subtracts the larger units already counted, e.g. diff 93784000 ms
        // gives day 1, hour 2, min 3, s 4.
        long day = diff / (24 * 60 * 60 * 1000);
        long hour = (diff / (60 * 60 * 1000) - day * 24);
        long min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long s = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
        // Once a higher unit is non-zero, all lower units are printed even when zero, e.g. exactly
        // one hour gives 1小时0分钟0秒.
        if (day != 0) {
            return day + "天" + hour + "小时" + min + "分钟" + s + "秒";
        }
        if(hour != 0){
            return hour + "小时" + min + "分钟" + s + "秒";
        }
        if(min != 0){
            return min + "分钟" + s + "秒";
        }
        if(s != 0) {
            return s + "秒";
        }
        return "0秒";
    }


    /**
     * 时间戳转换成字符窜
     */
    public static String timeStamp2Date(String time,String format) {
        if (time == null || time.isEmpty() || time.equals("null")) {
            return "";
        }
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        // Uses the same seconds-to-milliseconds suffix as convert; a non-numeric time makes
        // Long.valueOf throw NumberFormatException.
        String str = time+"000";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date date = new Date(Long.valueOf(str));
        return sdf.format(date);
    }
}
