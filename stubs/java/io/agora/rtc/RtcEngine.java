// Stand-in for the Agora RTC SDK 2.9.x voice engine (io.agora.rtc.RtcEngine), which no registry
// here serves. Written from the app's calls (MyMusicFragment's setAudioMixingPosition, and the
// create, join, role, mute, volume and audio-mixing calls of the missing MainActivity and
// ChatRoomFragment), not from the library's source. It stands in for the device's engine: there
// is no network audio and no microphone here, so it keeps the channel, role, mute and audio-mixing
// state and reports the events to the handler. Engines of this process that join the same channel
// see each other as remote users. The getters after setAudioMixingPosition are there for tests.
package io.agora.rtc;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * A voice engine. Every method returns 0 on success or a negated {@link Constants} error code.
 * Events reach the handler on the main thread, posted after the call that caused them returns.
 * <p>
 * Unlike the SDK, which keeps one engine a process, each {@link #create} makes a new engine, each
 * standing for one device; {@link #destroy()} releases them all.
 * <p>
 * Audio mixing plays readable local files only (nothing is fetched). The length comes from the
 * file's metadata, or, where the host cannot read it, from its size at 128 kbit/s.
 */
public class RtcEngine {

    /** This process's "network": channel name to the engines in it, in joining order. */
    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>();
    private static final List<RtcEngine> ENGINES = new ArrayList<>();
    private static final Object LOCK = new Object();
    private static final Random UIDS = new Random();
    /** 128 kbit/s. */
    private static final int BYTES_PER_MS = 16;

    private static final int MIXING_STOPPED = 0;
    private static final int MIXING_PLAYING = 1;

    private interface Event {
        void deliver(IRtcEngineEventHandler handler);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final IRtcEngineEventHandler eventHandler;
    private boolean destroyed;

    private int channelProfile = Constants.CHANNEL_PROFILE_COMMUNICATION;
    private int clientRole = Constants.CLIENT_ROLE_AUDIENCE;
    private String channel;
    private int uid;
    private long joinedAt;

    private boolean localMuted;

    private int mixingState = MIXING_STOPPED;
    private String mixingPath;
    private int mixingDuration;
    /** Plays left including the current one; -1 loops for ever. */
    private int mixingCyclesLeft;
    /** Clock time at which the current play would have been at position 0. */
    private long mixingStartedAt;
    private int mixingVolume = 100;

    private RtcEngine(IRtcEngineEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    /**
     * context and appId are unused and this never throws; the SDK needs a valid App ID to work.
     */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler)
            throws Exception {
        RtcEngine engine = new RtcEngine(handler);
        synchronized (LOCK) {
            ENGINES.add(engine);
        }
        return engine;
    }

    /** Releases every engine: each leaves its channel without a callback, and pending events are dropped. */
    public static synchronized void destroy() {
        synchronized (LOCK) {
            for (RtcEngine engine : ENGINES) {
                if (engine.channel != null) {
                    engine.clearMixing();
                    engine.removeFromChannel();
                }
                engine.destroyed = true;
                engine.handler.removeCallbacksAndMessages(null);
            }
            ENGINES.clear();
        }
    }

    /** Only before joining. */
    public int setChannelProfile(int profile) {
        synchronized (LOCK) {
            if (profile != Constants.CHANNEL_PROFILE_COMMUNICATION
                    && profile != Constants.CHANNEL_PROFILE_LIVE_BROADCASTING) {
                return -Constants.ERR_INVALID_ARGUMENT;
            }
            if (channel != null) {
                return -Constants.ERR_REFUSED;
            }
            channelProfile = profile;
            return 0;
        }
    }

    /**
     * In a channel, tells the others onUserJoined or onUserOffline(USER_OFFLINE_BECOME_AUDIENCE)
     * when this user starts or stops being heard.
     */
    public int setClientRole(int role) {
        synchronized (LOCK) {
            if (role != Constants.CLIENT_ROLE_BROADCASTER && role != Constants.CLIENT_ROLE_AUDIENCE) {
                return -Constants.ERR_INVALID_ARGUMENT;
            }
            if (role == clientRole) {
                return 0;
            }
            boolean wasHeard = isHeard();
            clientRole = role;
            if (channel != null) {
                boolean heard = isHeard();
                if (heard != wasHeard) {
                    final int me = uid;
                    for (RtcEngine other : CHANNELS.get(channel)) {
                        if (other == this) {
                            continue;
                        }
                        if (heard) {
                            other.post(h -> h.onUserJoined(me, 0));
                        } else {
                            other.post(h -> h.onUserOffline(me, Constants.USER_OFFLINE_BECOME_AUDIENCE));
                        }
                    }
                }
            }
            return 0;
        }
    }

    /**
     * Reports onJoinChannelSuccess with the uid (a random one when optionalUid is 0), then
     * onUserJoined for each user already heard in the channel; those users get onUserJoined for
     * this one if it is heard.
     */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        synchronized (LOCK) {
            if (destroyed) {
                return -Constants.ERR_NOT_READY;
            }
            if (TextUtils.isEmpty(channelName)) {
                return -Constants.ERR_INVALID_ARGUMENT;
            }
            if (channel != null) {
                return -Constants.ERR_JOIN_CHANNEL_REJECTED;
            }
            List<RtcEngine> members = CHANNELS.get(channelName);
            if (members == null) {
                members = new ArrayList<>();
                CHANNELS.put(channelName, members);
            }
            uid = optionalUid != 0 ? optionalUid : UIDS.nextInt(Integer.MAX_VALUE - 1) + 1;
            channel = channelName;
            joinedAt = SystemClock.uptimeMillis();
            final int me = uid;
            post(h -> h.onJoinChannelSuccess(channelName, me, 0));
            boolean heard = isHeard();
            for (RtcEngine other : members) {
                if (other.isHeard()) {
                    final int them = other.uid;
                    post(h -> h.onUserJoined(them, 0));
                }
                if (heard) {
                    other.post(h -> h.onUserJoined(me, 0));
                }
            }
            members.add(this);
            return 0;
        }
    }

    /** Stops audio mixing, tells the others onUserOffline(USER_OFFLINE_QUIT), then reports onLeaveChannel. */
    public int leaveChannel() {
        synchronized (LOCK) {
            if (channel == null) {
                return 0;
            }
            final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
            stats.totalDuration = (int) ((SystemClock.uptimeMillis() - joinedAt) / 1000);
            stats.users = CHANNELS.get(channel).size();
            clearMixing();
            removeFromChannel();
            post(h -> h.onLeaveChannel(stats));
            return 0;
        }
    }

    public int muteLocalAudioStream(boolean muted) {
        synchronized (LOCK) {
            localMuted = muted;
            return 0;
        }
    }

    /** Nothing is heard here, so there is nothing to mute. */
    public int muteAllRemoteAudioStreams(boolean muted) {
        return 0;
    }

    /**
     * Replaces any current mix. loopback and replace concern what is heard, nothing here; cycle is
     * the number of plays, -1 for ever. Fails with -ERR_FAILED for a file that is not readable.
     */
    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        synchronized (LOCK) {
            if (cycle == 0 || cycle < -1) {
                return -Constants.ERR_INVALID_ARGUMENT;
            }
            int duration = readDuration(filePath);
            if (duration <= 0) {
                return -Constants.ERR_FAILED;
            }
            clearMixing();
            mixingPath = filePath;
            mixingDuration = duration;
            mixingCyclesLeft = cycle;
            mixingState = MIXING_PLAYING;
            mixingStartedAt = SystemClock.uptimeMillis();
            scheduleMixingEnd();
            return 0;
        }
    }

    public int stopAudioMixing() {
        synchronized (LOCK) {
            clearMixing();
            return 0;
        }
    }

    /** 0 to 100. */
    public int adjustAudioMixingVolume(int volume) {
        synchronized (LOCK) {
            if (volume < 0 || volume > 100) {
                return -Constants.ERR_INVALID_ARGUMENT;
            }
            mixingVolume = volume;
            return 0;
        }
    }

    /** Length of the current file in ms; 0 when no mix is playing. */
    public int getAudioMixingDuration() {
        synchronized (LOCK) {
            return mixingState == MIXING_STOPPED ? 0 : mixingDuration;
        }
    }

    /** Position in the current file in ms; 0 when no mix is playing. May be called from any thread. */
    public int getAudioMixingCurrentPosition() {
        synchronized (LOCK) {
            return mixingPosition();
        }
    }

    /** Seeks the current mix, clamped to its length. */
    public int setAudioMixingPosition(int pos) {
        synchronized (LOCK) {
            if (mixingState == MIXING_STOPPED) {
                return -Constants.ERR_NOT_READY;
            }
            mixingStartedAt = SystemClock.uptimeMillis() - Math.max(0, Math.min(pos, mixingDuration));
            scheduleMixingEnd();
            return 0;
        }
    }

    // Stand-in state for tests: the SDK has no such getters, on a device the effect is heard.

    /** The channel joined, or null. */
    public String getChannel() {
        synchronized (LOCK) {
            return channel;
        }
    }

    public int getClientRole() {
        synchronized (LOCK) {
            return clientRole;
        }
    }

    public boolean isLocalAudioMuted() {
        synchronized (LOCK) {
            return localMuted;
        }
    }

    public int getAudioMixingVolume() {
        synchronized (LOCK) {
            return mixingVolume;
        }
    }

    /** The file being mixed, or null. */
    public String getAudioMixingFilePath() {
        synchronized (LOCK) {
            return mixingState == MIXING_STOPPED ? null : mixingPath;
        }
    }

    private void post(Event event) {
        // Handlers run on the main thread here; the SDK calls them on its own thread, not the UI
        // thread, so code that touches views behaves differently here.
        handler.post(() -> {
            if (!destroyed && eventHandler != null) {
                event.deliver(eventHandler);
            }
        });
    }

    /** Whether the others in the channel hear this user: everyone in communication, broadcasters in live. */
    private boolean isHeard() {
        return channel != null && (channelProfile == Constants.CHANNEL_PROFILE_COMMUNICATION
                || clientRole == Constants.CLIENT_ROLE_BROADCASTER);
    }

    private void removeFromChannel() {
        List<RtcEngine> members = CHANNELS.get(channel);
        members.remove(this);
        if (members.isEmpty()) {
            CHANNELS.remove(channel);
        }
        if (isHeard()) {
            final int me = uid;
            for (RtcEngine other : members) {
                other.post(h -> h.onUserOffline(me, Constants.USER_OFFLINE_QUIT));
            }
        }
        channel = null;
        uid = 0;
    }

    private int mixingPosition() {
        if (mixingState == MIXING_PLAYING) {
            return (int) Math.min(mixingDuration, SystemClock.uptimeMillis() - mixingStartedAt);
        }
        return 0;
    }

    private void scheduleMixingEnd() {
        handler.removeCallbacks(mixingEnd);
        handler.postDelayed(mixingEnd, Math.max(0, mixingDuration - mixingPosition()));
    }

    private void clearMixing() {
        handler.removeCallbacks(mixingEnd);
        mixingState = MIXING_STOPPED;
        mixingPath = null;
        mixingDuration = 0;
    }

    /** At the end of a play: starts the next one, or ends the mix. */
    private final Runnable mixingEnd = new Runnable() {
        @Override
        public void run() {
            synchronized (LOCK) {
                if (destroyed || mixingState != MIXING_PLAYING) {
                    return;
                }
                if (mixingCyclesLeft == -1 || --mixingCyclesLeft > 0) {
                    mixingStartedAt = SystemClock.uptimeMillis();
                    scheduleMixingEnd();
                    return;
                }
                // The mix ends without telling the handler; the SDK reports this
                // (onAudioMixingFinished), a callback the handler class here lacks.
                clearMixing();
            }
        }
    };

    private static int readDuration(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        File file = new File(path);
        if (!file.isFile() || !file.canRead()) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (ms != null) {
                return Integer.parseInt(ms);
            }
        } catch (RuntimeException e) {
            // The host cannot read this file's length; it is estimated from the size below.
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to release
            }
        }
        return (int) Math.min(Integer.MAX_VALUE, file.length() / BYTES_PER_MS);
    }
}
