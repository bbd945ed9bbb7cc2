/*
 * Tests two background effects of signing in. ServiceUtils.upldateUserInfo must replace the stored
 * user info with the server's current user, and the IM must fetch another user's name when asked
 * for it. Opening the main screen must store the upload token under the qiniu preference and give
 * the same token to UploadManagerUtils. stored reads a preference string with an empty default,
 * which the token test polls until it changes.
 */
package com.system.miyoproject.service;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.system.baseapplibrary.utils.SPUtils;
import com.system.miyoproject.AppConfig;
import com.system.miyoproject.AppFlow;
import com.system.miyoproject.bean.QiNiuToken;
import com.system.miyoproject.ui.root.MainActivityTest;
import com.system.miyoproject.utils.UploadManagerUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The background user-info sync of UserService and the kept upload token. */
@RunWith(RobolectricTestRunner.class)
public class UserServiceTest {

    private static String stored(String key) {
        return (String) SPUtils.get(RuntimeEnvironment.getApplication(), key, "");
    }

    @Test
    public void binderStoresTheServersUserAndTheImAsksForOthers() throws Exception {
        JsonObject me = AppFlow.newAccount("secret1");
        AppFlow.signIn(me);
        String token = me.get("token").getAsString();
        // The random suffix makes it unlikely that an earlier run left the same nick, so a match
        // means this sync stored it.
        String nick = "同步" + (int) (Math.random() * 10000);
        AppFlow.post("user/editInfo", AppFlow.map("token", token, "nick_name", nick));
        AppFlow.idle();
        // A one-element array lets the callback set a flag that the polling lambda can read, since
        // captured locals must be effectively final.
        boolean[] synced = {false};
        ServiceUtils.getInstance().upldateUserInfo(token, result -> synced[0] = true);
        AppFlow.until("user synced", () -> synced[0]);
        assertEquals(nick, new Gson().fromJson(stored(AppConfig.USERINFO), JsonObject.class).get("nick_name").getAsString());

        JsonObject other = AppFlow.newAccount("secret2");
        String otherId = other.get("user_id").getAsString();
        // The first lookup must return null because the IM does not know this user yet; until then
        // waits for the server's nick to show up there.
        assertNull(RongIM.getInstance().getUserInfo(otherId));
        AppFlow.until("other user known to the IM", () -> {
            UserInfo info = RongIM.getInstance().getUserInfo(otherId);
            return info != null && other.get("nick_name").getAsString().equals(info.getName());
        });
    }

    @Test
    public void mainScreenKeepsTheUploadToken() throws Exception {
        AppFlow.signIn(AppFlow.newAccount("secret1"));
        MainActivityTest.newProcess();
        AppFlow.openMain();
        AppFlow.until("upload token kept", () -> !stored("qiniu").isEmpty());
        QiNiuToken kept = new Gson().fromJson(stored("qiniu"), QiNiuToken.class);
        // The domain must be the test server's address followed by files.
        assertEquals(AppFlow.server().baseUrl() + "files", kept.getDomain());
        assertEquals(kept.getUpload_token(), UploadManagerUtils.getInstance().getQnTokenBean().getUpload_token());
    }
}
