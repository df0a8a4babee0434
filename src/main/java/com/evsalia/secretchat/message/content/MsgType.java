/*
 * Kinds of message content, each with a Chinese display label kept in the package-visible value
 * field.
 */
package com.evsalia.secretchat.message.content;

public enum MsgType {

    TEXT("文字"),

    IMAGE("图片"),

    VIDEO("视频"),

    VOICE("语音"),

    VIDEO_CALL("视频通话"),

    LINK("跳转链接"),
    
    HAS_RECALL("已撤回");

    MsgType(String value) {
        this.value = value;
    }

    String value;

}
