// Stand-in for JPush 3.3.x's notification message (cn.jpush.android.api.NotificationMessage),
// which no registry here serves. Written from the app's calls, not from the library's source.
package cn.jpush.android.api;

/**
 * A notification push, handed to the JPushMessageReceiver callbacks.
 */
public class NotificationMessage {

    /** The extras sent with the push, as a JSON object string. */
    public String notificationExtras;
}
