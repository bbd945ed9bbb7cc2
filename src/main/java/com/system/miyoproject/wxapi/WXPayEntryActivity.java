/*
 * Extends Umeng's WXCallbackActivity unchanged, so every callback handling step is inherited.
 */
package com.system.miyoproject.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXPayEntryActivity extends WXCallbackActivity {
}
