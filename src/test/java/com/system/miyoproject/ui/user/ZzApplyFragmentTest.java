/*
 * Applies for skill qualifications through the UI and checks each result on the server through
 * skill/detail. The fields main and me are set at the start of the test, and every helper relies
 * on them. Each submission goes through send, which picks a photo unless told to keep one, types
 * the explanation, taps submit and waits for the form to leave the top. That wait is what makes
 * the following server reads see the saved application. The test then reopens a held application
 * and resends it with the kept photo.
 */
package com.system.miyoproject.ui.user;

import android.support.v4.app.*;
import android.support.v7.widget.*;
import com.google.gson.*;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.root.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

import static com.system.miyoproject.AppFlow.*;
import static com.system.miyoproject.ui.main.DiscoverHubTest.*;
import static org.junit.Assert.*;

/** Applying for a game and an entertainment skill, and re-sending an application. */
@RunWith(RobolectricTestRunner.class)
public class ZzApplyFragmentTest {

    private MainActivity main;
    private JsonObject me;

    /**
     * Opens the applications list from the root fragment and returns whatever fragment is then on
     * top.
     */
    private Fragment applications() {
        tap(main.findFragment(AppRootFragment.class), R.id.re_zz);
        return top(main);
    }

    /** Taps the first skill of the game (row 1) or entertainment (row 3) group; answers its form. */
    private Fragment form(Fragment list, int group, Class<?> screen) {
        // The outer list's row holds an inner list (mlist); tapping the name view of its item 0
        // opens that skill's form.
        tapRow(row((RecyclerView) v(list, R.id.mlist_wrz), group).findViewById(R.id.mlist), 0, R.id.tv_name);
        return on(main, screen);
    }

    /** Sends the form with this explanation, with a newly picked photo unless keepPhoto. */
    private void send(Fragment form, String explain, boolean keepPhoto) throws Exception {
        if (!keepPhoto) {
            pickPhoto(main, () -> tap(form, R.id.ll_iv));
        }
        type(form, R.id.ed_content, explain);
        tap(form, R.id.btn_next);
        // Waiting for the form to leave the top ensures the submit has been handled before mine
        // queries the server.
        until("application sent", () -> top(main) != form);
    }

    private String mine(String skill, String... keys) throws Exception {
        // The requested keys of the "my" object are joined with spaces, so three keys give a value
        // like "国服前百 2 1".
        return values(post("skill/detail", map("token", token(me), "id", skill)).getAsJsonObject("my"), keys);
    }

    @Test
    public void appliesWithAProofPhotoAndResendsWithTheKeptOne() throws Exception {
        me = account();
        main = signedIn(me);
        Fragment list = applications();
        shows(list, "游戏", "王者荣耀", "英雄联盟", "娱乐", "声优聊天", "哄睡");
        Fragment game = form(list, 1, GameZzApplyFragment.class);
        tap(game, R.id.btn_next);
        // A game application without a proof photo is refused before anything is sent.
        assertEquals("证明图片不能为空！", toast());
        tap(game, R.id.ll_zs);
        confirmPicker();
        assertEquals("黄金", text(game, R.id.tv_dj));
        send(game, "国服前百", false);
        assertEquals("国服前百 2 1", mine("1", "explain", "skill_form_id", "status"));
        String proof = mine("1", "img");
        assertTrue(proof, proof.startsWith(server().baseUrl() + "files/image_proof"));

        send(form(list, 3, YlZzApplyFragment.class), "声音甜美", false);
        // The first entertainment skill has id "11", while the first game skill has id "1".
        assertEquals("声音甜美", mine("11", "explain"));

        main.onBackPressed();
        RecyclerView held = v(applications(), R.id.mlist_myzz);
        // Both sent applications are listed under the held qualifications.
        assertEquals(2, held.getAdapter().getItemCount());
        tapRow(held, 0, 0);
        Fragment again = top(main);
        // The reopened form is filled from the earlier game application, both explanation and
        // level.
        assertEquals("国服前百 黄金", text(again, R.id.ed_content) + " " + text(again, R.id.tv_dj));
        type(again, R.id.ed_content, "");
        tap(again, R.id.btn_next);
        assertEquals("资质说明不能为空", toast());
        send(again, "国服前十", true);
        // Resending with keepPhoto leaves the proof image URL unchanged while the explanation is
        // replaced.
        assertEquals("国服前十 " + proof, mine("1", "explain", "img"));
    }
}
