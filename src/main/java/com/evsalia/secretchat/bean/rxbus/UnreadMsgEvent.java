/*
 * Bus event holding an unread message count; CallHelper.requestUnreadCount posts it with the chat
 * SDK's total.
 */
package com.evsalia.secretchat.bean.rxbus;

public class UnreadMsgEvent {
    private int messageCount;

    public UnreadMsgEvent(int messageCount) {
        this.messageCount = messageCount;
    }

    public int getMessageCount() {
        return messageCount;
    }
}
