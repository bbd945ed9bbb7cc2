/*
 * Renders each PdTipEndBean as a rounded text chip whose selected state follows isSelect, so the
 * layout's selected styling marks the chosen entries.
 */
package com.system.miyoproject.ui.common.adapter;

import android.support.annotation.Nullable;

import com.aries.ui.view.radius.RadiusTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.common.bean.PdTipEndBean;

import java.util.List;

public class PdTipAdapter extends BaseQuickAdapter<PdTipEndBean, BaseViewHolder> {

    public PdTipAdapter(@Nullable List<PdTipEndBean> data) {
        super(R.layout.fragment_pdtip_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PdTipEndBean item) {
        RadiusTextView rv= helper.getView(R.id.tv_name);
        // Selection is set on every bind, so a recycled view never keeps the state of another row.
        rv.setSelected(item.isSelect());
        rv.setText(item.getName());
    }
}
