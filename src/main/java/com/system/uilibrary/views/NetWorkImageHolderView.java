package com.system.uilibrary.views;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.uilibrary.bean.BannerBean;

/**
 * A ConvenientBanner page that shows a banner's image. The page layout is the page's image view
 * itself or holds one (the first ImageView found is used); a page without any gets one that
 * fills it.
 */
public class NetWorkImageHolderView extends Holder<BannerBean> {

    // Assigned in initView, which the super constructor calls, so it has no initialiser.
    private ImageView imageView;

    public NetWorkImageHolderView(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        // The search is depth-first: the item view itself if it is an ImageView, otherwise the
        // first one found child by child.
        imageView = findImageView(itemView);
        // A plain View that is not a ViewGroup gets no image view, and updateUI then does nothing.
        if (imageView == null && itemView instanceof ViewGroup) {
            imageView = new ImageView(itemView.getContext());
            ((ViewGroup) itemView).addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (imageView != null) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }

    @Override
    public void updateUI(BannerBean data) {
        // Missing data or an empty address leaves whatever the image view already shows.
        if (imageView == null || data == null || TextUtils.isEmpty(data.getImg())) {
            return;
        }
        // A Fresco SimpleDraweeView is given the address through its own setImageURI. Every other
        // image view loads it through Glide.
        if (imageView instanceof SimpleDraweeView) {
            ((SimpleDraweeView) imageView).setImageURI(Uri.parse(data.getImg()));
        } else {
            Glide.with(imageView.getContext()).load(data.getImg()).into(imageView);
        }
    }

    private static ImageView findImageView(View view) {
        if (view instanceof ImageView) {
            return (ImageView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ImageView found = findImageView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
