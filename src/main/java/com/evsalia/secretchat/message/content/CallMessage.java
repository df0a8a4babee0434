/*
 * A RongIM message content, tagged app:CallMsg, that carries a caller's id, nickname and avatar.
 * encode turns it into UTF-8 JSON with Gson, and the byte[] constructor parses that JSON back. The
 * Parcel constructor and writeToParcel move the same three strings in a fixed order, and CREATOR
 * rebuilds from a Parcel.
 */
package com.evsalia.secretchat.message.content;

import android.os.Parcel;

import com.google.gson.Gson;
import com.log.core.Logger;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

/**
 * <p>
 *     描述：视频来电消息（来电者的 id、昵称、头像）
 * </p>
 *
 */
@MessageTag(value = "app:CallMsg", flag = 3)
public class CallMessage extends MessageContent {

    private String id;

    private String nickname;

    private String avatar;

    /**
     * Missing keys leave the fields null.
     */
    public CallMessage(byte[] data) {
        try {
            // Gson builds a temporary instance whose fields are copied over. Only the charset
            // exception is caught, so Gson's unchecked parse errors go to the caller.
            CallMessage jsonObj = new Gson().fromJson(new String(data, "UTF-8"), CallMessage.class);
            id = jsonObj.id;
            nickname = jsonObj.nickname;
            avatar = jsonObj.avatar;
        } catch (UnsupportedEncodingException e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * Order mirrors writeToParcel: id, nickname, avatar.
     */
    public CallMessage(Parcel in) {
        id = ParcelUtils.readFromParcel(in);
        nickname = ParcelUtils.readFromParcel(in);
        avatar = ParcelUtils.readFromParcel(in);
    }

    @Override
    public byte[] encode() {
        try {
            // Gson writes each field under its own name, which gives the keys the byte[]
            // constructor reads back.
            return new Gson().toJson(this).getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.e(e.getMessage());
        }
        // Reached only after the encoding exception has been logged.
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor, or the receiving side would swap the
        // fields.
        ParcelUtils.writeToParcel(dest, id);
        ParcelUtils.writeToParcel(dest, nickname);
        ParcelUtils.writeToParcel(dest, avatar);
    }

    public static final Creator<CallMessage> CREATOR = new Creator<CallMessage>() {

        @Override
        public CallMessage createFromParcel(Parcel source) {
            return new CallMessage(source);
        }

        @Override
        public CallMessage[] newArray(int size) {
            return new CallMessage[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
