/*
 * Shows each report reason as text with a check box whose checked state is copied from isSelect on
 * every bind.
 */
package com.system.miyoproject.ui.common.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.common.bean.ReportBean;

import java.util.List;

public class ReportGridAdapter extends BaseQuickAdapter<ReportBean, BaseViewHolder> {

    public ReportGridAdapter(@Nullable List<ReportBean> data) {
        super(R.layout.fragment_report_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportBean item) {
        TextView tv_check  = helper.getView(R.id.tv_check);
        tv_check.setText(item.getReport());
        CheckBox cb = helper.getView(R.id.ic_check);
        // The check box only reflects the bean; this adapter writes nothing back when the box is
        // toggled.
        cb.setChecked(item.isSelect());
    }
}
