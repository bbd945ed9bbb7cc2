/*
 * Shows the songs that ScanMusicUtils finds on the device and lets the user save one into the
 * local GreenDAO music table. The scan result fills the adapter once, in initDatas. Tapping a
 * row's add button checks the table for a row with the same song name, then either saves a new
 * MusicEntity or shows a duplicate message. No presenter is used, so the server-result callbacks
 * stay empty.
 */
package com.system.miyoproject.ui.common;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.base.MVPBasePresenter;
import com.system.baseapplibrary.utils.SizeUtil;
import com.system.baseapplibrary.utils.ToastUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.db.GreenDaoManager;
import com.system.miyoproject.db.MusicEntity;
import com.system.miyoproject.db.MusicEntityDao;
import com.system.miyoproject.ui.common.adapter.BdMusicAdapter;
import com.system.miyoproject.utils.ScanMusicUtils;
import com.system.miyoproject.utils.bean.Song;
import com.system.uilibrary.views.recyclerview.decoration.VerticalSpaceItemDecoration;
import com.system.uilibrary.views.titlebar.TitleBarView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/Mmiyo/chatroom/bdmusic")
public class BenDiMusicFragment extends MVPBaseFragment {


    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.mlist)
    RecyclerView mlist;


    @Override
    protected MVPBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_bendimusic;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void withData(String method, Object o) {

    }

    @Override
    protected void refreshData(String method, Object o) {

    }

    @Override
    protected void initDatas() {

        titleBar.setTitleMainText("本地音乐").setLeftTextDrawable(R.mipmap.ic_back).setOnLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();

            }
        });
        mlist.setLayoutManager(new LinearLayoutManager(getContext()));
        // 1dp gap between rows, converted to pixels for the current screen density.
        mlist.addItemDecoration(new VerticalSpaceItemDecoration(SizeUtil.dp2px(1)));


        BdMusicAdapter adapter = new BdMusicAdapter(new ArrayList<>());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Song  item= (Song) adapter.getItem(position);
                switch (view.getId()){
                    case R.id.iv_add:
                        // Duplicates are found by song name only, so a second file with the same
                        // name but a different path is refused.
                        List<MusicEntity> list = getMusicDao().queryBuilder().where(MusicEntityDao.Properties.Song.eq(item.song)).build().list();
                        if(list==null||list.size()==0){
                            // Copies the duration, path, singer, size and name fields from the
                            // scanned Song into a new entity.
                            MusicEntity musicEntity = new MusicEntity();
                            musicEntity.setDuration(item.duration);
                            musicEntity.setPath(item.path);
                            musicEntity.setSinger(item.singer);
                            musicEntity.setSize(item.size);
                            musicEntity.setSong(item.song);
                            getMusicDao().save(musicEntity);
                            ToastUtil.showSnack("添加成功");
                        }else {
                            ToastUtil.showSnack("添加失败，已存在该歌曲");
                        }

                        break;
                }


            }
        });

        mlist.setAdapter(adapter);
        // The scan is called directly here, so it runs on this thread before the list shows, and
        // the list is not refreshed later.
        adapter.setNewData(ScanMusicUtils.getMusicData(getContext()));



    }


    /**
     * Fetches the DAO from the shared session on each call; it serves both the duplicate query and
     * the save.
     */
    public MusicEntityDao getMusicDao() {
        return GreenDaoManager.getInstance().getmDaoSession().getMusicEntityDao();
    }



    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onFaild() {

    }
}
