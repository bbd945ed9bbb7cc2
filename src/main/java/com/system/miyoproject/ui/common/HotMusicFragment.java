/*
 * Shows a searchable list of hot songs and lets the user download a song or play it from local
 * storage. initDatas wires up the list, the search box and the row buttons, then loads the full
 * list. withData fills the adapter when a "musicList" result arrives. Downloads run as okdownload
 * tasks whose taskEnd callback saves a MusicEntity through the GreenDao DAO, and the play button
 * checks that same table to choose between playing at once and downloading first. Play requests
 * leave this fragment only as JSON strings posted on the "MyMusicFragment" LiveEventBus channel,
 * while each row's start flag marks the song being played.
 */
package com.system.miyoproject.ui.common;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.FileUtils;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.baseapplibrary.utils.LiveEventBus;
import com.system.baseapplibrary.utils.SizeUtil;
import com.system.baseapplibrary.utils.ToastUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.db.GreenDaoManager;
import com.system.miyoproject.db.MusicEntity;
import com.system.miyoproject.db.MusicEntityDao;
import com.system.miyoproject.ui.common.adapter.HotMusicAdapter;
import com.system.miyoproject.ui.common.bean.MusicListBean;
import com.system.miyoproject.ui.common.presenter.IndexPresenter;
import com.system.miyoproject.ui.root.MainActivity;
import com.system.uilibrary.dialog.DialogsTools;
import com.system.uilibrary.views.recyclerview.decoration.VerticalSpaceItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered with ARouter under this path so other screens can build it by path.
 */
@Route(path = "/Mmiyo/chatroom/music/hot")
public class HotMusicFragment extends MVPBaseFragment<IndexPresenter> {

    /**
     * Created in initDatas; withData and the download callbacks use it, so it must exist before
     * any result or download arrives.
     */
    private HotMusicAdapter adapter;

    @BindView(R.id.ed_search)
    EditText ed_search;
    private MusicListBean.DataBean item;
    @BindView(R.id.mlist)
    RecyclerView mlist;
    @BindView(R.id.tv_total)
    TextView tv_total;

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected void withData(String type, Object values) {
        switch (type) {
            case "musicList":
                // Parses the raw values into MusicListBean and replaces the whole adapter list, so
                // a search result drops the previous rows rather than appending to them.
                List<MusicListBean.DataBean> data = GsonUtil.GsonToBean(values, MusicListBean.class).getData();
                adapter.setNewData(data);
                // The label comes from the list size: 12 songs shows 全部12首, and an empty result
                // shows 全部0首.
                tv_total.setText("全部" + data.size() + "首");
                break;
        }
    }

    /**
     * Looks up the DAO from the shared GreenDao session on every call instead of caching it.
     */
    public MusicEntityDao getMusicDao() {
        return GreenDaoManager.getInstance().getmDaoSession().getMusicEntityDao();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initDatas() {
        mlist.setLayoutManager(new LinearLayoutManager(getContext()));
        // 1 dp converted to pixels gives a thin vertical gap between rows.
        mlist.addItemDecoration(new VerticalSpaceItemDecoration(SizeUtil.dp2px(1.0F)));
        // Starts empty; rows arrive later through withData.
        adapter = new HotMusicAdapter(new ArrayList<>());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // This adapter parameter shadows the field; it is the adapter the listener is
                // registered on, so getItem reads the same list.
                MusicListBean.DataBean item = (MusicListBean.DataBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.btn_xz:
                        // 下载音乐
                        downFile(item);
                        break;
                    case R.id.iv_statue:

                        // A song counts as already downloaded when any stored MusicEntity has
                        // exactly the same song name; path and singer are not compared.
                        List<MusicEntity> first = getMusicDao().queryBuilder().where(MusicEntityDao.Properties.Song.eq(item.getSong_name())).list();
                        if (first != null && first.size() != 0) {
                            // With duplicate names, only the first row returned is played.
                            MusicEntity musicEntity = first.get(0);
                            JsonObject jsonObject = new JsonObject();
                            // The message is a JSON string with type playMusic and, in value, the
                            // entity itself serialized as a JSON string.
                            jsonObject.addProperty("type", "playMusic");
                            jsonObject.addProperty("value", GsonUtil.GsonString(musicEntity));
                            LiveEventBus.get().with("MyMusicFragment").postValue(GsonUtil.GsonString(jsonObject));
                            List<MusicListBean.DataBean> dataBeanList = adapter.getData();
                            // Marks only the tapped position as started and clears every other
                            // row, then redraws all rows so the playing indicator moves.
                            for (int i = 0; i < dataBeanList.size(); i++) {
                                MusicListBean.DataBean dataBean = dataBeanList.get(i);
                                if (i == position) {
                                    dataBean.setStart(true);
                                } else {
                                    dataBean.setStart(false);
                                }
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // 下载并播放
                            downFilePlay(item);

                        }
                        break;
                }
            }
        });
        MainActivity mainActivity = (MainActivity) getActivity();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        ed_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a search; blank input is ignored and
                // the current list stays.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String string = v.getText().toString();
                    if (!TextUtils.isEmpty(string)) {
                        getData(string);
                        hideSoftInput();
                    }
                }

                // Returning false leaves the event unconsumed, so the editor's default action
                // handling still runs.
                return false;
            }
        });
        ed_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box reloads the unfiltered list; other text does not search until
                // the search action fires.
                if (s.toString().length() == 0) {
                    getData();
                }

            }
        });
        // The adapter is attached before the first request so the response has a list to fill.
        mlist.setAdapter(adapter);
        getData();
    }

    /**
     * Requests the unfiltered list using only the session token.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mtoken);
        mPresenter.musicList(map);
    }


    /**
     * Same request plus a keyword parameter taken from the search box.
     */
    private void getData(String name) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mtoken);
        map.put("keyword", name);
        mPresenter.musicList(map);
    }


    /**
     * Downloads a song into the external cache directory without playing it; on success the
     * database row lets a later play tap find the song locally.
     */
    private void downFile(MusicListBean.DataBean item) {
        File parentFile = getParentFile();
        String music_url = item.getMusic_url();
        // setMinIntervalMillisCallbackProcess limits progress callbacks to one every 30 ms, and
        // setPassIfAlreadyCompleted(false) makes the task download again even when the file is
        // already complete.
        DownloadTask task = new DownloadTask.Builder(music_url, parentFile)
                .setFilename(musicFileName(item.getSong_name()))
                .setMinIntervalMillisCallbackProcess(30)
                .setPassIfAlreadyCompleted(false)
                .build();
        // The loading dialog opened here is closed only in taskEnd, on both outcomes.
        DialogsTools.getInstance().createLoadingDialog("加载中。。。");
        task.enqueue(new DownloadListener() {
            @Override
            public void taskStart(@NonNull DownloadTask task) {

            }

            @Override
            public void connectTrialStart(@NonNull DownloadTask task, @NonNull Map<String, List<String>> requestHeaderFields) {

            }

            @Override
            public void connectTrialEnd(@NonNull DownloadTask task, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {

            }

            @Override
            public void downloadFromBeginning(@NonNull DownloadTask task, @NonNull BreakpointInfo info, @NonNull ResumeFailedCause cause) {

            }

            @Override
            public void downloadFromBreakpoint(@NonNull DownloadTask task, @NonNull BreakpointInfo info) {

            }

            @Override
            public void connectStart(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> requestHeaderFields) {

            }

            @Override
            public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {

            }

            @Override
            public void fetchStart(@NonNull DownloadTask task, int blockIndex, long contentLength) {

            }

            @Override
            public void fetchProgress(@NonNull DownloadTask task, int blockIndex, long increaseBytes) {

            }

            @Override
            public void fetchEnd(@NonNull DownloadTask task, int blockIndex, long contentLength) {

            }

            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
                // A task counts as successful only when it has a file and ended completed; every
                // other cause is treated as failure.
                if (task.getFile() != null && cause == EndCause.COMPLETED) {
                    MusicEntity musicEntity = new MusicEntity();
                    musicEntity.setPath(task.getFile().getAbsolutePath());
                    // The stored song name is the key that the play button's lookup later matches
                    // on.
                    musicEntity.setSong(item.getSong_name());
                    musicEntity.setSinger(item.getSinger());
                    getMusicDao().save(musicEntity);
                    adapter.notifyDataSetChanged();
                    DialogsTools.getInstance().closeDialog();
                } else {
                    ToastUtil.showSnack("下载失败");
                    DialogsTools.getInstance().closeDialog();
                }
            }
        });

    }


    /**
     * Used by the play button when no local copy exists: it downloads under the SD card path's
     * Main_app/videoFile folder, saves the entity, then posts a play message for it.
     */
    private void downFilePlay(MusicListBean.DataBean item) {
        String path = FileUtils.getSdCardPath() + "/Main_app/videoFile";
        File parentFile = new File(path);
        String music_url = item.getMusic_url();
        DownloadTask task = new DownloadTask.Builder(music_url, parentFile)
                .setFilename(musicFileName(item.getSong_name()))
                .setMinIntervalMillisCallbackProcess(30)
                .setPassIfAlreadyCompleted(false)
                .build();
        DialogsTools.getInstance().createLoadingDialog("加载中。。。");
        task.enqueue(new DownloadListener() {
            @Override
            public void taskStart(@NonNull DownloadTask task) {

            }

            @Override
            public void connectTrialStart(@NonNull DownloadTask task, @NonNull Map<String, List<String>> requestHeaderFields) {

            }

            @Override
            public void connectTrialEnd(@NonNull DownloadTask task, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {

            }

            @Override
            public void downloadFromBeginning(@NonNull DownloadTask task, @NonNull BreakpointInfo info, @NonNull ResumeFailedCause cause) {

            }

            @Override
            public void downloadFromBreakpoint(@NonNull DownloadTask task, @NonNull BreakpointInfo info) {

            }

            @Override
            public void connectStart(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> requestHeaderFields) {

            }

            @Override
            public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {

            }

            @Override
            public void fetchStart(@NonNull DownloadTask task, int blockIndex, long contentLength) {

            }

            @Override
            public void fetchProgress(@NonNull DownloadTask task, int blockIndex, long increaseBytes) {

            }

            @Override
            public void fetchEnd(@NonNull DownloadTask task, int blockIndex, long contentLength) {

            }

            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
                if (task.getFile() != null && cause == EndCause.COMPLETED) {
                    MusicEntity musicEntity = new MusicEntity();
                    musicEntity.setPath(task.getFile().getAbsolutePath());
                    musicEntity.setSong(item.getSong_name());
                    musicEntity.setSinger(item.getSinger());
                    getMusicDao().save(musicEntity);
                    adapter.notifyDataSetChanged();
                    // Reads the song back by name; if several rows share that name, the first one
                    // returned is sent, which may be an earlier row.
                    List<MusicEntity> first = getMusicDao().queryBuilder().where(MusicEntityDao.Properties.Song.eq(item.getSong_name())).list();
                    if (first.size() != 0) {
                        MusicEntity musicEntity1 = first.get(0);
                        JsonObject jsonObject = new JsonObject();
                        // Uses type AddplayMusic, unlike the playMusic sent for a song that was
                        // already stored.
                        jsonObject.addProperty("type", "AddplayMusic");
                        jsonObject.addProperty("value", GsonUtil.GsonString(musicEntity1));
                        LiveEventBus.get().with("MyMusicFragment").postValue(GsonUtil.GsonString(jsonObject));
                        adapter.notifyDataSetChanged();
                        List<MusicListBean.DataBean> dataBeanList = adapter.getData();
                        for (int i = 0; i < dataBeanList.size(); i++) {
                            MusicListBean.DataBean dataBean = dataBeanList.get(i);
                            // Rows are matched here by song name, not by position, so every row
                            // with that name is marked started.
                            if (item.getSong_name().equals(dataBean.getSong_name())) {
                                dataBean.setStart(true);
                            } else {
                                dataBean.setStart(false);
                            }
                        }

                    }
                    DialogsTools.getInstance().closeDialog();
                } else {
                    ToastUtil.showSnack("下载失败");
                    DialogsTools.getInstance().closeDialog();
                }
            }
        });
    }

    /**
     * The current context's external cache directory; only downFile saves there.
     */
    private File getParentFile() {
        return getContext().getExternalCacheDir();
    }

    /**
     * Both kinds of slash become underscores so the name cannot form subdirectories: "AC/DC" gives
     * "AC_DC.mp3", and a null name gives "null.mp3" through String.valueOf.
     */
    private static String musicFileName(String songName) {
        return String.valueOf(songName).replace('/', '_').replace('\\', '_') + ".mp3";
    }

    @Override
    protected void refreshData(String event, Object data) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_hotmusic;
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onFaild() {

    }


}
