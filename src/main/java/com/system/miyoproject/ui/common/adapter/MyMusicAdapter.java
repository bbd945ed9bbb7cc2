/*
 * Lists songs with name, singer and a play or stop icon taken from isStart. It hides the download
 * button for any song whose name already has a row in the local GreenDao music table, and each
 * bind runs a synchronous query through getMusicDao to check this.
 */
package com.system.miyoproject.ui.common.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.system.miyoproject.R;
import com.system.miyoproject.db.DaoSession;
import com.system.miyoproject.db.GreenDaoManager;
import com.system.miyoproject.db.MusicEntity;
import com.system.miyoproject.db.MusicEntityDao;
import com.system.miyoproject.ui.common.bean.MusicListBean;

import java.util.List;

public class MyMusicAdapter extends BaseQuickAdapter<MusicListBean.DataBean, BaseViewHolder> {

    public MyMusicAdapter(@Nullable List<MusicListBean.DataBean> data) {
        super(R.layout.fragment_mymusic_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicListBean.DataBean item) {
        String name = item.getSong_name();
        helper.setText(R.id.tv_name,name);
        helper.setText(R.id.tv_user,item.getSinger());
        if(item.isStart()){
            helper.setBackgroundRes(R.id.iv_statue, R.mipmap.ic_stop);
        }else{
            helper.setBackgroundRes(R.id.iv_statue, R.mipmap.ic_music_play);
        }
        // Matching is by song name alone, so two different songs with the same title both count as
        // present locally.
        List<MusicEntity> userList = getMusicDao().queryBuilder().where(MusicEntityDao.Properties.Song.eq(item.getSong_name())).list();
        if(userList!=null && userList.size()!=0){
            helper.setVisible(R.id.btn_xz, false);
        }else{
            // Only rows with no local copy register the child click, so taps on btn_xz reach the
            // adapter's child-click listener only for those rows.
            helper.setVisible(R.id.btn_xz, true);
            helper.addOnClickListener(R.id.btn_xz);
        }

    }
    /**
     * Looks up the DAO from the shared session on every call; the adapter does not keep it.
     */
    public MusicEntityDao getMusicDao() {
        DaoSession mDaoSession = GreenDaoManager.getInstance().getmDaoSession();
        return mDaoSession.getMusicEntityDao();
    }
}
