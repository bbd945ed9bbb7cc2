/*
 * Lists PlayPriseBean.DataBean records in fragment_choujian_item rows as three texts: the total
 * inside a fixed label, the detail, and the creation time exactly as the bean returns it.
 */
package com.system.miyoproject.ui.common.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.common.bean.PlayPriseBean;

import java.util.List;

public class ChouJAdapter extends BaseQuickAdapter<PlayPriseBean.DataBean, BaseViewHolder> {
    public ChouJAdapter(@Nullable List<PlayPriseBean.DataBean> data) {
        super(R.layout.fragment_choujian_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayPriseBean.DataBean item) {


        // getTotal is joined into the label, e.g. a total of 100 gives 抽中价值100钻的.
        helper.setText(R.id.tv1, "抽中价值" + item.getTotal() + "钻的");
        helper.setText(R.id.tv2, item.getDetail());
        helper.setText(R.id.tv_time, item.getCreate_time());

    }

}
