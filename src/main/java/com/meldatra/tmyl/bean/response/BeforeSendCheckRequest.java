/*
 * Pairs a target id with a message type, both fixed by the constructor and with no accessors.
 */
package com.meldatra.tmyl.bean.response;

import com.evsalia.secretchat.message.content.MsgType;

public class BeforeSendCheckRequest {
    private String targetId;
    private MsgType msgType;

    public BeforeSendCheckRequest(String targetId, MsgType msgType) {
        this.targetId = targetId;
        this.msgType = msgType;
    }
}
