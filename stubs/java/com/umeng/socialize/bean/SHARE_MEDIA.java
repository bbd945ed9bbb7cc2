// Stand-in for Umeng Share 6.9.x's platform enum (com.umeng.socialize.bean.SHARE_MEDIA), which no
// registry here serves. Written from the app's calls, not from the library's source.
package com.umeng.socialize.bean;

/**
 * The platforms the app shares to.
 */
public enum SHARE_MEDIA {
    /**
     * Umeng's enum has many more platforms than these three.
     */
    WEIXIN,
    WEIXIN_CIRCLE,
    QZONE
}
