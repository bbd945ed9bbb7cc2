/*
 * Enters a room made by another account and checks the voice room as the server and the Agora
 * RtcEngine see it. The first test goes through a visit: seat, mic, follow, chat and leave,
 * checking seats, online users and the engine's channel, role and mute state at each step. The
 * second turns public chat off and locks a seat before the visitor enters, then checks each
 * refusal's toast and that no seat was taken.
 */
package com.system.miyoproject.ui.common;

import com.google.gson.JsonObject;
import com.system.miyoproject.*;
import org.junit.Test;
import java.util.*;
import io.agora.rtc.RtcEngine;

import static io.agora.rtc.Constants.CLIENT_ROLE_AUDIENCE;
import static io.agora.rtc.Constants.CLIENT_ROLE_BROADCASTER;
import static org.junit.Assert.*;

/** Entering and using a voice room. */
public class ChatRoomFragmentTest extends RoomScreens {

    @Test
    public void joinsTakesASeatChatsOnceAndLeaves() throws Exception {
        JsonObject owner = account();
        JsonObject room = createRoom(owner);
        JsonObject me = account();
        ChatRoomFragment f = enter(me, room);
        String roomId = room.get("room_id").getAsString();
        shows(f.getView(), room.get("room_name").getAsString(), "ID:" + roomId, "主持", "上麦");
        // The host seat is outside mlist. seats(...).get(1) is the first of the eight seats under
        // it.
        assertEquals("eight seats under the host seat", 8, adapter(f.getView(), R.id.mlist).getItemCount());
        assertTrue(online(owner, room).contains(id(me)));
        RtcEngine engine = engine(f);
        // A visitor sits in the channel named by the room id, as audience, with local audio muted.
        assertEquals(Arrays.asList(roomId, CLIENT_ROLE_AUDIENCE, true), Arrays.asList(engine.getChannel(), engine.getClientRole(), engine.isLocalAudioMuted()));

        // tv_sm takes seat 1 on the server and makes the engine a broadcaster with audio unmuted.
        click(f, R.id.tv_sm);
        assertEquals(id(me), seats(owner, room).get(1));
        assertEquals("下麦", text(f, R.id.tv_sm));
        shows(f.getView().findViewById(R.id.mlist), nick(me));
        assertEquals(Arrays.asList(CLIENT_ROLE_BROADCASTER, false), Arrays.asList(engine.getClientRole(), engine.isLocalAudioMuted()));
        // iv_mac toggles local mute. Muting also sets is_close to 1 on that seat in the server's
        // wheat list.
        click(f, R.id.iv_mac);
        assertTrue(engine.isLocalAudioMuted());
        assertEquals(1, server("play/joinRoom", owner, room).getAsJsonArray("wheat").get(1).getAsJsonObject().get("is_close").getAsInt());
        click(f, R.id.iv_mac);
        assertFalse(engine.isLocalAudioMuted());

        click(f, R.id.ic_gz);
        assertTrue("followed", f.getView().findViewById(R.id.ic_gz).isSelected());
        // Following puts the room in the user's room list, which is read from user/rooms and
        // matched as text.
        assertTrue(AppFlow.post("user/rooms", AppFlow.map("token", token(me))).toString().contains("\"room_id\":\"" + roomId + "\""));

        type(f, R.id.ed_message, "大家好");
        click(f, R.id.tv_send);
        // A count of exactly 1 checks that the sent message shows once in the chat list, not
        // twice.
        assertEquals(1, Collections.frequency(chat(f), "大家好"));

        // Leaving through iv_back removes the user from the online list and the seats, leaves the
        // channel and removes the fragment.
        click(f, R.id.iv_back);
        assertFalse(online(owner, room).contains(id(me)));
        assertFalse(seats(owner, room).contains(id(me)));
        assertNull(engine.getChannel());
        assertFalse(f.isAdded());
    }

    @Test
    public void refusesWhatAVisitorMayNotDo() throws Exception {
        JsonObject owner = account();
        JsonObject room = createRoom(owner);
        // Before the visitor enters, chat 0 turns public chat off, and st 0 on wheat_id 2 locks
        // the seat shown at position 1 of the list under the host seat.
        server("play/chat", owner, room, "chat", 0);
        server("radio/wheatChange", owner, room, "wheat_id", 2, "st", 0);
        JsonObject me = account();
        ChatRoomFragment f = enter(me, room);

        // Each refusal only toasts. The final check confirms the visitor took no seat on any of
        // these paths.
        click(f, R.id.iv_mac);
        assertEquals("请先上麦", toast());
        type(f, R.id.ed_message, "有人吗");
        click(f, R.id.tv_send);
        assertEquals("公屏已关闭", toast());
        assertFalse(chat(f).contains("有人吗"));
        click(f, R.id.iv_head);
        assertEquals("主持麦仅房主和管理员可上", toast());
        clickItem(f.getView(), R.id.mlist, 1);
        assertEquals("该麦位已锁", toast());
        assertFalse(seats(owner, room).contains(id(me)));
    }
}
