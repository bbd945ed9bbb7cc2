/*
 * Exercises the profile edit form, reached from the drawer avatar and the profile's edit text. The
 * first test seeds two photos on the server and adds a third by answering the gallery pick with a
 * generated PNG. It changes nickname, signature, sex and birthday and saves. It then checks the
 * stored profile, that the upload can be fetched with HTTP 200, that both the profile screen and
 * the USERINFO preference are refreshed, and that a second save keeps the birthday. The second
 * test checks the nickname length rules, and that a refused save leaves the seeded photos in
 * place.
 */
package com.system.miyoproject.ui.user;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.system.baseapplibrary.utils.SPUtils;
import com.system.miyoproject.AppConfig;
import com.system.miyoproject.AppFlow;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.root.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static com.system.miyoproject.AppFlow.map;
import static com.system.miyoproject.AppFlow.post;
import static com.system.miyoproject.ui.user.UserInfoFragmentTest.*;
import static org.junit.Assert.*;

/**
 * Edit my profile: a new photo (picked, uploaded through Qiniu to the stand-in), the kept ones and
 * the other fields.
 */
@RunWith(RobolectricTestRunner.class)
public class EditUserInfoFragmentTest {

    @Test
    public void savingSendsTheEditsKeepsThePhotosAndRefreshesTheProfile() throws Exception {
        JsonObject me = account(null);
        // Two seeded URLs joined by a comma, the form the images field takes. The assertions later
        // rebuild this string from the returned imgs array.
        String photos = AppFlow.server().baseUrl() + "files/seed/a.png," + AppFlow.server().baseUrl() + "files/seed/b.png";
        post("user/editInfo", map("token", token(me), "nick_name", "旧名字", "images", photos));
        MainActivity main = signedIn(me);
        galleryInstalled(main);
        Fragment info = drawer(main, R.id.iv);
        Fragment edit = open(main, info);
        RecyclerView grid = view(edit, R.id.mlist);
        // Lays the grid out first, so its cells exist before getChildAt reads them.
        shown(grid);
        // Taps the first child of the grid's last cell, which comes after the two seeded photos.
        // That starts the gallery request that pickPhoto answers.
        click(((ViewGroup) grid.getChildAt(grid.getChildCount() - 1)).getChildAt(0));
        pickPhoto(main);
        ((EditText) view(edit, R.id.tv_nickname)).setText("新名字");
        ((EditText) view(edit, R.id.tv_sign)).setText("新签名");
        click(view(edit, R.id.ll_sex));
        // Accepts the preselected sex, which the server later reports as 1.
        confirmPicker();
        click(view(edit, R.id.re_bir));
        confirmPicker();
        // Read back from the form rather than fixed, so the check holds for whatever date the
        // picker preselects.
        String birthday = ((TextView) view(edit, R.id.tv_age)).getText().toString();
        clickText(edit.getView(), "保存");
        // Saving pops the form, so waiting until the profile is on top means the save request has
        // finished.
        AppFlow.until("back on the profile", () -> top(main) == info);

        JsonObject self = post("user/selfInfo", map("token", token(me)));
        assertEquals("新名字", self.get("nick_name").getAsString());
        assertEquals("新签名", self.get("sign").getAsString());
        assertEquals(1, self.get("sex").getAsInt());
        assertEquals(birthday, self.get("birthday").getAsString());
        JsonArray imgs = self.getAsJsonArray("imgs");
        // Three images: the new upload comes first, followed by the seeded two in their original
        // order.
        assertEquals(3, imgs.size());
        assertEquals(photos, imgs.get(1).getAsString() + "," + imgs.get(2).getAsString());
        assertTrue(imgs.get(0).getAsString(), imgs.get(0).getAsString().startsWith(AppFlow.server().baseUrl() + "files/image_photo"));
        // Fetching the uploaded URL shows the file was really stored. try-with-resources closes
        // the response body.
        try (Response upload = new OkHttpClient().newCall(new Request.Builder().url(imgs.get(0).getAsString()).build()).execute()) {
            assertEquals(200, upload.code());
        }
        AppFlow.until("profile refreshed", () -> shown(info.getView()).contains("新名字") && shown(info.getView()).contains("男"));
        // The profile is cached in shared preferences too, and the cache must hold the new name.
        assertTrue(((String) SPUtils.get(main, AppConfig.USERINFO, "")).contains("新名字"));

        // Saved again, the form sends the age it shows back: the birthday stays.
        Fragment again = open(main, info);
        ((EditText) view(again, R.id.tv_nickname)).setText("再改名");
        clickText(again.getView(), "保存");
        AppFlow.until("saved again", () -> top(main) == info);
        self = post("user/selfInfo", map("token", token(me)));
        assertEquals("再改名", self.get("nick_name").getAsString());
        assertEquals(birthday, self.get("birthday").getAsString());
    }

    @Test
    public void nicknameMustHaveOneToEightCharactersAndARefusedSaveKeepsThePhotos() throws Exception {
        JsonObject me = account(null);
        String photos = AppFlow.server().baseUrl() + "files/seed/a.png," + AppFlow.server().baseUrl() + "files/seed/b.png";
        post("user/editInfo", map("token", token(me), "nick_name", me.get("nick_name").getAsString(), "images", photos));
        MainActivity main = signedIn(me);
        Fragment edit = open(main, drawer(main, R.id.iv));
        EditText nickname = view(edit, R.id.tv_nickname);
        nickname.setText("");
        clickText(edit.getView(), "保存");
        assertEquals("昵称不能为空", toast());
        // Nine characters, one more than the eight allowed.
        nickname.setText("一二三四五六七八九");
        clickText(edit.getView(), "保存");
        assertEquals("昵称最多8个字", toast());
        // Both refusals keep the form on top.
        assertSame(edit, top(main));
        // The server still holds the old nickname after both refused saves.
        assertEquals(me.get("nick_name").getAsString(), post("user/selfInfo", map("token", token(me))).get("nick_name").getAsString());

        nickname.setText("新名字");
        clickText(edit.getView(), "保存");
        AppFlow.until("saved", () -> top(main) != edit);
        JsonArray imgs = post("user/selfInfo", map("token", token(me))).getAsJsonArray("imgs");
        // The valid save did not send a new photo, so the seeded URLs stay as they were, in order.
        assertEquals(photos, imgs.get(0).getAsString() + "," + imgs.get(1).getAsString());
    }

    /** Taps 编辑 on the profile and waits for the form to be filled from the server. */
    private static Fragment open(MainActivity main, Fragment info) throws Exception {
        // Taps the edit text on the profile. The form fills from the server afterwards, so the
        // helper waits for a non-empty nickname; text typed before that could be overwritten by
        // the load.
        clickText(info.getView(), "编辑");
        Fragment edit = top(main);
        assertTrue(edit instanceof EditUserInfoFragment);
        EditText nickname = view(edit, R.id.tv_nickname);
        AppFlow.until("form filled", () -> nickname.getText().length() > 0);
        return edit;
    }
}
