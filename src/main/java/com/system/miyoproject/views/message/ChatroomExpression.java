/*
 * Converts one chat-room expression message between the IM library's wire form and Android
 * parcels. The byte[] constructor and encode read and write UTF-8 JSON text. The Parcel
 * constructor and writeToParcel copy the same fields in one fixed order, so each pair must change
 * together. The sender shows up twice, as the user text and as the attached UserInfo, and encode
 * prefers the attached one.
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
 * Chat-room message: a member sent the expression named {@code imgName} (a drawable entry
 * name); {@code level} is the sender's room level, {@code user} and {@code extra} the sender as
 * JSON {id, name, portrait}.
 * Travels as JSON; the sender's user info under "user".
 */
@MessageTag(value = "Miyo:Chatroom:Expression", flag = MessageTag.ISCOUNTED)
public class ChatroomExpression extends MessageContent {
    private String imgName;
    private int level;
    private String user;
    private String extra;

    /**
     * Empty message for the sender to fill through the setters before encode runs.
     */
    public ChatroomExpression() {
    }

    /** Reads the JSON written by {@link #encode()}. */
    public ChatroomExpression(byte[] data) {
        try {
            // Bad JSON throws JSONException, which is turned below into IllegalArgumentException.
            // Missing keys are no error: they leave the strings null and level 0.
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            imgName = json.optString("imgName", null);
            level = json.optInt("level");
            extra = json.optString("extra", null);
            JSONObject sender = json.optJSONObject("user");
            // user keeps the received sender object as text, so it matches what arrived and encode
            // can parse it back.
            user = sender == null ? null : sender.toString();
            setUserInfo(parseJsonToUserInfo(sender));
        } catch (JSONException e) {
            throw new IllegalArgumentException("not a ChatroomExpression message: " + e.getMessage(), e);
        }
    }

    /**
     * Reads in the order writeToParcel writes: imgName, level, user, extra, then UserInfo. Any
     * mismatch shifts every later value.
     */
    protected ChatroomExpression(Parcel in) {
        imgName = in.readString();
        level = in.readInt();
        user = in.readString();
        extra = in.readString();
        setUserInfo((UserInfo) in.readParcelable(UserInfo.class.getClassLoader()));
    }

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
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
            // JSONObject.put with a null value removes the key rather than storing JSON null, so a
            // null imgName or extra is left out and decodes back to null.
            json.put("imgName", imgName);
            json.put("level", level);
            json.put("extra", extra);
            // The attached user info wins; the user JSON set by the caller stands in without it.
            JSONObject sender = getJSONUserInfo();
            if (sender == null && user != null) {
                try {
                    // Text that is not a JSON object leaves the message with no "user" key at all,
                    // since putting null removes it.
                    sender = new JSONObject(user);
                } catch (JSONException notJson) {
                    sender = null;
                }
            }
            json.put("user", sender);
        } catch (JSONException e) {
            // The keys are constants and the values are strings, ints or objects, so the checked
            // exception is only rethrown unchecked.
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
        dest.writeString(imgName);
        dest.writeInt(level);
        dest.writeString(user);
        dest.writeString(extra);
        dest.writeParcelable(getUserInfo(), flags);
    }

    public static final Creator<ChatroomExpression> CREATOR = new Creator<ChatroomExpression>() {
        @Override
        public ChatroomExpression createFromParcel(Parcel source) {
            return new ChatroomExpression(source);
        }

        @Override
        public ChatroomExpression[] newArray(int size) {
            return new ChatroomExpression[size];
        }
    };
}
