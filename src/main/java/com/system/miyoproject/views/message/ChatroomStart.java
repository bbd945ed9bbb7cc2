/*
 * Converts the show-start notice between UTF-8 JSON and parcels. time and the sender's UserInfo
 * are handled in that order on both paths.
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
 * Chat-room notice: the live show started at {@code time} (milliseconds since 1970, as text).
 * Travels as JSON; the sender's user info under "user".
 */
@MessageTag(value = "Miyo:Chatroom:Start", flag = MessageTag.ISPERSISTED)
public class ChatroomStart extends MessageContent {
    private String time;

    public ChatroomStart() {
    }

    /** Reads the JSON written by {@link #encode()}. */
    public ChatroomStart(byte[] data) {
        // Malformed JSON becomes an IllegalArgumentException naming this message type.
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // time stays text and is never parsed here; a missing key leaves it null rather than
            // zero.
            time = json.optString("time", null);
            setUserInfo(parseJsonToUserInfo(json.optJSONObject("user")));
        } catch (JSONException e) {
            throw new IllegalArgumentException("not a ChatroomStart message: " + e.getMessage(), e);
        }
    }

    /**
     * Reads time, then UserInfo, matching writeToParcel, so reorder both or neither.
     */
    protected ChatroomStart(Parcel in) {
        time = in.readString();
        setUserInfo((UserInfo) in.readParcelable(UserInfo.class.getClassLoader()));
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // A null time is left out, since put drops null values, and it decodes back as null.
            json.put("time", time);
            json.put("user", getJSONUserInfo());
        } catch (JSONException e) {
            // The keys are constants and the values a string or an object, so only the checked
            // exception is rethrown unchecked.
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
        dest.writeString(time);
        dest.writeParcelable(getUserInfo(), flags);
    }

    /**
     * Parcelable lookup needs this public static field named CREATOR.
     */
    public static final Creator<ChatroomStart> CREATOR = new Creator<ChatroomStart>() {
        @Override
        public ChatroomStart createFromParcel(Parcel source) {
            return new ChatroomStart(source);
        }

        @Override
        public ChatroomStart[] newArray(int size) {
            return new ChatroomStart[size];
        }
    };
}
