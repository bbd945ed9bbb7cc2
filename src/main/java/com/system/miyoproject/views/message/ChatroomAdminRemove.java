package com.system.miyoproject.views.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Chat-room notice: the member {@code id} is no longer an admin of the room.
 * Travels as JSON; the sender's user info under "user".
 */
@MessageTag(value = "Miyo:Chatroom:AdminRemove", flag = MessageTag.ISPERSISTED)
public class ChatroomAdminRemove extends MessageContent {
    private String id;

    public ChatroomAdminRemove() {
    }

    /** Reads the JSON written by {@link #encode()}. */
    public ChatroomAdminRemove(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            id = json.optString("id", null);
            setUserInfo(parseJsonToUserInfo(json.optJSONObject("user")));
        } catch (JSONException e) {
            throw new IllegalArgumentException("not a ChatroomAdminRemove message: " + e.getMessage(), e);
        }
    }

    protected ChatroomAdminRemove(Parcel in) {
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
