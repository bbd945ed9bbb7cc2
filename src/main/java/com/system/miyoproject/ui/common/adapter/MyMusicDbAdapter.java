/*
 * Shows songs stored in the local database in the same row layout as the online list. The download
 * button is always hidden, and the play or stop icon follows isCheck.
 */
package com.system.miyoproject.ui.common.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.system.miyoproject.R;
import com.system.miyoproject.db.MusicEntity;

import java.util.List;

public class MyMusicDbAdapter extends BaseQuickAdapter<MusicEntity, BaseViewHolder> {

    public MyMusicDbAdapter(@Nullable List<MusicEntity> data) {
        super(R.layout.fragment_mymusic_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicEntity item) {
        helper.setText(R.id.tv_name,item.getSong());
        helper.setText(R.id.tv_user,item.getSinger());
        helper.setVisible(R.id.btn_xz,false);
        // A checked entry shows the stop icon and any other entry the play icon, and both cases
        // are set so that recycled rows are reset.
        if(item.isCheck()){
            helper.setBackgroundRes(R.id.iv_statue, R.mipmap.ic_stop);
        }else{
            helper.setBackgroundRes(R.id.iv_statue, R.mipmap.ic_music_play);
        }
    }
}
