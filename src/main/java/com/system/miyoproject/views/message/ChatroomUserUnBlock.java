/*
 * Tags the ChatroomIdNotice format as the notice that lets a member back in. Fields and
 * conversions come from the base class.
 */
package com.system.miyoproject.views.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

/**
 * Chat-room notice: the member {@code id} may enter the room again.
 */
@MessageTag(value = "Miyo:Chatroom:UserUnBlock", flag = MessageTag.ISPERSISTED)
public class ChatroomUserUnBlock extends ChatroomIdNotice {

    public ChatroomUserUnBlock() {
    }

    public ChatroomUserUnBlock(byte[] data) {
        super(data);
    }

    /**
     * The base reads id, then UserInfo, which is the order its writeToParcel uses.
     */
    protected ChatroomUserUnBlock(Parcel in) {
        super(in);
    }

    /**
     * Rebuilds this subclass from a parcel; the abstract base offers no CREATOR.
     */
    public static final Creator<ChatroomUserUnBlock> CREATOR = new Creator<ChatroomUserUnBlock>() {
        @Override
        public ChatroomUserUnBlock createFromParcel(Parcel source) {
            return new ChatroomUserUnBlock(source);
        }

        @Override
        public ChatroomUserUnBlock[] newArray(int size) {
            return new ChatroomUserUnBlock[size];
        }
    };
}
