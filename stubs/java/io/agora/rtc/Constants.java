// Stand-in for the constants of the Agora RTC SDK 2.9.x (io.agora.rtc.Constants), which no
// registry here serves. Written from the app's calls, not from the library's source; only the
// values the RtcEngine stand-in takes or reports.
package io.agora.rtc;

/**
 * Channel profiles, client roles, reasons a user goes offline, and error codes. Methods of
 * {@link RtcEngine} return 0 on success and a negated error code on failure.
 */
public class Constants {

    public static final int CHANNEL_PROFILE_COMMUNICATION = 0;
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;

    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;

    public static final int USER_OFFLINE_QUIT = 0;
    public static final int USER_OFFLINE_BECOME_AUDIENCE = 2;

    public static final int ERR_FAILED = 1;
    public static final int ERR_INVALID_ARGUMENT = 2;
    public static final int ERR_NOT_READY = 3;
    public static final int ERR_REFUSED = 5;
    public static final int ERR_JOIN_CHANNEL_REJECTED = 17;
}
