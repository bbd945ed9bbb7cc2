/*
 * Opens the activities list from the fourth main tab, checks two entries with their time labels,
 * then opens the second one and checks the detail screen's title, image and rendered web text.
 */
package com.system.miyoproject.ui.find;

import android.support.v4.app.*;
import android.webkit.*;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.root.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

import static com.system.miyoproject.AppFlow.texts;
import static com.system.miyoproject.ui.main.DiscoverHubTest.*;
import static org.junit.Assert.*;

/** Activities: the list from index/activity and an activity's detail. */
@RunWith(RobolectricTestRunner.class)
public class HuoDongCenterFragmentTest {

    @Test
    public void listsActivitiesAndOpensOne() throws Exception {
        MainActivity main = signedIn(account());
        tap(tab(main, 3), R.id.re_huodong);
        shows(top(main), "周星榜", "每周一 00:00", "邀请好友", "长期有效");
        // Row 1 is the second activity, 邀请好友, whose detail is checked below.
        tapRow(v(top(main), R.id.mlist), 1, 0);
        Fragment detail = top(main);
        assertEquals(Arrays.asList("活动详情", "邀请好友"), texts(detail));
        assertTrue(v(detail, R.id.iv).isShown());
        assertEquals("好友填写你的ID注册，你可领取钻石奖励。", html(v(detail, R.id.web)));
    }
}
