/*
 * Checks the room footprints screen. The user joins two rooms, each created through the server by
 * another new account, then opens footprints from the drawer. The list must show the title and
 * then the rooms in reverse join order. Tapping a room must open the chat room screen.
 */
package com.system.miyoproject.ui.user;

import android.support.v4.app.Fragment;

import com.google.gson.JsonObject;
import com.system.miyoproject.AppFlow;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.common.ChatRoomFragment;
import com.system.miyoproject.ui.root.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static com.system.miyoproject.AppFlow.map;
import static com.system.miyoproject.AppFlow.post;
import static com.system.miyoproject.ui.user.UserInfoFragmentTest.*;
import static org.junit.Assert.*;

/**
 * Room footprints: the rooms I visited, latest first, and going back into one.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomHisFragmentTest {

    @Test
    public void footprintsListVisitedRoomsLatestFirstAndReopenThem() throws Exception {
        JsonObject me = account(null);
        // Rooms are joined in array order, so the first name is visited first and must be listed
        // last.
        for (String name : new String[]{"夜聊", "读书会"}) {
            JsonObject owner = account(null);
            String room = post("play/createRoom", map("token", token(owner), "room_name", name)).get("room_id").getAsString();
            post("play/joinRoom", map("token", token(me), "room_id", room));
        }
        MainActivity main = signedIn(me);
        Fragment footprints = drawer(main, R.id.re_roomhis);
        assertTrue(String.valueOf(footprints), footprints instanceof RoomHisFragment);
        AppFlow.until("rooms shown", () -> shown(footprints.getView()).contains("夜聊"));
        // Exact list equality also proves nothing but the title and the two rooms is shown.
        assertEquals(Arrays.asList("房间足迹", "读书会", "夜聊"), shown(footprints.getView()));
        clickText(footprints.getView(), "夜聊");
        assertTrue(String.valueOf(top(main)), top(main) instanceof ChatRoomFragment);
    }
}
