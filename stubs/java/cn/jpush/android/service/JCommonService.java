// Stand-in for JCore 2.x's common service (cn.jpush.android.service.JCommonService), which no
// registry here serves. Written from the app's calls, not from the library's source. On a device
// it keeps JPush's connection; here there is no push connection, so it does nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Base class of the app's JPush service; binds to nothing.
 */
public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
