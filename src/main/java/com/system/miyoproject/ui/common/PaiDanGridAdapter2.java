/*
 * Binds each SkillItemBean to a grid cell from fragment_paidangrid_item, loading its skill image
 * by URI into a Fresco SimpleDraweeView and showing its skill name.
 */
package com.system.miyoproject.ui.common;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;

import java.util.List;

public class PaiDanGridAdapter2 extends BaseQuickAdapter<SkillItemBean, BaseViewHolder> {

    public PaiDanGridAdapter2(@Nullable List<SkillItemBean> data) {
        super(R.layout.fragment_paidangrid_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkillItemBean item) {
        SimpleDraweeView iv = (SimpleDraweeView) helper.getView(R.id.iv);

        // setImageURI with a String parses it into a URI and starts loading the image.
        iv.setImageURI(item.getSkill_img());

        helper.setText(R.id.tv_name, item.getSkill_name());
    }
}
