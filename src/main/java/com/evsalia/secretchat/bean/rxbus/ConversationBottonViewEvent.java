/*
 * Bus event that wraps one Rong IM MessageContent, set in the constructor and read back with
 * getMessageContent.
 */
package com.evsalia.secretchat.bean.rxbus;

import io.rong.imlib.model.MessageContent;

public class ConversationBottonViewEvent {
    private MessageContent messageContent;

    public ConversationBottonViewEvent(MessageContent messageContent) {
        this.messageContent = messageContent;
    }

    public MessageContent getMessageContent() {
        return messageContent;
    }
}
