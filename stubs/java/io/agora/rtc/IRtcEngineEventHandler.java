// Stand-in for the event handler of the Agora RTC SDK 2.9.x (io.agora.rtc.IRtcEngineEventHandler),
// which no registry here serves. Written from the app's calls, not from the library's source.
// The RtcEngine stand-in calls these on the main thread, after the call that caused them returns.
package io.agora.rtc;

/**
 * Receives the engine's events; every callback does nothing unless overridden.
 */
public abstract class IRtcEngineEventHandler {

    /** Statistics handed to {@link #onLeaveChannel}. */
    public static class RtcStats {
        /** Seconds spent in the channel. */
        public int totalDuration;
        /** Users in the channel when it was left, this one included. */
        public int users;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    /**
     * The SDK's RtcStats carries many more fields than these two.
     */
    public void onLeaveChannel(RtcStats stats) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }
}
