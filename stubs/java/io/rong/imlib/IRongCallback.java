// Stand-in for RongCloud IMLib 2.9.x, which no registry here serves.
// Written from the app's calls, not from the library's source.
package io.rong.imlib;

import io.rong.imlib.model.Message;

/** Callback types of the IM client. */
public interface IRongCallback {

    /** Follows one sent message: stored locally, then accepted or refused by the cloud. */
    interface ISendMessageCallback {
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }
}
