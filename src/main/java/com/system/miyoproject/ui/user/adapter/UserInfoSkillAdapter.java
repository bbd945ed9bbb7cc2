/*
 * Lists a user's skills, one row per SkillListBean, showing only the skill name in tv_name.
 */
package com.system.miyoproject.ui.user.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.user.bean.SelfInfoBean;

import java.util.List;

public class UserInfoSkillAdapter extends BaseQuickAdapter<SelfInfoBean.SkillListBean, BaseViewHolder> {
    public UserInfoSkillAdapter(@Nullable List<SelfInfoBean.SkillListBean> data) {
        super(R.layout.fragment_userinfoskill_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SelfInfoBean.SkillListBean item) {
        // The name is set without an emptiness check, so each recycled row's text is always
        // overwritten.
        holder.setText(R.id.tv_name,item.getSkill_name());

    }
}
