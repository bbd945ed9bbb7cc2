/*
 * Adds a persisted RongCloud message type for this notice under its own tag. Its byte and Parcel
 * constructors hand all decoding to ChatroomIdNotice.
 */
package com.system.miyoproject.views.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

/**
 * Chat-room notice: the member {@code id} is no longer an admin of the room.
 */
@MessageTag(value = "Miyo:Chatroom:AdminRemove", flag = MessageTag.ISPERSISTED)
public class ChatroomAdminRemove extends ChatroomIdNotice {

    public ChatroomAdminRemove() {
    }

    public ChatroomAdminRemove(byte[] data) {
        super(data);
    }

    protected ChatroomAdminRemove(Parcel in) {
        super(in);
    }

    /**
     * Recreates the notice from a parcel by calling the protected Parcel constructor.
     */
    public static final Creator<ChatroomAdminRemove> CREATOR = new Creator<ChatroomAdminRemove>() {
        @Override
        public ChatroomAdminRemove createFromParcel(Parcel source) {
            return new ChatroomAdminRemove(source);
        }

        @Override
        public ChatroomAdminRemove[] newArray(int size) {
            return new ChatroomAdminRemove[size];
        }
    };
}
