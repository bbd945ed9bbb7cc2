/*
 * Shows Song entries in fragment_bdmusic_item rows with the song name and a duration-singer line,
 * and puts one fixed remote image in every row's image view. Only the iv_add child click is
 * registered, for the host to handle.
 */
package com.system.miyoproject.ui.common.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;
import com.system.miyoproject.utils.bean.Song;

import java.util.List;

public class BdMusicAdapter extends BaseQuickAdapter<Song, BaseViewHolder> {
    public BdMusicAdapter(@Nullable List<Song> data) {
        super(R.layout.fragment_bdmusic_item, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, Song item) {

        SimpleDraweeView iv = helper.getView(R.id.iv);

        iv.setImageURI("https://ss0.baidu.com/6ONWsjip0QIZ8tyhnq/it/u=2364951921,633277920&fm=173&app=49&f=JPEG?w=218&h=146&s=24501DC60F02254713C5C19903008091");

        helper.setText(R.id.tv_name, item.song);
        // The fields are read directly and joined with a hyphen, so a null singer prints as the
        // text null.
        helper.setText(R.id.info_text, item.duration + "-" + item.singer);

        helper.addOnClickListener(R.id.iv_add);

    }

}
