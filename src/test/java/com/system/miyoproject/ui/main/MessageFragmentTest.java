/*
 * Robolectric tests that drive the messages tab against live server accounts. The first test has
 * me open a friend's profile from the friend list and send a chat message, then signs in as that
 * friend and finds the message in the inbox and in the reopened conversation. The second test
 * seeds a friend and a fan whose nicknames share a keyword, plus a friend whose nickname does not,
 * and checks that the tab's search lists only the two matches. Both tests sign in, switch to tab 2
 * and wait with until() for asynchronous loads before asserting.
 */
package com.system.miyoproject.ui.main;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.chat.ConversationActivity;
import com.system.miyoproject.ui.chat.FriendFragment;
import com.system.miyoproject.ui.root.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.system.miyoproject.AppFlow.*;
import static com.system.miyoproject.ui.main.HomeFragmentTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The inbox and one-to-one chat, and searching my fans and friends. */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    @Test
    public void chatsWithAFriendWhoFindsTheChatInTheInbox() throws Exception {
        JsonObject friend = account();
        JsonObject me = account();
        befriend(friend, me);
        MainActivity main = signedIn(me);
        // Tab index 2 is the messages tab, and its MainMessageFragment holds the friend list and
        // the inbox as nested fragments.
        tab(main, 2);
        MainMessageFragment messages = child(main.getTopFragment(), MainMessageFragment.class);
        // The click goes to the row's re_main child rather than the row itself, and that child
        // opens the friend's profile.
        click(rowOf(child(messages, FriendFragment.class).getView().findViewById(R.id.mlist), nick(friend)), R.id.re_main);
        // The profile loads asynchronously, so the test waits for its 发送消息 label before tapping
        // the ll_friend button.
        until("the profile offers a message", () -> texts(top(main)).contains("发送消息"));
        click(top(main), R.id.ll_friend);

        // The chat starts as an Intent. Resolving that intent through the package manager proves
        // it targets ConversationActivity before the activity is built from the same intent.
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), main.getPackageManager().resolveActivity(chat, 0).activityInfo.name);
        ConversationActivity screen = Robolectric.buildActivity(ConversationActivity.class, chat).setup().get();
        assertTrue(texts(screen).contains(nick(friend)));
        TextView input = screen.findViewById(R.id.ed_content);
        // The n() suffix gives a text that the later listed() checks can tell apart from other
        // messages, as long as n() differs between calls.
        String text = "晚上好" + n();
        input.setText(text);
        // The key press submits the text, and the until() after it waits for the conversation list
        // to show it.
        pressKeyboardKey(input);
        until("the chat shows it", () -> listed(screen.findViewById(R.id.conversation), text));
        screen.finish();

        // The second half checks the same message from the recipient's side, after a separate
        // sign-in as the friend.
        MainActivity theirs = signedIn(friend);
        tab(theirs, 2);
        MainMessageFragment their = child(theirs.getTopFragment(), MainMessageFragment.class);
        // Tapping the 消息 label switches the tab's inner page to the inbox, which is the
        // MessageFragment looked up next.
        tap(their.getView(), "消息");
        View inbox = child(their, MessageFragment.class).getView().findViewById(R.id.main);
        // The inbox fills asynchronously, so rows are located only after it lists the text.
        until("the friend's inbox shows the chat", () -> listed(inbox, text));
        ListView list = find(inbox, ListView.class, null);
        View row = rowOf(list, text);
        // performItemClick needs the row's adapter position, taken from getPositionForView, so the
        // item listener receives the position a real tap would give.
        list.performItemClick(row, list.getPositionForView(row), 0);
        ConversationActivity reply = Robolectric.buildActivity(ConversationActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        View theirChat = reply.findViewById(R.id.conversation);
        // Requiring both the sender's nickname and the text ties the message to its sender on the
        // friend's screen.
        until("the friend's chat shows it", () -> listed(theirChat, nick(me)) && listed(theirChat, text));
    }

    @Test
    public void searchesMyFansAndFriendsByKeyword() throws Exception {
        // Every seeded matching name starts with this key, so the search below should find exactly
        // the friend and the fan.
        String key = "信" + n();
        JsonObject me = user();
        befriend(account(key + "友"), me);
        // The fan is made by posting a follow of my id as that account, so the relation is one-way
        // rather than a friendship.
        as(account(key + "粉"), "follow/follow", "id", id(me));
        // A friend without the key in their nickname shows that the search filters rather than
        // listing every contact.
        JsonObject otherFriend = account();
        befriend(otherFriend, me);
        MainActivity main = signedIn(me);
        tab(main, 2);
        TextView box = view(main, MessageFragment.class).findViewById(R.id.tv_search);
        box.setText(key);
        pressKeyboardKey(box);
        // The results open as a new top screen with its own mlist, so they are read from top(main)
        // and not from the tab.
        View found = top(main).findViewById(R.id.mlist);
        assertTrue(listed(found, key + "友") && listed(found, key + "粉"));
        assertFalse(listed(found, nick(otherFriend)));
    }
}
