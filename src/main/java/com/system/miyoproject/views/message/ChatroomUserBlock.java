/*
 * Marks the ChatroomIdNotice JSON and parcel format with its own type tag. Every field and
 * conversion lives in the base class.
 */
package com.system.miyoproject.views.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

/**
 * Chat-room notice: the member {@code id} was put out of the room.
 */
@MessageTag(value = "Miyo:Chatroom:UserBlock", flag = MessageTag.ISPERSISTED)
public class ChatroomUserBlock extends ChatroomIdNotice {

    public ChatroomUserBlock() {
    }

    /**
     * Decodes through the base; malformed JSON throws IllegalArgumentException.
     */
    public ChatroomUserBlock(byte[] data) {
        super(data);
    }

    protected ChatroomUserBlock(Parcel in) {
        super(in);
    }

    /**
     * Needed in each subclass so that unparceling rebuilds a ChatroomUserBlock, not the abstract
     * base.
     */
    public static final Creator<ChatroomUserBlock> CREATOR = new Creator<ChatroomUserBlock>() {
        @Override
        public ChatroomUserBlock createFromParcel(Parcel source) {
            return new ChatroomUserBlock(source);
        }

        @Override
        public ChatroomUserBlock[] newArray(int size) {
            return new ChatroomUserBlock[size];
        }
    };
}
