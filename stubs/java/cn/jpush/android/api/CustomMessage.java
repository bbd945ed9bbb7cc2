// Stand-in for JPush 3.3.x's custom message (cn.jpush.android.api.CustomMessage), which no
// registry here serves. Written from the app's calls, not from the library's source; the app only
// passes it through, so it has no fields.
package cn.jpush.android.api;

/**
 * A custom (in-app, not shown) push message, handed to JPushMessageReceiver.onMessage.
 */
public class CustomMessage {
}
