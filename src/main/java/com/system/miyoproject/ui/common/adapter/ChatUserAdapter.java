/*
 * Binds JoinRoomBean.WheatBean seat entries into fragment_chatuser_item cells, showing a head
 * image, a head-wear frame, a name, a short-lived animated icon, a short-lived maixu badge, a
 * close marker and a pulsing ring. The icon and the maixu badge are transient: each one schedules
 * a UI-thread task 3000 ms later that clears the item field, so rebinds after that skip it. The
 * maixu task also calls notifyItemChanged, which runs convert again for that position and hides
 * the badge.
 */
package com.system.miyoproject.ui.common.adapter;

import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.baseapplibrary.utils.HandlerUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.common.bean.JoinRoomBean;
import com.system.miyoproject.utils.GlideCircleTransUtils;
import com.system.miyoproject.utils.MaiXuUtils;

import java.util.List;

public class ChatUserAdapter extends BaseQuickAdapter<JoinRoomBean.WheatBean, BaseViewHolder> {

    public ChatUserAdapter(@Nullable List<JoinRoomBean.WheatBean> data) {
        super(R.layout.fragment_chatuser_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JoinRoomBean.WheatBean item) {
        SimpleDraweeView ivHead = helper.getView(R.id.iv);

        RelativeLayout reGq = helper.getView(R.id.re_gq);
        SimpleDraweeView iv_add = helper.getView(R.id.iv_add);
        SimpleDraweeView iv_gif = helper.getView(R.id.iv_gif);
        SimpleDraweeView iv_maixu = helper.getView(R.id.iv_maixu);

        SimpleDraweeView iv_hearhead = helper.getView(R.id.hear_head);
        //表情动画
        if (item.getIcon() != 0) {
            loadGif(iv_gif, item.getIcon(),item);
        } else {
            // Clearing the image stops a recycled view from still showing another seat's
            // animation.
            iv_gif.setImageURI("");
        }

            String header_img = item.getHeader_img();
        // An st value of 1 shows the head area; any other value hides it and shows tv_statue
        // instead.
        if (item.getSt() == 1) {
            helper.setVisible(R.id.iv, true);
            helper.setVisible(R.id.tv_statue, false);

            //用户头像
            if (!TextUtils.isEmpty(header_img)) {
                Glide.with(mContext)
                        .load(header_img)
                        .transform(new GlideCircleTransUtils(mContext))
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(ivHead)
                ;

                helper.setVisible(R.id.iv_add, false);
            } else {
                helper.setVisible(R.id.iv_add, true);
                iv_add.setBackgroundResource(R.mipmap.ic_shafa);
                Glide.with(mContext)
                        .load("")
                        .into(ivHead)
                ;
            }
        } else {
            helper.setVisible(R.id.iv, false);
            helper.setVisible(R.id.iv_add, false);
            helper.setVisible(R.id.tv_statue, true);
        }

        //人头像框
        if (!TextUtils.isEmpty(item.getNick_name())) {
            String headWear = item.getHeadWear();
            DraweeController build1 = Fresco.newDraweeControllerBuilder().setUri(headWear).setAutoPlayAnimations(true).build();
            iv_hearhead.setController(build1);
        } else {
            iv_hearhead.setImageURI("");
        }

        //用户名
        if (!TextUtils.isEmpty(item.getNick_name())) {
            helper.setText(R.id.tv_name, item.getNick_name());
        } else {
            helper.setText(R.id.tv_name, "");
        }

        item.isSelect();

        // getMaixu holds an integer string that MaiXuUtils maps to a drawable; a non-numeric value
        // throws NumberFormatException.
        if (!TextUtils.isEmpty(item.getMaixu())) {
            iv_maixu.setBackgroundResource(MaiXuUtils.getInstance().getMaiXu(Integer.valueOf(item.getMaixu())));
            iv_maixu.setVisibility(View.VISIBLE);


            // After 3000 ms the field is emptied and the row is rebound, so the next convert takes
            // the else branch. The position is read when the task runs, not when it is scheduled.
            HandlerUtil.runOnUiThreadDelay(new Runnable() {
                @Override
                public void run() {
                    item.setMaixu("");
                    iv_maixu.setVisibility(View.GONE);
                    notifyItemChanged(helper.getLayoutPosition());

                }
            }, 500 * 6);

        } else {
            iv_maixu.setVisibility(View.GONE);

        }

        // is_close == 1 时显示关闭图标
        if (item.getIs_close() == 1) {
            helper.setVisible(R.id.iv_close, true);
        } else {
            helper.setVisible(R.id.iv_close, false);
        }

        // isFy starts an endless 2000 ms alpha fade on re_gq, from 0.1 to 1.0 and restarting each
        // cycle, over the btn_yuan2 background; otherwise the background is removed.
        if (item.isFy()) {

            AlphaAnimation aa = new AlphaAnimation(0.1f, 1.0f);
            aa.setDuration(2000);
            aa.setRepeatCount(Animation.INFINITE); // 无限重复
            aa.setRepeatMode(Animation.RESTART); // 重新开始
            reGq.setAnimation(aa);
            reGq.setBackgroundResource(R.drawable.btn_yuan2);
            aa.start();
        } else {
            reGq.setBackground(null);
        }
    }


    /**
     * Plays the resource gif through an autoplaying Fresco controller. After 3000 ms it clears the
     * view and sets the item's icon to 0, so the next bind of that item does not replay it.
     */
    public void loadGif(SimpleDraweeView iv_gif, int gif, JoinRoomBean.WheatBean item) {

        iv_gif.setImageURI("");
        Uri uri = (new Uri.Builder()).scheme(UriUtil.LOCAL_RESOURCE_SCHEME).path(String.valueOf(gif)).build();
        DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).build();
        iv_gif.setController(controller);

        HandlerUtil.runOnUiThreadDelay(new Runnable() {
            @Override
            public void run() {
                iv_gif.setImageURI("");
                item.setIcon(0);
            }
        }, 500 * 6);
    }
}
