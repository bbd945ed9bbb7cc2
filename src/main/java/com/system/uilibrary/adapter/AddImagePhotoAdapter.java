package com.system.uilibrary.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.system.miyoproject.R;
import com.system.uilibrary.views.attachment.bean.AttachmentEntity;

import java.util.ArrayList;

/**
 * The grid of picked pictures: each cell shows the picture (a local file or a server address)
 * with a delete mark that takes it out of the list. The "add" tile is the caller's footer.
 */
public class AddImagePhotoAdapter extends BaseQuickAdapter<AttachmentEntity, BaseViewHolder> {

    public AddImagePhotoAdapter() {
        super(R.layout.uilibrary_add_image_photo_item, new ArrayList<AttachmentEntity>());
    }

    @Override
    protected void convert(BaseViewHolder helper, final AttachmentEntity item) {
        ImageView photo = helper.getView(R.id.iv_photo);
        // The path may be a file or a server address; Glide takes both as a string.
        Glide.with(photo.getContext()).load(item.getLocalPath()).centerCrop().into(photo);
        helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is looked up at click time, since earlier deletions shift positions.
                // indexOf gives the first entry equal to the item.
                int index = getData().indexOf(item);
                if (index >= 0) {
                    getData().remove(index);
                    notifyDataSetChanged();
                }
            }
        });
    }
}
