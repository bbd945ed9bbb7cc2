// Stand-in for Umeng Share 6.9.x's WeChat callback activity
// (com.umeng.socialize.weixin.view.WXCallbackActivity), which no registry here serves. Written from
// the app's calls, not from the library's source. On a device WeChat opens it with the result of a
// share or sign-in; no WeChat app answers here, so it has no result to pass on and closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base class of the app's wxapi activities: closes as soon as it is created.
 */
public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Umeng's class hands the intent to its WeChat handler first; this stub only closes.
        finish();
    }
}
