/*
 * Carries the end-of-show duration and the sender as RongCloud message content in two forms.
 * encode() and the byte constructor convert it to and from UTF-8 JSON, while writeToParcel and the
 * Parcel constructor carry it through a Parcel. Each pair must read the fields in the order it
 * writes them.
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
 * Chat-room notice: the live show ended after {@code duration} minutes.
 * Travels as JSON; the sender's user info under "user".
 */
@MessageTag(value = "Miyo:Chatroom:End", flag = MessageTag.ISPERSISTED)
public class ChatroomEnd extends MessageContent {
    private int duration;

    public ChatroomEnd() {
    }

    /** Reads the JSON written by {@link #encode()}. */
    public ChatroomEnd(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // A missing or non-numeric duration reads as 0 rather than failing.
            duration = json.optInt("duration");
            setUserInfo(parseJsonToUserInfo(json.optJSONObject("user")));
        } catch (JSONException e) {
            // Malformed JSON rejects the whole message instead of producing an empty notice.
            throw new IllegalArgumentException("not a ChatroomEnd message: " + e.getMessage(), e);
        }
    }

    protected ChatroomEnd(Parcel in) {
        // Reads in the same order as writeToParcel: the int first, then the user info.
        duration = in.readInt();
        setUserInfo((UserInfo) in.readParcelable(UserInfo.class.getClassLoader()));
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
            json.put("duration", duration);
            json.put("user", getJSONUserInfo());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // For example, duration 45 becomes UTF-8 bytes of a JSON object holding duration 45 and
        // the user object.
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(duration);
        dest.writeParcelable(getUserInfo(), flags);
    }

    public static final Creator<ChatroomEnd> CREATOR = new Creator<ChatroomEnd>() {
        @Override
        public ChatroomEnd createFromParcel(Parcel source) {
            return new ChatroomEnd(source);
        }

        @Override
        public ChatroomEnd[] newArray(int size) {
            return new ChatroomEnd[size];
        }
    };
}
