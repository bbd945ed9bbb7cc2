/*
 * Shows recommended users in a list with two row layouts chosen by item type, 0 for the head
 * layout and 1 for the list layout. Every item is read as a RecommendUserBean.DataBean: head rows
 * show avatar and nickname, and list rows add skill, price and signature.
 */
package com.system.miyoproject.ui.main.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.main.bean.RecommendUserBean;

import java.util.List;

public class PeiLiaoAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int DATA_TYPE1 = 0;
    public static final int DATA_TYPE2 = 1;


    public PeiLiaoAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(DATA_TYPE1, R.layout.layout_pl_head);
        addItemType(DATA_TYPE2, R.layout.layout_pl_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case DATA_TYPE1:
                // Any item that is not a RecommendUserBean.DataBean makes this cast throw.
                RecommendUserBean.DataBean dataBean1 = (RecommendUserBean.DataBean) item;
                SimpleDraweeView simpleDraweeView = helper.getView(R.id.iv);
                simpleDraweeView.setImageURI(dataBean1.getHeader_img());
                // The head row's count is always the fixed text 0, not a value from the bean.
                helper.setText(R.id.tv_number, "0");
                if (!TextUtils.isEmpty(dataBean1.getNick_name()))
                    helper.setText(R.id.tv_room_name, dataBean1.getNick_name());
                break;
            case DATA_TYPE2:
                RecommendUserBean.DataBean dataBean = (RecommendUserBean.DataBean) item;
                SimpleDraweeView simpleDraweeView2 = helper.getView(R.id.iv);
                simpleDraweeView2.setImageURI(dataBean.getHeader_img());
                // Skill name and price go inside full-width parentheses before the unit text, so
                // skill X at price 20 shows X（20钻/单）.
                helper.setText(R.id.tv_content, dataBean.getSkill_name() + "（" + dataBean.getPrice() + "钻/单）");
                if (!TextUtils.isEmpty(dataBean.getNick_name()))
                    helper.setText(R.id.tv_room_name, dataBean.getNick_name());
                // Nickname and signature are written only when non-empty; otherwise the view keeps
                // its current text.
                if (!TextUtils.isEmpty(dataBean.getSign()))
                    helper.setText(R.id.tv_sign, dataBean.getSign());

                break;


        }
    }
}
