/*
 * Converts one chat-room gift message between UTF-8 JSON for the IM library and Android parcels.
 * Decoding and encoding handle seven fields plus the attached UserInfo, and the two parcel methods
 * must keep the same field order. The sender's JSON is nested under "user", while to_user and
 * extra travel as plain strings.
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
 * Chat-room message: a member gave {@code number} of a gift ({@code gifturl}, {@code thumbnail})
 * to {@code to_user} (the recipient as JSON); {@code level} is the sender's room level, {@code user}
 * the sender as JSON {id, name, portrait}, {@code extra} the gift as JSON.
 * Travels as JSON; the sender's user info under "user".
 */
@MessageTag(value = "Miyo:Chatroom:Gift", flag = MessageTag.ISCOUNTED)
public class ChatroomGift extends MessageContent {
    private String gifturl;
    private String thumbnail;
    private int number;
    private String to_user;
    private int level;
    private String user;
    private String extra;

    public ChatroomGift() {
    }

    /** Reads the JSON written by {@link #encode()}. */
    public ChatroomGift(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            gifturl = json.optString("gifturl", null);
            thumbnail = json.optString("thumbnail", null);
            // number and level read 0 when absent, so a message missing "number" decodes as a gift
            // of zero.
            number = json.optInt("number");
            // to_user is read as a string: a nested object here comes back as its JSON text, and a
            // missing key as null.
            to_user = json.optString("to_user", null);
            level = json.optInt("level");
            extra = json.optString("extra", null);
            JSONObject sender = json.optJSONObject("user");
            // Only an object under "user" is kept; any other value leaves user null.
            user = sender == null ? null : sender.toString();
            setUserInfo(parseJsonToUserInfo(sender));
        } catch (JSONException e) {
            throw new IllegalArgumentException("not a ChatroomGift message: " + e.getMessage(), e);
        }
    }

    /**
     * Field order must equal writeToParcel's: gifturl, thumbnail, number, to_user, level, user,
     * extra, then UserInfo.
     */
    protected ChatroomGift(Parcel in) {
        gifturl = in.readString();
        thumbnail = in.readString();
        number = in.readInt();
        to_user = in.readString();
        level = in.readInt();
        user = in.readString();
        extra = in.readString();
        setUserInfo((UserInfo) in.readParcelable(UserInfo.class.getClassLoader()));
    }

    public String getGifturl() {
        return gifturl;
    }

    public void setGifturl(String gifturl) {
        this.gifturl = gifturl;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getTo_user() {
        return to_user;
    }

    public void setTo_user(String to_user) {
        this.to_user = to_user;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("gifturl", gifturl);
            json.put("thumbnail", thumbnail);
            // Example: three gifts from a level-5 sender encode with "number":3 and "level":5
            // beside the other keys. Null strings are left out, because put drops null values.
            json.put("number", number);
            // The recipient goes as a quoted string, unlike the sender below, which is nested as
            // an object.
            json.put("to_user", to_user);
            json.put("level", level);
            json.put("extra", extra);
            // The attached user info wins; the user JSON set by the caller stands in without it.
            JSONObject sender = getJSONUserInfo();
            // An unparsable user text is dropped rather than failing the send, so the message then
            // carries no "user" key.
            if (sender == null && user != null) {
                try {
                    sender = new JSONObject(user);
                } catch (JSONException notJson) {
                    sender = null;
                }
            }
            json.put("user", sender);
        } catch (JSONException e) {
            // Every key is a constant and every value a string, int or object, so this only turns
            // the checked exception into an unchecked one.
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
        dest.writeString(gifturl);
        dest.writeString(thumbnail);
        dest.writeInt(number);
        dest.writeString(to_user);
        dest.writeInt(level);
        dest.writeString(user);
        dest.writeString(extra);
        dest.writeParcelable(getUserInfo(), flags);
    }

    /**
     * Android finds this public static CREATOR to rebuild the message from a parcel, and it calls
     * the Parcel constructor above.
     */
    public static final Creator<ChatroomGift> CREATOR = new Creator<ChatroomGift>() {
        @Override
        public ChatroomGift createFromParcel(Parcel source) {
            return new ChatroomGift(source);
        }

        @Override
        public ChatroomGift[] newArray(int size) {
            return new ChatroomGift[size];
        }
    };
}
