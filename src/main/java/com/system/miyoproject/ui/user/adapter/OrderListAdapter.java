/*
 * Binds each order to a row showing the avatar and nickname from its user info, the order time, a
 * whole-number price, the form name with its per-order price, and the order count.
 */
package com.system.miyoproject.ui.user.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.user.bean.OrderListBean;

import java.text.DecimalFormat;
import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderListBean.DataBean, BaseViewHolder> {
    public OrderListAdapter(@Nullable List<OrderListBean.DataBean> data) {
        super(R.layout.fragment_orderlist_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.DataBean item) {
        SimpleDraweeView view = helper.getView(R.id.iv_head);
        // user_info is dereferenced without a check, so each order must carry one.
        OrderListBean.DataBean.UserInfoBean user_info = item.getUser_info();
        view.setImageURI(user_info.getHeader_img());
        if (!TextUtils.isEmpty(user_info.getNick_name())) {
            helper.setText(R.id.tv_name, user_info.getNick_name());
        }
        if (!TextUtils.isEmpty(item.getCreate_time())) {
            helper.setText(R.id.tv_time, "下单时间:" + item.getCreate_time());
        }
        if (!TextUtils.isEmpty(item.getPrice())) {
            String price = item.getPrice();
            // The "#" pattern keeps no fraction digits and rounds half-even: "12.5" shows as 12,
            // "13.5" as 14 and "9.7" as 10. A non-numeric price makes Float.valueOf throw.
            DecimalFormat df = new DecimalFormat("#");
            helper.setText(R.id.tv_price, df.format(Float.valueOf(price)));
        }
        // Form name A with form price 10 gives "A（10钻/单）", and a count of 3 on the next line gives
        // "3单".
        helper.setText(R.id.tv_content, item.getForm_name() + "（" + item.getForm_price() + "钻/单）");
        helper.setText(R.id.tv_order_number, item.getNum() + "单");
    }
}
