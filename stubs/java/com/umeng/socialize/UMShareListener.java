// Stand-in for Umeng Share 6.9.x's share listener (com.umeng.socialize.UMShareListener), which no
// registry here serves. Written from the app's calls, not from the library's source.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Hears how a share went: onStart, then one of onResult, onError or onCancel.
 */
public interface UMShareListener {

    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
