package com.system.miyoproject.ui.root;

import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.system.baseapplibrary.base.MVPBaseActivity;
import com.system.baseapplibrary.base.MVPBasePresenter;
import com.system.miyoproject.R;
import com.system.miyoproject.db.MusicEntity;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * The main host: loads AppRootFragment (tabs and drawer) into its container, owns the voice
 * engine the chat room and its music player use, and keeps the music list's play state while
 * the music screen is closed.
 */
@Route(path = "/main/main")
public class MainActivity extends MVPBaseActivity {

    private static final String TAG = "MainActivity";

    /**
     * Agora app id the voice engines are created with.
     */
    public static final String AGORA_APP_ID = "YOUR_AGORA_APP_ID";

    private RtcEngine mRtcEngine;

    /**
     * The music list with its check flags, as MyMusicFragment last handed it over.
     */
    private List<MusicEntity> musicData = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    public int getThemeResId() {
        return R.style.BlueTheme;
    }

    @Override
    protected MVPBasePresenter createPresenter() {
        // No presenter; the hosted fragments make the requests.
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        try {
            // mRtcEventHandler is declared further down, but it is a field initializer, so it is
            // already set when init runs.
            mRtcEngine = RtcEngine.create(getApplicationContext(), AGORA_APP_ID, mRtcEventHandler);
        } catch (Exception e) {
            // Without an engine the rooms open silent; getmRtcEngine() then returns null.
            Log.e(TAG, "RtcEngine.create failed", e);
        }
    }

    @Override
    protected void initDatas() {
        // Loaded once; after a restore the fragment manager brings it back itself.
        if (findFragment(AppRootFragment.class) == null) {
            loadRootFragment(R.id.fl_container, AppRootFragment.newInstance());
        }
    }

    @Override
    protected void refreshData(String action, Object data) {

    }

    @Override
    protected void withData(String action, Object data) {

    }

    @Override
    public void onFaild() {

    }

    @Override
    public void showMessage(String message) {

    }

    public RtcEngine getmRtcEngine() {
        return mRtcEngine;
    }

    public List<MusicEntity> getMusicData() {
        return musicData;
    }

    public void setMusicData(List<MusicEntity> musicData) {
        this.musicData = musicData;
    }

    /**
     * These callbacks only log. They arrive on the engine's own thread, not the main thread.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            Log.i(TAG, "joined " + channel + " as " + uid);
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            Log.i(TAG, "left the channel after " + stats.totalDuration + " s");
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            Log.i(TAG, "user " + uid + " offline, reason " + reason);
        }
    };

    @Override
    protected void onDestroy() {
        // leaveChannel runs while the engine still exists and before RtcEngine.destroy() releases
        // the static engine. Nulling the field stops getmRtcEngine() returning a destroyed engine.
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
            RtcEngine.destroy();
            mRtcEngine = null;
        }
        // AppRootFragment keeps one instance for the process; dropping it with its host lets the
        // next MainActivity (after logging in again) build a fresh one.
        if (AppRootFragment.instance != null && AppRootFragment.instance.getActivity() == this) {
            // Cleared only when it belongs to this activity, so a newer MainActivity's fragment is
            // left alone.
            AppRootFragment.instance = null;
        }
        super.onDestroy();
    }
}
