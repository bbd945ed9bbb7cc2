/*
 * Gives the ChatroomIdNotice format its own type tag for the unmute notice. The base class does
 * all reading and writing.
 */
package com.system.miyoproject.views.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

/**
 * Chat-room notice: the member {@code id} may speak again.
 */
@MessageTag(value = "Miyo:Chatroom:UserUnBan", flag = MessageTag.ISPERSISTED)
public class ChatroomUserUnBan extends ChatroomIdNotice {

    public ChatroomUserUnBan() {
    }

    /**
     * Base decoding; bad JSON ends in an IllegalArgumentException naming this class.
     */
    public ChatroomUserUnBan(byte[] data) {
        super(data);
    }

    protected ChatroomUserUnBan(Parcel in) {
        super(in);
    }

    /**
     * Each subclass needs its own CREATOR so the right type comes back from a parcel.
     */
    public static final Creator<ChatroomUserUnBan> CREATOR = new Creator<ChatroomUserUnBan>() {
        @Override
        public ChatroomUserUnBan createFromParcel(Parcel source) {
            return new ChatroomUserUnBan(source);
        }

        @Override
        public ChatroomUserUnBan[] newArray(int size) {
            return new ChatroomUserUnBan[size];
        }
    };
}
