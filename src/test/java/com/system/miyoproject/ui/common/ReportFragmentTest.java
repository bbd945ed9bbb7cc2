/*
 * Reports a room as a visitor and checks the fields the server kept. report installs an activity
 * that answers image GET_CONTENT, so the photo picker's intent has somewhere to go, and writes a
 * 64-byte file to return from it. It then goes through the form's checks in order: photo first,
 * then report type, then sending. Sending pops the report page, which is what report waits for.
 */
package com.system.miyoproject.ui.common;

import android.app.Activity;
import android.content.*;
import android.net.Uri;
import android.view.*;
import org.robolectric.shadows.*;
import java.io.File;
import java.nio.file.Files;
import com.google.gson.*;
import com.system.miyoproject.*;
import org.junit.Test;
import java.util.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Reporting a room with a reason and a photo. */
public class ReportFragmentTest extends RoomScreens {

    private static void report(ReportFragment report) throws Exception {
        ComponentName gallery = new ComponentName("com.android.gallery", "Pick");
        ShadowPackageManager packages = shadowOf(app().getPackageManager());
        packages.addActivityIfNotPresent(gallery);
        IntentFilter images = new IntentFilter(Intent.ACTION_GET_CONTENT, "image/*");
        images.addCategory(Intent.CATEGORY_DEFAULT);
        images.addCategory(Intent.CATEGORY_OPENABLE);
        packages.addIntentFilterForActivity(gallery, images);
        File photo = new File(app().getCacheDir(), "proof.png");
        Files.write(photo.toPath(), new byte[64]);

        // With nothing filled in, the photo is the first thing checked.
        click(report, R.id.btn_next);
        assertEquals("请上传图片", toast());
        // The first child of mlist's first row is the add-photo view. Its click starts an activity
        // for a result, answered here with RESULT_OK and the file's uri.
        click(((ViewGroup) ((ViewGroup) report.getView().findViewById(R.id.mlist)).getChildAt(0)).getChildAt(0));
        ShadowActivity main = shadowOf(report.getActivity());
        main.receiveResult(main.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        click(report, R.id.btn_next);
        assertEquals("请选择举报类型", toast());
        // Grid item 1 is the chosen type. It is sent as type "1", and its label starts the reason.
        clickItem(report.getView(), R.id.mgrid, 1);
        type(report, R.id.ed_content, "半夜吵闹");
        click(report, R.id.btn_next);
        AppFlow.until("reported", () -> !report.isAdded());
    }

    @Test
    public void aVisitorReportsTheRoom() throws Exception {
        JsonObject room = createRoom(account());
        JsonObject me = account();
        ChatRoomFragment f = enter(me, room);
        click(f, R.id.iv_room);
        // pick returns the room menu's items: three for a visitor, with no manager items.
        assertEquals("no manager items for a visitor", Arrays.asList("分享", "礼物记录", "举报房间"), pick("举报房间"));
        report((ReportFragment) top(f));
        assertSame(f, top(f));
        Map<String, Object> kept = AppFlow.server().lastKept("report");
        // reason is the type's label followed by the typed text: "骚扰" + "半夜吵闹".
        assertEquals(Arrays.asList(id(me), "1", room.get("room_id").getAsString(), "骚扰半夜吵闹"),
                Arrays.asList(kept.get("user_id"), kept.get("type"), kept.get("id"), kept.get("reason")));
    }
}
