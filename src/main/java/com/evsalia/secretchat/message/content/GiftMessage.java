/*
 * A RongIM message content, tagged app:GiftMsg, that carries a gift title, an icon and the
 * sender's user info. Parsing uses org.json: an optional "user" object goes into the inherited
 * user info, and the two strings go into the fields. encode writes the fields with Gson, then adds
 * "user". The Parcel path keeps the order title, icon, user info.
 */
package com.evsalia.secretchat.message.content;

import android.os.Parcel;

import com.google.gson.Gson;
import com.log.core.Logger;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 *     描述：送礼物消息
 * </p>
 *
 */
@MessageTag(value = "app:GiftMsg", flag = 3)
public class GiftMessage extends MessageContent {

    private String title;

    private String icon;

    /**
     * Missing keys leave the fields null; invalid JSON is only logged.
     */
    public GiftMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            // Without a "user" key, the user info stays unset instead of causing an error.
            if (jsonObj.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            // With a null fallback, an absent key gives null rather than an empty string.
            title = jsonObj.optString("title", null);
            icon = jsonObj.optString("icon", null);
        } catch (UnsupportedEncodingException | JSONException e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * Order mirrors writeToParcel: title, icon, then user info.
     */
    public GiftMessage(Parcel in) {
        // Must stay in the same order as writeToParcel.
        title = ParcelUtils.readFromParcel(in);
        icon = ParcelUtils.readFromParcel(in);
        // ParcelUtils rebuilds the UserInfo as that class. It is read last because it was written
        // last.
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public byte[] encode() {
        try {
            // Gson output is reparsed into a JSONObject so the user object can be added under
            // "user", the key the byte[] constructor looks for. put replaces any "user" key
            // already present.
            JSONObject jsonObj = new JSONObject(new Gson().toJson(this));
            jsonObj.put("user", getJSONUserInfo());
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException | JSONException e) {
            Logger.e(e.getMessage());
        }
        // Null when UTF-8 encoding or JSON building fails.
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Title and icon come first, then the user info, as the Parcel constructor expects.
        ParcelUtils.writeToParcel(dest, title);
        ParcelUtils.writeToParcel(dest, icon);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public static final Creator<GiftMessage> CREATOR = new Creator<GiftMessage>() {

        @Override
        public GiftMessage createFromParcel(Parcel source) {
            return new GiftMessage(source);
        }

        @Override
        public GiftMessage[] newArray(int size) {
            return new GiftMessage[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
