/*
 * Carries coin, point and VIP values as message content registered under the tag app:PayMsg.
 * Incoming bytes are parsed key by key with org.json, and outgoing bytes come from Gson over the
 * whole object. The parcel path writes and reads three ints in a fixed order. There are only
 * getters, so the values are set solely by the two constructors.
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
 *     描述：内购支付后的消息
 * </p>
 *
 */
@MessageTag(value = "app:PayMsg",flag = 0)
public class PayMessage extends MessageContent {

    private int coins;

    private int point;

    private boolean vip;

    public PayMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Each key is read only if present, so a missing key keeps its default. For example
        // {"coins":100} yields coins 100, point 0 and vip false. A parse error is only logged and
        // leaves all three at their defaults.
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("coins"))
                coins = jsonObj.optInt("coins");
            if (jsonObj.has("point"))
                point = jsonObj.optInt("point");
            if (jsonObj.has("vip"))
                vip = jsonObj.optBoolean("vip");

        } catch (JSONException e) {
            Logger.e(e.getMessage());
        }
    }

    public PayMessage(Parcel in) {
        coins = ParcelUtils.readIntFromParcel(in);
        point = ParcelUtils.readIntFromParcel(in);
        // The boolean travels as an int, and only 1 reads back as true; any other value gives
        // false.
        int vipInt = ParcelUtils.readIntFromParcel(in);
        vip = vipInt==1;
    }

    @Override
    public byte[] encode() {
        try {
            // Gson names the keys after the fields, which matches the coins, point and vip keys
            // the byte-array constructor looks for.
            return new Gson().toJson(this).getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor's read order: coins, point, then vip
        // as 1 or 0.
        ParcelUtils.writeToParcel(dest, coins);
        ParcelUtils.writeToParcel(dest, point);
        ParcelUtils.writeToParcel(dest, vip ? 1 : 0);

    }

    public static final Creator<PayMessage> CREATOR = new Creator<PayMessage>() {

        @Override
        public PayMessage createFromParcel(Parcel source) {
            return new PayMessage(source);
        }

        @Override
        public PayMessage[] newArray(int size) {
            return new PayMessage[size];
        }
    };


    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public int getCoins() {
        return coins;
    }

    public int getPoint() {
        return point;
    }

    public boolean isVip() {
        return vip;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
