/*
 * Opens the find tab's public chat room as a signed-in user and speaks in it through the keyboard
 * key. The message is checked three ways: a RongIM receive listener hears it for chat room 1000,
 * the conversation list shows both lines, and after a fresh sign-in the find hub lists them after
 * the nickname.
 */
package com.system.miyoproject.ui.main;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.system.baseapplibrary.utils.SPUtils;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.chat.ConversationActivity;
import com.system.miyoproject.ui.root.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import static com.system.miyoproject.AppFlow.*;
import static com.system.miyoproject.ui.main.HomeFragmentTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The public chat room of the find tab. */
@RunWith(RobolectricTestRunner.class)
public class FindFragmentTest {

    @Test
    public void entersThePublicChatRoomAndSpeaksInIt() throws Exception {
        JsonObject me = user();
        MainActivity main = signedIn(me);
        tab(main, 3);
        // Opening the tab stores room id 1000 under chat_room_id, the same id later seen as the
        // message's target.
        assertEquals("1000", SPUtils.get(main, "chat_room_id", ""));
        click(view(main, FindFragment.class), R.id.re_room);
        Intent room = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The intent is resolved through the package manager, so it may be implicit; it must lead
        // to ConversationActivity.
        assertEquals(ConversationActivity.class.getName(), main.getPackageManager().resolveActivity(room, 0).activityInfo.name);
        ConversationActivity screen = Robolectric.buildActivity(ConversationActivity.class, room).setup().get();
        assertTrue(texts(screen).contains("公共聊天室"));

        List<Message> heard = new ArrayList<>();
        // Collects every message RongIM delivers while it is registered; it is removed right after
        // the first send, so the second send is not counted.
        RongIMClient.OnReceiveMessageListener ear = (message, left) -> heard.add(message);
        RongIM.addOnReceiveMessageListener(ear);
        TextView input = screen.findViewById(R.id.ed_content);
        input.setText("大家好");
        pressKeyboardKey(input);
        RongIM.removeOnReceiveMessageListener(ear);
        assertEquals(1, heard.size());
        // Type, target and text are joined into one string, so a single assertion compares all
        // three.
        assertEquals("the room, joined on opening, carries it", Conversation.ConversationType.CHATROOM + "1000大家好",
                heard.get(0).getConversationType() + heard.get(0).getTargetId() + ((TextMessage) heard.get(0).getContent()).getContent());
        String text = "第二句" + n();
        input.setText(text);
        pressKeyboardKey(input);
        View chat = screen.findViewById(R.id.conversation);
        until("the room lists both", () -> listed(chat, "大家好") && listed(chat, text));
        screen.finish();

        // A new main screen for the same account, as after a restart, so the hub must load the
        // lines again.
        MainActivity again = signedIn(me);
        tab(again, 3);
        View hub = view(again, FindFragment.class).findViewById(R.id.his_mlist);
        // Hub rows read the nickname, a colon, then the text.
        until("the hub shows both", () -> listed(hub, nick(me) + ":大家好") && listed(hub, nick(me) + ":" + text));
    }
}
