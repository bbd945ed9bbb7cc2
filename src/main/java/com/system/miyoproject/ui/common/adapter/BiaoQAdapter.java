/*
 * Fills a grid of fragment_biaoq_item cells from GridBean entries, and each entry's getIcon value
 * is used as a drawable resource id.
 */
package com.system.miyoproject.ui.common.adapter;

import android.net.Uri;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.common.bean.GridBean;

import java.util.List;

public class BiaoQAdapter extends BaseQuickAdapter<GridBean, BaseViewHolder> {
    public BiaoQAdapter(@Nullable List<GridBean> data) {
        super(R.layout.fragment_biaoq_item, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, GridBean item) {

        SimpleDraweeView iv = helper.getView(R.id.iv);

        // The entry named 麦序 is set as a plain static resource. Every other icon goes through a
        // Fresco controller built from a local-resource URI whose path is the resource id, so
        // animated images autoplay. A null name throws here.
        if (item.getName().equals("麦序")){
            iv.setImageResource(item.getIcon());
        }else{
            Uri uri = (new Uri.Builder()).scheme(UriUtil.LOCAL_RESOURCE_SCHEME).path(String.valueOf(item.getIcon())).build();
            DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true) .build();
            iv.setController(controller);
        }
    }

}
