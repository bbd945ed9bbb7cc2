/*
 * Binds SkillItemBean entries into tag rows showing the skill name. ZzNoApplyAdapter builds one of
 * these as the inner list for each group.
 */
package com.system.miyoproject.ui.user.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.common.SkillItemBean;

import java.util.List;

public class ZZApplyListAdapter extends BaseQuickAdapter<SkillItemBean, BaseViewHolder> {
    public ZZApplyListAdapter(@Nullable List<SkillItemBean> data) {
        super(R.layout.fragment_zzapplylist_item, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, SkillItemBean skillItemBean) {
        if (!TextUtils.isEmpty(skillItemBean.getSkill_name())) {
            holder.setText(R.id.tv_name, skillItemBean.getSkill_name());
        }
        // Registers tv_name for child clicks, so the owner's OnItemChildClickListener fires when
        // the name itself is tapped.
        holder.addOnClickListener(R.id.tv_name);
    }
}
