// Stand-in for RongCloud IMKit 2.9.x, which no registry here serves.
// Written from the app's calls, not from the library's source.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The messages of the conversation that the activity's URI names
 * ({@code rong://<package>/conversation/<type name>?targetId=..}), oldest first: a row is the
 * sender's name and the text. The list reloads when shown and when a message of the conversation
 * arrives or is sent through the kit.
 */
public class ConversationFragment extends Fragment {
    private static final int SHOWN = 50;
    private static final List<ConversationFragment> shown = new CopyOnWriteArrayList<>();

    private Conversation.ConversationType type;
    private String targetId;
    private final List<Map<String, String>> rows = new ArrayList<>();
    private SimpleAdapter adapter;

    private final RongIMClient.OnReceiveMessageListener refresher = new RongIMClient.OnReceiveMessageListener() {
        @Override
        public boolean onReceived(Message message, int left) {
            refresh(message);
            return false;
        }
    };

    /** Called by the kit for each message it sends: the screens of its conversation reload. */
    public static void onSent(Message message) {
        for (ConversationFragment fragment : shown) {
            fragment.refresh(message);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Uri uri = getActivity().getIntent().getData();
        type = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
        targetId = uri.getQueryParameter("targetId");
        adapter = new SimpleAdapter(inflater.getContext(), rows, android.R.layout.simple_list_item_2,
                new String[]{"name", "text"}, new int[]{android.R.id.text1, android.R.id.text2});
        // Only the message list is built. Unlike the kit's conversation fragment, there is no
        // input bar, so nothing is sent from this screen.
        ListView list = new ListView(inflater.getContext());
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        shown.add(this);
        RongIM.addOnReceiveMessageListener(refresher);
        refresh(null);
    }

    @Override
    public void onPause() {
        shown.remove(this);
        RongIM.removeOnReceiveMessageListener(refresher);
        super.onPause();
    }

    /** Reloads when the message, if any, is of this conversation. */
    private void refresh(Message message) {
        if (message != null && (message.getConversationType() != type || !message.getTargetId().equals(targetId))) {
            return;
        }
        RongIMClient.getInstance().getLatestMessages(type, targetId, SHOWN, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                rows.clear();
                for (int i = messages.size() - 1; i >= 0; i--) {
                    Map<String, String> row = new HashMap<>();
                    Message shownMessage = messages.get(i);
                    UserInfo sender = shownMessage.getContent().getUserInfo();
                    row.put("name", sender != null ? sender.getName() : shownMessage.getSenderUserId());
                    row.put("text", shownMessage.getContent() instanceof TextMessage
                            ? ((TextMessage) shownMessage.getContent()).getContent() : "[" + shownMessage.getObjectName() + "]");
                    rows.add(row);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }
}
