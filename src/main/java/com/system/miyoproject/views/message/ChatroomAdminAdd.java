/*
 * Adds a persisted RongCloud message type for this notice. The tag names it on the wire, and its
 * constructors leave reading bytes or a parcel to ChatroomIdNotice.
 */
package com.system.miyoproject.views.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

/**
 * Chat-room notice: the member {@code id} was made an admin of the room.
 */
@MessageTag(value = "Miyo:Chatroom:AdminAdd", flag = MessageTag.ISPERSISTED)
public class ChatroomAdminAdd extends ChatroomIdNotice {

    public ChatroomAdminAdd() {
    }

    public ChatroomAdminAdd(byte[] data) {
        super(data);
    }

    protected ChatroomAdminAdd(Parcel in) {
        super(in);
    }

    /**
     * Rebuilds the notice from a parcel through the protected Parcel constructor.
     */
    public static final Creator<ChatroomAdminAdd> CREATOR = new Creator<ChatroomAdminAdd>() {
        @Override
        public ChatroomAdminAdd createFromParcel(Parcel source) {
            return new ChatroomAdminAdd(source);
        }

        @Override
        public ChatroomAdminAdd[] newArray(int size) {
            return new ChatroomAdminAdd[size];
        }
    };
}
