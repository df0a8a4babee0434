/*
 * A RongIM message content, tagged app:ClickableMsg, that carries display text, a ClickAction and
 * a target user's id, nickname and avatar. encode writes it as UTF-8 JSON with Gson, and the
 * byte[] constructor reads it back through a temporary Gson instance. For parceling, the five
 * values go in a fixed order, and the enum travels as its constant name.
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
 *     描述：可点击的系统消息，点击后按 action 跳转（目标用户 targetId、nickname、avatar）
 * </p>
 *
 */
@MessageTag(value = "app:ClickableMsg", flag = 3)
public class ClickableMsg extends MessageContent {

    private String content;

    private ClickAction action;

    private String targetId;

    private String nickname;

    private String avatar;

    public ClickableMsg(byte[] data) {
        try {
            // Gson reads action by its constant name. Missing keys leave fields null, and only the
            // charset exception is caught.
            ClickableMsg jsonObj = new Gson().fromJson(new String(data, "UTF-8"), ClickableMsg.class);
            content = jsonObj.content;
            action = jsonObj.action;
            targetId = jsonObj.targetId;
            nickname = jsonObj.nickname;
            avatar = jsonObj.avatar;
        } catch (UnsupportedEncodingException e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * Order mirrors writeToParcel; the action travels as its name (null as null).
     */
    public ClickableMsg(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
        String actionName = ParcelUtils.readFromParcel(in);
        // A null name gives a null action. Any other name must match a ClickAction constant
        // exactly, or valueOf throws IllegalArgumentException.
        action = actionName == null ? null : ClickAction.valueOf(actionName);
        targetId = ParcelUtils.readFromParcel(in);
        nickname = ParcelUtils.readFromParcel(in);
        avatar = ParcelUtils.readFromParcel(in);
    }

    @Override
    public byte[] encode() {
        try {
            // Gson writes the action as its constant name, the same form the byte[] constructor
            // expects.
            return new Gson().toJson(this).getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.e(e.getMessage());
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
        // The name is written instead of the enum, and a null action goes as null, so the reader
        // can tell "no action" apart.
        ParcelUtils.writeToParcel(dest, action == null ? null : action.name());
        ParcelUtils.writeToParcel(dest, targetId);
        ParcelUtils.writeToParcel(dest, nickname);
        ParcelUtils.writeToParcel(dest, avatar);
    }

    public static final Creator<ClickableMsg> CREATOR = new Creator<ClickableMsg>() {

        @Override
        public ClickableMsg createFromParcel(Parcel source) {
            return new ClickableMsg(source);
        }

        @Override
        public ClickableMsg[] newArray(int size) {
            return new ClickableMsg[size];
        }
    };

    public String getContent() {
        return content;
    }

    public ClickAction getAction() {
        return action;
    }

    public String getTargetId() {
        return targetId;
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
