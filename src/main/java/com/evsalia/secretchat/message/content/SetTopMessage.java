/*
 * Carries one flag telling whether a conversation is pinned, registered under the tag
 * app:setTopMsg. JSON bytes are read with org.json and written with Gson, both using the key
 * setTop. The parcel path stores the flag as a single int.
 */
package com.evsalia.secretchat.message.content;

import android.os.Parcel;

import com.google.gson.Gson;
import com.log.core.Logger;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 *     描述：会话置顶消息
 * </p>
 *
 */
@MessageTag(value = "app:setTopMsg",flag = 0)
public class SetTopMessage extends MessageContent {

    private boolean setTop;

    public SetTopMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            // A missing setTop key leaves the flag false, and so does a parse error, which is only
            // logged.
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("setTop"))
                setTop = jsonObj.optBoolean("setTop");

        } catch (JSONException e) {
            Logger.e(e.getMessage());
        }
    }

    public SetTopMessage(Parcel in) {
        int setTopInt = ParcelUtils.readIntFromParcel(in);
        // Only 1 reads as true, and writeToParcel emits 1 or 0.
        setTop = setTopInt==1;
    }

    @Override
    public byte[] encode() {
        try {
            // Gson names the key after the field, setTop, which is the key the byte-array
            // constructor checks for.
            return new Gson().toJson(this).getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This single int is the only value the Parcel constructor reads.
        ParcelUtils.writeToParcel(dest, setTop ? 1 : 0);

    }

    public static final Creator<SetTopMessage> CREATOR = new Creator<SetTopMessage>() {

        @Override
        public SetTopMessage createFromParcel(Parcel source) {
            return new SetTopMessage(source);
        }

        @Override
        public SetTopMessage[] newArray(int size) {
            return new SetTopMessage[size];
        }
    };


    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public boolean isSetTop() {
        return setTop;
    }

    public void setSetTop(boolean setTop) {
        this.setTop = setTop;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
