/*
 * Loads network images into SimpleDraweeView controls through Glide, cropping each to a circle
 * with GlideCircleTransUtils and caching all variants on disk. A private helper instead switches a
 * view's Fresco hierarchy to circle rounding.
 */
package com.system.miyoproject.utils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.MainApp;

/**
 * FrescoUtils
 * <p>
 * 项目中网络图片常用工具类
 */

public class FrescoUtils {

    /**
     * 加载网络图片
     *
     * @param v   需要设置图片的控件
     * @param url 图片url
     */
    public static void loadImage(SimpleDraweeView v, String url) {
        // A null view is skipped silently, so no request is started.
        if (v != null) {
            Glide.with(MainApp.getContext())
                    .load(url)
                    .transform(new GlideCircleTransUtils(MainApp.getContext()))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(v);
        }
    }

    private static void setCircle(SimpleDraweeView v) {
        RoundingParams roundingParams = v.getHierarchy().getRoundingParams();  // 得到mSimpleDraweeView的圆角参数
        roundingParams.setRoundAsCircle(true); // 将其角度设为圆形
        v.getHierarchy().setRoundingParams(roundingParams);  // 将其角度属性设置给mSimpleDraweeView

    }
}
