package com.meldatra.tmyl.message.content;

/**
 * The red-packet award for accosting, posted for the conversation with targetId.
 */
public class AccostExtraAwardMessage {
    private String targetId;

    public String getTargetId() {
        return targetId;
    }
}
