/*
 * Checks the room-admin screens, from the owner who adds and removes an admin and from an admin
 * sitting in the room. admins reads the server's list of a room's admins as the owner. Each test
 * makes a change either in the UI or straight through server calls, then checks the other side:
 * the server list and the chat notices, or the open room's tv_pd button.
 */
package com.system.miyoproject.ui.common;

import android.view.View;
import com.google.gson.*;
import com.system.miyoproject.*;
import org.junit.Test;

import static org.junit.Assert.*;

/** The owner adds and removes a room administrator; the room is told. */
public class AdminFragmentTest extends RoomScreens {

    /**
     * Each element of the data array is one admin, and end_time on it is in seconds.
     */
    private static JsonArray admins(JsonObject owner, JsonObject room) throws Exception {
        return server("radio/manageList", owner, room).getAsJsonArray("data");
    }

    @Test
    public void addsAnAdminForThreeHoursAndRemovesThem() throws Exception {
        JsonObject owner = account();
        JsonObject room = createRoom(owner);
        JsonObject helper = account();
        ChatRoomFragment f = enter(owner, room);

        click(f, R.id.iv_room);
        pick("管理员");
        AdminFragment admin = (AdminFragment) top(f);
        clickText(admin.getView(), "添加");
        AddAdminFragment add = (AddAdminFragment) top(f);
        // With no one chosen, next only toasts. Searching by the helper's uuid then fills in their
        // name.
        click(add, R.id.btn_next);
        assertEquals("请先选择人员", toast());
        type(add, R.id.ed_content, helper.get("uuid").getAsString());
        click(add, R.id.tv_search);
        assertEquals(nick(helper), text(add, R.id.tv_name));
        click(add, R.id.tv_time);
        // Confirming the picker without changing it leaves "3小时" as the period.
        confirmPicker();
        assertEquals("3小时", text(add, R.id.tv_time));
        // now is in seconds and is taken just before the save. A save at now = 1000 must end at
        // 1000 + 3 × 3600 = 11800, within 5 seconds.
        long now = System.currentTimeMillis() / 1000;
        click(add, R.id.btn_next);

        assertSame(admin, top(f));
        shows(admin.getView(), nick(helper));
        assertEquals(now + 3 * 3600, admins(owner, room).get(0).getAsJsonObject().get("end_time").getAsLong(), 5);
        // Deleting the only row must empty both the server's list and the adapter.
        clickItem(admin.getView(), R.id.mlist, 0, R.id.ic_delete);
        assertEquals(0, admins(owner, room).size());
        assertEquals(0, adapter(admin.getView(), R.id.mlist).getItemCount());
        // Each change leaves one notice in the chat, led by the helper's user id.
        AppFlow.until("the room's notices", () -> chat(f).containsAll(java.util.Arrays.asList(id(helper) + " 成为管理员", id(helper) + " 被取消管理员")));
    }

    @Test
    public void aVisitorMadeAdminInTheRoomDispatchesAtOnce() throws Exception {
        JsonObject owner = account();
        JsonObject room = createRoom(owner);
        JsonObject helper = account();
        // The helper enters as a visitor, so tv_pd starts hidden. The owner's server calls then
        // grant and cancel the admin role, and the open room must show and hide tv_pd without
        // being entered again.
        ChatRoomFragment f = enter(helper, room);
        View dispatch = f.getView().findViewById(R.id.tv_pd);
        assertEquals(View.GONE, dispatch.getVisibility());
        server("radio/roomManage", owner, room, "id", id(helper), "time", 1);
        AppFlow.until("派单 shows", () -> dispatch.getVisibility() == View.VISIBLE);
        server("radio/cancelManage", owner, room, "id", id(helper));
        AppFlow.until("派单 goes", () -> dispatch.getVisibility() == View.GONE);
    }
}
