/*
 * Converts the mute notice between UTF-8 JSON and parcels. id, duration and the sender's UserInfo
 * go in that order on both paths, so the parcel pair must change together.
 */
package com.system.miyoproject.views.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Chat-room notice: the member {@code id} was muted for {@code duration} minutes.
 * Travels as JSON; the sender's user info under "user".
 */
@MessageTag(value = "Miyo:Chatroom:UserBan", flag = MessageTag.ISPERSISTED)
public class ChatroomUserBan extends MessageContent {
    private String id;
    private int duration;

    public ChatroomUserBan() {
    }

    /** Reads the JSON written by {@link #encode()}. */
    public ChatroomUserBan(byte[] data) {
        // Bytes that do not parse as a JSON object throw IllegalArgumentException rather than
        // JSONException.
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // A missing "id" leaves null, and a missing or non-numeric "duration" leaves 0.
            id = json.optString("id", null);
            duration = json.optInt("duration");
            setUserInfo(parseJsonToUserInfo(json.optJSONObject("user")));
        } catch (JSONException e) {
            throw new IllegalArgumentException("not a ChatroomUserBan message: " + e.getMessage(), e);
        }
    }

    /**
     * Mirror of writeToParcel: string, int, then UserInfo.
     */
    protected ChatroomUserBan(Parcel in) {
        id = in.readString();
        duration = in.readInt();
        setUserInfo((UserInfo) in.readParcelable(UserInfo.class.getClassLoader()));
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // Example: id "42" muted for 10 minutes encodes as
            // {"id":"42","duration":10,"user":{...}}. The user part is present only when UserInfo
            // JSON is attached.
            json.put("id", id);
            // duration is written as a JSON number, so optInt on the receiving side gets it back
            // unchanged.
            json.put("duration", duration);
            json.put("user", getJSONUserInfo());
        } catch (JSONException e) {
            // Only rethrows the checked exception unchecked; the keys here are constants.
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
        dest.writeInt(duration);
        dest.writeParcelable(getUserInfo(), flags);
    }

    /**
     * Android rebuilds the notice from a parcel through this public static CREATOR.
     */
    public static final Creator<ChatroomUserBan> CREATOR = new Creator<ChatroomUserBan>() {
        @Override
        public ChatroomUserBan createFromParcel(Parcel source) {
            return new ChatroomUserBan(source);
        }

        @Override
        public ChatroomUserBan[] newArray(int size) {
            return new ChatroomUserBan[size];
        }
    };
}
