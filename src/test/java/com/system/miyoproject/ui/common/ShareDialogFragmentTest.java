/*
 * Opens a room's share dialog from the room menu, copies the room id and checks that the clipboard
 * holds it, then taps the WeChat choice. Because the test device has no WeChat client, the dialog
 * is expected to close after the share attempt fails.
 */
package com.system.miyoproject.ui.common;

import android.content.ClipboardManager;
import android.content.Context;
import com.google.gson.*;
import com.system.miyoproject.*;
import org.junit.Test;

import static com.system.miyoproject.ui.main.HomeFragmentTest.tap;
import static org.junit.Assert.*;

/** Sharing a room: copy its id, WeChat through Umeng (no client here). */
public class ShareDialogFragmentTest extends RoomScreens {

    @Test
    public void copiesTheRoomIdAndSharesItToWeChat() throws Exception {
        JsonObject room = createRoom(account());
        String roomId = room.get("room_id").getAsString();
        ChatRoomFragment f = enter(account(), room);
        click(f, R.id.iv_room);
        pick("分享");
        // The dialog is found by its "share" tag in the room's child fragment manager.
        ShareDialogFragment dialog = (ShareDialogFragment) f.getChildFragmentManager().findFragmentByTag("share");
        assertEquals(roomId, text(dialog, R.id.tv_number));
        tap(dialog.getView(), "复制");
        assertEquals("复制成功！", toast());
        // Reads the clipboard through the system service, so the check covers the text actually
        // placed there and not just the success toast.
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(roomId, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        tap(dialog.getView(), "微信");
        assertFalse("closed; Umeng reported that WeChat is not installed", dialog.isAdded());
    }
}
