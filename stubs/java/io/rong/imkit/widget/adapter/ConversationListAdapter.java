// Stand-in for RongCloud IMKit 2.9.x, which no registry here serves.
// Written from the app's calls, not from the library's source.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

/** Rows of the conversation list: the peer's name and the latest message. */
public class ConversationListAdapter extends BaseAdapter {
    private final Context context;
    private final List<Conversation> conversations = new ArrayList<>();

    public ConversationListAdapter(Context context) {
        this.context = context;
    }

    /** Replaces the rows. */
    public void setConversations(List<Conversation> list) {
        conversations.clear();
        if (list != null) {
            conversations.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return conversations.size();
    }

    @Override
    public Conversation getItem(int position) {
        return conversations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** The name to show: a private peer's user name when known, else the target id. */
    public String getTitle(Conversation conversation) {
        if (conversation.getConversationType() == Conversation.ConversationType.PRIVATE) {
            UserInfo info = RongIM.getInstance().getUserInfo(conversation.getTargetId());
            if (info != null && info.getName() != null) {
                return info.getName();
            }
        }
        return conversation.getTargetId();
    }

    private static String summary(Conversation conversation) {
        MessageContent content = conversation.getLatestMessage();
        if (content instanceof TextMessage) {
            return ((TextMessage) content).getContent();
        }
        return conversation.getObjectName() == null ? "" : "[" + conversation.getObjectName() + "]";
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row shows only the name and a summary of the latest message. IMKit's rows also show
        // the portrait, the time of the latest message and the unread count.
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            Context viewContext = parent != null ? parent.getContext() : context;
            row = new LinearLayout(viewContext);
            row.setOrientation(LinearLayout.VERTICAL);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    viewContext.getResources().getDisplayMetrics());
            row.setPadding(padding, padding, padding, padding);
            TextView title = new TextView(viewContext);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.addView(title);
            TextView latest = new TextView(viewContext);
            latest.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            latest.setSingleLine(true);
            row.addView(latest);
        }
        Conversation conversation = getItem(position);
        ((TextView) row.getChildAt(0)).setText(getTitle(conversation));
        ((TextView) row.getChildAt(1)).setText(summary(conversation));
        return row;
    }
}
