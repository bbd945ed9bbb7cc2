// Stand-in for RongCloud IMKit 2.9.x, which no registry here serves.
// Written from the app's calls, not from the library's source.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The IM kit over {@link RongIMClient}: user info (cache and provider), sending with the sender's
 * info attached (the conversation screens shown then reload), and opening a conversation screen.
 * A conversation opens as the SDK opens it: an ACTION_VIEW intent, limited to the app's package,
 * on {@code rong://<package>/conversation/<type name>?targetId=..&title=..}; the app's manifest
 * maps it to its conversation activity with an intent filter.
 * {@link #getConversationClickListener} is there for tests: the stand-in's message list takes no
 * portrait clicks, so a test hands the app's listener one.
 */
public class RongIM {
    private static final String TAG = "RongIM";
    private static final RongIM INSTANCE = new RongIM();

    private static UserInfoProvider userInfoProvider;
    private static boolean cacheUserInfo = true;
    private static ConversationClickListener conversationClickListener;

    private final Map<String, UserInfo> userInfoCache = new ConcurrentHashMap<>();
    private boolean messageAttachedUserInfo;

    private RongIM() {
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** Starts the IM for an app key: a fresh client, no cached users, no listeners. */
    public static void init(Context context, String appKey) {
        RongIMClient.init(context, appKey);
        RongContext.init(context);
        userInfoProvider = null;
        cacheUserInfo = true;
        conversationClickListener = null;
        INSTANCE.userInfoCache.clear();
        INSTANCE.messageAttachedUserInfo = false;
    }

    /** Registers a custom message type; call it after init. */
    public static void registerMessageType(Class<? extends MessageContent> type) {
        RongIMClient.registerMessageType(type);
    }

    public static RongIMClient connect(String token, RongIMClient.ConnectCallback callback) {
        return RongIMClient.connect(token, callback);
    }

    /** Clicks in the kit's message list; the stand-in's list takes none. */
    public static void setConversationClickListener(ConversationClickListener listener) {
        conversationClickListener = listener;
    }

    public static ConversationClickListener getConversationClickListener() {
        return conversationClickListener;
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }

    /**
     * Sets where user info comes from when it is not cached. A provider may return null and call
     * {@link #refreshUserInfoCache} later; when isCacheUserInfo, what it returns is cached.
     */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
        cacheUserInfo = isCacheUserInfo;
    }

    public static void addOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.addOnReceiveMessageListener(listener);
    }

    public static void removeOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.removeOnReceiveMessageListener(listener);
    }

    /** Stores or replaces a user's info. */
    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo != null && userInfo.getUserId() != null) {
            userInfoCache.put(userInfo.getUserId(), userInfo);
        }
    }

    /** A user's info from the cache, else from the provider (which may answer null for now). */
    public UserInfo getUserInfo(String userId) {
        if (userId == null) {
            return null;
        }
        UserInfo info = userInfoCache.get(userId);
        if (info == null && userInfoProvider != null) {
            info = userInfoProvider.getUserInfo(userId);
            if (info != null && cacheUserInfo) {
                refreshUserInfoCache(info);
            }
        }
        return info;
    }

    /** When true, a sent message without user info carries the current user's cached info. */
    public void setMessageAttachedUserInfo(boolean attached) {
        this.messageAttachedUserInfo = attached;
    }

    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCallback.ISendMessageCallback callback) {
        if (messageAttachedUserInfo && message != null && message.getContent() != null
                && message.getContent().getUserInfo() == null) {
            String userId = RongIMClient.getInstance().getCurrentUserId();
            if (userId != null) {
                message.getContent().setUserInfo(getUserInfo(userId));
            }
        }
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, callback);
        ConversationFragment.onSent(message);
    }

    /** Opens the conversation screen for (type, targetId) with a title. */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        if (context == null || type == null) {
            Log.w(TAG, "startConversation without context or type");
            return;
        }
        Uri.Builder builder = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(type.getName());
        if (targetId != null) {
            builder.appendQueryParameter("targetId", targetId);
        }
        if (title != null) {
            builder.appendQueryParameter("title", title);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, builder.build());
        intent.setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void startPrivateChat(Context context, String targetUserId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetUserId, title);
    }

    /**
     * Opens a chat room's conversation screen and joins the room (creating it when
     * createIfNotExist), as the kit's conversation screen does on opening; 50 latest messages.
     */
    public void startChatRoomChat(Context context, String chatRoomId, boolean createIfNotExist) {
        if (!TextUtils.isEmpty(chatRoomId)) {
            RongIMClient.OperationCallback callback = new RongIMClient.OperationCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.w(TAG, "joining chat room failed: " + errorCode);
                }
            };
            if (createIfNotExist) {
                RongIMClient.getInstance().joinChatRoom(chatRoomId, 50, callback);
            } else {
                RongIMClient.getInstance().joinExistChatRoom(chatRoomId, 50, callback);
            }
        }
        startConversation(context, Conversation.ConversationType.CHATROOM, chatRoomId, null);
    }

    /** Supplies user info that is not cached. */
    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    /** Clicks in the kit's conversation screen; true means handled. */
    public interface ConversationClickListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link, Message message);

        boolean onMessageLongClick(Context context, View view, Message message);
    }
}
