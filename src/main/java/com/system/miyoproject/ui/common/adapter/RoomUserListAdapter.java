/*
 * Binds online room users with avatar via FrescoUtils, headwear image, nickname, signature and a
 * level badge from LevelUtils.
 */
package com.system.miyoproject.ui.common.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.common.bean.OnLineUserBean;
import com.system.miyoproject.utils.FrescoUtils;
import com.system.miyoproject.utils.LevelUtils;

import java.util.List;

public class RoomUserListAdapter extends BaseQuickAdapter<OnLineUserBean.DataBean, BaseViewHolder> {

    public RoomUserListAdapter(@Nullable List<OnLineUserBean.DataBean> data) {
        super(R.layout.fragment_roomuser_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OnLineUserBean.DataBean item) {
        SimpleDraweeView sim= helper.getView(R.id.head);
        SimpleDraweeView sim_head_hear= helper.getView(R.id.head_hear);
        ImageView iv_level= helper.getView(R.id.iv_level);
        FrescoUtils.loadImage(sim,item.getHeader_img());
        // An empty nickname or signature leaves the earlier text in place rather than clearing it.
        if(!TextUtils.isEmpty(item.getNick_name())){
            helper.setText(R.id.tv_name,item.getNick_name());
        }
        if(!TextUtils.isEmpty(item.getSign())){
            helper.setText(R.id.tv_sign,item.getSign());
        }
        // The headwear URI is loaded straight into its own view, and the integer level is turned
        // into a drawable through LevelUtils.
        sim_head_hear.setImageURI(item.getHeadWear());
        int level = item.getLevel();
        iv_level.setImageResource(LevelUtils.getInstance().getLevelRes(level));

    }
}
