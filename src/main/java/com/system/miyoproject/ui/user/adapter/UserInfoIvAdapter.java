/*
 * Treats each string in the list as an image URI and shows it in a photo row, loading it through a
 * Fresco request decoded at 114dp square. Passing the view's old controller lets Fresco reuse it
 * as rows scroll, and animated images start playing on their own.
 */
package com.system.miyoproject.ui.user.adapter;

import android.net.Uri;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.system.baseapplibrary.utils.SizeUtil;
import com.system.miyoproject.R;

import java.util.List;

public class UserInfoIvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public UserInfoIvAdapter(@Nullable List<String> data) {
        super(R.layout.fragment_userinfo_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        SimpleDraweeView simpleDraweeView = holder.getView(R.id.head);
        // Resize options make the pipeline decode near the displayed size instead of the full
        // source, which keeps memory down.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(item))
                .setResizeOptions(new ResizeOptions(SizeUtil.dp2px(114), SizeUtil.dp2px(114)))
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(simpleDraweeView.getController())
                .setAutoPlayAnimations(true)
                .build();
        simpleDraweeView.setController(controller);
    }
}
