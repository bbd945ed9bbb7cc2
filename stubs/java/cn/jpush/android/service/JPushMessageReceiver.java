// Stand-in for JPush 3.3.x's receiver base class (cn.jpush.android.service.JPushMessageReceiver),
// which no registry here serves. Written from the app's calls, not from the library's source.
// No push service runs here: a push reaches a receiver only when its callbacks are called with
// it, as the device's JPush service would.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * Base class of the app's push receiver; every callback does nothing unless overridden.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    /** The SDK's own broadcasts are never sent here, so there is nothing to unpack. */
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }
}
