/*
 * Shows rows of SkillListBean.MyBean skills, each displaying its skill name.
 */
package com.system.miyoproject.ui.user.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.user.bean.SkillListBean;

import java.util.List;

public class ZZApplyAdapter extends BaseQuickAdapter<SkillListBean.MyBean, BaseViewHolder> {
    public ZZApplyAdapter(@Nullable List<SkillListBean.MyBean> data) {
        super(R.layout.fragment_zzapply_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SkillListBean.MyBean data) {
        // A missing name leaves the recycled row's previous text in place.
        if (!TextUtils.isEmpty(data.getSkill_name())) {
            holder.setText(R.id.tv_name, data.getSkill_name());
        }


    }
}
