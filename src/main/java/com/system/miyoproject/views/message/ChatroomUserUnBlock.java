package com.system.miyoproject.views.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Chat-room notice: the member {@code id} may enter the room again.
 * Travels as JSON; the sender's user info under "user".
 */
@MessageTag(value = "Miyo:Chatroom:UserUnBlock", flag = MessageTag.ISPERSISTED)
public class ChatroomUserUnBlock extends MessageContent {
    private String id;

    public ChatroomUserUnBlock() {
    }

    /** Reads the JSON written by {@link #encode()}. */
    public ChatroomUserUnBlock(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            id = json.optString("id", null);
            setUserInfo(parseJsonToUserInfo(json.optJSONObject("user")));
        } catch (JSONException e) {
            throw new IllegalArgumentException("not a ChatroomUserUnBlock message: " + e.getMessage(), e);
        }
    }

    protected ChatroomUserUnBlock(Parcel in) {
        id = in.readString();
        setUserInfo((UserInfo) in.readParcelable(UserInfo.class.getClassLoader()));
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("user", getJSONUserInfo());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeParcelable(getUserInfo(), flags);
    }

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
