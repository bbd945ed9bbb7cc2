/*
 * Converts the welcome notice between UTF-8 JSON and parcels. Two ints, level and noble_id, then
 * the sender's UserInfo go in that order on both paths, so a change to one parcel method needs the
 * same change in the other.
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
 * Chat-room notice: a member entered the room; {@code level} (room level) and {@code noble_id}
 * pick the badges, the sender's user info gives the name.
 * Travels as JSON; the sender's user info under "user".
 */
@MessageTag(value = "Miyo:Chatroom:Welcome", flag = MessageTag.ISPERSISTED)
public class ChatroomWelcome extends MessageContent {
    private int level;
    private int noble_id;

    public ChatroomWelcome() {
    }

    /** Reads the JSON written by {@link #encode()}. */
    public ChatroomWelcome(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // Both ints read 0 when missing or not numeric, so an incomplete message still
            // decodes, with level 0 and noble_id 0.
            level = json.optInt("level");
            noble_id = json.optInt("noble_id");
            // optJSONObject returns null for a missing or non-object "user".
            setUserInfo(parseJsonToUserInfo(json.optJSONObject("user")));
        } catch (JSONException e) {
            throw new IllegalArgumentException("not a ChatroomWelcome message: " + e.getMessage(), e);
        }
    }

    /**
     * Reads int, int, UserInfo, the order writeToParcel uses.
     */
    protected ChatroomWelcome(Parcel in) {
        level = in.readInt();
        noble_id = in.readInt();
        setUserInfo((UserInfo) in.readParcelable(UserInfo.class.getClassLoader()));
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getNoble_id() {
        return noble_id;
    }

    public void setNoble_id(int noble_id) {
        this.noble_id = noble_id;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("level", level);
            // Example: level 12 and noble_id 3 encode as {"level":12,"noble_id":3,"user":{...}}.
            // "user" is left out when no UserInfo JSON exists, since put drops null.
            json.put("noble_id", noble_id);
            json.put("user", getJSONUserInfo());
        } catch (JSONException e) {
            // The keys are constants, so this only rethrows the checked exception unchecked.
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
        dest.writeInt(level);
        dest.writeInt(noble_id);
        dest.writeParcelable(getUserInfo(), flags);
    }

    /**
     * Android needs this public static CREATOR to unparcel the notice.
     */
    public static final Creator<ChatroomWelcome> CREATOR = new Creator<ChatroomWelcome>() {
        @Override
        public ChatroomWelcome createFromParcel(Parcel source) {
            return new ChatroomWelcome(source);
        }

        @Override
        public ChatroomWelcome[] newArray(int size) {
            return new ChatroomWelcome[size];
        }
    };
}
