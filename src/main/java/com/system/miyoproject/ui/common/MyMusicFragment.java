/*
 * Shows the locally stored music list for the chat room and lets the user search it, pick a track
 * to play or stop, seek within it and change the volume. Playback itself goes through
 * ChatRoomFragment's static instance and through the RTC engine taken from MainActivity. Rows come
 * from the GreenDAO MusicEntity table, and the checked row marks the playing track; the click and
 * event handlers clear every other row when they check one. Play requests also arrive as JSON
 * strings on the "MyMusicFragment" event channel. refresh runs each time the fragment becomes
 * visible and restores the checked row from the adapter or from the list MainActivity keeps, while
 * a one-second Timer pushes the play position into the time label and seek bar.
 */
package com.system.miyoproject.ui.common;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.base.MVPBasePresenter;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.baseapplibrary.utils.HandlerUtil;
import com.system.baseapplibrary.utils.LiveEventBus;
import com.system.baseapplibrary.utils.SizeUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.db.GreenDaoManager;
import com.system.miyoproject.db.MusicEntity;
import com.system.miyoproject.db.MusicEntityDao;
import com.system.miyoproject.ui.common.adapter.MyMusicDbAdapter;
import com.system.miyoproject.ui.root.MainActivity;
import com.system.uilibrary.views.recyclerview.decoration.VerticalSpaceItemDecoration;

import io.agora.rtc.RtcEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Registered with ARouter under this path, so other screens open it by path rather than by class.
 */
@Route(path = "/Mmiyo/chatroom/music/my")
public class MyMusicFragment extends MVPBaseFragment {

    @BindView(R.id.mlist)
    RecyclerView mlist;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_max)
    TextView tv_max;
    @BindView(R.id.iv_play)
    ImageView iv_play;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_voice)
    TextView tv_voice;
    @BindView(R.id.ed_search)
    EditText ed_search;
    private MyMusicDbAdapter adapter;
    /**
     * The last track picked. refresh may point this at an entity from the previous list rather
     * than the reloaded row, which is why the play button looks it up by id.
     */
    private MusicEntity item;
    /**
     * Set in initDatas and never cleared here, so getmInstance returns null until the first
     * initDatas runs and returns the most recently initialised instance afterwards.
     */
    private static MyMusicFragment mInstance;
    /**
     * The timer and its task are created together in StartTimer and nulled together in EndTimer;
     * both being null means no timer is running.
     */
    private Timer timer;
    private TimerTask timerTask;

    public static MyMusicFragment getmInstance() {
        return mInstance;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mymusic;
    }

    @Override
    protected void init() {

    }

    @Override
    protected MVPBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initDatas() {
        mInstance = this;

        // Tints only the seek bar thumb white; SRC_ATOP keeps the drawable's shape and replaces
        // its colour.
        seekbar.getThumb().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_ATOP);

        mlist.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds a 1dp vertical gap between rows, converted to pixels for the device density.
        mlist.addItemDecoration(new VerticalSpaceItemDecoration(SizeUtil.dp2px(1)));
        //设置适配器
        adapter = new MyMusicDbAdapter(new ArrayList<>());
        // Tapping a row toggles it. An unchecked row becomes the only checked row and its file
        // starts playing; a checked row is unchecked and playback stops. Every other row is
        // unchecked either way.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<MusicEntity> data = adapter.getData();
                item = (MusicEntity) adapter.getItem(position);
                tv_name.setText(item.getSong());

                String path = item.getPath();

                for (int x = 0; x < data.size(); x++) {
                    MusicEntity musicEntity = data.get(x);

                    if (x == position) {
                        boolean check = !musicEntity.isCheck();

                        if (check) {
                            iv_play.setBackgroundResource(R.mipmap.ic_stop);
                            ChatRoomFragment.getmInstance().startMusic(path);
                            // The duration is read right after startMusic; when it is not
                            // positive, the max label and seek bar range keep their old values.
                            // Example: 185000 ms gives 185 s, minute 3 and second 5, shown as
                            // "3:5".
                            int musicDuration = ChatRoomFragment.getmInstance().getMusicDuration();
                            if (musicDuration > 0) {
                                int seconds = musicDuration / 1000;
                                int minute = seconds / 60;
                                int second = seconds % 60;
                                String time = minute + ":" + second;
                                tv_max.setText(time);
                                seekbar.setMax(musicDuration);
                            }
                        } else {
                            iv_play.setBackgroundResource(R.mipmap.ic_play_white);
                            ChatRoomFragment.getmInstance().stopMusic();
                        }
                        musicEntity.setCheck(check);
                    } else {
                        musicEntity.setCheck(false);
                    }
                }
                // The loop changed flags on the entities in place, so the whole list is redrawn to
                // update every row's checked state.
                adapter.notifyDataSetChanged();
            }
        });

        // Reads the current volume text from ChatRoomFragment once at setup; the add and delete
        // buttons update it later.
        String voice = ChatRoomFragment.getmInstance().getVoice();
        tv_voice.setText(voice);

        ed_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other actions fall through and return false so the editor keeps its default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//软键盘搜索
                    String text = v.getText().toString();
                    if (!TextUtils.isEmpty(text)) {
                        // Matches songs whose name contains the text anywhere, using an SQL LIKE
                        // with % on both sides; the result replaces the adapter's data.
                        List<MusicEntity> list = getMusicDao().queryBuilder().where(MusicEntityDao.Properties.Song.like("%" + text + "%")).list();

                        adapter.setNewData(list);
                        hideSoftInput();

                    } else {
                        // A search with an empty box shows the whole table again.
                        List<MusicEntity> list = getMusicDao().loadAll();
                        adapter.setNewData(list);
                        hideSoftInput();
                    }
                }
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
                //如果搜索框为空时，自动刷新列表
                if (s.toString().length() == 0) {
                    List<MusicEntity> list = getMusicDao().loadAll();
                    adapter.setNewData(list);
                }
            }
        });
        mlist.setAdapter(adapter);


        // Event
        LiveEventBus.get().with("MyMusicFragment", String.class).observe(this, s -> {
            // Each message is a JSON string with a type. For the two play types, the value is
            // itself a MusicEntity serialized as a JSON string, so it is parsed a second time.
            JsonObject jsonObject1 = GsonUtil.GsonToBean(s, JsonObject.class);
            String type = jsonObject1.get("type").getAsString();
            switch (type) {
                // AddplayMusic appends the entity, finds its row by id and always starts that
                // file; only the icon and the row's check flag follow the toggle of that flag.
                case "AddplayMusic":
                    MusicEntity addedEntity = GsonUtil.GsonToBean(jsonObject1.get("value").getAsString(), MusicEntity.class);
                    adapter.addData(addedEntity);

                    List<MusicEntity> data = adapter.getData();

                    for (int x = 0; x < data.size(); x++) {
                        MusicEntity item1 = data.get(x);
                        if (item1.get_id() == addedEntity.get_id()) {
                            tv_name.setText(item1.getSong());
                            String path = item1.getPath();
                            ChatRoomFragment.getmInstance().startMusic(path);
                            int musicDuration = ChatRoomFragment.getmInstance().getMusicDuration();
                            if (musicDuration > 0) {
                                int seconds = musicDuration / 1000;
                                int minute = seconds / 60;
                                int second = seconds % 60;
                                String time = minute + ":" + second;
                                tv_max.setText(time);
                                seekbar.setMax(musicDuration);
                            }

                            List<MusicEntity> list = adapter.getData();
                            for (int y = 0; y < list.size(); y++) {
                                MusicEntity musicEntity = list.get(y);

                                if (y == x) {
                                    boolean check = !musicEntity.isCheck();
                                    if (check) {
                                        iv_play.setBackgroundResource(R.mipmap.ic_stop);

                                    } else {
                                        iv_play.setBackgroundResource(R.mipmap.ic_play_white);

                                    }
                                    musicEntity.setCheck(check);
                                } else {
                                    musicEntity.setCheck(false);
                                }
                            }
                            adapter.notifyDataSetChanged();

                        }
                    }
                    break;
                // playMusic behaves like tapping the row with the same id: it plays and checks the
                // row if it was unchecked, and stops and unchecks it if it was checked. A value
                // whose id is not in the list changes nothing.
                case "playMusic":
                    MusicEntity musicEntity = GsonUtil.GsonToBean(jsonObject1.get("value").getAsString(), MusicEntity.class);
                    List<MusicEntity> datas = adapter.getData();
                    for (int x = 0; x < datas.size(); x++) {
                        MusicEntity item1 = datas.get(x);
                        if (item1.get_id() == musicEntity.get_id()) {
                            tv_name.setText(item1.getSong());
                            String path = item1.getPath();

                            List<MusicEntity> list = adapter.getData();
                            for (int y = 0; y < list.size(); y++) {
                                MusicEntity entity = list.get(y);

                                if (y == x) {
                                    boolean check = !entity.isCheck();
                                    if (check) {
                                        iv_play.setBackgroundResource(R.mipmap.ic_stop);
                                        ChatRoomFragment.getmInstance().startMusic(path);
                                        int musicDuration = ChatRoomFragment.getmInstance().getMusicDuration();
                                        if (musicDuration > 0) {
                                            int seconds = musicDuration / 1000;
                                            int minute = seconds / 60;
                                            int second = seconds % 60;
                                            String time = minute + ":" + second;
                                            tv_max.setText(time);
                                            seekbar.setMax(musicDuration);
                                        }
                                    } else {
                                        iv_play.setBackgroundResource(R.mipmap.ic_play_white);
                                        ChatRoomFragment.getmInstance().stopMusic();

                                    }
                                    entity.setCheck(check);
                                } else {
                                    entity.setCheck(false);
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case "refresh":
                    // The timer is stopped before refresh so that refresh can start a fresh one if
                    // it finds a checked row, since StartTimer does nothing while a timer already
                    // exists.
                    EndTimer();
                    refresh();
                    break;
            }
        });

        // getActivity is cast to MainActivity, so this fragment must be hosted there. The engine
        // is read once here and captured by the listener.
        RtcEngine rtcEngine = ((MainActivity) getActivity()).getmRtcEngine();
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Every non-zero progress change is sent to the engine as the mixing position,
                // whether or not it came from the user, so the timer's updates also reach the
                // engine.
                if (rtcEngine != null && progress != 0) {
                    rtcEngine.setAudioMixingPosition(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hands the current rows, with their check flags, to MainActivity so that refresh can
        // restore the playing row after the view is rebuilt and the adapter starts empty.
        List<MusicEntity> data = adapter.getData();

        ((MainActivity) getActivity()).setMusicData(data);
    }

    /**
     * Rebuilds the list from the database and copies check flags from the previous list by id.
     */
    private void refresh() {
        // The adapter's own list is preferred. MainActivity's saved list is used only when the
        // adapter is empty, as it is right after the view is recreated.
        List<MusicEntity> data = adapter.getData();
        List<MusicEntity> musicData = ((MainActivity) getActivity()).getMusicData();
        if (data.size() != 0) {
            musicData = adapter.getData();
        }
        List list = getMusicDao().loadAll();

        for (int x = 0; x < list.size(); x++) {
            MusicEntity musicEntity = (MusicEntity) list.get(x);
            MusicEntity musicEntity1 = findById(musicData, musicEntity);
            // Rows missing from the old list, or with no old list at all, start unchecked.
            if (musicEntity1 == null) {
                musicEntity.setCheck(false);
            } else {
                boolean check = musicEntity1.isCheck();

                musicEntity.setCheck(check);
                // For the checked row, the name and item are taken from the saved entity. The
                // duration label, play icon, current path and timer are set only when
                // ChatRoomFragment reports a positive duration.
                if (check) {
                    tv_name.setText(musicEntity1.getSong());
                    // item now refers to the old entity, not the reloaded row; the play button
                    // reaches the row through findById.
                    item = musicEntity1;
                    int musicDuration = ChatRoomFragment.getmInstance().getMusicDuration();
                    if (musicDuration > 0) {
                        int seconds = musicDuration / 1000;
                        int minute = seconds / 60;
                        int second = seconds % 60;
                        String time = minute + ":" + second;
                        tv_max.setText(time);
                        seekbar.setMax(musicDuration);
                        iv_play.setBackgroundResource(R.mipmap.ic_stop);
                        String currentPath = musicEntity1.getPath();
                        ChatRoomFragment.getmInstance().setCurrentPath(currentPath);
                        StartTimer();
                    }
                }
            }
        }

        // Replaces the rows with those reloaded from the table, so rows that AddplayMusic appended
        // to the adapter but that are absent from the table are dropped here.
        adapter.setNewData(list);
        // The label shows how many rows the table holds.
        tv_total.setText("全部" + list.size() + "首");
        // Saves the new list back to MainActivity, so the next rebuild restores from it.
        List<MusicEntity> data1 = adapter.getData();
        ((MainActivity) getActivity()).setMusicData(data1);
    }

    /**
     * Linear search by id. It returns null for a null list or when no id matches; Objects.equals
     * compares the id values and treats two null ids as equal.
     */
    private MusicEntity findById(List<MusicEntity> musicData, MusicEntity musicEntity) {
        if (musicData == null) {
            return null;
        }
        for (MusicEntity old : musicData) {
            if (Objects.equals(old.get_id(), musicEntity.get_id())) {
                return old;
            }
        }
        return null;
    }

    @Override
    protected void refreshData(String tag, Object obj) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onFaild() {

    }

    @Override
    protected void withData(String msg, Object obj) {

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads the list from the table and restores the checked row each time the fragment is
        // shown.
        refresh();
    }

    @OnClick({R.id.iv_play, R.id.iv_add, R.id.iv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_play:
                List<MusicEntity> datas = adapter.getData();
                // Toggles the selected item: stops it when its row is checked, otherwise starts it.
                if (item != null) {
                    // If a row with item's id exists, that row's flag decides the toggle; if no
                    // row matches, item's own flag is flipped instead.
                    MusicEntity musicEntity = findById(datas, item);
                    boolean check = musicEntity == null ? !item.isCheck() : !musicEntity.isCheck();
                    if (check) {
                        ChatRoomFragment.getmInstance().startMusic(item.getPath());
                        iv_play.setBackgroundResource(R.mipmap.ic_stop);
                    } else {
                        ChatRoomFragment.getmInstance().stopMusic();
                        iv_play.setBackgroundResource(R.mipmap.ic_play_white);
                    }
                    // Every row is cleared first and then only the matching row gets the new flag,
                    // so at most one row stays checked.
                    for (int x = 0; x < datas.size(); x++) {
                        datas.get(x).setCheck(false);
                    }
                    if (musicEntity != null) {
                        musicEntity.setCheck(check);
                    }
                    item.setCheck(check);
                    adapter.notifyDataSetChanged();
                }

                break;
            case R.id.iv_add:
                // The volume is changed through ChatRoomFragment, and its text is read back so the
                // label shows the resulting value.
                ChatRoomFragment.getmInstance().addVoice();
                String voice = ChatRoomFragment.getmInstance().getVoice();
                tv_voice.setText(voice);
                break;
            case R.id.iv_delete:
                ChatRoomFragment.getmInstance().deleteVoice();
                String voice1 = ChatRoomFragment.getmInstance().getVoice();
                tv_voice.setText(voice1);
                break;
        }
    }


    public void StartTimer() { //开启计时器
        // Both fields must be null, so a second call while a timer is running adds nothing.
        if (timer == null && timerTask == null) {
            timer = new Timer();
            timerTask = new TimerTask() {
                public void run() {
                    //更新界面
                    int musicPosition = ChatRoomFragment.getmInstance().getMusicPosition();
                    if (musicPosition > 0) {
                        int seconds = musicPosition / 1000;
                        int minute = seconds / 60;
                        int second = seconds % 60;
                        String time = minute + ":" + second;

                        // Text changes are posted to the UI thread. The null check covers views
                        // that unbind has already cleared while the task is still scheduled.
                        HandlerUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (tv_time != null) {
                                    tv_time.setText(time);
                                }
                            }
                        });
                    }

                    // The seek bar takes the position on every tick, including 0. Through the
                    // listener set in initDatas, each non-zero value is also passed back to the
                    // engine.
                    if (seekbar != null) {
                        seekbar.setProgress(musicPosition);
                    }
                }
            };
            timer.schedule(timerTask, 1000, 1000);
        }
    }

    public void EndTimer() {
        //停止计时器
        if (timer != null && timerTask != null) {
            timer.cancel();
            timerTask.cancel();
        }

        // A cancelled java.util.Timer cannot schedule again, so both references are dropped and
        // StartTimer builds new ones.
        timer = null;
        timerTask = null;
    }


    public MusicEntityDao getMusicDao() {
        // Fetches the DAO from the GreenDaoManager session on each call.
        return GreenDaoManager.getInstance().getmDaoSession().getMusicEntityDao();
    }
}
