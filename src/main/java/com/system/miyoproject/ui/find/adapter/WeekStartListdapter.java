/*
 * Fills ranking rows from StartRankBean.DataBean with an avatar, a rank number, the nick name and
 * the signature. Empty names or signatures skip setText and keep the row's previous text.
 */
package com.system.miyoproject.ui.find.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.rank.beans.StartRankBean;

import java.util.List;

public class WeekStartListdapter extends BaseQuickAdapter<StartRankBean.DataBean, BaseViewHolder> {

    public WeekStartListdapter(@Nullable List<StartRankBean.DataBean> data) {
        super(R.layout.fragment_weekstartlist_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StartRankBean.DataBean item) {
        SimpleDraweeView headView = helper.getView(R.id.head);
        headView.setImageURI(item.getHeader_img());
        // The rank is the layout position plus 4, so the first row shows 4 and the second shows 5.
        // The layout position also counts any header views the adapter holds.
        helper.setText(R.id.number, "" + (helper.getLayoutPosition() + 4));
        if (!TextUtils.isEmpty(item.getNick_name())) {
            helper.setText(R.id.tv_name, item.getNick_name());
        }
        if (!TextUtils.isEmpty(item.getSign())) {
            helper.setText(R.id.tv_sign, item.getSign());
        }
    }


}
