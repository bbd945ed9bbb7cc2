package com.system.miyoproject.utils;

import android.content.Context;
import android.os.Handler;

import com.system.baseapplibrary.utils.SPUtils;
import com.system.miyoproject.MainApp;
import com.system.miyoproject.db.MessageEntity;
import com.system.miyoproject.ui.main.FindFragment;
import com.system.miyoproject.views.message.ChatroomAdminAdd;
import com.system.miyoproject.views.message.ChatroomAdminRemove;
import com.system.miyoproject.views.message.ChatroomEnd;
import com.system.miyoproject.views.message.ChatroomExpression;
import com.system.miyoproject.views.message.ChatroomGift;
import com.system.miyoproject.views.message.ChatroomStart;
import com.system.miyoproject.views.message.ChatroomUserBan;
import com.system.miyoproject.views.message.ChatroomUserBlock;
import com.system.miyoproject.views.message.ChatroomUserUnBan;
import com.system.miyoproject.views.message.ChatroomUserUnBlock;
import com.system.miyoproject.views.message.ChatroomWelcome;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 聊天室消息: the voice room's messaging over RongCloud. It keeps the signed-in user and the room
 * joined, sends room messages as that user, and reports to the registered Handlers:
 * {@link #MESSAGE_ARRIVED} for every message that arrives in the room (obj: the
 * {@link Message}; our own arrive too), {@link #MESSAGE_SEND_ERROR} when ours was not accepted
 * (obj: the Message, arg1: the error code value). It also keeps the text messages of the public
 * chat room (SP "chat_room_id") as {@link MessageEntity}, for the find tab.
 */
public class ChatroomKit {
    public static final int MESSAGE_ARRIVED = 0;
    public static final int MESSAGE_SEND_ERROR = -1;

    private static UserInfo currentUser;
    private static String currentRoomId;
    /**
     * Copy-on-write, so handleEvent iterates a snapshot. A Handler added or removed meanwhile,
     * from any thread, causes no ConcurrentModificationException.
     */
    private static final List<Handler> eventHandlers = new CopyOnWriteArrayList<>();

    /**
     * One shared instance is added in init, joinChatRoom and addEventHandler alike. Every call
     * passes this same object.
     */
    private static final RongIMClient.OnReceiveMessageListener RECEIVER = new RongIMClient.OnReceiveMessageListener() {
        @Override
        public boolean onReceived(Message message, int left) {
            // Only the room joined here; private chats belong to the conversation screens.
            if (message.getConversationType() == Conversation.ConversationType.CHATROOM
                    && message.getTargetId() != null && message.getTargetId().equals(currentRoomId)) {
                // The count of messages still to come is not used; each message is forwarded on
                // its own. While the public room is also the joined room, its messages take this
                // branch and are not stored.
                handleEvent(MESSAGE_ARRIVED, 0, message);
            } else if (message.getConversationType() == Conversation.ConversationType.CHATROOM && message.getContent() instanceof TextMessage
                    && message.getTargetId().equals(SPUtils.get(MainApp.getContext(), "chat_room_id", ""))) {
                // Keyed by sent time, so the room's latest messages, delivered again on each join, are kept once.
                UserInfo sender = message.getContent().getUserInfo();
                // Without UserInfo on the message, the sender id stands in for the name and the
                // avatar is null.
                FindFragment.getMessageDao().insertOrReplace(new MessageEntity(message.getSentTime(),
                        sender == null ? message.getSenderUserId() : sender.getName(),
                        sender == null || sender.getPortraitUri() == null ? null : sender.getPortraitUri().toString(),
                        ((TextMessage) message.getContent()).getContent()));
            }
            return false;
        }
    };

    /**
     * Starts RongCloud for the app key and registers the room message types; call it once from
     * the Application.
     */
    public static void init(Context context, String appKey) {
        RongIM.init(context, appKey);
        RongIM.registerMessageType(ChatroomWelcome.class);
        RongIM.registerMessageType(ChatroomGift.class);
        RongIM.registerMessageType(ChatroomExpression.class);
        RongIM.registerMessageType(ChatroomStart.class);
        RongIM.registerMessageType(ChatroomEnd.class);
        RongIM.registerMessageType(ChatroomUserBan.class);
        RongIM.registerMessageType(ChatroomUserUnBan.class);
        RongIM.registerMessageType(ChatroomUserBlock.class);
        RongIM.registerMessageType(ChatroomUserUnBlock.class);
        RongIM.registerMessageType(ChatroomAdminAdd.class);
        RongIM.registerMessageType(ChatroomAdminRemove.class);
        // Resets any room left over, so nothing is forwarded until a join.
        currentRoomId = null;
        RongIM.addOnReceiveMessageListener(RECEIVER);
    }

    /** The signed-in user, attached as sender to every room message; null before connecting. */
    public static UserInfo getCurrentUser() {
        return currentUser;
    }

    public static void setCurrentUser(UserInfo user) {
        currentUser = user;
    }

    /** The room joined, or null. */
    public static String getCurrentRoomId() {
        return currentRoomId;
    }

    /**
     * Joins a room (created if it does not exist yet) and makes it the current one; its latest
     * defMessageCount messages then arrive as MESSAGE_ARRIVED (-1 none, 0 the default).
     */
    public static void joinChatRoom(final String roomId, int defMessageCount, final RongIMClient.OperationCallback callback) {
        // Set before the join so the room's first messages reach the listener.
        RongIM.addOnReceiveMessageListener(RECEIVER);
        // Set before the join answers, so the room's latest messages, which follow the answer, are
        // taken as this room's.
        currentRoomId = roomId;
        RongIMClient.getInstance().joinChatRoom(roomId, defMessageCount, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // Clears only if no later join has replaced this room. A failed earlier join must
                // not drop the newer room.
                if (roomId != null && roomId.equals(currentRoomId)) {
                    currentRoomId = null;
                }
                if (callback != null) {
                    callback.onError(errorCode);
                }
            }
        });
    }

    /** Leaves the current room; nothing arrives from it afterwards. */
    public static void quitChatRoom(final RongIMClient.OperationCallback callback) {
        String roomId = currentRoomId;
        // Cleared before the quit answers, so messages still arriving from the room are no longer
        // forwarded. It stays null even if the quit fails.
        currentRoomId = null;
        RongIMClient.getInstance().quitChatRoom(roomId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(errorCode);
                }
            }
        });
    }

    /**
     * Sends a message to the current room as the current user. A refusal reaches the Handlers as
     * MESSAGE_SEND_ERROR; without a room it is NOT_IN_CHATROOM.
     */
    public static void sendMessage(MessageContent content) {
        // Without a current user, the message goes out with no sender info.
        if (currentUser != null) {
            content.setUserInfo(currentUser);
        }
        // Built before the room check so the error event still carries the message, whose target
        // is then null.
        final Message message = Message.obtain(currentRoomId, Conversation.ConversationType.CHATROOM, content);
        if (currentRoomId == null) {
            handleEvent(MESSAGE_SEND_ERROR, RongIMClient.ErrorCode.NOT_IN_CHATROOM.getValue(), message);
            return;
        }
        RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                // arg1 holds the error code's int value, the same form as NOT_IN_CHATROOM above.
                handleEvent(MESSAGE_SEND_ERROR, errorCode.getValue(), message);
            }
        });
    }

    /** Registers a Handler for the room's events; once only. */
    public static void addEventHandler(Handler handler) {
        // Registering a Handler also makes sure the receiver is listening.
        RongIM.addOnReceiveMessageListener(RECEIVER);
        // A null Handler is ignored. Adding one twice keeps a single entry, so each event reaches
        // it once.
        if (handler != null && !eventHandlers.contains(handler)) {
            eventHandlers.add(handler);
        }
    }

    public static void removeEventHandler(Handler handler) {
        // The static list holds the Handler until it is removed here. Messages already posted to
        // it are still delivered afterwards.
        eventHandlers.remove(handler);
    }

    private static void handleEvent(int what, int arg1, Message message) {
        for (Handler handler : eventHandlers) {
            // Each Handler gets its own Message on its own Looper, so handlers never share one
            // Message object.
            handler.obtainMessage(what, arg1, 0, message).sendToTarget();
        }
    }
}
