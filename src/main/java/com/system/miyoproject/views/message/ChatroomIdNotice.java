/*
 * Shared base for chat-room notices that name one member. It holds id, reads and writes it as
 * UTF-8 JSON beside the attached UserInfo, and copies both to and from parcels in that order.
 * Subclasses add only their MessageTag, constructors and CREATOR, since an abstract class cannot
 * supply one.
 */
package com.system.miyoproject.views.message;

import android.os.Parcel;

import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * A chat-room notice about one member, {@code id}. Travels as JSON; the sender's user info under
 * "user".
 */
public abstract class ChatroomIdNotice extends MessageContent {
    private String id;

    protected ChatroomIdNotice() {
    }

    /** Reads the JSON written by {@link #encode()}. */
    protected ChatroomIdNotice(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            id = json.optString("id", null);
            // Unlike the gift and expression messages, no sender text is kept, only the parsed
            // UserInfo.
            setUserInfo(parseJsonToUserInfo(json.optJSONObject("user")));
        } catch (JSONException e) {
            // getClass() names the concrete subclass, giving for example "not a ChatroomUserBlock
            // message: ...".
            throw new IllegalArgumentException("not a " + getClass().getSimpleName() + " message: " + e.getMessage(), e);
        }
    }

    protected ChatroomIdNotice(Parcel in) {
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
            // A null UserInfo JSON removes the key, so the message then holds only "id".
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
}
