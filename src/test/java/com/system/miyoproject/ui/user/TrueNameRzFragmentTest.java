/*
 * Walks the real-name verification screen opened from the drawer. Once the explanation text
 * appears, each tap on next is refused with the toast for the first missing ID photo; that photo
 * is then picked, front, back and hand-held in turn. With all three present, next submits the
 * photos and the root screen returns. The server's ID field must go from 0 to non-zero.
 */
package com.system.miyoproject.ui.user;

import android.support.v4.app.Fragment;

import com.google.gson.JsonObject;
import com.system.miyoproject.AppFlow;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.root.AppRootFragment;
import com.system.miyoproject.ui.root.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.system.miyoproject.AppFlow.map;
import static com.system.miyoproject.AppFlow.post;
import static com.system.miyoproject.ui.user.UserInfoFragmentTest.*;
import static org.junit.Assert.*;

/**
 * Real-name verification: the explanation, the three ID photos it asks for in turn, and their
 * upload (through Qiniu to the stand-in) and submission.
 */
@RunWith(RobolectricTestRunner.class)
public class TrueNameRzFragmentTest {

    @Test
    public void verificationAsksForEachIdPhotoThenSubmitsThem() throws Exception {
        JsonObject me = account(null);
        MainActivity main = signedIn(me);
        // Registers an activity for the image-pick intent and Picasso's provider, so the photo
        // rows can open the gallery that pickPhoto answers.
        galleryInstalled(main);
        Fragment check = drawer(main, R.id.re_truename);
        assertTrue(String.valueOf(check), check instanceof TrueNameRzFragment);
        AppFlow.until("explanation shown", () -> shown(check.getView()).contains("请上传身份证正面、反面和手持身份证照片，信息仅用于实名认证。"));
        // missing[i] is the toast expected while photo i is the first one absent, and photos[i] is
        // the row that picks that photo.
        String[] missing = {"身份证正面照不能为空！", "身份证背面照不能为空！", "手持身份证照不能为空！"};
        int[] photos = {R.id.re_zm, R.id.re_bm, R.id.re_sc};
        for (int i = 0; i < 3; i++) {
            click(view(check, R.id.btn_next));
            assertEquals(missing[i], toast());
            click(view(check, photos[i]));
            pickPhoto(main);
        }
        // Before submission the server's ID field is still 0.
        assertEquals(0, post("user/getUser", map("token", token(me))).get("ID").getAsInt());
        click(view(check, R.id.btn_next));
        // Submission returns to the root screen, so the test waits for that before checking the
        // server.
        AppFlow.until("submitted", () -> top(main) instanceof AppRootFragment);
        assertNotEquals(0, post("user/getUser", map("token", token(me))).get("ID").getAsInt());
    }
}
