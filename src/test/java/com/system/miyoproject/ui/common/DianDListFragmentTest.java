/*
 * Works the seat-request queue of a room that has had skill/fastOrder called on it, as the owner
 * and as visitors queuing under each of two types. queue reads radio/wheatRequestList as user ids,
 * with type 2 by default. Picking "陪陪排麦" queues under type 2 and "老板排麦" under type 1. The queue
 * screen is page 5 of the room's viewpager, reached by tv_dd or shown after queuing under type 1.
 */
package com.system.miyoproject.ui.common;

import android.view.View;
import com.google.gson.*;
import com.system.miyoproject.*;
import org.junit.Test;
import java.util.*;

import static org.junit.Assert.*;

/** The mic-order queue of an order room. */
public class DianDListFragmentTest extends RoomScreens {

    private static JsonObject orderRoom(JsonObject owner) throws Exception {
        // Every room these tests use gets skill/fastOrder with skill 1 before anyone enters it
        // through the UI.
        JsonObject room = createRoom(owner);
        server("skill/fastOrder", owner, room, "skill_id", "1");
        return room;
    }

    private static List<String> queue(JsonObject someone, JsonObject room) throws Exception {
        // Type 2 is the queue that radio/wheatRequest type 2 and "陪陪排麦" both join.
        return queue(someone, room, 2);
    }

    private static List<String> queue(JsonObject someone, JsonObject room, int type) throws Exception {
        return ids(server("radio/wheatRequestList", someone, room, "type", type).getAsJsonArray("data"));
    }

    @Test
    public void theOwnerSeatsAQueuedCompanion() throws Exception {
        JsonObject owner = account();
        JsonObject room = orderRoom(owner);
        JsonObject companion = account();
        server("play/joinRoom", companion, room);
        // The companion joins and asks for a type 2 seat through the server, so the owner finds
        // them queued on entering.
        server("radio/wheatRequest", companion, room, "type", 2);
        ChatRoomFragment f = enter(owner, room);

        click(f, R.id.tv_dd);
        // page takes the pager adapter's fragment at index 5. The idle after it lets the list load
        // before the count label is read.
        DianDListFragment list = (DianDListFragment) page(f, R.id.viewpager, 5);
        AppFlow.idle();
        shows(list.getView(), "陪陪队列(1)", nick(companion));
        // Tapping the queued row seats the companion, takes them out of the queue, and drops the
        // count to 0.
        clickItem(list.getView(), R.id.mlist, 0);
        assertTrue(seats(owner, room).contains(id(companion)));
        assertFalse(queue(owner, room).contains(id(companion)));
        shows(list.getView(), "陪陪队列(0)");
    }

    @Test
    public void aVisitorQueuesForASeatAndLeavesTheQueue() throws Exception {
        JsonObject owner = account();
        JsonObject room = orderRoom(owner);
        JsonObject me = account();
        ChatRoomFragment f = enter(me, room);
        assertEquals("dispatching is for managers", View.GONE, f.getView().findViewById(R.id.tv_pd).getVisibility());

        click(f, R.id.tv_sm);
        // In this room tv_sm offers the two queues instead of a seat. pick returns both items and
        // chooses "陪陪排麦".
        assertEquals(Arrays.asList("陪陪排麦", "老板排麦"), pick("陪陪排麦"));
        assertTrue(queue(owner, room).contains(id(me)));
        assertFalse("queued, not seated", seats(owner, room).contains(id(me)));

        click(f, R.id.tv_dd);
        // btn_next on the queue page takes the user out of the queue.
        click(page(f, R.id.viewpager, 5), R.id.btn_next);
        assertFalse(queue(owner, room).contains(id(me)));
    }

    @Test
    public void aBossSeesTheBossQueueAndLeavesIt() throws Exception {
        JsonObject owner = account();
        JsonObject room = orderRoom(owner);
        JsonObject companion = account();
        server("play/joinRoom", companion, room);
        server("radio/wheatRequest", companion, room, "type", 2);
        JsonObject me = account();
        ChatRoomFragment f = enter(me, room);

        click(f, R.id.tv_sm);
        // Queuing under "老板排麦" shows re_menu and lists the user in the type 1 queue. btn_next then
        // takes them out of type 1.
        pick("老板排麦");
        assertEquals(View.VISIBLE, f.getView().findViewById(R.id.re_menu).getVisibility());
        DianDListFragment list = (DianDListFragment) page(f, R.id.viewpager, 5);
        AppFlow.idle();
        shows(list.getView(), "老板队列(1)", nick(me));
        click(list, R.id.btn_next);
        assertFalse(queue(owner, room, 1).contains(id(me)));
        // The boss queue stays shown, now empty; the companion waits in the other one.
        AppFlow.idle();
        shows(list.getView(), "老板队列(0)");
    }
}
