/*
 * Walks the owner through the room-theme screen. A save with no picture chosen is refused. A
 * chosen background with blur switched on is saved, read back through play/joinRoom, and checked
 * against what the room's background view loads. The second part uploads the owner's own photo
 * through a grid cell, polls the server until the stored background no longer names bg_city, and
 * then enters the room again.
 */
package com.system.miyoproject.ui.common;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.ViewGroup;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.*;
import com.system.miyoproject.*;
import com.system.miyoproject.ui.main.DiscoverHubTest;
import org.junit.Test;

import static org.junit.Assert.*;

/** The owner changes the room's background, blurred, and to a picture of their own. */
public class ThemeFragmentTest extends RoomScreens {

    @Test
    public void picksABlurredBackgroundThatTheRoomShowsOrAnOwnPicture() throws Exception {
        JsonObject owner = account();
        JsonObject room = createRoom(owner);
        ChatRoomFragment f = enter(owner, room);

        click(f, R.id.iv_room);
        pick("房间主题");
        ThemeFragment theme = (ThemeFragment) top(f);
        // tv_number reads 3 before anything is picked.
        assertEquals("3", text(theme, R.id.tv_number));
        clickText(theme.getView(), "保存");
        assertEquals("请选择图片", toast());
        // Grid row 2 is the background whose name tv_tag then shows.
        clickItem(theme.getView(), R.id.mlist, 2);
        assertEquals("当前选择:城市夜景", text(theme, R.id.tv_tag));
        ((SwitchCompat) theme.getView().findViewById(R.id.check)).setChecked(true);
        clickText(theme.getView(), "保存");

        assertSame(f, top(f));
        // joinRoom is used here only to read the room's stored detail after the save.
        JsonObject detail = server("play/joinRoom", owner, room);
        assertEquals("3", detail.get("bg_id").getAsString());
        assertEquals(1, detail.get("is_vague").getAsInt());
        // The background's controller names the picture it loads.
        String shown = ((SimpleDraweeView) f.getView().findViewById(R.id.iv_background)).getController().toString();
        assertTrue(shown, shown.contains(detail.get("bg_img").getAsString()));

        // The owner's own picture, uploaded and saved: the room can still be entered.
        click(f, R.id.iv_room);
        pick("房间主题");
        ThemeFragment own = (ThemeFragment) top(f);
        RecyclerView grid = own.getView().findViewById(R.id.mlist);
        // Clicks the first child view of the grid item at adapter position 3, with pickPhoto
        // supplying a photo for the picker this click opens.
        DiscoverHubTest.pickPhoto(f.getActivity(), () -> click(((ViewGroup) grid.findViewHolderForAdapterPosition(3).itemView).getChildAt(0)));
        // The upload and save finish later, so until polls the server until bg_img no longer
        // contains bg_city.
        AppFlow.until("own picture saved", () -> !server("play/joinRoom", owner, room).get("bg_img").getAsString().contains("bg_city"));
        // Entering again checks that the room still opens with the custom background.
        enter(owner, room);
    }
}
