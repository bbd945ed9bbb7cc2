/*
 * Extends Umeng's WXCallbackActivity with no added members, inheriting all behaviour.
 */
package com.system.miyoproject.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
