/*
 * Runs a voice room session on the RTC engine: the intent supplies role, channel, title and
 * channel profile, and the activity joins that channel, then keeps a status line in step with
 * engine callbacks. The callbacks set the joined flag and the set of remote user ids, and each one
 * redraws the status line from those two values. The mute button flips local audio only when the
 * engine accepts the change. Leaving the screen leaves the channel and drops the engine reference,
 * which the click handler checks before use.
 */
package com.system.miyoproject.ui.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.system.baseapplibrary.base.MVPBaseActivity;
import com.system.baseapplibrary.base.MVPBasePresenter;
import com.system.baseapplibrary.utils.ToastUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.root.MainActivity;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import java.util.HashSet;
import java.util.Set;

/**
 * A small live voice room: joins the channel "ecHANEL" with the role "C_Role" (1 broadcaster,
 * 2 audience) and the channel profile "ecHANELMODE", shows the title "eTITLE", and offers a
 * mute toggle and a leave button. Started by RecommendFragment.startRoomActivity.
 */
public class RoomActivity extends MVPBaseActivity {

    private static final String TAG = "RoomActivity";

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_role)
    TextView tv_role;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_mute)
    TextView tv_mute;

    private RtcEngine mRtcEngine;
    private int role;
    private String channel;
    private boolean muted;
    private boolean joined;
    /** Remote users that can be heard. */
    private final Set<Integer> speakers = new HashSet<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_room;
    }

    @Override
    public int getThemeResId() {
        return R.style.BlueTheme;
    }

    @Override
    protected MVPBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Any role other than broadcaster is treated as audience, so an extra of 5 or a missing
        // extra both end up as audience.
        role = getIntent().getIntExtra("C_Role", Constants.CLIENT_ROLE_AUDIENCE);
        if (role != Constants.CLIENT_ROLE_BROADCASTER) {
            role = Constants.CLIENT_ROLE_AUDIENCE;
        }
        channel = getIntent().getStringExtra("ecHANEL");
    }

    @Override
    protected void initDatas() {
        tv_title.setText(getIntent().getStringExtra("eTITLE"));
        tv_role.setText(role == Constants.CLIENT_ROLE_BROADCASTER ? R.string.label_broadcaster : R.string.label_audience);
        showMute();
        // A null or empty channel ends the screen before an engine is created, so onDestroy has
        // nothing to leave.
        if (TextUtils.isEmpty(channel)) {
            showMessage("房间不存在");
            finish();
            return;
        }
        tv_status.setText("连接中…");
        try {
            // An engine of its own, so leaving here does not touch the main activity's engine.
            mRtcEngine = RtcEngine.create(getApplicationContext(), MainActivity.AGORA_APP_ID, mRtcEventHandler);
        } catch (Exception e) {
            Log.e(TAG, "RtcEngine.create failed", e);
        }
        // Both outcomes of a failed create, an exception or a null engine, reach this check and
        // close the screen.
        if (mRtcEngine == null) {
            showMessage("语音引擎启动失败");
            finish();
            return;
        }
        int mode = getIntent().getIntExtra("ecHANELMODE", Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
        // Roles only count in live broadcasting, which is also the fallback for an unknown mode.
        if (mRtcEngine.setChannelProfile(mode) != 0) {
            mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
        }
        mRtcEngine.setClientRole(role);
        // No token, empty extra info and uid 0, for which the engine assigns the local user id
        // itself; a non-zero result means the join was refused.
        if (mRtcEngine.joinChannel(null, channel, "", 0) != 0) {
            showMessage("加入房间失败");
            finish();
        }
    }

    @OnClick({R.id.tv_mute, R.id.tv_leave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_mute:
                // The flag only flips once the engine accepts the new state, so the button label
                // keeps matching the real mute state.
                if (mRtcEngine != null && mRtcEngine.muteLocalAudioStream(!muted) == 0) {
                    muted = !muted;
                    showMute();
                }
                break;
            case R.id.tv_leave:
                finish();
                break;
        }
    }

    private void showMute() {
        tv_mute.setText(muted ? "取消静音" : "静音");
    }

    private void showStatus() {
        // Callbacks can arrive when the status view is not bound, and then nothing is drawn.
        if (tv_status == null) {
            return;
        }
        // For example, after joining "room1" with two remote users the text reads "已加入 room1，2
        // 人在说话".
        tv_status.setText(joined ? "已加入 " + channel + "，" + speakers.size() + " 人在说话" : "已离开");
    }

    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            joined = true;
            showStatus();
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            joined = false;
            // Emptying the set on leave keeps a later join from counting users from the earlier
            // session.
            speakers.clear();
            showStatus();
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            // A repeated join event for the same uid leaves the count unchanged, since the set
            // keeps each id once.
            speakers.add(uid);
            showStatus();
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            speakers.remove(uid);
            showStatus();
        }
    };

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
        ToastUtil.showSnack(message);
    }

    @Override
    protected void onDestroy() {
        if (mRtcEngine != null) {
            // Only leaves: RtcEngine.destroy() would also release the main activity's engine.
            mRtcEngine.leaveChannel();
            // Dropping the reference makes later mute clicks do nothing.
            mRtcEngine = null;
        }
        super.onDestroy();
    }
}
