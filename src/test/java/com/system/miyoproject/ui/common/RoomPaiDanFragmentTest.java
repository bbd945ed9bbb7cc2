/*
 * The owner dispatches an order from inside a room, then ends the round of orders. dispatches
 * reads the room's count as "all" from radio/count. The first dispatch turns the room into one
 * where tv_js shows. Because of that, the room is entered again before ending the round is
 * checked.
 */
package com.system.miyoproject.ui.common;

import android.app.AlertDialog;
import android.view.View;
import org.robolectric.shadows.ShadowAlertDialog;
import com.google.gson.*;
import com.system.miyoproject.*;
import org.junit.Test;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Dispatching an order from inside any room of the manager's, and closing the round of orders. */
public class RoomPaiDanFragmentTest extends RoomScreens {

    private static long dispatches(JsonObject owner, JsonObject room) throws Exception {
        // "all" goes from 0 to 1 after the dispatch and back to 0 once the round ends.
        return server("radio/count", owner, room).get("all").getAsLong();
    }

    @Test
    public void theOwnerPicksASkillAndSexAndDispatches() throws Exception {
        JsonObject owner = account();
        JsonObject room = createRoom(owner);
        ChatRoomFragment f = enter(owner, room);
        assertEquals("no order room yet", View.GONE, f.getView().findViewById(R.id.tv_js).getVisibility());
        assertEquals("a manager dispatches in any room", View.VISIBLE, f.getView().findViewById(R.id.tv_pd).getVisibility());

        click(f, R.id.tv_pd);
        RoomPaiDanFragment paidan = (RoomPaiDanFragment) top(f);
        // With no type chosen, btn_next only toasts and nothing is counted on the server.
        click(paidan, R.id.btn_next);
        assertEquals("请选择类别", toast());
        assertEquals(0, dispatches(owner, room));

        click(paidan, R.id.re_type);
        PaiDanTypeFragment types = (PaiDanTypeFragment) top(f);
        shows(types.getView(), "王者荣耀", "和平精英", "唱歌");
        // Row 1 of mlist_game chooses the second game. Picking it closes the type page and fills
        // tv_fl.
        clickItem(types.getView(), R.id.mlist_game, 1);
        assertSame(paidan, top(f));
        assertEquals("和平精英", text(paidan, R.id.tv_fl));
        click(paidan, R.id.re_sex);
        // Confirming the picker without changing it gives "女" on tv_sex.
        confirmPicker();
        assertEquals("女", text(paidan, R.id.tv_sex));
        type(paidan, R.id.ed_remark, "来个高手");
        click(paidan, R.id.btn_next);
        assertSame(f, top(f));
        assertEquals(1, dispatches(owner, room));

        // The first dispatch made it an order room: entered again, it offers ending the round.
        f = enter(owner, room);
        assertEquals(View.VISIBLE, f.getView().findViewById(R.id.tv_js).getVisibility());
        click(f, R.id.tv_js);
        AlertDialog round = ShadowAlertDialog.getLatestAlertDialog();
        // The message counts the round: 1 order, 0 normal, average 0.
        assertEquals("共1单，正常0单，平均0", shadowOf(round).getMessage().toString());
        click(round.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("点单已完成", toast());
        // Confirming ends the round, and the count starts again at 0.
        assertEquals("a new round", 0, dispatches(owner, room));
    }
}
