/*
 * Lists MusicListBean songs in fragment_mymusic_item rows and checks each one against the local
 * GreenDao music table. A song with no stored row of the same name gets a visible btn_xz button.
 * The iv_statue icon follows item.isStart, and child clicks go to the host.
 */
package com.system.miyoproject.ui.common.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.system.miyoproject.R;
import com.system.miyoproject.db.GreenDaoManager;
import com.system.miyoproject.db.MusicEntity;
import com.system.miyoproject.db.MusicEntityDao;
import com.system.miyoproject.ui.common.bean.MusicListBean;

import java.util.List;

public class HotMusicAdapter extends BaseQuickAdapter<MusicListBean.DataBean, BaseViewHolder> {
    public HotMusicAdapter(@Nullable List<MusicListBean.DataBean> data) {
        super(R.layout.fragment_mymusic_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicListBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getSong_name());
        helper.setText(R.id.tv_user, item.getSinger());

        // When isStart is true the stop icon shows, so the same iv_statue view serves as both play
        // and stop.
        if (item.isStart()){
            helper.setBackgroundRes(R.id.iv_statue,R.mipmap.ic_stop);
        }else{
            helper.setBackgroundRes(R.id.iv_statue,R.mipmap.ic_music_play);
        }

        // The match is by song name only: any stored row whose Song equals this name hides the
        // button.
        List<MusicEntity> list = getMusicDao().queryBuilder().where(MusicEntityDao.Properties.Song.eq(item.getSong_name())).list();

        if (list==null||list.size()==0){
            helper.setVisible(R.id.btn_xz,true);

            // The btn_xz click is registered only in the branch where the button is shown.
            helper.addOnClickListener(R.id.btn_xz);
        }else{

            helper.setVisible(R.id.btn_xz,false);
        }
        helper.addOnClickListener(R.id.iv_statue);
    }
    /**
     * Fetches the DAO from the GreenDaoManager singleton's session on each call.
     */
    public MusicEntityDao getMusicDao(){
        return GreenDaoManager.getInstance().getmDaoSession().getMusicEntityDao();
    }
}
