/*
 * Before each test, openHelp signs in a new account and opens help from the fourth tab, keeping
 * the account, activity and help screen in fields that the tests share. The bug-report test goes
 * through the form's checks in order, content and then time, before it sets a date, adds a photo
 * and compares what the server stored. The feedback test sends text, then opens the hot questions
 * and the how-to-play list and checks the answers they show.
 */
package com.system.miyoproject.ui.find;

import android.support.v4.app.*;
import android.support.v7.widget.*;
import android.webkit.*;
import com.google.gson.*;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.root.*;
import com.system.miyoproject.ui.user.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

import static com.system.miyoproject.AppFlow.*;
import static com.system.miyoproject.ui.main.DiscoverHubTest.*;
import static org.junit.Assert.*;

/** Help and feedback: bug report with a date and photo, feature feedback, hot questions, how to play. */
@RunWith(RobolectricTestRunner.class)
public class MiYoHelpAndFeedbackFragmentTest {

    /**
     * Set again by openHelp before every test, so no test sees another test's account or screens.
     */
    private JsonObject me;
    private MainActivity main;
    private Fragment help;

    @Before
    public void openHelp() throws Exception {
        me = account();
        main = signedIn(me);
        tap(tab(main, 3), R.id.re_help);
        help = top(main);
    }

    @Test
    public void sendsABugReportWithItsDateAndPhoto() throws Exception {
        tap(help, R.id.re_bug);
        Fragment bug = top(main);
        // With an empty form the content check fires first. Phone and QQ are filled before the
        // time check is reached.
        tap(bug, R.id.btn_next);
        assertEquals("内容不能为空！", toast());
        type(bug, R.id.ed_content, "进房间后没有声音");
        type(bug, R.id.ed_phone, "13900001111");
        type(bug, R.id.ed_qq, "10001");
        tap(bug, R.id.btn_next);
        assertEquals("时间不能为空！", toast());
        tap(bug, R.id.tv_time);
        // Accepting the picker's default shows 2050-10-14, the same value the server later stores
        // as on_time.
        confirmPicker();
        assertEquals("2050-10-14", text(bug, R.id.tv_time));
        RecyclerView photos = v(bug, R.id.mlist);
        pickPhoto(main, () -> tapRow(photos, 0, -1));
        tap(bug, R.id.btn_next);
        // The send, which includes the photo upload, finishes later, so until waits for the help
        // screen to come back on top.
        until("report sent", () -> top(main) == help);
        Map<?, ?> report = server().lastKept("bug");
        // user_id goes through String.valueOf so that it can be compared with the account's id
        // whatever type it was stored as.
        assertEquals(Arrays.asList(me.get("user_id").getAsString(), "进房间后没有声音", "2050-10-14", "13900001111", "10001"), Arrays.asList(
                String.valueOf(report.get("user_id")), report.get("content"), report.get("on_time"), report.get("phone"), report.get("qq")));
        // The attached photo is uploaded and stored under files/image_proof on the test server.
        assertTrue(String.valueOf(report.get("img")).startsWith(server().baseUrl() + "files/image_proof"));
    }

    @Test
    public void sendsFeedbackAndShowsTheQuestions() throws Exception {
        tap(help, R.id.re_gn);
        Fragment feedback = top(main);
        tap(feedback, R.id.btn_next);
        assertEquals("内容不能为空！", toast());
        type(feedback, R.id.ed_content, "希望增加夜间模式");
        tap(feedback, R.id.btn_next);
        // Unlike the bug report, feedback returns to the help screen straight away, with no
        // polling.
        assertEquals(help, top(main));
        assertEquals("希望增加夜间模式", server().lastKept("feedback").get("content"));

        tap(help, R.id.re_hot_wt);
        assertEquals(Arrays.asList("热门问题", "充值没有到账怎么办？", "收益如何提现？"), texts(top(main)));
        // Tapping question row 1 shows its answer at row 2, inside a web view.
        tapRow(v(top(main), R.id.mlist), 1, 0);
        assertTrue(html(row(v(top(main), R.id.mlist), 2).findViewById(R.id.web)).startsWith("在“我的收益”中绑定支付宝后即可提现"));
        // Returns to the help screen so that the next entry can be opened from it.
        main.onBackPressed();

        tap(help, R.id.re_playmiyo);
        shows(top(main), "怎么进入房间？", "怎么上麦？", "怎么成为陪玩？");
        tapRow(v(top(main), R.id.mlist), 1, 0);
        // Tapping a how-to-play row opens a WebContentFragment that carries the question as its
        // title.
        shows(on(main, WebContentFragment.class), "怎么上麦？");
        assertTrue(html(v(top(main), R.id.web)).startsWith("进入房间后点击空麦位即可上麦"));
    }
}
