// Stand-in for Umeng Share 6.9.x's share request (com.umeng.socialize.ShareAction), which no
// registry here serves. Written from the app's calls, not from the library's source. On a device
// the platform's client app does the sharing; this machine has no link to one, so no share ever
// happens here and the listener is told so through onError, never onResult.
package com.umeng.socialize;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Builds one share and starts it with {@link #share()}.
 */
public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Reports onStart, then onError: "not installed" when the platform's client app is missing
     * (the usual case here), else that sharing through it is not available on this machine.
     */
    public void share() {
        // With no listener nothing happens here; the Umeng class still starts the share without
        // one.
        if (callback == null) {
            return;
        }
        callback.onStart(platform);
        String reason;
        if (platform == null) {
            reason = "no platform set";
        } else if (!isInstalled(clientPackage(platform))) {
            reason = platform + ": " + clientPackage(platform) + " is not installed";
        } else {
            reason = platform + ": sharing through the client app is not available on this machine";
        }
        callback.onError(platform, new IllegalStateException("share of \"" + text + "\" not sent (" + reason + ")"));
    }

    /** The client app that does the sharing on a device. */
    private static String clientPackage(SHARE_MEDIA platform) {
        return platform == SHARE_MEDIA.QZONE ? "com.tencent.mobileqq" : "com.tencent.mm";
    }

    private boolean isInstalled(String packageName) {
        if (activity == null) {
            return false;
        }
        try {
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
