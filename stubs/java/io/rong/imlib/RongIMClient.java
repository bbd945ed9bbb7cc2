// Stand-in for RongCloud IMLib 2.9.x, which no registry here serves.
// Written from the app's calls, not from the library's source.
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The IM client, standing in for the RongCloud cloud as well, since that can't be had: everything
 * lives in this process and in memory.
 * <ul>
 * <li>{@link #init} (a process start) clears all state; message types register after it.</li>
 * <li>{@link #connect} takes the user id from the token: the text before the first '@', or the
 * whole token. An empty one is an incorrect token.</li>
 * <li>A sent message is encoded with {@link MessageContent#encode()} and kept: in the chat room's
 * history, and in the conversations of the sender and, for a private chat, of the recipient, as
 * the service keeps each account's conversations whether it is connected or not. It is delivered
 * to the receive listeners as the cloud delivers it to the recipients: decoded again through its
 * type's {@code byte[]} constructor, direction RECEIVE, and for a private chat with the sender as
 * target; a private one only when its recipient is the user connected.</li>
 * <li>Joining a chat room creates it when asked to, leaves the room joined before (one at a time)
 * and delivers the room's latest messages.</li>
 * </ul>
 * Callbacks and deliveries are posted to the main looper, as the SDK calls back asynchronously.
 * {@link #getCurrentConnectionStatus} is there for tests, to see the app connect.
 */
public class RongIMClient {
    private static final String TAG = "RongIMClient";
    private static final int DEFAULT_HISTORY = 10;
    private static final int MAX_HISTORY = 50;
    private static final int KEPT_HISTORY = 200;

    private static final RongIMClient INSTANCE = new RongIMClient();

    private static Context appContext;
    private static final Map<String, Class<? extends MessageContent>> messageTypes = new HashMap<>();
    private static ConnectionStatusListener connectionStatusListener;
    private static final List<OnReceiveMessageListener> receiveListeners = new CopyOnWriteArrayList<>();

    static {
        messageTypes.put(TextMessage.class.getAnnotation(MessageTag.class).value(), TextMessage.class);
    }

    private String currentUserId;
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private String chatRoomId;
    private int nextMessageId = 1;
    /** The cloud's chat rooms: room id to its messages, oldest first. */
    private final Map<String, List<Envelope>> chatRooms = new HashMap<>();
    /** Each user's conversations, keyed by type name and target id: their messages, oldest first. */
    private final Map<String, Map<String, List<Message>>> conversations = new HashMap<>();

    private RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** Starts the client for an app key; any earlier state (connection, listeners, types) is gone. */
    public static void init(Context context, String key) {
        Context application = context.getApplicationContext();
        appContext = application != null ? application : context;
        connectionStatusListener = null;
        receiveListeners.clear();
        messageTypes.clear();
        messageTypes.put(TextMessage.class.getAnnotation(MessageTag.class).value(), TextMessage.class);
        INSTANCE.currentUserId = null;
        INSTANCE.status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
        INSTANCE.chatRoomId = null;
        INSTANCE.chatRooms.clear();
        INSTANCE.conversations.clear();
    }

    /** Registers a message type by its {@link MessageTag}; it needs a {@code byte[]} constructor. */
    public static void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(type.getName() + " has no @MessageTag");
        }
        try {
            type.getConstructor(byte[].class);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(type.getName() + " has no public constructor taking byte[]", e);
        }
        messageTypes.put(tag.value(), type);
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    /** Adds a receive listener; once only. */
    public static void addOnReceiveMessageListener(OnReceiveMessageListener listener) {
        if (listener != null && !receiveListeners.contains(listener)) {
            receiveListeners.add(listener);
        }
    }

    public static void removeOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListeners.remove(listener);
    }

    /**
     * Connects as the token's user. Before init it fails with IPC_DISCONNECT; an empty user id
     * calls onTokenIncorrect; otherwise the status listener sees CONNECTING then CONNECTED and the
     * callback gets the user id. Connecting as another user leaves the chat room of the one before.
     */
    public static RongIMClient connect(String token, final ConnectCallback callback) {
        final RongIMClient client = INSTANCE;
        if (appContext == null) {
            Log.w(TAG, "connect before init");
            post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onError(ErrorCode.IPC_DISCONNECT);
                    }
                }
            });
            return client;
        }
        // The user id is read from the token's own text here. The SDK instead sends the token to
        // the RongCloud server, which checks it and answers with the user id.
        final String userId = userIdOf(token);
        if (TextUtils.isEmpty(userId)) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onTokenIncorrect();
                    }
                }
            });
            return client;
        }
        if (!userId.equals(client.currentUserId)) {
            client.chatRoomId = null;
        }
        client.currentUserId = userId;
        client.changeStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        client.changeStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(userId);
                }
            }
        });
        return client;
    }

    private static String userIdOf(String token) {
        if (token == null) {
            return null;
        }
        int at = token.indexOf('@');
        return (at >= 0 ? token.substring(0, at) : token).trim();
    }

    /** The connected user's id, or null when not connected. */
    public String getCurrentUserId() {
        return currentUserId;
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    private void changeStatus(final ConnectionStatusListener.ConnectionStatus newStatus) {
        status = newStatus;
        post(new Runnable() {
            @Override
            public void run() {
                ConnectionStatusListener listener = connectionStatusListener;
                if (listener != null) {
                    listener.onChanged(newStatus);
                }
            }
        });
    }

    /**
     * Joins a chat room, creating it if it does not exist. defMessageCount of the room's latest
     * messages are delivered to the receive listeners after onSuccess: -1 none, 0 the default 10,
     * at most 50.
     */
    public void joinChatRoom(String roomId, int defMessageCount, OperationCallback callback) {
        join(roomId, defMessageCount, true, callback);
    }

    /** Joins a chat room that exists; otherwise fails with RC_CHATROOM_NOT_EXIST. */
    public void joinExistChatRoom(String roomId, int defMessageCount, OperationCallback callback) {
        join(roomId, defMessageCount, false, callback);
    }

    private void join(String roomId, int defMessageCount, boolean create, final OperationCallback callback) {
        ErrorCode error = null;
        if (currentUserId == null) {
            error = ErrorCode.RC_NET_CHANNEL_INVALID;
        } else if (TextUtils.isEmpty(roomId)) {
            error = ErrorCode.PARAMETER_ERROR;
        } else if (!create && !chatRooms.containsKey(roomId)) {
            error = ErrorCode.RC_CHATROOM_NOT_EXIST;
        }
        if (error != null) {
            postError(callback, error);
            return;
        }
        List<Envelope> history = history(roomId);
        chatRoomId = roomId;
        int count = defMessageCount < 0 ? 0 : defMessageCount == 0 ? DEFAULT_HISTORY : Math.min(defMessageCount, MAX_HISTORY);
        final List<Envelope> latest = new ArrayList<>(history.subList(Math.max(0, history.size() - count), history.size()));
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess();
                }
                for (int i = 0; i < latest.size(); i++) {
                    deliver(latest.get(i), latest.size() - 1 - i);
                }
            }
        });
    }

    /** Leaves the chat room if it is the one joined; succeeds either way. */
    public void quitChatRoom(String roomId, final OperationCallback callback) {
        if (roomId != null && roomId.equals(chatRoomId)) {
            chatRoomId = null;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * Sends a message as the connected user. It needs a connection, a registered content type,
     * a target, and for a chat room to be in that room; otherwise onError gets RC_NET_CHANNEL_INVALID,
     * PARAMETER_ERROR or NOT_IN_CHATROOM. Push content and data are ignored (no push here).
     */
    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        final ErrorCode error = check(message);
        if (error != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onError(message, error);
                    }
                }
            });
            return;
        }
        MessageContent content = message.getContent();
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        message.setObjectName(tag.value());
        message.setMessageId(nextMessageId++);
        message.setSenderUserId(currentUserId);
        message.setSentTime(System.currentTimeMillis());
        message.setMessageDirection(Message.MessageDirection.SEND);
        final Envelope envelope = new Envelope(message, content.encode());
        if (message.getConversationType() == Conversation.ConversationType.CHATROOM) {
            keepInRoom(envelope);
        }
        final boolean toMe = message.getConversationType() != Conversation.ConversationType.PRIVATE
                || message.getTargetId().equals(currentUserId);
        if ((tag.flag() & MessageTag.ISPERSISTED) != 0) {
            keep(currentUserId, message);
            if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {
                keep(message.getTargetId(), received(envelope));
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onAttached(message);
                    callback.onSuccess(message);
                }
                if (toMe) {
                    deliver(envelope, 0);
                }
            }
        });
    }

    /**
     * The cloud's server call that sends a message into a chat room for an app's backend: content
     * is the type's JSON as its encode() writes it. The room keeps it; a client in the room gets it.
     */
    public static void publishChatRoomMessage(final String fromUserId, final String roomId, final String objectName, String content) {
        final byte[] data = content.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        final long sentTime = System.currentTimeMillis();
        post(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.setConversationType(Conversation.ConversationType.CHATROOM);
                message.setTargetId(roomId);
                message.setSenderUserId(fromUserId);
                message.setSentTime(sentTime);
                message.setObjectName(objectName);
                Envelope envelope = new Envelope(message, data);
                INSTANCE.keepInRoom(envelope);
                if (roomId.equals(INSTANCE.chatRoomId)) {
                    INSTANCE.deliver(envelope, 0);
                }
            }
        });
    }

    /** The chat room's kept messages, oldest first; the room is created when new. */
    private List<Envelope> history(String roomId) {
        List<Envelope> history = chatRooms.get(roomId);
        if (history == null) {
            history = new ArrayList<>();
            chatRooms.put(roomId, history);
        }
        return history;
    }

    /** Keeps a chat-room message in its room: the latest KEPT_HISTORY only. */
    private void keepInRoom(Envelope envelope) {
        List<Envelope> history = history(envelope.targetId);
        history.add(envelope);
        if (history.size() > KEPT_HISTORY) {
            history.remove(0);
        }
    }

    private ErrorCode check(Message message) {
        if (message == null || message.getContent() == null || message.getConversationType() == null
                || TextUtils.isEmpty(message.getTargetId())) {
            return ErrorCode.PARAMETER_ERROR;
        }
        if (currentUserId == null) {
            return ErrorCode.RC_NET_CHANNEL_INVALID;
        }
        MessageTag tag = message.getContent().getClass().getAnnotation(MessageTag.class);
        if (tag == null || messageTypes.get(tag.value()) != message.getContent().getClass()) {
            Log.w(TAG, "message type not registered: " + message.getContent().getClass().getName());
            return ErrorCode.PARAMETER_ERROR;
        }
        if (message.getConversationType() == Conversation.ConversationType.CHATROOM
                && !message.getTargetId().equals(chatRoomId)) {
            return ErrorCode.NOT_IN_CHATROOM;
        }
        return null;
    }

    private void keep(String userId, Message message) {
        if (message == null) {
            return;
        }
        Map<String, List<Message>> own = conversations.get(userId);
        if (own == null) {
            own = new LinkedHashMap<>();
            conversations.put(userId, own);
        }
        String key = message.getConversationType().getName() + ":" + message.getTargetId();
        if (!own.containsKey(key)) {
            own.put(key, new ArrayList<Message>());
        }
        own.get(key).add(message);
    }

    /** This client's conversations of the given types (all types when none given), latest first. */
    public void getConversationList(final ResultCallback<List<Conversation>> callback,
                                    Conversation.ConversationType... types) {
        List<Conversation.ConversationType> wanted = types == null ? Collections.<Conversation.ConversationType>emptyList() : Arrays.asList(types);
        final List<Conversation> list = new ArrayList<>();
        Map<String, List<Message>> own = conversations.get(currentUserId);
        for (List<Message> messages : own == null ? Collections.<List<Message>>emptyList() : own.values()) {
            Message latest = messages.get(messages.size() - 1);
            if (wanted.isEmpty() || wanted.contains(latest.getConversationType())) {
                Conversation conversation = new Conversation();
                conversation.setConversationType(latest.getConversationType());
                conversation.setTargetId(latest.getTargetId());
                conversation.setLatestMessage(latest.getContent());
                conversation.setObjectName(latest.getObjectName());
                conversation.setSentTime(latest.getSentTime());
                list.add(conversation);
            }
        }
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                return Long.compare(b.getSentTime(), a.getSentTime());
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(list);
                }
            }
        });
    }

    /**
     * The conversation's latest count messages, newest first: a chat room's from the room's
     * history, any other from the connected user's conversations.
     */
    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count,
                                  final ResultCallback<List<Message>> callback) {
        List<Message> all = new ArrayList<>();
        if (type == Conversation.ConversationType.CHATROOM) {
            List<Envelope> history = chatRooms.get(targetId);
            for (Envelope envelope : history == null ? Collections.<Envelope>emptyList() : history) {
                Message message = received(envelope);
                if (message != null) {
                    all.add(message);
                }
            }
        } else if (conversations.containsKey(currentUserId)) {
            List<Message> kept = conversations.get(currentUserId).get(type.getName() + ":" + targetId);
            all.addAll(kept == null ? Collections.<Message>emptyList() : kept);
        }
        final List<Message> latest = new ArrayList<>(all.subList(Math.max(0, all.size() - count), all.size()));
        Collections.reverse(latest);
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(latest);
                }
            }
        });
    }

    /** Hands a message to the receive listeners as a recipient's client gets it from the cloud. */
    private void deliver(Envelope envelope, int left) {
        Message received = received(envelope);
        if (received == null) {
            return;
        }
        // Here listeners run on the main looper, since deliveries are posted there. The SDK calls
        // onReceived on a background thread.
        for (OnReceiveMessageListener listener : receiveListeners) {
            listener.onReceived(received, left);
        }
    }

    /** The message as its recipient gets it, or null when its type can't decode it. */
    private Message received(Envelope envelope) {
        Class<? extends MessageContent> type = messageTypes.get(envelope.objectName);
        if (type == null) {
            Log.w(TAG, "no type registered for " + envelope.objectName);
            return null;
        }
        MessageContent content;
        try {
            content = type.getConstructor(byte[].class).newInstance((Object) envelope.data);
        } catch (Exception e) {
            Log.w(TAG, "cannot decode " + envelope.objectName, e);
            return null;
        }
        Message received = new Message();
        received.setConversationType(envelope.conversationType);
        received.setTargetId(envelope.conversationType == Conversation.ConversationType.PRIVATE
                ? envelope.senderUserId : envelope.targetId);
        received.setMessageId(nextMessageId++);
        received.setMessageDirection(Message.MessageDirection.RECEIVE);
        received.setSenderUserId(envelope.senderUserId);
        received.setSentTime(envelope.sentTime);
        received.setObjectName(envelope.objectName);
        received.setContent(content);
        return received;
    }

    private static void postError(final OperationCallback callback, final ErrorCode error) {
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** A sent message as the cloud keeps it: encoded content plus where and from whom. */
    private static final class Envelope {
        final Conversation.ConversationType conversationType;
        final String targetId;
        final String senderUserId;
        final long sentTime;
        final String objectName;
        final byte[] data;

        Envelope(Message message, byte[] data) {
            this.conversationType = message.getConversationType();
            this.targetId = message.getTargetId();
            this.senderUserId = message.getSenderUserId();
            this.sentTime = message.getSentTime();
            this.objectName = message.getObjectName();
            this.data = data;
        }
    }

    /** Error codes of the IM calls. */
    public enum ErrorCode {
        IPC_DISCONNECT(-2, "IM service not started: init first"),
        UNKNOWN(-1, "unknown"),
        NOT_IN_CHATROOM(23408, "not in the chat room"),
        RC_CHATROOM_NOT_EXIST(23410, "the chat room does not exist"),
        RC_NET_CHANNEL_INVALID(30001, "not connected"),
        PARAMETER_ERROR(33003, "parameter error");

        private final int code;
        private final String message;

        ErrorCode(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public static ErrorCode valueOf(int code) {
            for (ErrorCode errorCode : values()) {
                if (errorCode.code == code) {
                    return errorCode;
                }
            }
            return UNKNOWN;
        }
    }

    /** Result of an asynchronous call. */
    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    /** Result of {@link #connect}: the user id, an incorrect token, or an error. */
    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    /** Result of a call that returns nothing. */
    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    /** Gets the messages that arrive; left is how many more follow in this batch. */
    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    /** Follows the connection to the cloud. */
    public interface ConnectionStatusListener {

        void onChanged(ConnectionStatus status);

        /** States of the connection. */
        enum ConnectionStatus {
            NETWORK_UNAVAILABLE(-1, "network unavailable"),
            CONNECTED(0, "connected"),
            CONNECTING(1, "connecting"),
            DISCONNECTED(2, "disconnected"),
            KICKED_OFFLINE_BY_OTHER_CLIENT(3, "logged in on another device"),
            TOKEN_INCORRECT(4, "token incorrect"),
            SERVER_INVALID(5, "server invalid");

            private final int code;
            private final String message;

            ConnectionStatus(int code, String message) {
                this.code = code;
                this.message = message;
            }

            public int getValue() {
                return code;
            }

            public String getMessage() {
                return message;
            }
        }
    }
}
