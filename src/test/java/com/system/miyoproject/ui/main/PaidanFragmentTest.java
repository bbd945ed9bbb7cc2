/*
 * Robolectric test of the dispatch tab (tab 1) against live server data. It seeds ten companions
 * and ten dispatch rooms, then one tagged companion and one tagged room, and checks two things:
 * the tagged room heads the room list, and the tagged companion appears somewhere in the companion
 * list. It then taps a room to reach its chat room, taps each list's last item to open the full
 * list screens and checks their page-two load, and finally taps the companion to open a profile.
 * The static companion() and dispatch() helpers create the server data through plain API posts.
 */
package com.system.miyoproject.ui.main;

import android.support.v4.app.*;
import android.support.v7.widget.*;
import com.chad.library.adapter.base.*;
import com.google.gson.*;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.chat.*;
import com.system.miyoproject.ui.common.*;
import com.system.miyoproject.ui.main.bean.*;
import com.system.miyoproject.ui.paidan.*;
import com.system.miyoproject.ui.root.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

import static com.system.miyoproject.AppFlow.*;
import static com.system.miyoproject.ui.main.DiscoverHubTest.*;
import static org.junit.Assert.*;

/** Dispatch tab: dispatch rooms and companions, their lists with load-more, and taps on them. */
@RunWith(RobolectricTestRunner.class)
public class PaidanFragmentTest {

    /** A companion holding skill 1 (王者荣耀, 黄金). */
    public static JsonObject companion(String nick) throws Exception {
        JsonObject c = account();
        post("user/editInfo", map("token", token(c), "nick_name", nick));
        // Applying for skill_id 1 with skill_form_id 2 gives the account the skill named in the
        // method comment, which is what lists it as a companion.
        post("skill/apply", map("token", token(c), "skill_id", "1", "skill_form_id", "2", "explain", "国服", "img", "proof.png"));
        return c;
    }

    /** A new room with a dispatch for skill 1; answers the dispatch notice. */
    public static JsonObject dispatch(String room, String remark) throws Exception {
        String owner = token(account());
        // Each dispatch gets a new owner account, so no two rooms share an owner.
        String id = post("play/createRoom", map("token", owner, "room_name", room)).get("room_id").getAsString();
        return post("skill/fastOrder", map("token", owner, "room_id", id, "skill_id", "1", "remark", remark));
    }

    private static List<?> rows(RecyclerView list) {
        // Reads the adapter's backing data rather than the laid-out children, so rows scrolled out
        // of view are counted too.
        return ((BaseQuickAdapter) list.getAdapter()).getData();
    }

    /** After a pull for page 2 the list holds the server's first 20, each once. */
    private static void loadsPageTwo(Fragment screen, int list, String path) throws Exception {
        // Pulling up the refresh layout triggers the load-more request for page 2 before the list
        // is read.
        pullUp(v(screen, R.id.refreshLayout));
        List<?> shown = rows(v(screen, list));
        // Posting the path with no parameters returns the server's full list, which is the
        // reference for what should be shown.
        int all = post(path, map()).getAsJsonArray("data").size();
        // More than ten rows on the server means page 1 cannot hold them all. For example, with 25
        // rows the list must then hold min(25, 20) = 20.
        assertTrue(all > 10);
        assertEquals(Math.min(all, 20), shown.size());
        // Each row is serialised to JSON and distinct strings are counted, which catches page 2
        // re-adding page-1 rows: 20 shown with one repeat gives 19 and fails.
        assertEquals(shown.size(), shown.stream().map(new Gson()::toJson).distinct().count());
    }

    @Test
    public void showsDispatchRoomsAndCompanions() throws Exception {
        // A short numeric tag keeps this run's names apart from names left by earlier runs on the
        // same server.
        String tag = String.valueOf(System.nanoTime() % 100000);
        // Ten extra rooms and companions push both lists past the page-1 size that loadsPageTwo
        // requires.
        for (int i = 0; i < 10; i++) {
            companion("陪" + i);
            dispatch("厅" + i, "");
        }
        String c = companion("陪陪" + tag).get("user_id").getAsString();
        dispatch("派单厅" + tag, "");
        MainActivity main = signedIn(account());
        Fragment paidan = tab(main, 1);
        RecyclerView rooms = v(paidan, R.id.pd_list);
        RecyclerView people = v(paidan, R.id.pl_list);
        // Row 0 must be the tagged room, which was created after all the others.
        shows(row(rooms, 0), "派单厅" + tag);
        int at = 0;
        // The companion list's order isn't asserted, so the tagged companion is found by user id.
        // If it is missing, the loop ends with an IndexOutOfBoundsException from get().
        while (!c.equals(((RecommendUserBean.DataBean) rows(people).get(at)).getUser_id())) {
            at++;
        }
        shows(row(people, at), "陪陪" + tag);

        // Tapping the first room opens its chat room, and back returns to the tab before the next
        // tap.
        tapRow(rooms, 0, 0);
        on(main, ChatRoomFragment.class);
        main.onBackPressed();
        // The last adapter item opens the full room list screen, whose first row must again be the
        // tagged room.
        tapRow(rooms, rooms.getAdapter().getItemCount() - 1, -1);
        shows(row((RecyclerView) v(on(main, PaiDanRoomListFragment.class), R.id.pd_list), 0), "派单厅" + tag);
        loadsPageTwo(top(main), R.id.pd_list, "play/orderRooms");
        main.onBackPressed();

        // The companion list's last item likewise opens the full companion screen, whose list is
        // checked for page two.
        tapRow(people, people.getAdapter().getItemCount() - 1, -1);
        on(main, PeiPeiFragment.class);
        loadsPageTwo(top(main), R.id.list, "skill/recommendUsers");
        main.onBackPressed();

        // The stored index at picks the tagged companion's row, which must open that user's
        // profile.
        tapRow(people, at, 0);
        shows(on(main, OtherUserInfoFragment.class), "陪陪" + tag);
    }
}
